/*
 * Gson-mapped nullable flags read from the speechToText and barcodeSearch keys.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchPage(
    @SerializedName("speechToText") val speechToText:Boolean?,
    @SerializedName("barcodeSearch") val barcodeSearch:Boolean?,
)
