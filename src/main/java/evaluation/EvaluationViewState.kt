/*
 * Holds the header title text the tab binder sets outside mode 0.
 */
package evaluation

data class EvaluationViewState(
    val tvTitle: String,
)
