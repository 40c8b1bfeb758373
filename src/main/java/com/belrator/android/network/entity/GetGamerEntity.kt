/*
 * Wraps a nullable GetGamerResult read from the "result" key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetGamerEntity(
	@SerializedName("result") var result: GetGamerResult?
) : BaseEntity()
