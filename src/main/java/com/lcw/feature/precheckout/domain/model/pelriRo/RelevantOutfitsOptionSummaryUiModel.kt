package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Exactly one main summary is required; subOptionsSummaries may be empty.
 */
@Parcelize
data class RelevantOutfitsOptionSummaryUiModel(
    val mainOptionSummary: RelevantOutfitsOutfitUiModel,
    val subOptionsSummaries: List<RelevantOutfitsOutfitUiModel>
) : Parcelable {
    /** The main option's sku and model, as the outfit screen opens it by. */
    val sku: String get() = mainOptionSummary.originRetailerSKU
    val modelId: String get() = mainOptionSummary.originRetailerModelId
}
