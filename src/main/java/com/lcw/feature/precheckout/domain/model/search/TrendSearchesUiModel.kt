package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Trend Searches UI Model
 *
 * Represents a list of trending searches for display purposes
 */
@Parcelize
data class TrendSearchesUiModel(
    val trendSearches: ArrayList<TrendSearchUiModel>
) : Parcelable
