/*
 * Gson-mapped search result with outfits, untyped products and two banner strings; every field is
 * nullable and mutable, so missing keys stay null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import outfit.Outfit

data class RelevantProductsResults(
    @SerializedName("outfits") var outfits: ArrayList<Outfit>?,
    @SerializedName("banners") var banners: String?,
    @SerializedName("products") var products: ArrayList<Any>?,
    @SerializedName("productsBanner") var productsBanner: String?
)
