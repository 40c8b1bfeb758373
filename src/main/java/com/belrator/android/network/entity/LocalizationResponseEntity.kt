/*
 * Gson response carrying a language creation Date, an isUpdated flag and a key-to-text map; unlike
 * its siblings it is not a data class.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

class LocalizationResponseEntity(
    @SerializedName("languageCreationDate")
    val languageCreationDate: Date,
    @SerializedName("isUpdated")
    val isUpdated: Boolean,
    @SerializedName("languageValues")
    val languageValues: Map<String, String>
) : BaseEntity()
