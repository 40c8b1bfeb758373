/*
 * Gson fills storeCities with City entries from the "storeCities" array; the list is mutable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import com.belrator.android.network.model.address.City

data class StoreCityEntity(
@SerializedName("storeCities") var storeCities  : MutableList<City>,
) : BaseEntity() {
}
