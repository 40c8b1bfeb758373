/*
 * Validates input against one of two rule sources chosen by kind. Kind 0 reads source as a list of
 * CustomValidationItem and reports the first failing item. Any other kind reads source as an
 * AddressRuleUiModel and applies the required, minimum length, maximum length and regex checks in
 * that order. Because source is cast inside validate, a source that does not match kind throws
 * ClassCastException there rather than at construction.
 */
package app.validation

import app.validation3.CustomValidationItem
import app.validation3.ValidationResult
import app.validation3.ValidationRules
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import java.util.regex.Pattern

class RuleValidator(
    private val source: Any,
    private val kind: Int,
) : ValidationRules {

    override fun validate(input: String): ValidationResult {
        return when (kind) {
            // Items are checked in list order and the input is never passed to them; the return
            // inside forEach leaves validate at the first item whose condition() is false, and an
            // empty list succeeds.
            0 -> {
                (source as List<CustomValidationItem>)
                    .forEach {
                        if (!it.condition()) {
                            return ValidationResult.ValidationError(errorMessage = it.validationMessage)
                        }
                    }
                ValidationResult.ValidationSuccess(input = input)
            }

            else -> {
                val rule = (source as AddressRuleUiModel)
                val regex = rule.regex
                val regexError = rule.regexError
                val maxLength = rule.maxLength
                val minLength = rule.minLength

                // A rule that is not required always succeeds, whatever the input, so its length
                // and regex checks are skipped.
                if (rule.isRequired) {
                    // The first check that fails gives the message and null means success. With
                    // minLength 3, maxLength 0 and input "ab", the result is minLengthError; a
                    // length limit of 0 turns that bound off.
                    val errorMessage: String? = when {
                        // An empty error text is still non-null, so it still produces a
                        // ValidationError.
                        input.isEmpty() -> rule.requiredError.ifEmpty { "" }

                        minLength > 0 && input.length < minLength ->
                            rule.minLengthError.ifEmpty { "" }

                        maxLength > 0 && input.length > maxLength ->
                            rule.maxLengthError.ifEmpty { "" }

                        // The regex is checked only when it is not empty, and matches() needs the
                        // whole input to match, not a part of it.
                        regex.isNotEmpty() -> {
                            // Rule type 105 is matched on the trimmed input in multiline, dot-all mode
                            if (rule.type == 105) {
                                // Trimming lets " 123 " be checked as "123", and DOTALL lets "."
                                // also match line breaks in multi-line input.
                                val cleanInput =
                                    input.trim()
                                val patterns =
                                    Pattern.compile(
                                        regex,
                                        Pattern.MULTILINE or Pattern.DOTALL
                                    )
                                val matcher = patterns.matcher(cleanInput)

                                if (matcher.matches()) {
                                    null
                                } else {
                                    regexError.ifEmpty { "" }
                                }
                            } else {
                                // Other rule types match the untrimmed input, so leading or
                                // trailing spaces fail unless the regex allows them.
                                val pattern = Pattern.compile(regex)
                                val matcher = pattern.matcher(input)

                                if (matcher.matches()) {
                                    null
                                } else {
                                    regexError.ifEmpty { "" }
                                }
                            }
                        }

                        else -> null
                    }

                    if (errorMessage != null) {
                        ValidationResult.ValidationError(
                            errorMessage = errorMessage
                        )
                    } else {
                        ValidationResult.ValidationSuccess(input = input)
                    }
                } else {
                    ValidationResult.ValidationSuccess(input = input)
                }
            }
        }
    }
}
