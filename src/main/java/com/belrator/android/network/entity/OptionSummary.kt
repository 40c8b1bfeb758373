/*
 * Holds the main option's summary and a list of sub-option summaries, read by Gson; either may be
 * null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import option.OptionItemSummary
import java.io.Serializable

data class OptionSummary(
    @SerializedName("mainOptionSummary") var mainOptionSummary : OptionItemSummary?,
    @SerializedName("subOptionsSummaries") var subOptionsSummaries : ArrayList<OptionItemSummary>?
) : Serializable
