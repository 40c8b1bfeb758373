package app.checkout.sync

/** The show-my-name switch was tapped. */
object OnShowNameClick : UiEvent
