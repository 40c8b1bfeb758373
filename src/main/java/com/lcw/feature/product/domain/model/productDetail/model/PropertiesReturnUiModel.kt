/*
 * One title and description pair, used as an entry in the cargo-return message list.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertiesReturnUiModel(
    val title: String,
    val description: String,
) : Parcelable
