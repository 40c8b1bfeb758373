/*
 * Serializable gift-wrapping options for a basket: gift boxes, gift notes, warning texts, selected
 * ids and fee.
 */
package checkout.basket

import kotlinx.serialization.Serializable

/**
 * With the null defaults, missing JSON keys decode to null and do not fail.
 */
@Serializable
data class GiftBoxData(
    val isGiftable: Boolean? = null,
    val specificProductForGiftBoxWarning: String? = null,
    val unavailableForGiftBoxWarning: String? = null,
    val priceAndGiftBoxWarning: String? = null,
    val giftBox: List<GiftBox>? = null,
    val giftNote: List<GiftNote>? = null,
    val selectedGiftBoxId: Long? = null,
    val selectedGiftNoteId: Long? = null,
    val giftBoxFee: Double? = null
)
