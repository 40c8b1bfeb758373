package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInformationSocialMediaUiModel(
    val socialMediaIcon: Int,
    val socialMediaName: String,
    val socialMediaUrl: String
) : Parcelable {
    /** The account's address under the name the social media row's tap reads it by. */
    val url: String get() = socialMediaUrl
}
