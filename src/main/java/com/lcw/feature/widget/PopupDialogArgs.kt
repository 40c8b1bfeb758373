package com.lcw.feature.widget

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import lottie.listener.ButtonOrientation

/**
 * Arguments for a popup dialog, parcelled by hand. secondaryStartImage has no default, so every
 * caller must pass it, even as null.
 */
data class PopupDialogArgs(
    val title: CharSequence? = null,
    val description: String? = null,
    val subDescription: String? = null,
    val negativeButtonText: String? = null,
    val positiveButtonText: String? = null,
    val thirdButtonText: String? = null,
    val dismissHandled: Boolean = true,
    val bottomDesc: String? = null,
    val disableOutsideClick: Boolean = false,
    val isThirdButtonEnabled: Boolean = true,
    val topImageType: TopImageType? = null,
    val isCloseButtonVisible: Boolean = true,
    val buttonOrientation: ButtonOrientation = ButtonOrientation.HORIZONTAL,
    val image: Int? = null,
    val imageUrl: String? = null,
    val topImage: Int? = null,
    val topImageUrl: String? = null,
    val secondaryStartImage: Int?,
    val bottomUrl: String? = null,
) : Parcelable {

    /**
     * The popup under the names its simpler callers give: the [message] under the title, the main
     * button's text, the buttons' orientation and an [icon] shown as the popup's image.
     */
    constructor(
        title: CharSequence? = null,
        message: String?,
        mainButtonText: String? = null,
        orientationButtons: ButtonOrientation = ButtonOrientation.HORIZONTAL,
        icon: Int? = null,
    ) : this(
        title = title,
        description = message,
        positiveButtonText = mainButtonText,
        buttonOrientation = orientationButtons,
        image = icon,
        secondaryStartImage = null,
    )

    /**
     * The popup under the names the product detail screen gives: the button's text, the
     * description, an image by URL and an icon drawable.
     */
    constructor(
        buttonText: String?,
        description: String?,
        image: String?,
        iconDrawable: Int?,
    ) : this(
        description = description,
        positiveButtonText = buttonText,
        image = iconDrawable,
        imageUrl = image,
        secondaryStartImage = null,
    )

    /**
     * The popup under the names the saved filters screen gives: the [subTitle] under the header
     * image, the one button's text, and whether a tap outside closes it.
     */
    constructor(
        subTitle: String?,
        yesButtonText: String?,
        isCancelable: Boolean,
        headerImage: Int?,
    ) : this(
        description = subTitle,
        positiveButtonText = yesButtonText,
        disableOutsideClick = !isCancelable,
        topImage = headerImage,
        secondaryStartImage = null,
    )

    /**
     * The popup in the order the saved cards screen passes it: title, description, the negative
     * and positive buttons' texts, a third button's text, whether the dismissal is handled, the
     * bottom description, an image and the image's URL.
     */
    constructor(
        title: CharSequence?,
        description: String?,
        negativeButtonText: String?,
        positiveButtonText: String?,
        thirdButtonText: String?,
        dismissHandled: Boolean,
        bottomDesc: String?,
        image: Int?,
        imageUrl: String?,
    ) : this(
        title = title,
        description = description,
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        thirdButtonText = thirdButtonText,
        dismissHandled = dismissHandled,
        bottomDesc = bottomDesc,
        image = image,
        imageUrl = imageUrl,
        secondaryStartImage = null,
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both sides, or later fields read the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(TopImageType::class.java.classLoader),
        parcel.readInt() != 0,
        ButtonOrientation.valueOf(parcel.readString() ?: ""),
        parcel.readInt().let {
            // A flag of 0 means the value was null and no int follows.
            if (it != 0) {
                parcel.readInt()
            } else null
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                parcel.readInt()
            } else null
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                parcel.readInt()
            } else null
        },
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils writes the CharSequence with its spans, matching CHAR_SEQUENCE_CREATOR on
        // read.
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeString(description)
        dest.writeString(subDescription)
        dest.writeString(negativeButtonText)
        dest.writeString(positiveButtonText)
        dest.writeString(thirdButtonText)
        dest.writeInt(if (dismissHandled) 1 else 0)
        dest.writeString(bottomDesc)
        dest.writeInt(if (disableOutsideClick) 1 else 0)
        dest.writeInt(if (isThirdButtonEnabled) 1 else 0)
        // Writes the subtype's class name before its data, so readParcelable needs a class loader
        // that can find it.
        dest.writeParcelable(topImageType, flags)
        dest.writeInt(if (isCloseButtonVisible) 1 else 0)
        // Stored by name, not ordinal. Renaming a ButtonOrientation constant breaks reading, and
        // valueOf throws on an unknown name.
        dest.writeString(buttonOrientation.name)
        // Nullable ints are written as a presence flag followed by the value
        image?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(imageUrl)
        topImage?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(topImageUrl)
        secondaryStartImage?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(bottomUrl)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupDialogArgs> {
        override fun createFromParcel(parcel: Parcel): PopupDialogArgs {
            return PopupDialogArgs(parcel)
        }

        override fun newArray(size: Int): Array<PopupDialogArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PopupDialogArgs(title=$title, description=$description, subDescription=$subDescription, " +
                "negativeButtonText=$negativeButtonText, positiveButtonText=$positiveButtonText, " +
                "thirdButtonText=$thirdButtonText, dismissHandled=$dismissHandled, bottomDesc=$bottomDesc, " +
                "disableOutsideClick=$disableOutsideClick, isThirdButtonEnabled=$isThirdButtonEnabled, " +
                "topImageType=$topImageType, isCloseButtonVisible=$isCloseButtonVisible, " +
                "buttonOrientation=$buttonOrientation, image=$image, imageUrl=$imageUrl, " +
                "topImage=$topImage, topImageUrl=$topImageUrl, secondaryStartImage=$secondaryStartImage, bottomUrl=$bottomUrl)"
    }
}
