/*
 * Holds one country's id, names, phone area code, phone and pattern formats and optional address
 * rules, and flattens them into a Parcel field by field in declaration order. Any reader must
 * consume the fields in this same order, because a Parcel carries no field names.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import java.util.ArrayList

public data class GeoBlockingCountryUiModel(
    public val countryId: Long,
    public val countryName: String,
    public val countryCode: String,
    public val phoneAreaCode: String,
    public val phoneRegex: String,
    public val patternFormat: String,
    public val addressRules: ArrayList<AddressRuleUiModel>?,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(countryId)
        dest.writeString(countryName)
        dest.writeString(countryCode)
        dest.writeString(phoneAreaCode)
        dest.writeString(phoneRegex)
        dest.writeString(patternFormat)
        // A null list is written as a lone 0, while a list is written as 1, then its size, then
        // each rule. So an empty list becomes 1, 0 and stays distinct from null.
        if (addressRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addressRules.size)
            for (item in addressRules) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GeoBlockingCountryUiModel> = ModelCreator(15)
    }
}
