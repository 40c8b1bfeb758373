/*
 * Wraps one file Uri as a Parcelable. Its parcel holds only that Uri, nested with writeParcelable.
 */
package com.lcw.feature.checkout.presentation.model.contactform

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.i

data class ContactFormFileUiModel(
    val uri: Uri
) : Parcelable {
    /**
     * The no-arg form uses Uri.EMPTY, so uri is never null.
     */
    constructor() : this(Uri.EMPTY)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeParcelable(uri, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactFormFileUiModel> = i(28)
    }

}
