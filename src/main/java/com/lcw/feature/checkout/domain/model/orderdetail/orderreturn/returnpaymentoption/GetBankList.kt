/*
 * Wraps a list of banks for parcelling: the list size, then each BankUiModel's fields back to back
 * with no separators.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

data class GetBankList(
    val bankList: ArrayList<BankUiModel>,

    ) : Parcelable {

    companion object {
        // Shared creator; the index selects the model it builds
        @JvmField
        val CREATOR: Parcelable.Creator<GetBankList> = ParcelCreator(28)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only this zero, so a reader then reads no bank records.
        parcel.writeInt(bankList.size)
        bankList.iterator().forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
