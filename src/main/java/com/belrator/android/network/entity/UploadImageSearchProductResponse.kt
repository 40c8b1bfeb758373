/*
 * Wraps an image-search result, which may be null, under the JSON key "result".
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class UploadImageSearchProductResponse(
    @SerializedName("result") val result: UploadImageSearchProductResult?
) : BaseEntity()
