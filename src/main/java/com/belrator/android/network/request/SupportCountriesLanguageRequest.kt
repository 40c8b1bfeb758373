/*
 * Carries one required country id; the supportCountryId property is serialized by Gson as
 * countryId.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class SupportCountriesLanguageRequest(
    @SerializedName("countryId")
    val supportCountryId: Int,
)
