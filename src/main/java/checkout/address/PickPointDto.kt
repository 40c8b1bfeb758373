/*
 * Serializable pick point whose thirteen fields are all nullable and default to null, so a missing
 * key leaves its field null, including the nested address and schedule.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class PickPointDto(
    val id:Long? =null,
    val referenceCode:String? =null,
    val name:String?= null,
    val cashAllowed:Boolean?= null,
    val cardAllowed:Boolean? = null,
    val phoneNumber:String? = null,
    val type:String? = null,
    val deliveryPointType:Long?=null,
    val shippingCompanyId:Long? = null,
    val isActive:Boolean? = null,
    val address:PickPointAddressDto? = null,
    val scheduleTime:ScheduleTimeDto? = null,
    val countryId:Long? = null,
){
    companion object {}
}
