/*
 * Data-free event source named cart_cleared, used through INSTANCE; any CartCleared equals any
 * other.
 */
package analytics.event2;

import analytics.event4.FirebaseEventSource;

public final class CartCleared implements FirebaseEventSource {
    public static final CartCleared INSTANCE = new CartCleared();

    @Override
    public final String sourceName() {
        return "cart_cleared";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartCleared)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, matching equals, which treats all instances as one, so hashed
        // collections stay consistent.
        return -1644525627;
    }

    @Override
    public final String toString() {
        return "CardCleared";
    }
}
