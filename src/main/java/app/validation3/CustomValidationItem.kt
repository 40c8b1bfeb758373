/*
 * Pairs a validation message with a condition that runs only when invoked.
 */
package app.validation3

internal data class CustomValidationItem(
    val validationMessage: String,
    val condition: () -> Boolean
)
