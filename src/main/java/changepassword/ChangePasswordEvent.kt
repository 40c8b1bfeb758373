package changepassword

/**
 * What the change-password flow tells its screen in MultiActionSuspendLambda's kind 21: open the
 * OTP sheet, show a message, show the success or failure layout, or send the password change.
 */
sealed class ChangePasswordEvent

/** Open the OTP sheet for [target] (where the code went) with the flow's [token]. */
data class OpenOtp(val target: String?, val token: String?) : ChangePasswordEvent()

/** Slide [message] down over the screen. */
data class ShowMessage(val message: String?) : ChangePasswordEvent()

/** The password was changed: the success layout replaces the form. */
data object ShowSuccess : ChangePasswordEvent()

/** The change failed: the failure layout replaces the form and shows the state's message. */
data object ShowFailure : ChangePasswordEvent()

/** Send the change once a captcha is fetched. */
data class SubmitPasswordChange(
    val currentPassword: String,
    val newPassword: String,
    val confirmation: String,
) : ChangePasswordEvent()

/** The password change the view model sends, with the captcha fetched for it. */
data class ChangePasswordAction(
    val captcha: Any?,
    val currentPassword: String,
    val newPassword: String,
    val confirmation: String,
)
