package checkout.address2

/**
 * The add-address screen's texts: the title (edit or add), the save and cancel labels, the
 * add-new-address label, the spotlight info, the header title and the strings the rows format with,
 * by resource id.
 */
data class AddAddressTexts(
    val title: String,
    val saveText: String,
    val cancelText: String,
    val newAddressText: String,
    val spotlightInfoText: String,
    val headerTitle: String,
    val formattedTexts: Map<Int, String>,
)
