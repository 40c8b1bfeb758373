/*
 * Immutable checkout action holding a list position and an option id, with equality based on both.
 * It uses the same hash formula as RevertPromotionStatusFavorite, so equal values hash alike
 * across the two types, although they never compare equal.
 */
package app.checkout.event;

public final class RevertStatusFavorite implements CheckoutAction {
    public final int position;
    public final long optionId;

    public RevertStatusFavorite(int position, long optionId) {
        this.position = position;
        this.optionId = optionId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RevertStatusFavorite)) return false;
            RevertStatusFavorite other = (RevertStatusFavorite) obj;
            if (this.position != other.position) return false;
            if (this.optionId != other.optionId) return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.position;
        result *= 31;
        // Example: position 0 and optionId 5 hash to 5; for a long optionId, Long.hashCode XORs
        // the high and low halves.
        return result + Long.hashCode(this.optionId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RevertStatusFavorite(position=");
        sb.append(this.position);
        sb.append(", optionId=");
        sb.append(this.optionId);
        sb.append(')');
        return sb.toString();
    }
}
