/*
 * Gson fills two non-null strings from the "whatsappLink" and "whatsappText" keys.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactWhatsapp(
    @SerializedName("whatsappLink")
    val whatsappLink: String,
    @SerializedName("whatsappText")
    val whatsappText: String
)
