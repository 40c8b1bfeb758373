/*
 * Gson reads one translated_message object from Data into these two nullable text fields.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.pay

import com.google.gson.annotations.SerializedName

data class TranslatedMessage(

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("text")
	val text: String? = null
)
