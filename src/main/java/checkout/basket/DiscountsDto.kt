/*
 * Holds one discount entry with eighteen nullable properties, each defaulting to null, so the
 * serializer accepts input that leaves any of them out.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class DiscountsDto(
    val ownerId: Long?=null,
    val discountAmount: Double?=null,
    val description: String?=null,
    val discountId: Long?=null,
    val discountType: Int?=null,
    val status: Int?=null,
    val campaignProcessorId: Long?=null,
    val discountCode: String?=null,
    val discountSourceId: Long?=null,
    val trackingId: Long?=null,
    val campaignEngine: Long?=null,
    val sellerId: Long?=null,
    val lcwCostAmount: Long?=null,
    val sellerCostAmount: Long?=null,
    val sellerDeserveRate: String?=null,
    val fmDiscountAmount: Double?=null,
    val lowestPrice: Double?=null,
    val isShowed: Boolean?=null,
){
    /**
     * The serialization plugin adds serializer() to this companion.
     */
    companion object
}
