/*
 * Immutable checkout event holding the gift-note checkbox's new checked state.
 * CheckoutEventCoroutine turns it into a GiftNoteVisibility action with the same flag.
 */
package app.checkout.event;

public final class OnGiftNoteCheckboxClick implements CheckoutEvent {
    public final boolean isChecked;

    public OnGiftNoteCheckboxClick(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Equal only to itself or to another instance with the same isChecked; null and other types
     * give false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnGiftNoteCheckboxClick)) {
                return false;
            }

            OnGiftNoteCheckboxClick other = (OnGiftNoteCheckboxClick) obj;

            if (this.isChecked != other.isChecked) {
                return false;
            }
        }

        // If 'this' is obj (same instance) or equal checks pass
        return true;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isChecked);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnGiftNoteCheckboxClick(isChecked=");
        sb.append(this.isChecked);
        sb.append(')');
        return sb.toString();
    }
}
