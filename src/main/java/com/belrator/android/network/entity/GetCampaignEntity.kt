/*
 * Adds to BaseEntity a mutable, nullable list of Campaigns read from the campaigns key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetCampaignEntity(
    @SerializedName("campaigns")
    var campaigns: ArrayList<Campaigns>?
) : BaseEntity()
