/*
 * Immutable checkout action carrying one visibility flag, with equals, hashCode and toString based
 * on that flag.
 */
package app.checkout.event;

public final class GiftNoteVisibility implements CheckoutAction {
    public final boolean isVisible;

    public GiftNoteVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Equal to itself or to another GiftNoteVisibility with the same flag; null and any other type
     * give false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GiftNoteVisibility)) {
                return false;
            }
            GiftNoteVisibility other = (GiftNoteVisibility) obj;
            if (this.isVisible != other.isVisible) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GiftNoteVisibility(isVisible=");
        sb.append(this.isVisible);
        sb.append(')');
        return sb.toString();
    }
}
