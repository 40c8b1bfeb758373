/*
 * Reset-password effect whose only payload is the message text to show.
 */
package app.resetpassword

data class ShowSlideDownMessage(val message: String) : ResetPasswordEffect
