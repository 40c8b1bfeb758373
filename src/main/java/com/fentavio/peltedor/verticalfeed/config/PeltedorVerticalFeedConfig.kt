package com.fentavio.peltedor.verticalfeed.config

import app.peltedor.model.PeltedorStyle
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.config.STRConfig

/**
 * The vertical feed's settings as the app gives them and the feed's views read them: the settings
 * of every view of the SDK ([STRConfig]), the feed's language, orientation and styling. The
 * server's style ([peltedorStyle]), once loaded, overrides the story settings it covers.
 */
class PeltedorVerticalFeedConfig : STRConfig() {
    var language: String? = null
    var country: String? = null
    var orientation: StoryGroupListOrientation = StoryGroupListOrientation.Horizontal
    var maxItemCount: Int? = null
    var onDataUpdate: ((Any) -> Any?)? = null
    internal var peltedorStyle: PeltedorStyle? = null
    val verticalFeedStyling = VerticalFeedStyling()

    class VerticalFeedStyling {
        var isProgressBarVisible: Boolean = true
        /** Whether the side bar shows its like and share buttons, and the icons they take instead of their own. */
        var isLikeButtonVisible: Boolean = true
        var isShareButtonVisible: Boolean = true
        var likeButtonIcon: android.graphics.drawable.Drawable? = null
        var shareButtonIcon: android.graphics.drawable.Drawable? = null
    }
}
