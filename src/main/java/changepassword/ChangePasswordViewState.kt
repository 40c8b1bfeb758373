/*
 * Holds the texts and settings the change-password screen shows: labels, phone area code, pattern
 * and error texts, the geo-blocking flag and the three password rule texts.
 */
package changepassword

/**
 * As a data class it gets value equality, so two states holding the same values compare equal.
 */
data class ChangePasswordViewState(
    val headerTitle: String,
    val currentPassword: String,
    val currentPasswordWithStar: String,
    val newPassword: String,
    val newPasswordWithStar: String,
    val newPasswordAgain: String,
    val newPasswordAgainWithStar: String,
    val phone: String,
    val phoneWithStar: String,
    val save: String,
    val areaCode: String,
    val phoneRequireErrorText: String,
    val phoneRegexErrorText: String,
    val phoneRegex: String,
    val phonePattern: String,
    val isGeoBlockingEnabled: Boolean,
    val passwordCharacterRule: String,
    val passwordDecimalRule: String,
    val passwordMaxLengthRule: String
)
