/*
 * Holds one store record as nineteen nullable fields that all default to null, so a payload may
 * carry any subset of them. Coordinates, distance and dates are kept as strings, which leaves any
 * parsing to callers. The secondary constructor discards its leading Int and forwards the
 * remaining nineteen values, in declaration order, to the primary constructor.
 */
package checkout.address

import kotlinx.serialization.Serializable

/**
 * Because every parameter has a default, the generated serializer treats each key as optional, and
 * a missing key leaves its property null. Adding or moving a field means updating the secondary
 * constructor's parameter list and its forwarding in the same order.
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
) {
    /**
     * The list serializer's form (StoreDtoSerializer): the mask of the keys read, then one value
     * per key in its order. An absent key is null.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen: Int,
        address: String?,
        createdDate: String?,
        latitude: String?,
        longitude: String?,
        storeCityId: Long?,
        storeCityName: String?,
        storeCode: String?,
        storeCountryId: Long?,
        storeCountryKey: String?,
        storeCountryName: String?,
        storeCountyId: Long?,
        storeCountyName: String?,
        storeId: Long?,
        storeName: String?,
        storePhone: String?,
        storeStatus: String?,
        updatedDate: String?,
        distance: String?,
        isVisible: Boolean?,
    ) : this(
        address = address,
        createdDate = createdDate,
        latitude = latitude,
        longitude = longitude,
        storeCityId = storeCityId,
        storeCityName = storeCityName,
        storeCode = storeCode,
        storeCountryId = storeCountryId,
        storeCountryKey = storeCountryKey,
        storeCountryName = storeCountryName,
        storeCountyId = storeCountyId,
        storeCountyName = storeCountyName,
        storeId = storeId,
        storeName = storeName,
        storePhone = storePhone,
        storeStatus = storeStatus,
        updatedDate = updatedDate,
        distance = distance,
        isVisible = isVisible,
    )
}
