package com.belrator.android.model.login

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// Property ids passed to notifyPropertyChanged are the generated binding ids of each field
class ItemRecyclerAccount(val id: Int) : BaseObservable() {


    @Bindable
    var errormail: String = ""
        set(value) {
            // Assign before notifying so the binding reads the new value when it refreshes.
            field = value
            notifyPropertyChanged(69)
        }
    @Bindable
    var errorpassword: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    @Bindable
    var errorRequest: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(66)
        }

}
