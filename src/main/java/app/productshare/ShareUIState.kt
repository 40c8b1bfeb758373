/*
 * Immutable snapshot the share screen renders: the link, the title and one visibility flag for
 * each of four app icons.
 */
package app.productshare

data class ShareUIState(
    @JvmField
    val shareUrl: String,
    @JvmField
    val title: String,
    @JvmField
    val whatsAppIconIsVisible: Boolean,
    @JvmField
    val twitterIconIsVisible: Boolean,
    @JvmField
    val facebookIconIsVisible: Boolean,
    @JvmField
    val instagramIconVisible: Boolean
)
