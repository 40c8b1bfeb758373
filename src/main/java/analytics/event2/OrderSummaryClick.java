/*
 * Analytics event named order_summary_click with no fields, reached through INSTANCE. Equality is
 * by class alone and the hash is a constant, so separately created instances still match.
 */
package analytics.event2;

import analytics.event4.FirebaseEvent;

public final class OrderSummaryClick implements FirebaseEvent {
    public static final OrderSummaryClick INSTANCE = new OrderSummaryClick();

    @Override
    public final String eventName() {
        return "order_summary_click";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderSummaryClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1863050631;
    }

    @Override
    public final String toString() {
        return "OrderSummaryClick";
    }
}
