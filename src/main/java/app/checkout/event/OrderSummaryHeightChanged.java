/*
 * Immutable checkout action carrying an order summary height as an int, compared and hashed by
 * that value.
 */
package app.checkout.event;

public final class OrderSummaryHeightChanged implements CheckoutAction {
    public final int height;

    public OrderSummaryHeightChanged(int height) {
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof OrderSummaryHeightChanged &&
                   this.height == ((OrderSummaryHeightChanged)obj).height;
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so a height of 240 hashes to 240.
        return Integer.hashCode(this.height);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderSummaryHeightChanged(height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
