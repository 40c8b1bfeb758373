/*
 * Implementers must supply validate; checkRegex does nothing unless overridden.
 */
package app.validation3

interface ValidationRules {

    fun checkRegex(regex: String) {
    }

    fun validate(value: String): ValidationResult
}
