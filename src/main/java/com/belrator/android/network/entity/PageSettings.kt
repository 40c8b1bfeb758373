/*
 * Groups settings for the address, register, search, product and profile pages; Gson leaves each
 * one null when its key is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class PageSettings(
    @SerializedName("addressPage") val addressPage: AddressPage?,
    @SerializedName("registerPage") val registerPage: RegisterPage?,
    @SerializedName("searchPage") val searchPage: SearchPage?,
    @SerializedName("productPage") val productPage: ProductPage?,
    @SerializedName("profilePage") val profilePage: ProfilePage?
)
