package app.reels

import android.graphics.drawable.Drawable

/**
 * A group's cover in the bar as the vertical feed's settings give it: its size, background,
 * thematic icon label, corner radius, title, impression and like icons with the counts that show
 * them, text colour and type indicator. Read under the cover's names too ([width], [height],
 * [backgroundColor], [avatarCornerRadius], [titleStyle] or [title], [titleColor], [showTypeIndicator]).
 */
class GroupSettings(
    val iconHeight: Int,
    val iconWidth: Int,
    val iconBackgroundColor: Int,
    val iconThematicImageLabel: String?,
    val iconCornerRadius: Float,
    val titleStyle: ChartConfig,
    val impressionIcon: Drawable?,
    val likeIcon: Drawable?,
    val textColor: Int,
    val minImpressionCountToShowIcon: Int,
    val minLikeCountToShowIcon: Int,
    val typeIndicatorVisibility: Boolean,
) {
    val width: Int get() = iconWidth
    val height: Int get() = iconHeight
    val backgroundColor: Int get() = iconBackgroundColor
    val avatarCornerRadius: Float get() = iconCornerRadius
    val showTypeIndicator: Boolean get() = typeIndicatorVisibility
    val title: ChartConfig get() = titleStyle
    val titleColor: Int get() = textColor
}
