/*
 * Observable holder of registration error texts for data binding. Each of the five setters stores
 * the new value and then calls notifyPropertyChanged with a fixed id so bound views refresh. Every
 * field starts as an empty string.
 */
package com.belrator.android.model.register

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// Property ids passed to notifyPropertyChanged are the generated binding ids of each field
class ItemRecyclerRegister(val id: Int) : BaseObservable() {

    @Bindable
    var errormail: String = ""
        set(value) {
            field = value
            // Ids 69 and 70 match those the account item uses for its mail and password errors.
            notifyPropertyChanged(69)
        }

    @Bindable
    var errorpassword: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    @Bindable
    var errorphone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(71)
        }

    @Bindable
    var erroractivation: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(67)
        }

    @Bindable
    var errorcontract: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

}
