/*
 * Holds the nullable email and phone number as one FormState value
 */
package accountform

data class FormValid(
    val email: String?,
    val phoneNumber: String?
) : FormState
