package app.ordertracking

/** A user action of the order tracking screen, handled by OrderTrackingViewModel.handleEvent. */
interface OrderTrackingEvent
