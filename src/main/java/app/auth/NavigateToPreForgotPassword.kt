/*
 * Forgot-password navigation event carrying a status message and an email.
 */
package app.auth

data class NavigateToPreForgotPassword(val statusMessage: String, val email: String) :
    ForgotPasswordEvent
