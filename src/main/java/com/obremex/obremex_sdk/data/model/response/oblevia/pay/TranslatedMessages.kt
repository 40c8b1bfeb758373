/*
 * Gson reads the translated_messages object of ObleviaPayDTO into these two nullable text fields.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.pay

import com.google.gson.annotations.SerializedName

data class TranslatedMessages(

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("text")
	val text: String? = null
)
