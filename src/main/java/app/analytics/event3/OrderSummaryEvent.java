/*
 * Memberless marker type implemented by order summary events such as OrderSummaryDiscountClick.
 */
package app.analytics.event3;

public interface OrderSummaryEvent {
}
