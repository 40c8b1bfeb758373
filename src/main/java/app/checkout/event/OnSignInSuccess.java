/*
 * Immutable checkout event sent after sign-in, with one flag saying whether to continue to
 * payment; equality, hash and text use only that flag.
 */
package app.checkout.event;

public final class OnSignInSuccess implements CheckoutEvent {
    public final boolean isGoToPayment;

    public OnSignInSuccess(boolean isGoToPayment) {
        this.isGoToPayment = isGoToPayment;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnSignInSuccess)) return false;
            OnSignInSuccess other = (OnSignInSuccess) obj;
            if (this.isGoToPayment != other.isGoToPayment) return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 1231 when isGoToPayment is true and 1237 when it is false.
        return Boolean.hashCode(this.isGoToPayment);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnSignInSuccess(isGoToPayment=");
        sb.append(this.isGoToPayment);
        sb.append(')');
        return sb.toString();
    }
}
