/*
 * Holds the display strings for the evaluation screen's dialogs, buttons and empty state.
 */
package comment.evaluation

data class MyEvaluationViewState(
    val commentDenied: String,
    val tvPopUpWarningAfterOneMonth: String,
    val waitingConfirm: String,
    val tvOk: String,
    val startShopping: String,
    val emptyEvaluationDesc: String,
)
