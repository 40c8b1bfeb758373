/*
 * Checks a password against each rule separately and returns every failed rule along with one
 * display message, so one input can report several error types. The message is set only for blank
 * input or a pattern mismatch, and isValid reuses collectErrors so both always agree.
 */
package app.validation

import app.validation2.ErrorMessageProvider
import app.validation3.ValidationErrorType

class PasswordRuleChecker(
    private val validationMessage: ErrorMessageProvider
) {
    /**
     * The default requires an ASCII letter, a digit and at least six characters; it is a public
     * var, so reassigning it changes the PASSWORD_INVALID check and isValid.
     */
    var pattern: Regex = Regex(
        """^(?=.*[A-Za-z])(?=.*\d)(?=.*[A-Za-z\d]).{6,}$""",
    )

    fun collectErrors(password: String): Pair<String, List<ValidationErrorType>> {
        val recentErrors = arrayListOf<ValidationErrorType>()
        // Blank input gets the empty-password message first; the pattern branch below fills the
        // message only while it is still empty, so this message is never replaced.
        var message = when {
            password.isBlank() -> {
                recentErrors.add(ValidationErrorType.PASSWORD_EMPTY)
                validationMessage.messageFor(ValidationErrorType.PASSWORD_EMPTY)
            }

            else -> ""
        }
        // isLetter also accepts non-ASCII letters, so "ğğğğğ1" passes here and on length yet fails
        // the default pattern, giving only PASSWORD_INVALID.
        if (password.none { char -> char.isLetter() }) {
            recentErrors.add(ValidationErrorType.PASSWORD_MISSING_LETTER)
        }
        if (password.none { char -> char.isDigit() }) {
            recentErrors.add(ValidationErrorType.PASSWORD_MISSING_NUMBER)
        }
        if (password.length < 6) {
            recentErrors.add(ValidationErrorType.PASSWORD_TOO_SHORT)
        }
        // For "abc" the list ends as MISSING_NUMBER, TOO_SHORT and INVALID, with the
        // invalid-password message.
        if (!pattern.matches(password)) {
            recentErrors.add(ValidationErrorType.PASSWORD_INVALID)
            if (message.isEmpty()) {
                message = validationMessage.messageFor(ValidationErrorType.PASSWORD_INVALID)
            }
        }
        return Pair(message, recentErrors)
    }

    fun isValid(password: String): Boolean {
        return collectErrors(password).second.isEmpty()
    }
}
