/*
 * An immutable UI event that wraps an OrderSummaryEvent. The event is stored as Object and cast
 * back in getCheckoutEvent. Because only the constructor sets the final field and it accepts only
 * OrderSummaryEvent, that cast cannot fail. Equality and hash delegate to the wrapped event, so a
 * null event would throw in equals and hashCode.
 */
package app.checkout6;

import com.google.protobuf.q6_2;
import app.analytics.event3.OrderSummaryEvent;

public final class OnValidationError implements UiEvent {
    public final Object checkoutEvent;

    public OnValidationError(OrderSummaryEvent checkoutEvent) {
        this.checkoutEvent = checkoutEvent;
    }

    public final OrderSummaryEvent getCheckoutEvent() {
        return (OrderSummaryEvent) this.checkoutEvent;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnValidationError) {
                OnValidationError error = (OnValidationError)other;
                if (this.checkoutEvent.equals(error.checkoutEvent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.checkoutEvent.hashCode();
    }

    public final String toString() {
        return q6_2.g(this.checkoutEvent, "OnValidationError(checkoutEvent=", ")");
    }
}
