/*
 * Describes one trend-search entry; every field is nullable and defaults to null.
 */
package app.search.dto

import kotlinx.serialization.Serializable

@Serializable
data class TrendSearch(
    val displayOrder: Int? = null,
    val frequencyCount: Int? = null,
    val originalQuery: String? = null,
    val trendSearchId: Long? = null
)
