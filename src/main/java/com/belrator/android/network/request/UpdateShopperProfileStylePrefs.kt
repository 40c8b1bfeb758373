/*
 * Carries style preferences with the profile and question hashes; every property defaults to null,
 * so callers pass by name only what they need.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

import shopperprofile.StylePreference

import java.util.ArrayList

class UpdateShopperProfileStylePrefs(
    @SerializedName("shopperProfileHash")
    val shopperProfileHash: String? = null,
    @SerializedName("stylePreferences")
    val stylePreferences: ArrayList<StylePreference>? = null,
    @SerializedName("questionHash")
    val questionHash: String? = null,
)
