/*
 * Field-less analytics event whose name is order_summary_discount_click, shared via INSTANCE;
 * equals only checks the class and hashCode returns one fixed number, so every instance counts as
 * the same event.
 */
package analytics.event2;

import analytics.event4.FirebaseEvent;

public final class OrderSummaryDiscountClick implements FirebaseEvent {
    public static final OrderSummaryDiscountClick INSTANCE = new OrderSummaryDiscountClick();

    @Override
    public final String eventName() {
        return "order_summary_discount_click";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderSummaryDiscountClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1554863288;
    }

    @Override
    public final String toString() {
        return "OrderSummaryDiscountClick";
    }
}
