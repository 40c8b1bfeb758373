package evaluation

/**
 * What the evaluations screen hands to the two tabs that its pager creates (TabPagerAdapter's
 * commentSheet); EvaluationFragment.newInstance and WaitingEvaluationFragment.newInstance take it.
 */
interface EvaluationUiModel
