package app.reels

import app.peltedor.video.ViewParams

/**
 * The settings the vertical feed builds its bar from: the resolved size ([sizeInfo]), the bar
 * ([layout]) and each group's cover ([itemStyling]). The bar's views read the bar as
 * [listStyling] and [sessionContext], the cover as [style] and [groupStyling].
 */
class StoryGroupSettings(
    val sizeInfo: ViewParams?,
    val layout: BarSettings,
    val itemStyling: GroupSettings,
) {
    val listStyling: BarSettings get() = layout
    val sessionContext: BarSettings get() = layout
    val style: GroupSettings get() = itemStyling
    val groupStyling: GroupSettings get() = itemStyling
}
