/*
 * Checks one text input against page rules. A field that is not required passes untouched.
 * Otherwise the trimmed text is tested for emptiness, minimum length, maximum length and regex, in
 * that order. The first failing check's message becomes a ValidationError, and if none fails the
 * trimmed text is returned as a success.
 */
package checkout.returnoption.validation

import app.validation3.ValidationError
import app.validation3.ValidationResult
import app.validation3.ValidationRules
import app.locale.LocalizedStrings
import validation.ValidationSuccess
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel
import com.belrator.android.R
import java.util.regex.Pattern

class ReturnInputValidator(
    private val rules: GetPageRulesUiModel,
    private val stringResourceManager: LocalizedStrings
) : ValidationRules {
    override fun validate(input: String): ValidationResult {
        val isRequired = rules.isRequired
        val regexError = rules.regexError
        val maxLengthError = rules.maxLengthError
        val minLengthError = rules.minLengthError
        val requiredError = rules.requiredError
        val regex = rules.regex
        val maxLength = rules.maxLength
        val minLength = rules.minLength
        val dataType = rules.type

        // Not required means no checks at all: even empty input passes, untrimmed.
        if (!isRequired) return ValidationSuccess(input)

        val trimmed = input.trim()

        // Type 110 differs only in the regex step. Its subject drops two characters, and an empty
        // regexError falls back to a string resource.
        val message = if (dataType == 110) {
            if (trimmed.isEmpty()) {
                // An empty configured message still gives an error, just with empty text.
                requiredError.ifEmpty { "" }
            } else if (minLength > 0 && trimmed.length < minLength) {
                // A limit of 0 or less turns the check off; for example, minLength 4 with "  ab "
                // trims to "ab", length 2, and fails.
                minLengthError.ifEmpty { "" }
            } else if (maxLength > 0 && trimmed.length > maxLength) {
                maxLengthError.ifEmpty { "" }
            } else if (regex.isNotEmpty()) {
                // The first two characters are skipped before matching the pattern.
                val subject = trimmed.drop(2)
                // For "AB1234" the pattern is tested against "1234", and the whole subject must
                // match, not just part of it.
                if (!Pattern.compile(regex).matcher(subject).matches()) {
                    regexError.ifEmpty { stringResourceManager.getString(R.string.shouldEnterValidIBAN) }
                } else null
            } else null
        } else {
            if (trimmed.isEmpty()) {
                return if (requiredError.isEmpty()) ValidationError("") else ValidationError(requiredError)
            }
            if (minLength > 0 && trimmed.length < minLength) {
                if (minLengthError.isEmpty()) "" else minLengthError
            } else if (maxLength > 0 && trimmed.length > maxLength) {
                if (maxLengthError.isEmpty()) "" else maxLengthError
            } else if (regex.isNotEmpty()) {
                if (!Pattern.compile(regex).matcher(trimmed).matches()) {
                    if (regexError.isEmpty()) "" else regexError
                } else null
            } else null
        }

        // A passing input is returned trimmed.
        return if (message != null) ValidationError(message) else ValidationSuccess(trimmed)
    }
}
