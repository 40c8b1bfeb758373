/*
 * Holds the summary fields of a return as Gson maps them from JSON keys of the same names; every
 * field is nullable, so a key missing from the response leaves that property null.
 */
package com.belrator.android.network.model.returndetail

import com.google.gson.annotations.SerializedName

data class ReturnDetailHeader (
    @SerializedName("amount") val amount : Double?,
    @SerializedName("amountStr") val amountStr : String?,
    @SerializedName("date") val date : String?,
    @SerializedName("isCancelable") val isCancelable : Boolean?,
    @SerializedName("orderNumber") val orderNumber : String?,
    @SerializedName("returnId") val returnId : Int?,
    @SerializedName("rmaCode") val rmaCode : Long?,
    @SerializedName("status") val status : Int?,
    @SerializedName("statusCode") val statusCode : String?,
    @SerializedName("statusDescription") val statusDescription : String?,
    @SerializedName("amountTitleStr") val amountTitleStr : String?,
)
