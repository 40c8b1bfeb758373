/*
 * Holds one product's fields as a data class. Gson maps it to and from JSON using the key in each
 * @SerializedName, and Java serialization can also write the whole object.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field but is_outlet may be null. This class has no no-argument constructor, so Gson skips
 * the constructor when building it, and a missing is_outlet key gives false rather than an error.
 */
data class EventProduct(@SerializedName("product_name") var product_name: String?,
                        @SerializedName("product_id") var product_id: String?,
                        @SerializedName("ImageURL") var ImageURL: String?,
                        @SerializedName("product_price") var product_price: Int?,
                        @SerializedName("sale_product_price") var sale_product_price: Int?,
                        @SerializedName("style_category") var style_category: String?,
                        @SerializedName("length") var length: Int?,
                        @SerializedName("size") var size: String?,
                        @SerializedName("colour") var colour: String?,
                        @SerializedName("is_outlet") var is_outlet: Boolean,
                        @SerializedName("Currency") var Currency: String?,
                        @SerializedName("Brand") var Brand: String?,
                        @SerializedName("Location") var Location: Int?,
                        @SerializedName("Is_Stock") var Is_Stock: Int?
): Serializable {}
