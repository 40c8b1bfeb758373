package app.validation

/**
 * Same field set RuleValidator reads from an address rule; only regex can be reassigned.
 */
data class ValidationModel(
    val isRequired: Boolean = false,
    val minLength: Int = 0,
    val maxLength: Int = 0,
    var regex: String = "",
    val requiredError: String = "",
    val minLengthError: String = "",
    val maxLengthError: String = "",
    val regexError: String = ""
) {
    /**
     * The phone fields' form (the address and contact forms): the regex, the rule's type (102, a
     * phone number; not kept), the message for a missing value, one for a too long value (null for
     * none) and the message for a value that does not match.
     */
    constructor(regex: String, type: Int, requiredError: String, maxLengthError: String?, regexError: String) :
        this(isRequired = true, regex = regex, requiredError = requiredError,
            maxLengthError = maxLengthError.orEmpty(), regexError = regexError)

    /** The loan bank row's phone form (LoanBankAdapter): the regex and the messages for a missing, too long and mismatching value. */
    constructor(args: String, errorMessageResId: String, lengthErrorResId: String, patternMismatchResId: String) :
        this(isRequired = true, regex = args, requiredError = errorMessageResId, maxLengthError = lengthErrorResId, regexError = patternMismatchResId)
}
