/*
 * Wraps one non-null bankAccountId, which Gson serializes under the key "bankAccountId".
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteIbanBankRequest(
    @SerializedName("bankAccountId")
    val bankAccountId: Int,
)
