/*
 * A photo entry for data binding, where setting selected notifies observers. Selected is not a
 * constructor property, so equals and copy ignore it.
 */
package com.belrator.android.network.model.product

import androidx.databinding.BaseObservable

data class PhotoSelect(var imageProductPhoto: String? = null) : BaseObservable() {

    var selected: Boolean = false
        set(value) {
            field = value
            // binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
