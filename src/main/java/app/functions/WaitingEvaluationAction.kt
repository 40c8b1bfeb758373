package app.functions

/** A user action on the waiting-for-evaluation screen, handed to its view model. */
sealed interface WaitingEvaluationAction
