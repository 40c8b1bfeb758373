/*
 * Analytics event reporting the name remove_from_cart_exit, with no state and a shared INSTANCE;
 * because equals tests only the class and hashCode is constant, all instances are interchangeable
 * in sets and maps.
 */
package analytics.event2;

import analytics.event4.FirebaseEvent;

public final class RemoveFromCartExit implements FirebaseEvent {
    public static final RemoveFromCartExit INSTANCE = new RemoveFromCartExit();

    @Override
    public final String eventName() {
        return "remove_from_cart_exit";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveFromCartExit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 592380771;
    }

    @Override
    public final String toString() {
        return "RemoveFromCartExit";
    }
}
