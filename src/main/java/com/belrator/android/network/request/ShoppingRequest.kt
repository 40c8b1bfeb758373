/*
 * Carries one nullable Short delivery method id, named deliveryMethodId in the Gson JSON.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ShoppingRequest(
    @SerializedName("deliveryMethodId")
    var deliveryMethodId: Short?
)
