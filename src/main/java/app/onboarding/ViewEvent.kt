package app.onboarding

/** What the tutorial screen tells its view model. */
sealed interface ViewEvent

/** The login button. */
data object AddressListEvent : ViewEvent

/** The register button. */
data object BasketArgs : ViewEvent

/** Skip or close: the tutorial is done. */
data object CardPointInfoSerializer : ViewEvent

/** The view is created. */
data object CategoryClickAction : ViewEvent

/** The screen is resumed. */
data object ClickAction : ViewEvent
