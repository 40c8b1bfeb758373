/*
 * Holds one order item's details for a return as a kotlinx.serialization data class. Every
 * property is nullable and defaults to null, so any key may be missing.
 */
package app.checkout.orderreturn

import kotlinx.serialization.Serializable
import product.dto.AmountInfoDto

/**
 * A decoder given JSON that lacks a key fills in null instead of failing. With the default Json
 * settings, properties still null are left out when encoding. The nested AmountInfoDto must be
 * serializable too.
 */
@Serializable
data class DetailItemSOsDto(
    val brandName: String? = null,
    val categoryName: String? = null,
    val color: String? = null,
    val currencySymbol: String? = null,
    val hasShowedPrice: Boolean? = null,
    val height: String? = null,
    val icon: String? = null,
    val imageUrl: String? = null,
    val isStoreReturnable: Boolean? = null,
    val itemId: String? = null,
    val modelId: Long? = null,
    val optionId: Long? = null,
    val optionName: String? = null,
    val optionRef: Int? = null,
    val orderId: Long? = null,
    val productId: Long? = null,
    val quantity: Int? = null,
    val returnQuantity: Int? = null,
    val returnReasonId: Long? = null,
    val returnReasonName: String? = null,
    val sellerId: Long? = null,
    val sellerStoreName: String? = null,
    val size: String? = null,
    val title: String? = null,
    val amountInfoDto: AmountInfoDto? = null
)
