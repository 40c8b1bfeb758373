/*
 * Models the JSON body of a remove-from-cart event: event, customer and environment strings, plus
 * a nested product and a cart id, each mapped to its key through Gson annotations.
 */
package com.belrator.android.network.model.evam.events.removefromcart

import com.google.gson.annotations.SerializedName

/**
 * Unlike the string fields, product defaults to an empty product object and shoppingCartId
 * defaults to 0, so neither is null on a default instance.
 */
data class RemoveFromCartEventDataModel (

    @SerializedName("eventName")
    var eventName: String? = null,

        @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,

    @SerializedName("culture")
    var culture: String? = null,

    @SerializedName("product")
    var product: RemoveFromCardEventProductModel? = RemoveFromCardEventProductModel(),

    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = 0,

)
