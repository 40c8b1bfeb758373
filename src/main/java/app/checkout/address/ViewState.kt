/*
 * Holds the form's button and title texts plus extra strings that are looked up by resource id.
 */
package app.checkout.address

data class ViewState(
    val saveButtonTitle: String,
    val cancelButtonTitle: String,
    val saveAddressTitle: String = "Kayıtlı Adreslerim",
    val adapterStringMap: Map<Int, String>
)
