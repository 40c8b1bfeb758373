/*
 * Gson model of one store record, used in a list by WareHouseStoreEntity and singly by
 * WareHouseFastDeliveryStoreEntity; unlike City and County it is not Serializable.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

/**
 * deliveryTime and priority are typed Any, so Gson fills them with whatever JSON type arrives, for
 * example a Double for a number, and readers must check the type; warehouseTypeId is a String
 * while the other ids are Int.
 */
data class Store(
	@SerializedName("address")
	val address: String,
	@SerializedName("deliveryTime")
	val deliveryTime: Any,
	@SerializedName("name")
	val name: String,
	@SerializedName("priority")
	val priority: Any,
	@SerializedName("storeCityId")
	val storeCityId: Int,
	@SerializedName("storeCityName")
	val storeCityName: String,
	@SerializedName("storeCode")
	val storeCode: String,
	@SerializedName("storeCountyId")
	val storeCountyId: Int,
	@SerializedName("storeNeighborhoodId")
	val storeNeighborhoodId: Int,
	@SerializedName("storeCountyName")
	val storeCountyName: String,
	@SerializedName("storeNeighborhoodName")
	val storeNeighborhoodName: String,
	@SerializedName("storePhone")
	val storePhone: String,
	@SerializedName("warehouseGroupId")
	val warehouseGroupId: Int,
	@SerializedName("warehouseTypeId")
	val warehouseTypeId: String
)
