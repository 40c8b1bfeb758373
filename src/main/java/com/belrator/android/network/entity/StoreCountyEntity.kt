/*
 * Gson fills storeCounties with County entries from the "storeCounties" array; callers may change
 * the list.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import com.belrator.android.network.model.address.County

data class StoreCountyEntity(
@SerializedName("storeCounties") var storeCounties  : MutableList<County>,
) : BaseEntity() {
}
