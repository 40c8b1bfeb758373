/*
 * Product detail request body extending BaseRequest, with Gson keys for model, option, deeplink
 * type, event data and email.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.EventDataModel

class ProductDetailRequest(
    @SerializedName("modelId") var modelId: Int,
    @SerializedName("optionId") var optionId: Int,
    @SerializedName("deeplinkRequestType") var deeplinkRequestType: String?,
    @SerializedName("eventData") var eventData: EventDataModel?,
    @SerializedName("email") var email: String?


) : BaseRequest()
{
    /**
     * The primary constructor has no defaults, so this one fills deeplinkRequestType and eventData
     * with null and makes email optional; for example, ProductDetailRequest(5, 2) leaves all three
     * null.
     */
    constructor(modelId: Int, optionId: Int, email: String? = null) : this(modelId, optionId, null,null, email)
}
