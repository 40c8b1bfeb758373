/*
 * Response wrapping the nullable confirmation result of an image-based product search.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ConfirmSearchProductByImageResponse(
    @SerializedName("result")
    val result: ProductSearchConfirmationByImage?
):BaseEntity()
