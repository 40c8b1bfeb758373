/*
 * Holds one bank account parsed by Gson from the JSON keys in each annotation, and lets data
 * binding observe a local selection flag; Serializable allows Java serialization of the whole
 * object.
 */
package com.belrator.android.network.entity

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BankAccount(@SerializedName("accountOwner") val accountOwner: String,
                       @SerializedName("bankAccountId") val bankAccountId: Int,
                       @SerializedName("bankId") val bankId: Int,
                       @SerializedName("bankName") val bankName: String,
                       @SerializedName("customerId") val customerId: Int,
                       @SerializedName("description") val description: String,
                       @SerializedName("ibanNumber") val ibanNumber: String,
                       @SerializedName("accountFatherName") val accountFatherName: String?,
                       @SerializedName("taxNumber") val taxNumber: String?,
                       @SerializedName("id") val id: Int) : BaseObservable(), Serializable {

    /**
     * Local selection state that is not part of the JSON; it starts false, and each assignment
     * notifies bound views, even when the value is unchanged.
     */
    var selected: Boolean = false
        set(value) {
            field = value
            // 163 is the generated binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
