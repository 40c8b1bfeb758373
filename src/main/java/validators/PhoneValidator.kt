package validators

import app.validation3.ValidationResult
import app.validation3.ValidationRules
import com.lcw.uicomponent.edittext.LcwPhoneEditText

/**
 * Checks a phone field's digits against the field's current ValidationModel (kind 16, the only
 * kind its callers build): required, then minimum and maximum length, then the regex; the first
 * failing check gives its message. A field that is not required and left empty passes.
 */
class PhoneValidator(private val field: LcwPhoneEditText?, private val kind: Int) : ValidationRules {

    /** The view models' phone validator (Validations), which has no field: the default rules, then the country's pattern. */
    constructor(kind: Int) : this(null, kind)

    private val rules get() = field?.validations ?: app.validation.ValidationModel()

    override fun validate(value: String): ValidationResult {
        val error = when {
            value.isEmpty() -> if (rules.isRequired) rules.requiredError else null
            rules.minLength > 0 && value.length < rules.minLength -> rules.minLengthError
            rules.maxLength > 0 && value.length > rules.maxLength -> rules.maxLengthError
            rules.regex.isNotEmpty() && !Regex(rules.regex).matches(value) -> rules.regexError
            else -> null
        }
        return if (error == null) ValidationResult.ValidationSuccess(value)
        else ValidationResult.ValidationError(error)
    }

    /** The phone pattern of the chosen country, as the account screens set it before a check. */
    private var regex: String = ""

    fun setRegex(regex: String) {
        this.regex = regex
    }

    /** The field's rules, then the country's pattern when one is set. */
    fun validatePhone(value: String): ValidationResult {
        val result = validate(value)
        if (result !is validation.ValidationSuccess || regex.isEmpty() || Regex(regex).matches(value)) return result
        return ValidationResult.ValidationError(rules.regexError)
    }
}
