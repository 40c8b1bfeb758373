/*
 * A close-click event used as one shared instance; any OnCloseClick equals it, and hashCode and
 * toString are fixed.
 */
package app.contact;

public final class OnCloseClick implements ContactMarker {
    public static final OnCloseClick INSTANCE = new OnCloseClick();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnCloseClick;
    }

    public final int hashCode() {
        return -1982130035;
    }

    public final String toString() {
        return "OnCloseClick";
    }
}
