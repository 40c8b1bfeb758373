/*
 * Gson-mapped holder for the list of option summaries under the data key, null if that key is
 * missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchOptionSummaryData(
    @SerializedName("data")
    val data: ArrayList<SearchOptionSummary>?
)
