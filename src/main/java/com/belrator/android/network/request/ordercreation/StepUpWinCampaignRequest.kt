/*
 * Request pairing a customer id with a campaign code.
 */
package com.belrator.android.network.request.ordercreation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are non-null, and Serializable lets instances go through Java serialization.
 */
class StepUpWinCampaignRequest(
       @SerializedName("customerId")
        val customerId: Int,
        @SerializedName("campaignCode")
        val campaignCode: String
) :  Serializable
