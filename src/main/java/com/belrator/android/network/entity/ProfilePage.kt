/*
 * Maps a page flag from JSON with Gson; it is null when isMyCampaignsActive is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProfilePage(
        @SerializedName("isMyCampaignsActive") val isMyCampaignsActive : Boolean?
)
