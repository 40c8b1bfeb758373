/*
 * Holds the data of an add-to-cart event for serialization with Gson, each field written under a
 * key identical to its property name. Every field is a nullable var with a default, so an instance
 * can be built empty and filled in one field at a time. It carries event metadata, the product in
 * two model forms, the chosen size and height, and option identifiers.
 */
package com.belrator.android.network.model.evam.events.addtocart

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size

/**
 * Unlike the other fields, shoppingCartId defaults to 0 rather than null, so Gson, which skips
 * nulls by default, still writes 0 when no cart id is set.
 */
data class AddToCartDataModel(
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
    var product: Product? = null,
    @SerializedName("productModel")
    var productModel: ProductModel? = null,
    @SerializedName("isExhausted")
    var isExhausted: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("selectedSize")
    var selectedSize: Size? = null,
    @SerializedName("selectedHeight")
    var selectedHeight: Size? = null,
    @SerializedName("selectedOptionName")
    var selectedOptionName: String? = null,
    @SerializedName("optionId")
    var optionId: String? = null,
    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = 0
)
