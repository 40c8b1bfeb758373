/*
 * Describes one serializable banner entry: image and video sources with redirect URLs, video
 * playback flags, buttons and pin points.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload may omit any key, and points also allows null
 * elements inside its list.
 */
@Serializable
data class Item(
    val areButtonsHorizontalLayout: Boolean? = null,
    val bannerType: String? = null,
    val buttons: List<Button2>? = null,
    val imageRedirectURL: String? = null,
    val imageSourceURL: String? = null,
    val isVideoLoopEnabled: Boolean? = null,
    val isVideoMuted: Boolean? = null,
    val title: String? = null,
    val videoRedirectURL: String? = null,
    val videoSourceURL: String? = null,
    val points: List<BannerItemPinDto?>? = null
)
