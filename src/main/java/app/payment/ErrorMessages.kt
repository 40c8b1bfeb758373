package app.payment

import com.mirovia.turkiye.enums.MPError

/** The text logged and handed on for a payment SDK error. */
object ErrorMessages {
    @JvmStatic
    fun errorMessage(error: MPError, message: String): String = "${error.name}: $message"
}
