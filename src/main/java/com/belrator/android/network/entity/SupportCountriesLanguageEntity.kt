package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.localization.SupportCountriesLanguage

/**
 * SupportCountriesLanguage
 */
data class SupportCountriesLanguageEntity(
    @SerializedName("supportLanguages") var supportLanguages: List<SupportCountriesLanguage>
) : BaseEntity()
