/*
 * An immutable checkout effect carrying an order summary height as an int. Equal heights make
 * equal effects, and Integer.hashCode returns the value itself, so a height of 240 hashes to 240.
 */
package app.checkout6;

import app.callbacks2.StringBuilderFactory;

public final class OrderSummaryHeightChanged implements CheckoutEffect {
    public final int height;

    public OrderSummaryHeightChanged(int height) {
        this.height = height;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OrderSummaryHeightChanged)) return false;
        OrderSummaryHeightChanged other = (OrderSummaryHeightChanged)object;
        return this.height == other.height;
    }

    public final int hashCode() {
        return Integer.hashCode(this.height);
    }

    public final String toString() {
        return StringBuilderFactory.concat(this.height, "OrderSummaryHeightChanged(height=", ")");
    }
}
