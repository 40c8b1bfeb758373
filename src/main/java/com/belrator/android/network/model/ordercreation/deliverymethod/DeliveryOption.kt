/*
 * Gson model of one delivery choice that is also a data-binding observable, so bound views redraw
 * when its selected flag changes.
 */
package com.belrator.android.network.model.ordercreation.deliverymethod

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

/**
 * selected lives in the body, so data-class equals, hashCode, copy and toString ignore it, and two
 * options differing only in selection compare equal.
 */
data class DeliveryOption(
    @SerializedName("deliveryMethod")
    val deliveryMethod: String?,
    @SerializedName("deliveryMethodId")
    val deliveryMethodId: Int?,
    @SerializedName("deliveryMethodShortDescription")
    val deliveryMethodShortDescription: String?,
    @SerializedName("deliveryMethodTabText")
    val deliveryMethodTabText: String?,
    @SerializedName("deliveryMethodTitle")
    val deliveryMethodTitle: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int?
): BaseObservable() {
    @get:Bindable
    var selected: Boolean = false
        set(selected) {
            // The value is stored before notifying, so views reading the getter see it.
            field = selected
            // binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
