package app.auth3

/**
 * The auth screen's validators that take their pattern from the common config when the screen
 * starts (CheckoutLambda kind 18): one checks a field against a regular expression, the other keeps
 * the pattern its field follows.
 */
class AuthValidators {
    val regexValidator = RegexValidator()
    val patternValidator = PatternValidator()

    /** The expression a field is checked against; until the config's is set, any value passes. */
    class RegexValidator {
        var regex: Regex = Regex(".*")
    }

    /** The pattern a field follows; empty until the config's is set. */
    class PatternValidator {
        var pattern: String = ""
            private set

        fun updatePattern(pattern: String) {
            this.pattern = pattern
        }
    }
}

/** What the auth screen was opened with beyond its route: a message shown when it opens (none when absent). */
data class AuthLaunchArguments(val message: String?)
