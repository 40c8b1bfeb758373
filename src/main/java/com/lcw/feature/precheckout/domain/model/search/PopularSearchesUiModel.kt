package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Popular Searches UI Model
 *
 * Represents a list of popular searches for display purposes
 */
@Parcelize
data class PopularSearchesUiModel(
    val popularSearches: ArrayList<PopularSearchUiModel>
) : Parcelable
