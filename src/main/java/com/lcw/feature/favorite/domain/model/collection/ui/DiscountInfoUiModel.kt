/*
 * Parcelable holder of three discount display strings: a description, the discounted price and a
 * discount description.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountInfoUiModel(
    val description: String,
    val discountedPrice: String,
    val discountDescription: String
) : Parcelable
