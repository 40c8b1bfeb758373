package app.reels

import com.fentavio.peltedor.StoryGroupListOrientation

/**
 * The bar of groups as the vertical feed's settings give it: its [orientation], the groups across
 * it ([section]), the gaps between them and its margins. Read under the bar's names too
 * ([columns], [spacing], [padding], and the edges as paddings).
 */
class BarSettings(
    val orientation: StoryGroupListOrientation,
    val section: Int,
    val horizontalPaddingBetweenItems: Int,
    val verticalPaddingBetweenItems: Int,
    val topMargin: Int,
    val bottomMargin: Int,
    val startMargin: Int,
    val endMargin: Int,
) {
    val columns: Int get() = section
    val spacing: Int get() = horizontalPaddingBetweenItems
    val padding: Int get() = startMargin
    val startPadding: Int get() = startMargin
    val endPadding: Int get() = endMargin
    val topPadding: Int get() = topMargin
    val bottomPadding: Int get() = bottomMargin

    /** Space laid out beyond each end of the bar, so groups just off screen are ready (none by default). */
    var extraLayoutSpace: Int = 0
}
