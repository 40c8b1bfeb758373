/*
 * Holds one return reason that Gson fills from JSON, matching each property to its @SerializedName
 * key.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars, so an absent key reads as null and values stay mutable after
 * parsing.
 */
data class ReturnReason(
    @SerializedName("returnReasonId")
    var returnReasonId: String?,
    @SerializedName("isSelectableByCustomer")
    var isSelectableByCustomer: Boolean?,
    @SerializedName("reasonName")
    var reasonName: String?,
    @SerializedName("isCompanyFault")
    var isCompanyFault: Boolean?,
    @SerializedName("isShippingSponsoredByCompany")
    var isShippingSponsoredByCompany:Boolean?
)
