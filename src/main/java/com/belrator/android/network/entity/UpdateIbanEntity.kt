/*
 * Gson maps the JSON key bankAccountList to bankList; both fields are non-null with no defaults.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class UpdateIbanEntity(
    @SerializedName("bankAccountList") val bankList: ArrayList<BankAccount>,
    @SerializedName("succesMessage") val succesMessage: String
) : BaseEntity()
