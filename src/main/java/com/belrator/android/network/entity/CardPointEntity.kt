/*
 * Response that wraps a nullable CardPointInfo under the cardPointInfo key and extends BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.request.ordercreation.card.CardPointInfo

data class CardPointEntity(
        @SerializedName("cardPointInfo")
        val cardPointInfo: CardPointInfo?
) : BaseEntity()
