/*
 * Parcelable result pairing the outfit products with two separate strings, one for banners and one
 * for the outfits banner.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantOutfitsWSimilarProductsUiModel(
    val products: RelevantOutfitsProductsUiModel,
    val banners: String,
    val outfitsBanner: String
) : Parcelable
