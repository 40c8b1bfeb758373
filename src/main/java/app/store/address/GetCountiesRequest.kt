/*
 * Request body pairing a nullable city id with a hasStore flag that defaults to false.
 */
package app.store.address

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding rejects input that lacks hasStore, despite its default.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.GetCountiesRequest")
data class GetCountiesRequest(
    @SerialName("cityId")
    val cityId: Long?,
    // Always sent, even when left at its default
    @Required
    @SerialName("hasStore")
    val hasStore: Boolean? = false
)
