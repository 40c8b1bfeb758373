/*
 * Parcelable product entry linking a product id to its category and question type, with a relative
 * image URL.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantProductUiModel(
    val productCategoryId: Long,
    val retailerSKU: Int,
    val productId: Long,
    val questionTypeId: Long,
    val relativeImageURL: String
) : Parcelable
