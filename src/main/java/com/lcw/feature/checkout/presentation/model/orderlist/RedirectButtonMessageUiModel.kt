/*
 * Models one redirect-button message on the order list: a list-type filter, message and button
 * text, styling strings and a button type, parcelled field by field in declaration order. The
 * secondary constructors fill the unspecified fields with -1 and empty strings. orderListType and
 * redirectType return filterType and redirectButtonType under other names.
 */
package com.lcw.feature.checkout.presentation.model.orderlist

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.UniversalParcelCreator
import app.checkout.orderlist.RedirectButtonType

data class RedirectButtonMessageUiModel(
    val filterType: Int, //default :-1
    val message: String,
    val text: String,
    val textColor: String,
    val iconUrl: String,
    val redirectButtonType: RedirectButtonType
) : Parcelable {
    /**
     * With no arguments this builds a START_SHOPPING button with empty text and filterType -1.
     */
    constructor(
        message: String = "",
        text: String = "",
    ) : this(
        -1,
        message,
        text,
        "",
        "",
        RedirectButtonType.START_SHOPPING
    )

    /** The start-shopping fallback as the order history view model builds it. */
    constructor(
        message: String,
        buttonText: String,
        redirectType: RedirectButtonType,
    ) : this(-1, message, buttonText, "", "", redirectType)

    /** The list type and button type under the names the order history view model reads. */
    val orderListType: Int get() = filterType
    val redirectType: RedirectButtonType get() = redirectButtonType

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filterType)
        dest.writeString(message)
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(iconUrl)
        // The enum is written by name, so reordering RedirectButtonType constants leaves the
        // output unchanged, but renaming one changes it.
        dest.writeString(redirectButtonType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedirectButtonMessageUiModel> = UniversalParcelCreator(20)
    }
}
