/*
 * Gson model of a warehouse option holding a name, a display order, a status flag and two optional
 * description texts.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

/**
 * description and descriptionSecond may be null; the other three fields are non-nullable.
 */
data class WareHouse(
	@SerializedName("name")
	val name: String,

	@SerializedName("displayOrder")
	val displayOrder: Int,

	@SerializedName("description")
	val description: String?,

	@SerializedName("descriptionSecond")
	val descriptionSecond: String?,

	@SerializedName("status")
	val status: Boolean,

)
