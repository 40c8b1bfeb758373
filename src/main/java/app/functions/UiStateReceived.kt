package app.functions

/** The screen has taken the list state, so the rows' swipe hint has been shown. */
object UiStateReceived : WaitingEvaluationAction
