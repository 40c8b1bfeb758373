/*
 * Gson response model holding one nullable DataTransaction read from the JSON key dataTransaction,
 * plus BaseEntity's members.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.gift.DataTransaction

data class BriroDexEntity(
    @SerializedName("dataTransaction")
    val dataTransaction: DataTransaction?
) : BaseEntity()
