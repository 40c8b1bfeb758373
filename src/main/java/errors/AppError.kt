package errors

/** An error of the app with the message to show for it. */
class AppError(private val text: String?) : Exception(text) {
    fun message(): String? = text
}
