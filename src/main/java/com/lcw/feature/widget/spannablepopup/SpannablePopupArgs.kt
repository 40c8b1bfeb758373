package com.lcw.feature.widget.spannablepopup

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator
import com.lcw.feature.widget.TopImageType
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import lottie.listener.ButtonOrientation

/**
 * Arguments of a popup whose texts carry styled, clickable parts. Read back by
 * ParcelableModelCreator kind 8 in the order writeToParcel writes them.
 */
data class SpannablePopupArgs(
    val title: SpannableTextUiModel2? = null,
    val description: SpannableTextUiModel2? = null,
    val subDescription: SpannableTextUiModel2? = null,
    val negativeButtonText: String? = null,
    val positiveButtonText: String? = null,
    val thirdButtonText: String? = null,
    val dismissHandled: Boolean = true,
    val disableOutsideClick: Boolean = false,
    val isThirdButtonEnabled: Boolean = true,
    val topImageType: TopImageType? = null,
    val isCloseButtonVisible: Boolean = true,
    val buttonOrientation: ButtonOrientation = ButtonOrientation.HORIZONTAL,
    val topImage: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(description, flags)
        dest.writeParcelable(subDescription, flags)
        dest.writeString(negativeButtonText)
        dest.writeString(positiveButtonText)
        dest.writeString(thirdButtonText)
        dest.writeInt(if (dismissHandled) 1 else 0)
        dest.writeInt(if (disableOutsideClick) 1 else 0)
        dest.writeInt(if (isThirdButtonEnabled) 1 else 0)
        dest.writeParcelable(topImageType, flags)
        dest.writeInt(if (isCloseButtonVisible) 1 else 0)
        dest.writeString(buttonOrientation.name)
        if (topImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(topImage)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableModelCreator<SpannablePopupArgs>(8)
    }
}
