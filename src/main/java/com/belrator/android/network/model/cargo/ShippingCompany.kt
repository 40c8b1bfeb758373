/*
 * Describes one shipping option read by Gson, and extends BaseObservable so data binding can watch
 * whether it is selected.
 */
package com.belrator.android.network.model.cargo

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Only selected notifies bindings, so changing the other fields leaves bound views as they were.
 */
data class ShippingCompany(
    @SerializedName(value = "shippingPrice") var shippingPrice: String,
    @SerializedName(value = "shippingCompanyId") var shippingCompanyId: Short?,
    @SerializedName(value = "shippingCompanyName") var shippingCompanyName: String,
    @SerializedName(value = "shippingCompanyImageUrl") var shippingCompanyImageUrl: String
) : BaseObservable() {
    /**
     * Starts false, and the setter notifies on every assignment, even when the value is unchanged.
     */
    var selected = false
        set(value) {
            // The value is stored before notifying, so observers read the new value.
            field = value
            // binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
