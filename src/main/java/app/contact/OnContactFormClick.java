/*
 * A contact-form click event kept as one shared INSTANCE; equality is by type only, the hash is a
 * constant, and toString returns the class name.
 */
package app.contact;

public final class OnContactFormClick implements ContactMarker {
    public static final OnContactFormClick INSTANCE = new OnContactFormClick();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnContactFormClick;
    }

    public final int hashCode() {
        return 900472641;
    }

    public final String toString() {
        return "OnContactFormClick";
    }
}
