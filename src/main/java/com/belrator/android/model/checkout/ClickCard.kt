/*
 * Observable JSON-backed card flag with a selection state for data binding.
 */
package com.belrator.android.model.checkout

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

data class ClickCard(
    @SerializedName("click") val click : Boolean): BaseObservable() {

    /**
     * Declared outside the constructor, so the data class equals, hashCode and copy ignore it.
     */
    @Bindable
    var selected : Boolean = false
        set(value){
            field = value
            // generated binding id of the "selected" property
            notifyPropertyChanged(163)
        }


}
