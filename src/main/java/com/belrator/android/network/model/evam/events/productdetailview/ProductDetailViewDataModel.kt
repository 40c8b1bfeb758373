/*
 * Describes the payload of a product detail view event as JSON, naming the seller, product,
 * option, page position, price and stock, plus the customer, environment, culture and referrer it
 * came from.
 */
package com.belrator.android.network.model.evam.events.productdetailview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var defaulting to null, so an instance can be made with no
 * arguments and filled in field by field. Gson maps each property to the key in its
 * SerializedName, so currency is read and written as "currencyType". Prices are kept as strings,
 * not numbers.
 */
data class ProductDetailViewDataModel(
    @SerializedName("sellerId") var  sellerId: Int? = null,
    @SerializedName("productIndex") var  productIndex: Int? = null,
    @SerializedName("pageIndex") var pageIndex : Int? = null,
    @SerializedName("rank") var rank : Double? = null,
    @SerializedName("eventName") var eventName : String? = null,
    @SerializedName("eventTime") var eventTime : String? = null,
    @SerializedName("customerId") var customerId : String? = null,
    @SerializedName("environmentId") var environmentId : String? = null,
    @SerializedName("culture") var culture : String? = null,
    @SerializedName("currencyType") var currency : String? = null,
    @SerializedName("optionId") var optionId : Int? = null,
    @SerializedName("optionRef") var optionRef : Int? = null,
    @SerializedName("title") var title : String? = null,
    @SerializedName("colorName") var colorName : String? = null,
    @SerializedName("isExhausted") var  isExhausted : Boolean? = null,
    @SerializedName("categoryTree") var  categoryTree : Serializable? = null,
    @SerializedName("environmentType") var environmentType : String? = null,
    @SerializedName("productId") var  productId : Int? = null,
    @SerializedName("price") var price : String? = null,
    @SerializedName("firstPrice") var firstPrice : String? = null,
    @SerializedName("stock") var stock : Int? = null,
    @SerializedName("referrer") var referrer : String? = null
)
