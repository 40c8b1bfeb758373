/*
 * Parcelable outfit summary with an id, the retailer's SKU and model id, and its picture;
 * @Parcelize generates the parceling code.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantOutfitsOutfitUiModel(
    val id: Long,
    val originRetailerSKU: String,
    val originRetailerModelId: String,
    val picture: RelevantOutfitsPictureUiModel
) : Parcelable
