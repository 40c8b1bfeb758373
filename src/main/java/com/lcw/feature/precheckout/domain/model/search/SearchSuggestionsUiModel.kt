package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Search Suggestions UI Model
 *
 * Represents a list of search suggestions for display purposes
 */
@Parcelize
data class SearchSuggestionsUiModel(
    val suggestions: ArrayList<SearchSuggestionUiModel>
) : Parcelable
