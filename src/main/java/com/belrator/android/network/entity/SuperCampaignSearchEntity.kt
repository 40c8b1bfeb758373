package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * SuperCampaignSearch entity
 */
class SuperCampaignSearchEntity(
    @SerializedName("tagId") val tagId: Int? = 0,
    @SerializedName("tagDescription") val tagDescription: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("displayOrder") val displayOrder: Int? = 0,
    @SerializedName("expireDate") val expireDate: String? = ""
) : Serializable
