package app.checkout.sync

/** The show-my-size switch was tapped. */
object OnShowSizeClick : UiEvent
