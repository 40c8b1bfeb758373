/*
 * Sends up to two body-size values with their type ids, plus a product group and property value,
 * as nullable JSON fields; extends BaseRequest.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class FindBodySizeRequest constructor(
        @SerializedName("bodySizeTypeId2") val bodySizeTypeId2: String?,
        @SerializedName("productGroupId") val productGroupId: Int?,
        @SerializedName("bodySizeTypeId1") val bodySizeTypeId1: String?,
        @SerializedName("propertyValueId") val propertyValueId: Int?,
        @SerializedName("bodySize2") val bodySize2: Int?,
        @SerializedName("bodySize1") val bodySize1: Int?
) : BaseRequest()
