/*
 * Response model carrying a non-nullable BaseResult under the JSON key result.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.BaseResult

class PreRegisterEntity(
        @SerializedName("result") val result : BaseResult
) : BaseEntity()
