package orderconfirmation

/** The back press of the order confirmation screen; the view model answers with HomeEvent. */
object BasketArgs : CheckoutMarker

/** The continue-shopping button was tapped. */
object OnContinueShoppingClick : CheckoutMarker

/** Asks for the order summary row to be built again. */
object ViewEventFlow : CheckoutMarker

/** The save-card button was tapped: the paid card is saved under its alias. */
object CardPointInfoSerializer : CheckoutMarker

/** The MasterPass dialog's resend: the card is saved again (the same request as the save-card tap). */
typealias OrderConfirmationEvent = CardPointInfoSerializer

/** Go to the home screen (after the back press). */
object HomeEvent : CheckoutEvent

/** Go back to the home screen to shop on (after continue shopping). */
object HomeReturnEvent : CheckoutEvent

/** Go to the help screen (the contact row's action). */
object HelpEvent : CheckoutEvent
