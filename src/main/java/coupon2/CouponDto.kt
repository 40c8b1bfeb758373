package coupon2

import app.callbacks2.StringBuilderFactory
import app.file.LongStringAppender
import app.util7.ViewHelpers
import kotlinx.serialization.Serializable
import textunit.LayoutInflaterUtils

/**
 * Every field is nullable with a null default, so a payload with any subset of keys builds an
 * instance
 */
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
     * Labels productListURL and deepLinkURL differ in case from the property names productListUrl
     * and deepLinkUrl
     */
    override fun toString(): String {
        val sb = StringBuilderFactory.build(
            "CouponDto(campaignName=",
            campaignName,
            ", couponCode=",
            couponCode,
            ", startDate="
        )
        ViewHelpers.appendFour(sb, startDate, ", endDate=", endDate, ", description=")
        ViewHelpers.appendFour(sb, description, ", couponStatus=", couponStatus, ", status=")
        // This helper takes the builder as its last argument, unlike the other append helpers used
        // here
        LayoutInflaterUtils.appendStatusFields(
            status,
            ", productListURL=",
            productListUrl,
            ", isAutomated=",
            sb
        )
        sb.append(isAutomated)
        sb.append(", genderId=")
        sb.append(genderId)
        sb.append(", productGroupId=")
        LongStringAppender.appendLongs(
            sb, productGroupId, ", categoryId=", categoryId, ", tagPage="
        )
        ViewHelpers.appendFour(sb, tagPage, ", deepLinkURL=", deepLinkUrl, ", deepLinkButtonTitle=")
        sb.append(deepLinkButtonTitle)
        sb.append(")")
        return sb.toString()
    }
}
