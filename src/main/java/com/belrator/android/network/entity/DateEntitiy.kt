/*
 * Pairs a customer id with a date, held both as a Date and as a string; every field is nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class DateEntitiy(
    @SerializedName("date") var date: Date?,
    @SerializedName("customerId") var customerId: Int?,
    @SerializedName("dateStr") var dateStr: String?
):Serializable
