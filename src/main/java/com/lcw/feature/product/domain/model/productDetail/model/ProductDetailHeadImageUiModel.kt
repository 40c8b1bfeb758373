package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One picture of the product detail header, and whether it offers the similar products. */
@Parcelize
data class ProductDetailHeadImageUiModel(
    val imageUrl: String,
    val similarProductTitle: String,
    val similarProductVisible: Boolean,
) : Parcelable
