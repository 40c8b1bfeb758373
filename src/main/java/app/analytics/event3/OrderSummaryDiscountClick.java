/*
 * A stateless singleton analytics event for a discount click on the order summary, reported under
 * one fixed event name.
 */
package app.analytics.event3;

import analytics.event4.FirebaseEvent;

public final class OrderSummaryDiscountClick implements OrderSummaryEvent, FirebaseEvent {
    public static final OrderSummaryDiscountClick INSTANCE = new OrderSummaryDiscountClick();

    @Override
    public final String eventName() {
        return "order_summary_discount_click";
    }

    @Override
    public final boolean equals(Object o) {
        // Any two instances are equal and share one constant hash, so extra instances act like
        // INSTANCE in sets and maps.
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderSummaryDiscountClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1170981944;
    }

    @Override
    public final String toString() {
        return "OrderSummaryDiscountClick";
    }
}
