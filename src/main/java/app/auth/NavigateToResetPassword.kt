/*
 * Reset-password navigation event for a phone and an optional area code.
 */
package app.auth

data class NavigateToResetPassword(val phone: String, val areaCode: String?) :
    ForgotPasswordEvent {

    /**
     * Also prints resetPasswordType=0, which is not a field.
     */
    override fun toString(): String =
        "NavigateToResetPassword(resetPasswordType=0, phone=$phone, areaCode=$areaCode)"
}
