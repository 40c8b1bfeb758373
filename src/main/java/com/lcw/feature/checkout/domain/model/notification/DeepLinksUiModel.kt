package com.lcw.feature.checkout.domain.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/***
 * DeepLinksUiModel is a data object which contains the internal paths to navigation to different screens
 * @param uri url - like /accountpage/favpro
 */
@Parcelize
@Serializable
public data class DeepLinksUiModel(
    val uri: String = "",
    val url: String = ""
) : Parcelable
