/*
 * Response wrapper listing cities typed as the address-model City, not entity City.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CityEntity(
	@SerializedName("cities")
	var cities: List<com.belrator.android.network.model.address.City>
): BaseEntity()
