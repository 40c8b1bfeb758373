/*
 * Holds one notification read by Gson, with snake_case JSON keys mapped to fields through
 * SerializedName, and it implements Serializable so Java serialization can carry it.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only variantID has no default, so Kotlin callers must pass it; type, ago and isRead are vars and
 * can be changed after parsing.
 */
data class NotificationData(

		@field:SerializedName("camp_id")
	val campID: Long? = null,

		@field:SerializedName("camp_type")
	val campType: String? = null,

		@field:SerializedName("created_at")
	val createdAt: String? = null,

		@field:SerializedName("deep_links")
	val deepLinks: DeepLinks? = null,

	val message: String? = null,

	val title: String? = null,
		@field:SerializedName("variant_id")
	val variantID: Long,
		@field:SerializedName("image_url")
	val imageURL: String? = null,

	var type:Int = 0,
	var ago:String = "",
	var isRead:Boolean = false
) : Serializable
