/*
 * Holds one gift card price option read by Gson from price, priceStr and status, plus local
 * isValidPrice and isSelected flags that default to false.
 */
package com.belrator.android.network.model.gift

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

data class DijitalCardType(

    @SerializedName("price")
    val price: Int?,
    @SerializedName("priceStr")
    val priceStr: String?,
    @SerializedName("status")
    val status: Boolean?,
    var isValidPrice: Boolean? = false,
    var isSelected: Boolean? = false
) : BaseObservable() {
    /**
     * Only this property tells bound views to refresh, and setting either flag alone does not.
     */
    @get:Bindable
    var background: Drawable?=null
        set(value) {
            field = value
            // data binding property id of background
            notifyPropertyChanged(11)
        }
}
