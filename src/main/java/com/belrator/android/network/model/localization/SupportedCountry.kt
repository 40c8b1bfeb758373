/*
 * Describes one country from the localization JSON, nesting SupportedLanguage entries that each
 * carry a TranslateModel of texts.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps the JSON keys fixed even if properties are renamed.
 */
data class SupportedCountry(
    @SerializedName("countryId") var countryId: Int = 0,
    @SerializedName("regionId") var regionId: Int = 0,
    @SerializedName("countryCode") var countryCode: String = "",
    @SerializedName("countryName") var countryName: String = "",
    @SerializedName("areaCode") var areaCode: String = "",
    @SerializedName("baseUrl") var baseUrl: String = "",
    @SerializedName("supportedLanguages") var supportedLanguages: List<SupportedLanguage>
)
