/*
 * Serializable record of one store, holding its address, coordinates, region ids and names,
 * contact, status, dates, distance, quantity and visibility. Every field is nullable and defaults
 * to null, so decoding accepts input that leaves any of them out.
 */
package app.store.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The latitude property is bound to the key spelled lattitude, so renaming that key stops latitude
 * from being decoded. Coordinates, distance and dates are kept as strings, so callers must parse
 * them before doing arithmetic or comparisons. Quantity is the only numeric count field.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.StoreDto")
data class StoreDto(

        @SerialName(value = "address")
        val address: String? = null,

        @SerialName(value = "createdDate")
        val createdDate: String? = null,

        @SerialName(value = "lattitude")
        val latitude: String? = null,

        @SerialName(value = "longitude")
        val longitude: String? = null,

        @SerialName(value = "storeCityId")
        val storeCityId: Long? = null,

        @SerialName(value = "storeCityName")
        val storeCityName: String? = null,

        @SerialName(value = "storeCode")
        val storeCode: String? = null,

        @SerialName(value = "storeCountryId")
        val storeCountryId: Long? = null,

        @SerialName(value = "storeCountryKey")
        val storeCountryKey: String? = null,

        @SerialName(value = "storeCountryName")
        val storeCountryName: String? = null,

        @SerialName(value = "storeCountyId")
        val storeCountyId: Long? = null,

        @SerialName(value = "storeCountyName")
        val storeCountyName: String? = null,

        @SerialName(value = "storeId")
        val storeId: Long? = null,

        @SerialName(value = "storeName")
        val storeName: String? = null,

        @SerialName(value = "storePhone")
        val storePhone: String? = null,

        @SerialName(value = "storeStatus")
        val storeStatus: String? = null,

        @SerialName(value = "updatedDate")
        val updatedDate: String? = null,

        @SerialName(value = "distance")
        val distance: String? = null,

        @SerialName(value = "quantity")
        val quantity: Int? = null,

        @SerialName(value = "isVisible")
        val isVisible: Boolean? = null

)
