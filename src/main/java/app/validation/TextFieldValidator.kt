/*
 * Validates text for one of several field kinds chosen by the kind number. Kind 0 checks an email
 * format, kind 1 needs at least two words separated by single spaces, kind 2 applies strict
 * person-name rules, kind 4 checks an 11-digit number with two check digits, and any other kind
 * needs a non-blank value of at least 13 characters. validate sends kinds 0, 2 and 3 to
 * validateInput, which switches on kind again, so kind 3 ends in its fallback branch that only
 * checks for a minimum length of 2. Every error text comes from ErrorMessageProvider, keyed by
 * ValidationErrorType.
 */
package app.validation

import app.validation2.ErrorMessageProvider
import app.validation3.ValidationErrorType
import app.validation3.ValidationResult
import app.validation3.ValidationRules
import java.util.regex.Pattern

class TextFieldValidator(
    private val validationMessage: ErrorMessageProvider,
    private val kind: Int,
) : ValidationRules {

    override fun validate(input: String): ValidationResult {
        return when (kind) {
            0 -> validateInput(input)
            1 -> {
                when {
                    // Empty and mismatching input both give the CHK_INVALID message.
                    input.isEmpty() -> ValidationResult.ValidationError(
                        errorMessage = validationMessage.messageFor(ValidationErrorType.CHK_INVALID)
                    )

                    // The pattern needs one run of the listed letters followed by one or more
                    // single-space-plus-letters groups: "Ali Veli" passes, while "Ali", "Ali
                    // Veli" with two spaces, or any digit fail.
                    !input.matches(
                        Pattern.compile(
                            "^[a-zA-ZğüşıöçĞÜŞİÖÇ]+(\\s[a-zA-ZğüşıöçĞÜŞİÖÇ]+)+$"
                        ).toRegex()
                    ) -> ValidationResult.ValidationError(
                        errorMessage = validationMessage.messageFor(ValidationErrorType.CHK_INVALID)
                    )

                    else -> ValidationResult.ValidationSuccess(input)
                }
            }

            2 -> validateInput(input)
            3 -> validateInput(input)
            4 -> {
                when {
                    input.isEmpty() -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.NATIONAL_ID_INVALID)
                        )
                    }

                    // Only 11 digits without a leading zero reach the checksum; any other length,
                    // a non-digit or a leading 0 falls to the error branch below.
                    input.length == 11 && input.all { it.isDigit() } && !input.startsWith("0") -> {
                        val digits = input.map { it.toString().toInt() }
                        // sum1 adds the digits at 1-based positions 1, 3, 5, 7 and 9, and sum2
                        // adds those at positions 2, 4, 6 and 8.
                        val sum1 = digits[0] + digits[2] + digits[4] + digits[6] + digits[8]
                        val sum2 = digits[1] + digits[3] + digits[5] + digits[7]
                        // floorMod keeps the result between 0 and 9 even when 7·sum1 − sum2 is
                        // negative: −13 gives 7, where % would give −3. For "12345678950", sum1 =
                        // 25 and sum2 = 20, so tenth = 155 mod 10 = 5, and eleventh = 50 mod 10 =
                        // 0; both match, so the input passes.
                        val tenth = Math.floorMod((sum1 * 7) - sum2, 10)
                        val eleventh = (digits.take(10).sum() % 10)

                        when {
                            // The tenth digit is checked before the eleventh, but both failures
                            // give the same message.
                            tenth != digits[9] ->
                                ValidationResult.ValidationError(
                                    errorMessage = validationMessage.messageFor(ValidationErrorType.NATIONAL_ID_INVALID)
                                )

                            eleventh != digits[10] ->
                                ValidationResult.ValidationError(
                                    errorMessage = validationMessage.messageFor(ValidationErrorType.NATIONAL_ID_INVALID)
                                )

                            else ->
                                ValidationResult.ValidationSuccess(input)

                        }
                    }

                    else -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.NATIONAL_ID_INVALID)
                        )
                    }
                }
            }

            else -> {
                when {
                    input.isBlank() -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.ORDER_EMPTY)
                        )
                    }

                    // Length counts every character, and blank input was already caught above; any
                    // 13 or more characters pass with no check on their content.
                    input.length < 13 -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.ORDER_INVALID)
                        )
                    }

                    else -> {
                        ValidationResult.ValidationSuccess(input = input)
                    }
                }
            }
        }
    }

    /**
     * Public and keyed on the same kind, so calling it directly with kind 1, 4 or any other kind
     * goes to the two-character name branch.
     */
    fun validateInput(input: String): ValidationResult {
        return when (kind) {
            0 -> {
                val emailRegex = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
                if (input.matches(emailRegex.toRegex()).not()) {
                    ValidationResult.ValidationError(errorMessage = validationMessage.messageFor(ValidationErrorType.EMAIL_INVALID))
                } else {
                    ValidationResult.ValidationSuccess(input = input)
                }
            }

            2 -> {
                when {
                    input.isBlank() -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.NAME_EMPTY)
                        )
                    }

                    // Input under three characters gets REGEX_INVALID, not NAME_INVALID.
                    input.length < 3 -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.REGEX_INVALID)
                        )
                    }

                    // The lookaheads reject a set of punctuation marks, any digit, a leading space
                    // and any listed letter repeated three times in a row. The input must also be
                    // two or more words of at least two letters each, separated by one whitespace
                    // character and not ending in one. "Ali Veli" passes, while "Ali" or "Aliii
                    // Veli" fail.
                    !input.matches(
                        Pattern.compile(
                            "^(?!.*[.,\\-:;!'\"^+%&*/\\|<>=~`()])(?!.*([a-zA-ZçÇğĞıİöÖşŞüÜ])\\1{2,})(?!.*[0-9])(?!\\s)([\\p{L}]{2,}\\s){1,}[\\p{L}]{2,}(?<!\\s)$"
                        ).toRegex()
                    ) -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.REGEX_INVALID)
                        )
                    }

                    else -> ValidationResult.ValidationSuccess(input = input)
                }
            }

            else -> {
                // This branch only checks for blank input and a length under two; any other
                // characters are accepted.
                when {
                    input.isBlank() -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.NAME_EMPTY)
                        )
                    }

                    input.length < 2 -> {
                        ValidationResult.ValidationError(
                            errorMessage = validationMessage.messageFor(ValidationErrorType.NAME_INVALID)
                        )
                    }

                    else -> {
                        ValidationResult.ValidationSuccess(input = input)
                    }
                }
            }
        }
    }


}
