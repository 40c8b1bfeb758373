package comment.evaluation

/** A one-shot effect of the evaluations list (dialogs and sheets it opens). */
interface CommentEffect
