/*
 * Serializable bundle of eleven optional display texts, each nullable with a null default, so a
 * language entry may carry any subset of them.
 */
package precheckout.country

import kotlinx.serialization.Serializable

/**
 * Serialized by TranslatesSerializer instead of plugin-generated code.
 */
@Serializable(with = TranslatesSerializer::class)
data class Translates(
    val cancelButtonTitle: String? = null,
    val clearBasketText: String? = null,
    val continueDialogText: String? = null,
    val languageName: String? = null,
    val saveButtonTitle: String? = null,
    val continueButtonTitle: String? = null,
    val screenTitle: String? = null,
    val countrySelectInfo: String? = null,
    val languagePageTitle: String? = null,
    val languageSelectInfo: String? = null,
    val search: String? = null
)
