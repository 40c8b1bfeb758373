package app.validation3

import validation.ValidationSuccess as Success

/**
 * What a [ValidationRules] returns: [ValidationError] with the message to show, or
 * [validation.ValidationSuccess] with the accepted input. The validators build them as
 * ValidationResult.ValidationError(...) and ValidationResult.ValidationSuccess(...).
 */
interface ValidationResult {

    companion object {
        fun ValidationError(errorMessage: String): ValidationResult = app.validation3.ValidationError(errorMessage)

        fun ValidationSuccess(input: String): ValidationResult = Success(input)
    }
}
