/*
 * Response model that maps the languageValues JSON object into a string-to-string HashMap.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class LanguageValueEntity(
    @SerializedName("languageValues")
    val languageValues: HashMap<String, String>
) : BaseEntity()
