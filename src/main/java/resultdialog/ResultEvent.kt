package resultdialog

/** The result dialog's answer, with what the dialog's callback is given. */
sealed interface ResultEvent

data class PositiveResult(val payload: Any?) : ResultEvent

data class NegativeResult(val payload: Any?) : ResultEvent
