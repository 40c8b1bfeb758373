/*
 * The JSON key "supportCountries" fills a list property named countries, which holds
 * SupportedCountry entries.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.localization.SupportedCountry

data class CountriesResponse(
    @SerializedName("supportCountries")
    var countries: List<SupportedCountry>
) : BaseEntity()
