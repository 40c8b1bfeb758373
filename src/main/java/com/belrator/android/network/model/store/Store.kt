/*
 * Describes one store read through Gson: code, name, city, status, phone, address, quantity and
 * coordinates kept as strings, plus mutable markerId and distance. Extending BaseObservable lets
 * data binding watch the selected flag, and Serializable allows Java serialization.
 */
package com.belrator.android.network.model.store

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Equality, hashCode and copy use only constructor fields, so two stores differing only in
 * selected compare equal.
 */
data class Store constructor(
    @SerializedName("lattitude"       ) val lattitude       : String,
    @SerializedName("storeCode"       ) val storeCode       : String,
    @SerializedName("storeId"         ) val storeId         : Int,
    @SerializedName("storeName"       ) val storeName       : String,
    @SerializedName("storeCityName"   ) val storeCityName   : String,
    @SerializedName("storePhone"      ) val storePhone      : String,
    @SerializedName("storeStatus"     ) val storeStatus     : String,
    @SerializedName("storeCityId"     ) val storeCityId     : Int,
    @SerializedName("quantity"        ) val quantity        : Int,
    @SerializedName("storeCountyId"   ) val storeCountyId   : Int,
    @SerializedName("longitude"       ) val longitude       : String,
    @SerializedName("storeCountryId"  ) val storeCountryId  : Int,
    @SerializedName("address"         ) val address         : String,
    @SerializedName("markerId"        ) var markerId         : String,
    @SerializedName("distance"        ) var distance        : String,
    ) : BaseObservable(), Serializable {

    // 163 is the generated data binding id of the selected property
    var selected = false
        set(value) {
            field = value
            // Notifies on every assignment, even when the value is unchanged, so bound views
            // refresh each time.
            notifyPropertyChanged(163)
        }
}
