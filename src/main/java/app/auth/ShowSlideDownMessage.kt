/*
 * Forgot-password event carrying a single message for slide-down display.
 */
package app.auth

data class ShowSlideDownMessage(val message: String) : ForgotPasswordEvent
