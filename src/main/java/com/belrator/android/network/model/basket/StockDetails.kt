/*
 * Holds stock data for one product option and model, mapped from JSON by Gson.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Kotlin names optionID and modelID differ from their JSON keys optionId and modelId; as a
 * data class, it compares by all ten fields.
 */
data class StockDetails(
    @SerializedName("optionId")
    val optionID: Int,
    @SerializedName("modelId")
    val modelID: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("alertInStock")
    val alertInStock: Boolean,
    @SerializedName("size")
    val size: String,
    @SerializedName("height")
    val height: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("stockCount")
    val stockCount: Int
) : Serializable
