package app.functions

/** The screen asks for the first page of products waiting to be rated again. */
object ReloadAction : WaitingEvaluationAction
