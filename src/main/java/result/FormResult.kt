package result

/** One error of a failed load: its code and message. */
data class FormResult(val code: String, val message: String)
