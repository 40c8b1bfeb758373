package purchase

/**
 * A store of a store list, as the store map, the store address form and a return to a store
 * pass it on; a JaldaTo list reads the same item as a row (modelId, title, subtitle).
 */
data class PurchaseItemUiModel(
    val address: String = "",
    val createdDate: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val storeCityId: Long = -1,
    val storeCityName: String = "",
    val storeCode: String = "",
    val storeCountryId: Long = -1,
    val storeCountryKey: String = "",
    val storeCountryName: String = "",
    val storeCountyId: Long = -1,
    val storeCountyName: String = "",
    val storeId: Long = -1,
    val storeName: String = "",
    val storePhone: String = "",
    val storeStatus: String = "",
    val updatedDate: String = "",
    val isVisible: Boolean = false,
    val modelId: String = "",
    val title: String = "",
    val subtitle: String = "",
    /** The store's description on the store map's card; no answer fills it yet. */
    val description: String = "",
) {
    /** The store's id under the name the add-store-address screen reads it by. */
    val id: Long get() = storeId
}
