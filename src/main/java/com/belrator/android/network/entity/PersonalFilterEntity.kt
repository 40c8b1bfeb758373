/*
 * Gson response model holding a nullable FilterResult under the JSON key result.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class PersonalFilterEntity(
        @SerializedName("result") var result : FilterResult?
) : BaseEntity()
