/*
 * Serializable holder for a badge or campaign tag; every property is nullable and defaults to
 * null, so input may omit any subset of keys.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BadgeTagDto(
    val culture: String? = null,
    val badgeId: Long? = null,
    val mobileApp: String? = null,
    val discountedPrice: Double? = null,
    val discountRate: Int? = null,
    val discountPrice: Double? = null,
    val showDiscountedPrice: Boolean? = null,
    val description: String? = null,
    val campaignStartDate: String? = null,
    val campaignEndDate: String? = null,
    val campaignId: Long? = null,
    val hasProductList: Boolean? = null
)
