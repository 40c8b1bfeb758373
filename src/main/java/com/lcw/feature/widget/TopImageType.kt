/*
 * Sets the popup's top animation: Success always uses one fixed raw resource, while CustomLottie
 * carries any resource id.
 */
package com.lcw.feature.widget

import android.os.Parcelable
import com.belrator.android.R
import kotlinx.parcelize.Parcelize

sealed class TopImageType(open val imageResource: Int) : Parcelable {

    @Parcelize
    data object Success : TopImageType(R.raw.lottie_success_animation)

    @Parcelize
    data class CustomLottie(override val imageResource: Int) : TopImageType(imageResource)
}
