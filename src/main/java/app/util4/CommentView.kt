package app.util4

/**
 * The shrunk class that the evaluation tab's companion (comment.evaluation.EvaluationFragment.logger)
 * stands under where the merged click thunk app.ui.action.ActionThunk reads it; it has no members.
 */
class CommentView
