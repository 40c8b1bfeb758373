/*
 * Describes one gift-box choice by product id, title and media path, as a Parcelable.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftBoxUiModel(
    val mediaPath: String,
    val productId: Long,
    val title: String
) : Parcelable
