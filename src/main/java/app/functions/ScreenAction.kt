package app.functions

/** The empty state's start-shopping button: the screen asks to go on shopping from home. */
object ScreenAction : WaitingEvaluationAction
