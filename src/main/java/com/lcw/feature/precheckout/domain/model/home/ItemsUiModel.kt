/*
 * Holds one banner item's image and video sources, redirect targets, video loop and mute flags,
 * button layout, type, title, buttons and pin points as a parcelable value.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemsUiModel(
    val imageSourceURL: String,

    val isVideoLoopEnabled: Boolean,

    val htmlEditor: String,

    val isVideoMuted: Boolean,

    val videoSourceURL: String,

    val videoRedirectURL: String,

    val imageRedirectURL: String,

    val areButtonsHorizontalLayout: Boolean,

    val bannerType: String,

    val title: String,

    val buttons: ArrayList<ButtonUiModel>,

    val points: ArrayList<BannerItemPinUiModel>,
) : Parcelable
