package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInformationSocialMediaUiModel(
    val socialMediaIcon: Int,
    val socialMediaName: String,
    val socialMediaUrl: String
) : Parcelable
