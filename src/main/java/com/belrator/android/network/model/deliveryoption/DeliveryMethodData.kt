/*
 * Delivery method parsed by Gson and observable through data binding, so bound views update when
 * its selection changes.
 */
package com.belrator.android.network.model.deliveryoption

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class DeliveryMethodData(
    @SerializedName("deliveryMethod")
    val deliveryMethod: String?,
    @SerializedName("deliveryMethodId")
    val deliveryMethodId: Short?,
    @SerializedName("deliveryMethodShortDescription")
    val deliveryMethodShortDescription: String?,
    @SerializedName("deliveryMethodTabText")
    val deliveryMethodTabText: String?,
    @SerializedName("deliveryMethodTitle")
    val deliveryMethodTitle: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int?
) : BaseObservable() {

    /**
     * Because it is declared in the body, it is left out of equals, hashCode, toString and copy,
     * so copies start unselected.
     */
    var selected : Boolean = false
        set(value) {
            // The notification fires on every assignment, even when the value does not change.
            field = value
            // data binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
