/*
 * Immutable checkout action for opening checkout with a wish-list id and a delivery method id,
 * with equality based on both values.
 */
package app.checkout.event;

public final class NavigateToCheckout implements CheckoutAction {
    public final String wishListId;
    public final long deliveryMethodId;

    public NavigateToCheckout(String wishListId, long deliveryMethodId) {
        this.wishListId = wishListId;
        this.deliveryMethodId = deliveryMethodId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof NavigateToCheckout) {

            NavigateToCheckout other = (NavigateToCheckout) obj;

            // A null wishListId in this instance throws NullPointerException; a null in other only
            // gives false.
            if (this.wishListId.equals(other.wishListId) && this.deliveryMethodId == other.deliveryMethodId) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Built in three steps, each multiplying by 31; the third step always adds
        // Boolean.hashCode(false), which is 1237.
        int result = wishListId.hashCode();
        result = 31 * result + Long.hashCode(deliveryMethodId);
        // isCameFromGiftCard is always false
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigateToCheckout(wishListId=");
        sb.append(wishListId);
        sb.append(", deliveryMethodId=");
        sb.append(deliveryMethodId);
        // The false flag is written as fixed text, matching the fixed term in hashCode.
        sb.append(", isCameFromGiftCard=false)");
        return sb.toString();
    }
}
