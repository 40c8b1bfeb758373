/*
 * An email and password pair that Gson serializes under those two keys.
 */
package com.belrator.android.network.model.profil

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
	@SerializedName("email")
	val email: String?,
	@SerializedName("password")
	val password: String?
)
