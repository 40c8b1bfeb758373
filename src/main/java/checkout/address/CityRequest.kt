/*
 * Serializable city request; every field defaults to null except isMpStores, which defaults to
 * false, as the secondary constructor also sets.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class CityRequest(
    val cityId:Long? =null,
    val deliveryInfo:DeliveryInfoDto?=null,
    val isMpStores:Boolean?=false,
    val storeInfo:StoreInfoDto?=null
){
    constructor(deliveryInfo:DeliveryInfoDto?,storeInfo:StoreInfoDto?):this(cityId = null,deliveryInfo,false,storeInfo)
    companion object {

    }
}
