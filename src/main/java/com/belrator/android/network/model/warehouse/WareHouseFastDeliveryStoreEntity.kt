/*
 * Response body carrying at most one Store, read from JSON key "store", on top of BaseEntity.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

/**
 * storeList holds a single nullable Store, not a list.
 */
data class WareHouseFastDeliveryStoreEntity(
	@SerializedName("store")
	val storeList: Store?

) : BaseEntity()
