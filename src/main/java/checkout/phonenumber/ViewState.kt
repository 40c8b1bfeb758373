/*
 * Holds the four display strings that the phone sheet's render writes into its text views.
 */
package checkout.phonenumber

internal data class ViewState(
    val firstPhoneNumber: String, val secondPhoneNumber: String,
    val title: String,
    val cancel: String
)
