/*
 * Represents one selectable shipping company for a return, read by Gson, with a selected flag that
 * notifies data binding when it is set.
 */
package com.belrator.android.network.model.returndetail

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class ReturnShippingCompanyList(
    @SerializedName("shippingCompanyId") val shippingCompanyId: Int,
    @SerializedName("shippingCompanyName") val shippingCompanyName: String,
    @SerializedName("imageURL") val imageURL: String
) : BaseObservable() {
    /**
     * Kept out of equals, hashCode and copy.
     */
    var selected: Boolean = false
        set(value) {
            field = value
            // data binding id of the selected property
            notifyPropertyChanged(163)
        }
}
