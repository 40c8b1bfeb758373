/*
 * Forgot-password action carrying the entered email and phone along with their validation results.
 */
package app.auth

data class SendClickAction(
    val email: String,
    val phoneNumber: String,
    val validationMessage: String,
    val isEmail: Boolean,
    val isEmailValid: Boolean,
    val isPhoneValid: Boolean
) : ForgotPasswordAction {

    /**
     * Mixes the fields in a different order than declared, starting with isEmail. Equal instances
     * still hash equally.
     */
    override fun hashCode(): Int {
        var result = isEmail.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + phoneNumber.hashCode()
        result = result * 31 + isEmailValid.hashCode()
        result = result * 31 + isPhoneValid.hashCode()
        return result * 31 + validationMessage.hashCode()
    }

    /**
     * Labels itself OnSendClick and lists isEmail first.
     */
    override fun toString(): String =
        "OnSendClick(isEmail=$isEmail, email=$email, phoneNumber=$phoneNumber, isEmailValid=$isEmailValid, " +
            "isPhoneValid=$isPhoneValid, validationMessage=$validationMessage)"
}
