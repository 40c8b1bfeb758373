/*
 * Carries one customer record between Gson-mapped JSON and Java serialization.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable; registration_date and LTVScore are held as strings, and ChurnRate as
 * an Int.
 */
data class EventCustomer  (

    @SerializedName("customer_id")
    var customer_id:Int?,

    @SerializedName("registration_date")
    var registration_date:String?,

    @SerializedName("LTVScore")
    var LTVScore:String?,

    @SerializedName("ChurnRate")
    var ChurnRate:Int?

):Serializable
