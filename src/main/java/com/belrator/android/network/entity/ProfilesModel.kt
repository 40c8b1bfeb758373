/*
 * Wraps the JSON profiles array; it is null when that key is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProfilesModel(
        @SerializedName("profiles") var profiles : ArrayList<Profiles>?
)
