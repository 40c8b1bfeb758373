/*
 * Response body that adds the JSON "counties" array, as County objects, to the fields of
 * BaseEntity.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class WareHouseCountiesEntity(
	@SerializedName("counties")
	val counties: List<County>

): BaseEntity()
