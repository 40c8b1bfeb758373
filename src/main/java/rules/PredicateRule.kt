package rules

import app.validation3.ValidationResult
import app.validation3.ValidationRules

/**
 * A field's rule given by a check: an empty value fails with [emptyError], a value that [predicate]
 * refuses fails with [invalidError], any other passes.
 */
class PredicateRule(
    private val predicate: (String) -> Boolean,
    private val emptyError: String,
    private val invalidError: String,
) : ValidationRules {
    override fun validate(value: String): ValidationResult = when {
        value.isBlank() -> ValidationResult.ValidationError(emptyError)
        !predicate(value) -> ValidationResult.ValidationError(invalidError)
        else -> ValidationResult.ValidationSuccess(value)
    }
}
