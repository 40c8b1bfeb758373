/*
 * A phone-number click event kept as one shared INSTANCE; equality is by type, hashCode is a
 * constant, and toString returns the class name.
 */
package app.contact;

public final class OnPhoneNumberClick implements ContactMarker {
    public static final OnPhoneNumberClick INSTANCE = new OnPhoneNumberClick();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnPhoneNumberClick;
    }

    public final int hashCode() {
        return 84039118;
    }

    public final String toString() {
        return "OnPhoneNumberClick";
    }
}
