package validation

import app.validation3.ValidationResult

/** The input passed every rule. */
data class ValidationSuccess(val input: String) : ValidationResult
