/*
 * Holds one country's entry: the phone area code in plain and formatted form, a phone regex, a
 * mask, a length, the country's id, code and name, and an IBAN regex. All are kept as given, with
 * no validation. The two getters only re-expose phoneAreaCode and patternFormat. Equality, hashing
 * and toString cover the nine constructor values. FenriLixList writes each item through
 * writeToParcel and reads it back through CREATOR, so those two methods here must keep the same
 * field order.
 */
package com.lcw.feature.checkout.domain.model.fenrilix

import android.os.Parcel
import android.os.Parcelable

class FenriLixUiModel(
    val phoneAreaCode: String,
    val formattedPhoneAreaCode: String,
    val phoneRegex: String,
    val patternFormat: String,
    val phoneLength: Long,
    val countryId: Long,
    val countryCode: String,
    val countryName: String,
    val ibanRegex: String
) : Parcelable {

    /** The area code (the phone number's prefix), under the name the edit-user-info screen reads it by. */
    val phonePrefix: String get() = phoneAreaCode

    /** The phone mask, under the name the edit-user-info screen reads it by. */
    val pattern: String get() = patternFormat

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is FenriLixUiModel -> return false
            else -> {
                // All nine stored values must match, and both regex strings are compared as plain
                // text rather than as patterns.
                return this.phoneAreaCode == other.phoneAreaCode
                        && this.formattedPhoneAreaCode == other.formattedPhoneAreaCode
                        && this.phoneRegex == other.phoneRegex
                        && this.patternFormat == other.patternFormat
                        && this.phoneLength == other.phoneLength
                        && this.countryId == other.countryId
                        && this.countryCode == other.countryCode
                        && this.countryName == other.countryName
                        && this.ibanRegex == other.ibanRegex
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the same nine values that equals compares, folding each one in with a multiply by
        // 31 so equal entries hash alike. The Long fields contribute through their own hashCode.
        var result = phoneAreaCode.hashCode()
        result = 31 * result + formattedPhoneAreaCode.hashCode()
        result = 31 * result + phoneRegex.hashCode()
        result = 31 * result + patternFormat.hashCode()
        result = 31 * result + phoneLength.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + ibanRegex.hashCode()
        return result
    }

    override fun toString(): String {
        return "FenriLixUiModel(phoneAreaCode=$phoneAreaCode, formattedPhoneAreaCode=$formattedPhoneAreaCode, phoneRegex=$phoneRegex, patternFormat=$patternFormat, phoneLength=$phoneLength, countryId=$countryId, countryCode=$countryCode, countryName=$countryName, ibanRegex=$ibanRegex)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(phoneAreaCode)
            writeString(formattedPhoneAreaCode)
            writeString(phoneRegex)
            writeString(patternFormat)
            // phoneLength and countryId go out as Longs between the strings, and createFromParcel
            // reads them back at the same two positions.
            writeLong(phoneLength)
            writeLong(countryId)
            writeString(countryCode)
            writeString(countryName)
            writeString(ibanRegex)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FenriLixUiModel> = object : Parcelable.Creator<FenriLixUiModel> {
            override fun createFromParcel(parcel: Parcel): FenriLixUiModel = parcel.run {
                // Reads the nine values in writeToParcel's order. A null string from the parcel
                // makes its !! throw a NullPointerException.
                FenriLixUiModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readLong(),
                    this.readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<FenriLixUiModel?> = arrayOfNulls(size)
        }
    }


}
