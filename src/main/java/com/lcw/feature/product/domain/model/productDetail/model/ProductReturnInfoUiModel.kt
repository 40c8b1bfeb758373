/*
 * Parcelable holder for a product's store, return period and return and seller-info flags.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductReturnInfoUiModel(
    val storeName: String,
    val returnPeriod: String,
    val isReturnable: Boolean,
    val isSellerInfoShownEnabled: Boolean,
) : Parcelable
