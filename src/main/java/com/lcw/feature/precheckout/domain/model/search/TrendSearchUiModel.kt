package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Trend Search UI Model
 *
 * Represents a single trending search term with metadata
 */
@Parcelize
data class TrendSearchUiModel(
    val displayOrder: Int,
    val frequencyCount: Int,
    val trendSearchId: Long,
    val originalQuery: String
) : Parcelable {

    /**
     * Replaces the generated data-class toString, so originalQuery prints before trendSearchId
     * rather than in declaration order.
     */
    override fun toString(): String =
        "TrendSearchUiModel(displayOrder=$displayOrder, frequencyCount=$frequencyCount, " +
            "originalQuery=$originalQuery, trendSearchId=$trendSearchId)"
}
