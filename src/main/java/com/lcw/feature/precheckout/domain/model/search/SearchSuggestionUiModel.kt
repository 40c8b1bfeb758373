package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Search Suggestion UI Model
 *
 * Represents a single search suggestion item
 */
@Parcelize
data class SearchSuggestionUiModel(
    /**
     * Suggestion type identifier
     */
    val type: Int,

    /**
     * Suggestion identifier
     */
    val id: Long,

    /**
     * Suggestion text
     */
    val text: String
) : Parcelable
