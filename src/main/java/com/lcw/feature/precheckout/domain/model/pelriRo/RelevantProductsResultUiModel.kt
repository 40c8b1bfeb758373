/*
 * Parcelable result holding the outfit list and the product list, each with its own banner string;
 * RelevantProductsUiModel wraps it.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantProductsResultUiModel(
    val outfits: List<RelevantOutfitUiModel>,
    val banners: String,
    val products: List<RelevantProductUiModel>,
    val productsBanner: String
) : Parcelable
