/*
 * Effect describing an error dialog, where message may be null but title and button text may not.
 */
package app.checkout6

data class ShowErrorDialog(
    val title: String,
    val message: String?,
    val positiveButtonText: String
) : CheckoutEffect
