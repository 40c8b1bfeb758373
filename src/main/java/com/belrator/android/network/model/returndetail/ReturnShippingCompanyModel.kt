/*
 * Groups a description message with the shipping companies for a return, nested inside a return
 * option's JSON.
 */
package com.belrator.android.network.model.returndetail

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReturnShippingCompanyModel(
    @SerializedName("shippingCompanyDescriptionMessage") val shippingCompanyDescriptionMessage: String,
    @SerializedName("returnShippingCompanyList") val returnShippingCompanyList: ArrayList<ReturnShippingCompanyList>
)
