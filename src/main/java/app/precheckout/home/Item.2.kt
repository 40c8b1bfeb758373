package app.precheckout.home

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The model class representing an item.
 **/
@Serializable(with = ItemSerializer::class)
class Item(seen: Int, areButtonsHorizontalLayout: Boolean?, bannerType: String?, buttons: List<Button2>?, imageRedirectURL: String?, imageSourceURL: String?, isVideoLoopEnabled: Boolean?, isVideoMuted: Boolean?, title: String?, videoRedirectURL: String?, videoSourceURL: String?, points: List<Point>?) {
    /**
     * Each property is null unless its bit in seen is set. The bits run in parameter order from
     * areButtonsHorizontalLayout at 0x1 to points at 0x400 (11 bits).
     */
    val areButtonsHorizontalLayout: Boolean?
    val bannerType: String?
    val buttons: List<Button2>?
    val imageRedirectURL: String?
    val imageSourceURL: String?
    val isVideoLoopEnabled: Boolean?
    val isVideoMuted: Boolean?
    val title: String?
    val videoRedirectURL: String?
    val videoSourceURL: String?
    val points: List<Point>?
    init {
        // A clear bit overrides the argument. For example, seen = 0x402 keeps only bannerType and
        // points.
        if (0 == (seen and 0x1)) {
            this.areButtonsHorizontalLayout = null
        } else {
            this.areButtonsHorizontalLayout = areButtonsHorizontalLayout
        }
        if (0 == (seen and 0x2)) {
            this.bannerType = null
        } else {
            this.bannerType = bannerType
        }
        // buttons sits at bit 0x4, which is element index 2, matching serializers[2].
        if (0 == (seen and 0x4)) {
            this.buttons = null
        } else {
            this.buttons = buttons
        }
        if (0 == (seen and 0x8)) {
            this.imageRedirectURL = null
        } else {
            this.imageRedirectURL = imageRedirectURL
        }
        if (0 == (seen and 0x10)) {
            this.imageSourceURL = null
        } else {
            this.imageSourceURL = imageSourceURL
        }
        if (0 == (seen and 0x20)) {
            this.isVideoLoopEnabled = null
        } else {
            this.isVideoLoopEnabled = isVideoLoopEnabled
        }
        if (0 == (seen and 0x40)) {
            this.isVideoMuted = null
        } else {
            this.isVideoMuted = isVideoMuted
        }
        if (0 == (seen and 0x80)) {
            this.title = null
        } else {
            this.title = title
        }
        if (0 == (seen and 0x100)) {
            this.videoRedirectURL = null
        } else {
            this.videoRedirectURL = videoRedirectURL
        }
        if (0 == (seen and 0x200)) {
            this.videoSourceURL = null
        } else {
            this.videoSourceURL = videoSourceURL
        }
        // points sits at bit 0x400, which is element index 10, matching serializers[10].
        if (0 == (seen and 0x400)) {
            this.points = null
        } else {
            this.points = points
        }
    }

    /**
     * buttons and points compare element by element, so Button2 and Point equality decides list
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (areButtonsHorizontalLayout != other.areButtonsHorizontalLayout) return false
        if (bannerType != other.bannerType) return false
        if (buttons != other.buttons) return false
        if (imageRedirectURL != other.imageRedirectURL) return false
        if (imageSourceURL != other.imageSourceURL) return false
        if (isVideoLoopEnabled != other.isVideoLoopEnabled) return false
        if (isVideoMuted != other.isVideoMuted) return false
        if (title != other.title) return false
        if (videoRedirectURL != other.videoRedirectURL) return false
        if (videoSourceURL != other.videoSourceURL) return false
        if (points != other.points) return false

        return true
    }

    /**
     * This covers the same 11 properties as equals, with null counting as 0, so equal items hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = areButtonsHorizontalLayout?.hashCode() ?: 0
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        result = 31 * result + (buttons?.hashCode() ?: 0)
        result = 31 * result + (imageRedirectURL?.hashCode() ?: 0)
        result = 31 * result + (imageSourceURL?.hashCode() ?: 0)
        result = 31 * result + (isVideoLoopEnabled?.hashCode() ?: 0)
        result = 31 * result + (isVideoMuted?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (videoRedirectURL?.hashCode() ?: 0)
        result = 31 * result + (videoSourceURL?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(" +
                "areButtonsHorizontalLayout=$areButtonsHorizontalLayout, " +
                "bannerType=$bannerType, " +
                "buttons=$buttons, " +
                "imageRedirectURL=$imageRedirectURL, " +
                "imageSourceURL=$imageSourceURL, " +
                "isVideoLoopEnabled=$isVideoLoopEnabled, " +
                "isVideoMuted=$isVideoMuted, " +
                "title=$title, " +
                "videoRedirectURL=$videoRedirectURL, " +
                "videoSourceURL=$videoSourceURL, " +
                "points=$points" +
                ")"
    }

    /**
     * There is one slot per element (11). Only index 2 (buttons) and index 10 (points) need lazily
     * built list serializers.
     */
    companion object {
        @JvmField
        val serializers = arrayOf(
            null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Button2.serializer()) }, null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Point.serializer()) }
        )
    }
}
