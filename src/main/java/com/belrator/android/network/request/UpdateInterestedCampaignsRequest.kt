/*
 * Wraps campaign choice ids, serialized as campaignChoiceIds although the property is named
 * coupons.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class UpdateInterestedCampaignsRequest(
    @SerializedName("campaignChoiceIds")
    val coupons: ArrayList<String>
)
