/*
 * Bundles a product list with its filters and listing metadata so the whole set can be passed as
 * one Parcelable.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary constructor property, including both ArrayList contents.
 */
@Parcelize
data class ProductsDataUiModel(
    val productList: ArrayList<ProductItemUiModel>,
    val filterList: ArrayList<FilterUiModel>,
    val isDiscountedProducts: Boolean,
    val categoryTitle: String,
    val guidKey: String,
    val guidValue: String,
    val ct: String,
    val itemCount: Int,
    val quickFilterName: String,
    val similarProductFlag: Boolean,
) : Parcelable
