package app.checkout.sync

/** The close button was tapped. */
object CloseEvent : UiEvent
