/*
 * Groups brands under one initial name, with a mutable, nullable list of Brand records parsed by
 * Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BrandEntity(
	@SerializedName("initialName")
	val initialName: String?,
	@SerializedName("brandList")
	var brandList: ArrayList<Brand>?
) : Serializable
