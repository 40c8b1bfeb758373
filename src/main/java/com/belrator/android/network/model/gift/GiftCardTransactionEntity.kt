/*
 * Adds to BaseEntity a single nullable DataTransactionGiftCard, which Gson reads from the
 * "dataTransaction" key.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class GiftCardTransactionEntity(
    @SerializedName("dataTransaction")
    val dataTransaction: DataTransactionGiftCard?
) : BaseEntity()
