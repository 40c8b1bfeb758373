/*
 * Carries the outcome of an account deletion: whether the account was anonymized, a title and
 * description to show, and a result type. writeToParcel turns these into an int, two strings and
 * the result type's name.
 */
package com.lcw.feature.user.domain.auth.model.deleteaccount

import app.account.DeleteAccountResultType
import android.os.Parcel
import android.os.Parcelable
import parcel.creators.ParcelableModelCreator

data class DeleteAccountUiModel(
    val isAnonymized: Boolean,
    val resultTitle: String,
    val resultDescription: String,
    val deleteAccountResultType: DeleteAccountResultType
):Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableModelCreator<DeleteAccountUiModel>(21)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAnonymized) 1 else 0)
        dest.writeString(resultTitle)
        dest.writeString(resultDescription)
        // Only the name is written, so the reader has to map this string back to the
        // DeleteAccountResultType value with the same name.
        dest.writeString(deleteAccountResultType.name)
    }
}
