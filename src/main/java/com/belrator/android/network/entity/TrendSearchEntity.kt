package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Trend SearchEntity list entity
 */
class TrendSearchEntity(
    @SerializedName("displayOrder") val displayOrder: Int? = 0,
    @SerializedName("frequencyCount") val frequencyCount: Int? = 0,
    @SerializedName("originalQuery") val originalQuery: String? = "",
    @SerializedName("trendSearchId") val trendSearchId: Int? = 0
) : Serializable
