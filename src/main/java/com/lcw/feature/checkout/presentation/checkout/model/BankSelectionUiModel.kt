/*
 * Holds the bank-selection step's title, its step number, its list of loan banks and a flag for
 * whether all of them are validated. The class also writes this data to a Parcel and reads it
 * back. The list is stored as its size followed by one parcelable for each item, and the reader
 * must consume fields in exactly that order.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel as CheckoutLoanBankComponentUiModel

data class BankSelectionUiModel(
    val titleCount: Int,
    val bankSelectionTitle: String,
    val loanBankList: List<CheckoutLoanBankComponentUiModel>,
    val isLoanAllValidated: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(titleCount)
            writeString(bankSelectionTitle)
            // The size goes first so the reader knows how many items follow; for example, two
            // banks write 2 and then two parcelables.
            writeInt(loanBankList.size)
            for (item in loanBankList) {
                // writeParcelable also records each item's class, which is why the reader passes a
                // class loader.
                writeParcelable(item, flags)
            }
            writeInt(if (isLoanAllValidated) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BankSelectionUiModel> {
        override fun createFromParcel(parcel: Parcel): BankSelectionUiModel {
            with(parcel) {
                return BankSelectionUiModel(
                    titleCount = readInt(),
                    bankSelectionTitle = readString().orEmpty(),
                    loanBankList = List(readInt()) {
                        readParcelable<CheckoutLoanBankComponentUiModel>(
                            CheckoutLoanBankComponentUiModel::class.java.classLoader
                        )!!
                    },
                    isLoanAllValidated = readInt() == 1
                )
            }
        }

        override fun newArray(size: Int): Array<BankSelectionUiModel?> = arrayOfNulls(size)
    }
}
