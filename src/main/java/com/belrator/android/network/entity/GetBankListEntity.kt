/*
 * Adds to BaseEntity a read-only, non-null list of Bank read from the bankList key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetBankListEntity(
    @SerializedName("bankList")
    val bankList: List<Bank>
) : BaseEntity()
