/*
 * Holds a parsed shipping-options response: the ShippingCompany choices and an accompanying info
 * text, both read from JSON by Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.cargo.ShippingCompany

data class GetShippingCompanyEntity(
    @SerializedName("shipmentOptionList") var shipmentOptionList: List<ShippingCompany>,
    @SerializedName("shipmentOptionInfoText") var shipmentOptionInfoText: String
) : BaseEntity()
