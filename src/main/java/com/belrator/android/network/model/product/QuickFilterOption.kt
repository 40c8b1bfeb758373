/*
 * Holds one quick filter that Gson reads from JSON, pairing its sorting choices with its filters;
 * it is Serializable so Java serialization can carry it.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickFilterOption(
    @SerializedName("quickFilterName")
    val quickFilterName: String?,

    @SerializedName("sortingOptions")
    val sortingOptions: List<SortingOption>,

    @SerializedName("filters")
    val filters: List<Filter>,

    @SerializedName("id")
    val id: Int?
): Serializable
