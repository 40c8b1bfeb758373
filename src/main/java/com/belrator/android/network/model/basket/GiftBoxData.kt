package com.belrator.android.network.model.basket

/**
 * Groups a cart's gift options. It holds the available boxes and notes, the ids of the selected
 * ones, and the warning texts, and every field may be null.
 */
data class GiftBoxData(
    val isGiftable: Boolean?,
    val specificProductForGiftBoxWarning: String?,
    val unavailableForGiftBoxWarning: String?,
    val priceAndGiftBoxWarning: String?,
    val giftBox: List<GiftBox>?,
    val giftNote: List<GiftNote>?,
    val selectedGiftBoxId: Int?,
    val selectedGiftNoteId: Int?,
    val shoppingCartId: Int?
)
