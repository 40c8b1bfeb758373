package app.checkout.sync

/** The clarification text was tapped. */
object OnClarificationTextClick : UiEvent
