/*
 * Carries a nullable BodyResult read from the result key, and extends BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class FindBodySizeEntity (
        @SerializedName("result")
        val result: BodyResult?
) : BaseEntity()
