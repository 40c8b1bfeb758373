package comment.evaluation

/** What the "my evaluations" rows report to [EvaluationViewModel] (clicks, retry, delete, update). */
interface CommentEvent
