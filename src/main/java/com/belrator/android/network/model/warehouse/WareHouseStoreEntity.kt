/*
 * Response body that adds the JSON "storeList" array, as Store objects, to the fields of
 * BaseEntity.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class WareHouseStoreEntity(
	@SerializedName("storeList")
	val storeList: List<Store>

) : BaseEntity()
