/*
 * Describes one banner item: its type, title, image and video sources with redirect URLs, video
 * loop and mute flags, and buttons with a layout-direction flag.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializing an instance also serializes buttons, so Buttons must be Serializable for that to
 * succeed; all properties start null until Gson sets them.
 */
class Items : Serializable {
    @SerializedName("areButtonsHorizontalLayout")
    var areButtonsHorizontalLayout: Boolean? = null

    @SerializedName("bannerType")
    var bannerType: String? = null

    @SerializedName("buttons")
    var buttons: List<Buttons?>? = null

    @SerializedName("imageRedirectURL")
    var imageRedirectURL: String? = null

    @SerializedName("imageSourceURL")
    var imageSourceURL: String? = null

    @SerializedName("isVideoLoopEnabled")
    var isVideoLoopEnabled: Boolean? = null

    @SerializedName("isVideoMuted")
    var isVideoMuted: Boolean? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("videoRedirectURL")
    var videoRedirectURL: String? = null

    @SerializedName("videoSourceURL")
    var videoSourceURL: String? = null
}
