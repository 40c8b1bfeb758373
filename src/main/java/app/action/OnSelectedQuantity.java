/*
 * Intent recording the quantity chosen for the return item at a position. Equality and hashing use
 * both fields.
 */
package app.action;

public final class OnSelectedQuantity implements OrderReturnIntent {

    public final int position;
    public final int quantity;

    public OnSelectedQuantity(int position, int quantity) {
        this.position = position;
        this.quantity = quantity;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OnSelectedQuantity == false) {
            return false;
        }

        OnSelectedQuantity that = (OnSelectedQuantity)other;
        if (this.position != that.position) {
            return false;
        }

        return this.quantity == that.quantity;
    }

    public final int hashCode() {
        // Hash is 31 times the position plus the quantity; position 2 with quantity 5 gives 62 + 5
        // = 67.
        int position = Integer.hashCode(this.position) * 31;
        return Integer.hashCode(this.quantity) + position;
    }

    public final String toString() {
        return "OnSelectedQuantity(position=" + this.position + ", quantity=" + this.quantity + ")";
    }
}
