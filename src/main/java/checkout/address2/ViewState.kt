package checkout.address2

/**
 * Display strings for the add-address screen, with adapter strings keyed by integer.
 */
data class ViewState(
    val headerTitle: String,
    val saveText: String,
    val cancelText: String,
    val bfmHeaderTitle: String,
    val bfmSpotlightInfoTitle: String,
    val addNewAddressTitle: String,
    val adapterStringMap: Map<Int, String>
)
