/*
 * Screen texts: collectState reads the button labels and the adapterStringMap entries.
 */
package checkout.address.ui

data class ViewState(
    val placeholder: String = "",
    val headerTitle: String,
    val saveButtonText: String,
    val cancelButtonText: String,
    val countryTitle: String,
    val adapterStringMap: Map<Int, String?>
)
