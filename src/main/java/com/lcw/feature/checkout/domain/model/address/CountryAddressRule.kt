/*
 * Parcelable wrapper around a country's address rules, written as the rule count and then each
 * rule's own parcel form in list order, so reading back needs the count first.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class CountryAddressRule(

    val addressRuleList: ArrayList<AddressRuleUiModel>

) : Parcelable {

    /** The rules under the name the address form reads them by. */
    val rules: ArrayList<AddressRuleUiModel> get() = addressRuleList

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // An empty list writes just 0.
        writeInt(addressRuleList.size)
        addressRuleList.forEach { addressRule ->
            addressRule.writeToParcel(this, flags)
        }
    }

    companion object {
        @Suppress("UNUSED", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CountryAddressRule> =
            ModelCreator<CountryAddressRule>(10)
    }
}
