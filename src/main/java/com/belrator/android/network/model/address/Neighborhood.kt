/*
 * Holds one neighborhood entry read by Gson, with every field nullable. It is Serializable, so it
 * can be put into a Bundle or Intent extra.
 */
package com.belrator.android.network.model.address

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Neighborhood (

	@SerializedName("streetId") val streetId : Int?,
	@SerializedName("id") val id : Int?,
	@SerializedName("name") val name : String?,
	@SerializedName("selected") val selected : Boolean?
):Serializable
