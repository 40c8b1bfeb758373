/*
 * Parses an IBAN deletion reply into the bank account list from "bankAccountList" plus a success
 * message.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class DeleteIbanEntity(
    @SerializedName("bankAccountList")
    val bankList: java.util.ArrayList<BankAccount>,

    @SerializedName("succesMessage")
    val succesMessage: String
) : BaseEntity()
