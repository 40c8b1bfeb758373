/*
 * Serializable product summary for a pin, combining identifiers, brand and model title, price
 * strings, pictures and DTOs for discount, amount and event info.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable
import product.dto.AmountInfoDto
import product.dto.DiscountInfoDto
import product.dto.ProductEventInfoDto

/**
 * Prices are strings, not numbers, so any arithmetic needs parsing first; every field is nullable
 * with a null default.
 */
@Serializable
data class PinProduct(
    val optionId: Long? = null,
    val brand: String? = null,
    val modelTitle: String? = null,
    val firstPrice: String? = null,
    val price: String? = null,
    val discountInfo: DiscountInfoDto? = null,
    val pictures: ArrayList<PinPictureDto>? = null,
    val searchOptionSummary: PinSearchOptionSummaryDto? = null,
    val color: String? = null,
    val optionRef: Int? = null,
    val supplierId: Long? = null,
    val productEventInfo: ProductEventInfoDto? = null,
    val amountInfo: AmountInfoDto? = null
)
