package checkout.address

import kotlinx.serialization.Serializable

/**
 * Coordinates, distance and dates stay as received strings and are not parsed here. Every field
 * defaults to null, so absent keys decode without error.
 */
@Serializable
data class StoreDto(
    val address: String? = null,
    val createdDate: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val storeCityId: Long? = null,
    val storeCityName: String? = null,
    val storeCode: String? = null,
    val storeCountryId: Long? = null,
    val storeCountryKey: String? = null,
    val storeCountryName: String? = null,
    val storeCountyId: Long? = null,
    val storeCountyName: String? = null,
    val storeId: Long? = null,
    val storeName: String? = null,
    val storePhone: String? = null,
    val storeStatus: String? = null,
    val updatedDate: String? = null,
    val distance: String? = null,
    val isVisible: Boolean? = null,
)
