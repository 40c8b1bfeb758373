/*
 * Immutable snapshot of both list contents and whether the swipe animation was shown.
 */
package comment.evaluation

data class MyEvaluationUiState(
    val commentStatusList: List<*>,
    val evaluationList: List<*>,
    val isSwipeAnimationShown: Boolean,
)
