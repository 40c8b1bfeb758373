/*
 * Gson-mapped holder for two optional text fields: agreement info and order summary info.
 */
package com.belrator.android.network.model.ordercreation.ordercontract

import com.google.gson.annotations.SerializedName

data class OrderContractUIState(
    @SerializedName("agreementInfo") val agreementInfo: String?,
    @SerializedName("orderSummaryInfo") val orderSummaryInfo: String?

)
