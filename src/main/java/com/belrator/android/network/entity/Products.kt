/*
 * Serializable wrapper around a mutable, nullable list of OptionSummary items read from
 * optionSummaries.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Products(
        @SerializedName("optionSummaries") var optionSummaries : ArrayList<OptionSummary>?
) : Serializable
