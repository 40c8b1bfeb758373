/*
 * Effect with progress text; error and isClickable both default to false when omitted.
 */
package app.checkout6

data class UpdateCheckoutProgress(
    val text: String,
    val error: Boolean = false,
    val isClickable: Boolean = false
) : CheckoutEffect
