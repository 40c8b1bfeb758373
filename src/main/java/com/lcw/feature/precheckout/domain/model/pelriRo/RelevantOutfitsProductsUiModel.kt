/*
 * Parcelable list of option summaries, each pairing a main outfit with its sub-option outfits.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantOutfitsProductsUiModel(
    val optionSummaries: List<RelevantOutfitsOptionSummaryUiModel>
) : Parcelable
