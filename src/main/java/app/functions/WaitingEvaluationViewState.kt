/*
 * Carries the empty-screen texts: the not-found message and the start-shopping button label.
 */
package app.functions

data class WaitingEvaluationViewState(
    val tvNotFound: String,
    val startShopping: String,
)
