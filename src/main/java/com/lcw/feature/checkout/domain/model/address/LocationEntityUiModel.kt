package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

/**
 * Only name must be given. Both ids default to -1 and the coordinates to 0.0, and these defaults
 * are still written to the parcel.
 */
public data class LocationEntityUiModel(
    public val addressEntityId: Long = -1L,
    public val addressEntityTypeId: Long = -1L,
    public val name: String,
    public val localizationKey: String = "",
    public val latitude: Double = 0.0,
    public val longitude: Double = 0.0,
    public val isValidName: Boolean = false,
    public val subName: String = "",
    public val bankCode: String = "",
    public val countryCode: String = "",
    public val ibanRegex: String = "",
) : Parcelable {

    /** The names the pick point screen reads a location by: its id and the rule (entity type) it belongs to. */
    val id: Long get() = addressEntityId
    val ruleId: Long get() = addressEntityTypeId

    /** The entity type (3 a city, 4 a county) under the name the add-store-address screen reads it by. */
    val addressEntityType: Long get() = addressEntityTypeId

    /**
     * The entry's id under the name the add-address form's rules reload reads a picked country by
     * (a country's entry carries the country's id, as CheckoutHelper.toLocationModels builds it).
     */
    val countryId: Long get() = addressEntityId

    /**
     * The names the new IBAN form reads a picked entry by: its id, the IBAN format its country gives, and the
     * value (the bank's code) that a picked bank puts in the IBAN row.
     */
    val locationId: Long get() = addressEntityId
    val format: String get() = ibanRegex
    val value: String get() = bankCode
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(addressEntityId)
        dest.writeLong(addressEntityTypeId)
        dest.writeString(name)
        dest.writeString(localizationKey)
        // Coordinates are written as full 64-bit doubles, and isValidName as 1 or 0.
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(if (isValidName) 1 else 0)
        dest.writeString(subName)
        dest.writeString(bankCode)
        dest.writeString(countryCode)
        dest.writeString(ibanRegex)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LocationEntityUiModel> = ModelCreator(19)
    }
}
