/*
 * Request model that adds one nullable propertyValueId, sent under that JSON key, to BaseRequest.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.request.BaseRequest

data class BrandSearchModel (
	@SerializedName("propertyValueId")
	val propertyValueId: Int?
): BaseRequest()
