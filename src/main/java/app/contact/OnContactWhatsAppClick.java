/*
 * A WhatsApp click event used through INSTANCE; equals accepts any OnContactWhatsAppClick, and
 * hashCode and toString both return fixed values.
 */
package app.contact;

public final class OnContactWhatsAppClick implements ContactMarker {
    public static final OnContactWhatsAppClick INSTANCE = new OnContactWhatsAppClick();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnContactWhatsAppClick;
    }

    public final int hashCode() {
        return -2076270381;
    }

    public final String toString() {
        return "OnContactWhatsAppClick";
    }
}
