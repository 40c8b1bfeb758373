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
}
