/*
 * Effect carrying the text the screen shows as a toast.
 */
package app.jalmevel

data class ShowToast(val message: String) : ReceiverUiEffect
