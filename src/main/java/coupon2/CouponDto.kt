/*
 * Carries one coupon's fields as received, all nullable with null defaults. CouponDtoSerializer
 * maps each field to a fixed element index in declaration order.
 */
package coupon2

import kotlinx.serialization.Serializable

@Serializable(with = CouponDtoSerializer::class)
internal data class CouponDto(
    val campaignName: String? = null,
    val couponCode: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val description: String? = null,
    val couponStatus: String? = null,
    val status: Int? = null,
    val productListUrl: String? = null,
    val isAutomated: Boolean? = null,
    val genderId: Long? = null,
    val productGroupId: Long? = null,
    val categoryId: Long? = null,
    val tagPage: String? = null,
    val deepLinkUrl: String? = null,
    val deepLinkButtonTitle: String? = null
) {
    /**
     * Lists every field in declaration order, but labels productListUrl and deepLinkUrl as
     * productListURL and deepLinkURL, so logged text differs from the property names.
     */
    override fun toString(): String =
        "CouponDto(campaignName=$campaignName, couponCode=$couponCode, startDate=$startDate, endDate=$endDate, " +
            "description=$description, couponStatus=$couponStatus, status=$status, productListURL=$productListUrl, " +
            "isAutomated=$isAutomated, genderId=$genderId, productGroupId=$productGroupId, categoryId=$categoryId, " +
            "tagPage=$tagPage, deepLinkURL=$deepLinkUrl, deepLinkButtonTitle=$deepLinkButtonTitle)"
}
