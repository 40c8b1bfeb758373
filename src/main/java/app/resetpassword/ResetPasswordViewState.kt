/*
 * Immutable holder for the screen's display texts plus a showRegion flag. As a data class, its
 * equals and copy cover every field, and showRegion is the only field with a default value
 * (false).
 */
package app.resetpassword

data class ResetPasswordViewState(
    val title: String,
    val newPassword: String,
    val passwordResetExpiredTitle: String,
    val passwordResetExpiredDesc: String,
    val passwordResetExpiredDescSpan: String,
    val forgotPassword: String,
    val successResetPasswordMessage: String,
    val login: String,
    val savePassword: String,
    val passwordNotMatch: String,
    val passwordCharacterRule: String,
    val passwordDecimalRule: String,
    val passwordMaxLengthRule: String,
    val orderTracking : String,
    val help : String,
    val showRegion : Boolean = false,
    val countryAndLanguage : String
)
