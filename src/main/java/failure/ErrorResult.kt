package failure

/** The error a call ended with, as the message the screen shows. */
data class ErrorResult(val message: String)
