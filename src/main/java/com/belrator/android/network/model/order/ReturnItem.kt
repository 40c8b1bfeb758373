/*
 * Carries one returned item with its quantity and reason.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Properties are mutable and nullable, so an instance can be filled in after it is built.
 */
data class ReturnItem(
    @SerializedName("itemId")
     var itemId: String?,
    @SerializedName("quantity")
     var quantity: Int?,
    @SerializedName("reasonId")
     var reasonId: Int?,
    @SerializedName("customerReturnReason")
     var customerReturnReason:String?
):Serializable
