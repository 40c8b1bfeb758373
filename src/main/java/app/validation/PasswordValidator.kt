/*
 * Validates a password in two steps: empty input gets the empty-password message, and any other
 * input must fully match pattern. checkRegex can replace pattern, which then applies to every
 * later call.
 */
package app.validation

import app.validation2.ErrorMessageProvider
import app.validation3.ValidationErrorType
import app.validation3.ValidationResult
import app.validation3.ValidationRules

class PasswordValidator(
    val validationMessage: ErrorMessageProvider
) : ValidationRules {

    var pattern: Regex = Regex(
        """^(?=.*[A-Za-z])(?=.*\d)(?=.*[A-Za-z\d]).{6,}$""",
    )

    /**
     * An invalid regex string makes the Regex constructor throw, and pattern keeps its old value.
     */
    override fun checkRegex(regex: String) {
        pattern = Regex(regex)
    }

    override fun validate(input: String): ValidationResult {
        // isEmpty rather than isBlank is tested, so six spaces skip the empty check and fail the
        // default pattern with the invalid-password message.
        return when {
            // Boş kontrolü
            input.isEmpty() -> ValidationResult.ValidationError(
                errorMessage = validationMessage.messageFor(ValidationErrorType.PASSWORD_EMPTY)
            )

            // Regex kontrolü
            !pattern.matches(input) -> ValidationResult.ValidationError(
                errorMessage = validationMessage.messageFor(ValidationErrorType.PASSWORD_INVALID)
            )

            else -> ValidationResult.ValidationSuccess(input)
        }
    }

}
