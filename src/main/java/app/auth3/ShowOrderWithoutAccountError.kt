/*
 * Result with an error message plus the email and phone number it concerns.
 */
package app.auth3

data class ShowOrderWithoutAccountError(
    val message: String,
    val email: String,
    val phoneNumber: String
) : SetResult
