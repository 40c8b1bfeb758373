package validation

import app.validation3.ValidationError
import app.validation3.ValidationResult
import app.validation3.ValidationRules

/**
 * A measurement field's validator (the body-size forms): set up with the field's name, the message
 * for a value outside the allowed ranges, the ranges and the message for an empty field.
 */
class InputValidator : ValidationRules {

    private var fieldName = ""
    private var rangeMessage = ""
    private var ranges: List<*> = emptyList<Any>()
    private var emptyMessage = ""

    fun setup(fieldName: String, rangeMessage: String, ranges: List<*>, emptyMessage: String) {
        this.fieldName = fieldName
        this.rangeMessage = rangeMessage
        this.ranges = ranges
        this.emptyMessage = emptyMessage
    }

    override fun validate(value: String): ValidationResult {
        if (value.isBlank()) return ValidationError(emptyMessage)
        val number = value.trim().replace(',', '.').toDoubleOrNull() ?: return ValidationError(rangeMessage)
        val inRange = ranges.filterIsInstance<ClosedRange<*>>().let { bounds ->
            bounds.isEmpty() || bounds.any { range ->
                val start = (range.start as? Number)?.toDouble() ?: Double.NEGATIVE_INFINITY
                val end = (range.endInclusive as? Number)?.toDouble() ?: Double.POSITIVE_INFINITY
                number in start..end
            }
        }
        return if (inRange) ValidationSuccess(value) else ValidationError(rangeMessage)
    }
}
