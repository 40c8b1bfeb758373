/*
 * Holds five optional texts, a title, three top strings and one bottom string, each read by Gson
 * from its own JSON key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class UrgentStrings(
    @SerializedName("urgentTitle")
    val urgentTitle: String?,
    @SerializedName("urgentTopString1")
    val urgentTopString1: String?,
    @SerializedName("urgentTopString2")
    val urgentTopString2: String?,
    @SerializedName("urgentTopString3")
    val urgentTopString3: String?,
    @SerializedName("urgentBottomString")
    val urgentBottomString: String?
)
