/*
 * Without @SerializedName, Gson matches JSON keys to these property names exactly.
 */
package com.belrator.android.network.model.gift

import com.belrator.android.network.entity.BaseEntity

data class GiftCardListEntity(
    val data: Data?,
    val giftCardHelpPurchasingLink: String?
):BaseEntity()
