/*
 * Stateless singleton event that is both a view event and an order list event. Any NavigateToHome
 * instance equals it, and hashCode returns a constant to match.
 */
package app.checkout.orderlist;

public final class NavigateToHome implements ViewEvent, OrderListEvent {
    public static final NavigateToHome INSTANCE = new NavigateToHome();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof NavigateToHome;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -466304467;
    }

    @Override
    public final String toString() {
        return "NavigateToHome";
    }
}
