package validation

object Require {
    /** The value, or a NullPointerException with the message when it is null. */
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
