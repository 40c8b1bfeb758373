/*
 * Pairs a filter name with its chosen values, bound to JSON keys through Gson.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A null selected_filter is distinct from an empty list.
 */
data class EventFilter(

    @SerializedName("filter_name")
    var filter_name:String?,
    @SerializedName("selected_filter")
    var selected_filter:List<String>?,
): Serializable
