/*
 * Immutable checkout event for a favourite action on a promotion row, holding the list position
 * and the option and model ids. It offers both ids as decimal strings, and equals, hashCode and
 * toString cover all three fields. CheckoutEventCoroutine reads position and optionId from it to
 * build a RevertPromotionStatusFavorite.
 */
package app.checkout.event;

public final class OnFavoritePromotion implements CheckoutEvent {
    public final long optionId;
    public final long modelId;
    public final int position;

    /**
     * Takes position first, while the fields and toString list optionId first.
     */
    public OnFavoritePromotion(int position, long optionId, long modelId) {
        this.optionId = optionId;
        this.modelId = modelId;
        this.position = position;
    }

    /**
     * The model's and option's ids as text, as the product event mapper reads them.
     */
    public String getProductCode() {
        // Example: modelId 12345 gives "12345"; a negative id keeps its minus sign.
        return String.valueOf(this.modelId);
    }

    public String getOptionCode() {
        return String.valueOf(this.optionId);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnFavoritePromotion)) {
                return false;
            }
            OnFavoritePromotion other = (OnFavoritePromotion) obj;
            if (this.optionId != other.optionId) {
                return false;
            }
            if (this.modelId != other.modelId) {
                return false;
            }
            if (this.position != other.position) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: optionId 1, modelId 2 and position 3 give (1*31+2)*31+3 = 1026.
        int optionHash = Long.hashCode(this.optionId);
        optionHash *= 31;
        optionHash += Long.hashCode(this.modelId);
        optionHash *= 31;
        optionHash += this.position;
        return optionHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnFavoritePromotion(optionId=");
        sb.append(this.optionId);
        sb.append(", modelId=");
        sb.append(this.modelId);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(')');
        return sb.toString();
    }
}
