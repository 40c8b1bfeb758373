/*
 * A Gson-mapped card template that also carries an observable selection flag for data binding.
 */
package com.belrator.android.network.model.gift

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

data class DijitalCardTemplate(
    @SerializedName("priteRixTemplateId")
    val priteRixTemplateId: Int?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?
) : BaseObservable() {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and each copy
     * starts unselected.
     */
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            // data-binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
