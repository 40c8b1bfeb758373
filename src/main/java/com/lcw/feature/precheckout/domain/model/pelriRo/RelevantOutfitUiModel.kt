/*
 * Parcelable outfit entry carrying its id, the retailer's SKU and model id, and a picture model.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantOutfitUiModel(
    val id: Long,
    val originRetailerSKU: String,
    val originRetailerModelId: String,
    val picture: PictureUiModel
) : Parcelable
