/*
 * Immutable checkout action naming a promotion row by position and option id.
 * CheckoutEventCoroutine offers it after an OnFavoritePromotion with the same two values.
 */
package app.checkout.event;

public final class RevertPromotionStatusFavorite implements CheckoutAction {
    public final int position;
    public final long optionId;

    public RevertPromotionStatusFavorite(int position, long optionId) {
        this.position = position;
        this.optionId = optionId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RevertPromotionStatusFavorite)) return false;
            RevertPromotionStatusFavorite other = (RevertPromotionStatusFavorite) obj;
            // Both fields must match for equality; null and other types give false.
            if (this.position != other.position) return false;
            if (this.optionId != other.optionId) return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: position 2 and optionId 7 give 2*31+7 = 69.
        int r = this.position;
        r *= 31;
        r += Long.hashCode(this.optionId);
        return r;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RevertPromotionStatusFavorite(position=")
            .append(this.position)
            .append(", optionId=")
            .append(this.optionId)
            .append(')');
        return sb.toString();
    }
}
