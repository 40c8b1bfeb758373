/*
 * Describes one gift-note choice with product id, title, description and an index, as a
 * Parcelable.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftNoteUiModel(
    val description: String,
    val productId: Long,
    val title: String,
    val index: Int
) : Parcelable
