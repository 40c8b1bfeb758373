/*
 * Pairs a message with a validation type given as a string.
 */
package validation.model

data class ValidationCustomerInfo(
    val message: String,
    val validationType: String
)
