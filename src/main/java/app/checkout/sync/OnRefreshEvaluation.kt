package app.checkout.sync

/** The camera's photo was too large to add (over 5 MB): the evaluation is shown again without it. */
object OnRefreshEvaluation : UiEvent
