/*
 * Holds the coupon list returned for a campaign together with the status passed to BaseResponse.
 * CampaignCouponResponseSerializer reads and writes it, and takes the list's element serializer
 * from the companion array.
 */
package coupon2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CampaignCouponResponseSerializer::class)
internal class CampaignCouponResponse(
    val couponList: List<CouponDto>? = null,
    status: ResponseStatus? = null
) : BaseResponse(status) {

    // Only couponList takes part in equality, the status belongs to the base response
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CampaignCouponResponse) {
            return false
        }
        return couponList == other.couponList
    }

    /**
     * Consistent with equals: a null couponList hashes to 0, so two responses without a list are
     * equal and share a hash.
     */
    override fun hashCode(): Int = couponList?.hashCode() ?: 0

    override fun toString(): String = "CampaignCouponResponse(couponList=$couponList)"

    companion object {
        // Element serializers by index; couponList (index 1) is created lazily
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CouponDtoSerializer) }
        )
    }
}
