package app.checkout.sync

/** The evaluate button was tapped. */
object OnEvaluateClick : UiEvent
