/*
 * Carries gift-box options, gift-note options, the selected ids, the fee and warning texts as one
 * Parcelable value.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so callers must supply every value.
 */
@Parcelize
data class GiftBoxDataUiModel(
    val isGiftable: Boolean,
    val specificProductForGiftBoxWarning: String,
    val unavailableForGiftBoxWarning: String,
    val priceAndGiftBoxWarning: String,
    val giftBox: List<GiftBoxUiModel>,
    val giftNote: List<GiftNoteUiModel>,
    val selectedGiftBoxId: Long,
    val selectedGiftNoteId: Long,
    val giftBoxFee: Double
) : Parcelable
