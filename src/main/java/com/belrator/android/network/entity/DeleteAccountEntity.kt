/*
 * Reads the "result" object of an account deletion response into a Result.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class DeleteAccountEntity(
    @SerializedName("result")
    val result: Result
) : BaseEntity()
