/*
 * Models the help and contact payload that Gson maps from JSON, holding addresses, phone numbers,
 * map coordinates, page links and social-network entries as strings. Each annotation fixes the
 * JSON key, so a Kotlin property can be renamed without changing the wire format, but editing an
 * annotation string breaks that field's mapping.
 */
package com.belrator.android.network.model.help

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HelpContent(
	@field:SerializedName("latitude")
	val latitude: String?,
	@field:SerializedName("longitude")
	val longitude: String?,
	@field:SerializedName("aboutUsUrl")
	val aboutUsUrl: String?,
	@field:SerializedName("addressDesc")
	val addressDesc: String?,
	@field:SerializedName("addressPhoneNumber")
	val addressPhoneNumber: String?,
	@field:SerializedName("customerServicePhoneNumber")
	val customerServicePhoneNumber: String?,
	@field:SerializedName("customerServicesInfo")
	val customerServicesInfo: String?,
	@field:SerializedName("telegramSupportInfo")
	val telegramSupportInfo: String?,
	@field:SerializedName("faqUrl")
	val faqUrl: String?,
	@field:SerializedName("privacyPolicyUrl")
	val privacyPolicyUrl: String?,
	@field:SerializedName("sizeChartUrl")
	val sizeChartUrl: String?,
	@field:SerializedName("softwareCompanyUrl")
	val softwareCompanyUrl: String?,
	@field:SerializedName("termsOfServiceUrl")
	val termsOfServiceUrl: String?,
	@field:SerializedName("washingInstructionUrl")
	val washingInstructionUrl: String?,
	@field:SerializedName("designCompanyTitle")
	val designCompanyTitle: String?,
	@field:SerializedName("softwareCompanyTitle")
	val softwareCompanyTitle: String?,
	@field:SerializedName("addressTitle")
	val addressTitle: String?,
	@field:SerializedName("illuminatingTextUrl")
	val illuminatingTextUrl: String?,
	@field:SerializedName("facebook")
	val facebook: String?,
	@field:SerializedName("instagram")
	val instagram: String?,
	@field:SerializedName("linkedin")
	val linkedin: String?,
	@field:SerializedName("youtube")
	val youtube: String?,
	@field:SerializedName("twitter")
	val twitter: String?,
	@field:SerializedName("odnoklassniki")
	val odnoklassniki: String?,
	@field:SerializedName("vkontakte")
	val vkontakte: String?,
	@field:SerializedName("telegram")
	val telegram: String?,
	@field:SerializedName("whatsapp")
	val whatsapp: String?
) : Serializable
