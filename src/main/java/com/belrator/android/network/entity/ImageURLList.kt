/*
 * Pairs extra-large and small image URL lists; with every parameter defaulted, Kotlin adds a
 * no-arg constructor, so absent keys stay null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ImageURLList(
    @SerializedName("extraLargeImageUrl") val extraLargeImageUrl: List<String>? = null,
    @SerializedName("smallImageUrl") val smallImageUrl: List<String>? = null,
)
