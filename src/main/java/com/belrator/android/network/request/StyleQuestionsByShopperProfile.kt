/*
 * Carries two optional hash strings, a shopper profile hash and a previous question hash, both
 * null by default.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class StyleQuestionsByShopperProfile(
    @SerializedName(
        "shopperProfileHash"
    )
    val shopperProfileHash: String? = null,
    @SerializedName("prevQuestionHash")
    val prevQuestionHash: String? = null,
)
