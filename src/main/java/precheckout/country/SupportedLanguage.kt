/*
 * Serializable language record whose nine nullable fields default to null, with an optional nested
 * Translates object.
 */
package precheckout.country

import kotlinx.serialization.Serializable

/**
 * Uses the hand-written serializer, so the key written and read for isRTL is "isRtl".
 */
@Serializable(with = SupportedLanguageSerializer::class)
data class SupportedLanguage(
    val culture: String? = null,
    val isDefault: Boolean? = null,
    val isRTL: Boolean? = null,
    val languageId: Long? = null,
    val languageName: String? = null,
    val languageNativeName: String? = null,
    val localizationKey: String? = null,
    val shortLangCode: String? = null,
    val translates: Translates? = null
)
