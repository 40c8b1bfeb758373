package app.view

import app.validation3.ValidationResult
import app.validation3.ValidationRules

/**
 * A form field's rule: an empty value fails with [errorValue], a value that [validator] refuses
 * fails with [errorMessage], any other passes.
 */
class ValidationRule(
    val errorValue: String,
    val errorMessage: String,
    val validator: (String) -> Boolean,
) : ValidationRules {
    override fun validate(value: String): ValidationResult = when {
        value.isBlank() -> ValidationResult.ValidationError(errorValue)
        !validator(value) -> ValidationResult.ValidationError(errorMessage)
        else -> ValidationResult.ValidationSuccess(value)
    }
}
