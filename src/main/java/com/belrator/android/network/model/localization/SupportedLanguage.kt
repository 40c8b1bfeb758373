/*
 * Pairs one language of a country with its culture string and translated texts.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

data class SupportedLanguage(
    @SerializedName("languageId") var languageId: Int,
    @SerializedName("culture") var culture: String,
    @SerializedName("translates") var translates: TranslateModel
)
