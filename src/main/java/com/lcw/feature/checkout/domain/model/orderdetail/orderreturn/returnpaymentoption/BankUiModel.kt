/*
 * Parcels one bank record by writing its six properties in declaration order; GetBankList writes
 * each of its entries through this method.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

data class BankUiModel(
    val bankCode: String,
    val bankId: Long,
    val bankName: String,
    val countryId: Long,
    val id: Double,
    val recordDate: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeLong(bankId)
        parcel.writeString(bankName)
        parcel.writeLong(countryId)
        // id is a Double and goes in with writeDouble, so a reader must read a double here, not a
        // long like bankId.
        parcel.writeDouble(id)
        parcel.writeString(recordDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects the model it builds
        @JvmField
        val CREATOR: Parcelable.Creator<BankUiModel> = ParcelCreator(27)
    }
}
