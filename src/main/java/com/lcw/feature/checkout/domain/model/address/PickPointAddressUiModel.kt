/*
 * Holds one pick point's address, both as text lines and as numeric region, city and street ids,
 * and makes it Parcelable so it can travel between Android components. Writing goes field by field
 * through writeToParcel, and rebuilding goes through the CREATOR field, so both sides depend on
 * one shared field order.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class PickPointAddressUiModel(
    val longitude: String,
    val latitude: String,
    val fullAddress: String,
    val shortAddress: String,
    val region: String,
    val city: String,
    val district: String,
    val street: String,
    val regionId: Long,
    val cityId: Long,
    val streetId: Long,
    val house: String,
    val area: String,
    val zipCode: String
) : Parcelable {

    /** The full address under the name the pick point screen searches it by. */
    val addressText: String get() = fullAddress

    /** The address line under the name the pick point list shows and filters it by. */
    val name: String get() = fullAddress

    /**
     * Eleven strings and three longs go out in a fixed order, with the three ids placed between
     * street and house; a reader that follows any other order gets shifted values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(fullAddress)
        parcel.writeString(shortAddress)
        parcel.writeString(region)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(street)
        parcel.writeLong(regionId)
        parcel.writeLong(cityId)
        parcel.writeLong(streetId)
        parcel.writeString(house)
        parcel.writeString(area)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickPointAddressUiModel> = ModelCreator(21)
    }
}
