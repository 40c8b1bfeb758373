/*
 * Maps the bankAccountList key onto bankList, alongside the succesMessage string from the
 * response.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class InsertIbanEntity(
    @SerializedName("bankAccountList") val bankList: ArrayList<BankAccount>,
    @SerializedName("succesMessage") val succesMessage: String
) : BaseEntity()
