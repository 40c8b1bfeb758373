package evaluation

/** The evaluations screen as the comment sheet that its pager hands to both tabs ([kind] 0). */
class CardPointInfoSerializer(val fragment: EvaluationsFragment, val kind: Int) : EvaluationUiModel
