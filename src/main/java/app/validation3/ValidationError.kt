/*
 * A ValidationResult carrying a message, printed by toString as Error(...).
 */
package app.validation3

data class ValidationError(
    val validateMessage: String
): ValidationResult {

    override fun toString(): String {
        return "Error(validateMessage=$validateMessage)"
    }
}
