/*
 * Carries one shopping-cart event as Gson maps it from JSON, with each property bound to the exact
 * key in its @SerializedName, including the spelling currancy.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.productDetail.ProductModel
import java.io.Serializable

/**
 * Every property is nullable, so a missing key leaves it null; writing this with Java
 * serialization also needs ProductModel to be serializable.
 */
data class EventShoppingCard(
    @SerializedName("Total_quantity")
    var Total_quantity: Int?,

    @SerializedName("total_amount")
    var total_amount: Int?,

    @SerializedName("discount_amount")
    var discount_amount: Int?,

    @SerializedName("cargo_fee")
    var cargo_fee: Int?,

    @SerializedName("cash_on_delivery_fee")
    var cash_on_delivery_fee: Int?,

    @SerializedName("coupon_name")
    var coupon_name: String?,

    @SerializedName("campaign_name")
    var campaign_name: String?,

    @SerializedName("product_list")
    var product_list: ProductModel?,

    @SerializedName("currancy")
    var currancy: String?

    ): Serializable
