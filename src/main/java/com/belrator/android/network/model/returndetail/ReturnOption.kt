/*
 * Models one return option read by Gson, possibly with a shipping company model, and exposes an
 * observable selected flag for data binding.
 */
package com.belrator.android.network.model.returndetail

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReturnOption(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("logoUrl") val logoUrl: String,
    @SerializedName("messages") val messages: ArrayList<Messages>?,
    @SerializedName("isStoreReturnCampaign") val isStoreReturnCampaign: Boolean?,
    @SerializedName("returnShippingCompanyModel") val returnShippingCompanyModel: ReturnShippingCompanyModel?
) : BaseObservable() {
    /**
     * Because it sits outside the constructor, equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
        set(value) {
            // The value is stored first so that notified views read the new value.
            field = value
            // data binding id of the selected property
            notifyPropertyChanged(163)
        }
}
