/*
 * Wraps one counter result; Parcelize generates the parcel code, including writing the nested
 * result.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCounterResponseUiModel(
    val productCounterResult: ProductCounterResultUiModel
) : Parcelable
