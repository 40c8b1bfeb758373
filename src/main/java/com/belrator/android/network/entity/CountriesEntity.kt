/*
 * Holds the default region ID, country ID and country code as non-null strings, plus the list of
 * supported Country entries, all reassignable vars that Gson reads onto a BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.localization.Country

data class CountriesEntity(
    @SerializedName("defaultRegionId")
    var defaultRegionId: String,
    @SerializedName("defaultCountryId")
    var defaultCountryId: String,
    @SerializedName("defaultCountryCode")
    var defaultCountryCode: String,
    @SerializedName("supportCountries")
    var supportCountries: List<Country>
) : BaseEntity()
