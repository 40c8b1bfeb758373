/*
 * Response body that adds the JSON "cities" array, as City objects, to the fields of BaseEntity.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class WareHouseCitiesEntity(
	@SerializedName("cities")
	val cities: List<City>

): BaseEntity()
