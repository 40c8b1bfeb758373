package app.weltenix

/**
 * shipmentEventItem is star-projected, so its element type is not checked here.
 */
data class WelteNixUiState(
    val cargoLiveSupport: String,
    val lcwWhatsappSupport: String,
    val logoUrl: String,
    val shipmentEventItem: List<*>,
    val shippingCompanyId: Long,
    val shippingCompanyName: String,
    val shippingListId: Long,
    val shippingListNo: String,
    val trackingCode: String,
    val trackingUrl: String
) {
    /** The tracking code and the cargo company, under the names the view model reads them by. */
    val trackingNumber: String get() = trackingCode
    val cargoCompany: String get() = shippingCompanyName
}
