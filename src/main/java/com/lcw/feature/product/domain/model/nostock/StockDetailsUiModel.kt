/*
 * Holds stock, size and image details as a Parcelable value.
 */
package com.lcw.feature.product.domain.model.nostock

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and has no default, so callers must pass each one, even if only as null.
 */
@Parcelize
data class StockDetailsUiModel(
    val optionID: Long?,
    val modelID: Long?,
    val image: String?,
    val message: String?,
    val status: Long?,
    val alertInStock: Boolean?,
    val size: String?,
    val height: String?,
    val productId: Long?,
    val stockCount: Int?,
    val sizeValue: String?,
) : Parcelable
