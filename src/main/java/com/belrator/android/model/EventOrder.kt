/*
 * Holds one order's details as Gson-mapped JSON fields that can also pass through Java
 * serialization.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * order_date is the only non-null property; payment_amount is a whole Int and order_status a
 * free-form string.
 */
data class EventOrder(


    @SerializedName("order_number")
    var order_number:Int?,

    @SerializedName("order_date")
    var order_date:Date,

    @SerializedName("delivery_address")
    var delivery_address:String?,

    @SerializedName("payment_amount")
    var payment_amount:Int?,

    @SerializedName("order_status")
    var order_status:String?,


    ): Serializable
