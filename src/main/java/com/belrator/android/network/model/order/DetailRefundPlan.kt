/*
 * Gson-mapped refund plans with a template string; Java serialization fails unless every non-null
 * RefundPlan is Serializable too.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailRefundPlan(
    @SerializedName("refundPlanList")
    val refundPlanList: List<RefundPlan?>?,
    @SerializedName("template")
    val template: String?
) : Serializable
