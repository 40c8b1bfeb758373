package app.masterpass.otp

/**
 * Error event indicating that a timeout has occurred.
 *
 * @property errorText The error message to be displayed to the user.
 */
data class TimeOutError(val errorText: String) : ErrorEvent
