/*
 * Wraps the add result under the JSON key "result" on top of BaseEntity.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class GiftCardAddResultEntity(
    @SerializedName("result")
    val result: GiftCardAddEntity
):BaseEntity()
