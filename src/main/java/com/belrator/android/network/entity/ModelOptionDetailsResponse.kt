/*
 * Response whose details field Gson fills with a ModelOptionDetails, or leaves null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ModelOptionDetailsResponse(
    @SerializedName("details")
    var details: ModelOptionDetails?
) : BaseEntity()
