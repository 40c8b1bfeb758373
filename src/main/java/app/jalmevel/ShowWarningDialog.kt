/*
 * Effect carrying the message text for a warning dialog.
 */
package app.jalmevel

data class ShowWarningDialog(val message: String) : ReceiverUiEffect
