package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator

data class ContinueShoppingUiModel(
    val title: String
) : Parcelable {
    /** The title, which the completed return's adapter sets as its button's text. */
    val buttonText: String get() = title

    /**
     * Only the title is written; a field added to the model must also be written here and read
     * back in order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the number selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueShoppingUiModel?> = UiModelCreator(22)
    }
}
