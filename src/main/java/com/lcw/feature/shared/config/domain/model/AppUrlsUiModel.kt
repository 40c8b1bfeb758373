package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The web addresses that the remote config gives the app. */
@Parcelize
data class AppUrlsUiModel(
    val contactVideoUrl: String,
    val privacyPolicyUrl: String,
    val termsOfServiceUrl: String,
    val elsivaLandingPageUrl: String,
    val findMonkeyLandingPageUrl: String,
    val briroDexUrl: String,
    val memorialForestLandingPageUrl: String,
    val monkeyCardUrl: String,
    val signLanguageUrl: String,
    val sortingInfoUrl: String,
    val storeDownloadUrl: String,
    val sizeChartUrl: String,
    val landingPageBaseUrl: String,
    val galbeVelUrl: String,
    val clarificationUrl: String,
    val cookiePolicyUrl: String,
) : Parcelable {
    /** The cookie policy's address, under the name the cookie consent's policy link (CheckoutLambda kind 7) opens it by. */
    val contentUrl: String get() = cookiePolicyUrl
}
