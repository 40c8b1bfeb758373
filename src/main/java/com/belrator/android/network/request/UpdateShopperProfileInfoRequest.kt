/*
 * Body for a shopper profile update: gender must be given, while hash and birth year default to
 * null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class UpdateShopperProfileInfoRequest(
    @SerializedName("shopperProfileHash")
    val shopperProfileHash: String? = null,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("birthyear")
    val birthyear: String? = null,
)
