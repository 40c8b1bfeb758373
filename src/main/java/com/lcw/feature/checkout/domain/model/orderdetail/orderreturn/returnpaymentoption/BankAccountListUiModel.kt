/*
 * Holds one bank account's identifiers, owner, IBAN forms and display text, plus a mutable
 * isSelected flag. writeToParcel writes every field, the flag included, in declaration order, so
 * the Parcel layout matches the constructor order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

/**
 * Because isSelected is a constructor property, equals and hashCode include it, so the same
 * account selected and unselected compare unequal.
 */
data class BankAccountListUiModel(
    val bankAccountId: Long = -1,
    val bankId: Long = -1,
    val accountOwner: String = "",
    val ibanNumber: String = "",
    val accountNumber: String = "",
    val description: String = "",
    val bankAccountName: String = "",
    val bankName: String = "",
    val status: Boolean = false,
    val taxNumber: String = "",
    val bankCode: String = "",
    val maskedIban: String = "",
    val bankImageUrl: String = "",
    var isSelected: Boolean = false
) : Parcelable {
    /** The account's id, owner and IBAN under the names ReturnOptionViewModel reads them by. */
    val id: Long get() = bankAccountId
    val accountHolder: String get() = accountOwner
    val iban: String get() = ibanNumber

    companion object {
        @JvmStatic
        fun copyDeselected(value: BankAccountListUiModel): BankAccountListUiModel {
            // copy leaves the argument untouched, so its isSelected stays as it was; only the
            // returned instance has it false.
            return value.copy(isSelected = false)
        }

        // Shared creator; the index selects the model it builds
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountListUiModel> = ParcelCreator(26)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bankAccountId)
        parcel.writeLong(bankId)
        parcel.writeString(accountOwner)
        parcel.writeString(ibanNumber)
        parcel.writeString(accountNumber)
        parcel.writeString(description)
        parcel.writeString(bankAccountName)
        parcel.writeString(bankName)
        // Booleans go in as ints, 1 for true and 0 for false, so a reader must take an int here
        // and turn it back into the Boolean.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(taxNumber)
        parcel.writeString(bankCode)
        parcel.writeString(maskedIban)
        parcel.writeString(bankImageUrl)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
