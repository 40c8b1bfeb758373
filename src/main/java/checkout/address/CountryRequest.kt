/*
 * A serializable request body with four optional fields, each defaulting to null.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class CountryRequest(
    val cityId: Long? = null,
    val deliveryInfo: DeliveryInfoDto? = null,
    val isMpStores: Boolean? = null,
    val storeInfo: StoreInfoDto? = null,
)
