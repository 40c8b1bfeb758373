/*
 * Immutable checkout event recording the new checked state of the gift-box checkbox, compared and
 * hashed by that one flag.
 */
package app.checkout.event;

public final class OnGiftBoxCheckboxClick implements CheckoutEvent {
    public final boolean isChecked;

    public OnGiftBoxCheckboxClick(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Equal only to itself or to another instance with the same isChecked; null and other types
     * give false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnGiftBoxCheckboxClick)) {
                return false;
            }

            OnGiftBoxCheckboxClick other = (OnGiftBoxCheckboxClick) obj;

            if (this.isChecked != other.isChecked) {
                return false;
            }
        }

        // If 'this' is obj (same instance) or equal checks pass
        return true;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, so the two states never share a hash.
        return Boolean.hashCode(this.isChecked);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnGiftBoxCheckboxClick(isChecked=");
        sb.append(this.isChecked);
        sb.append(')');
        return sb.toString();
    }
}
