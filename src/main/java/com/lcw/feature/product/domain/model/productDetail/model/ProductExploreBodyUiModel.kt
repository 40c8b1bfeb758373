/*
 * Pairs a product detail model with the find-your-body-size flag so both can be parcelled
 * together.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductExploreBodyUiModel(
    val productDetailUiModel: ProductDetailUiModel,
    val isFindYourBodySizeEnabled: Boolean,
) : Parcelable
