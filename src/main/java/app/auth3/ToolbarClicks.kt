package app.auth3

/** The header's order-tracking button: the order tracking screen opens. */
object OrderTrackingClickAction : AuthEvent

/** The help menu item: the contact form opens. */
object HelpClickAction : AuthEvent

/** The country and language menu item: the country selection opens. */
object HandleLanguageClickAction : AuthEvent

/** The slide-down message was tapped away before the guest tab opens. */
object DismissSlideDownAction : AuthEvent

/** A tab chosen from a message, under the name the effect handler sends it by. */
typealias ProfileTabClickAction = OnTabSelect

/** The screen opens the contact form (the help page). */
object CommentClickHandler : SetResult

/** The screen opens order tracking without an account. */
object NavigateToOrderTracking : SetResult

/** The screen opens the country and language selection. */
object NavigateToCountrySelection : SetResult
