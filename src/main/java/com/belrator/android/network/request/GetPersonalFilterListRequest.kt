/*
 * Request body carrying an optional customer id under "customerId".
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GetPersonalFilterListRequest(
    @SerializedName("customerId")
    val customerId: Int? = null
    ) : BaseRequest()
