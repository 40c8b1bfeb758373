/*
 * Response wrapper whose mutable, nullable data field is read from the JSON key data.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class LastOrderStatusEntity(
    @SerializedName("data")
    var data: Data?
) : BaseEntity()
