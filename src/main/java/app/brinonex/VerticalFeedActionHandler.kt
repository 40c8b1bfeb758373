/*
 * Runs four callbacks of a vertical feed view. Kind 0 applies a new orientation and, in portrait
 * while nothing plays, shows the preview. Kind 1 inserts a story group right after an existing one
 * in the open dialog, and kind 2 applies a nudge response. Other kinds rebuild the view's settings
 * from its init config and set the view up.
 */
package app.brinonex

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import app.editor.DispatchRunnable
import app.peltedor.video.ViewParams
import app.reels.ChartConfig
import app.reels.BarSettings
import app.reels.GroupSettings
import app.reels.StoryGroupSettings
import app.peltedor.model.NudgeResponse
import app.cache2.DataUpdateType
import app.peltedor.model.StoryGroupItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

/**
 * Two-argument callbacks of [STRVerticalFeedView]; [kind] selects which one this instance runs.
 */
class VerticalFeedActionHandler(private val view: STRVerticalFeedView, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the second argument is used; p1 is ignored for this kind.
                val orientation = (p2 as Number).toInt()
                view.updateOrientation(orientation)
                // The check reads the device configuration, not the orientation argument, so the
                // argument is always applied but the preview depends on the current configuration.
                if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !view.isPeltedorPlaying) {
                    view.previousSelectedPeltedorGroupIndex = null
                    view.showPreview(orientation)
                }
                return Unit
            }
            1 -> {
                val existingItem = p1 as StoryGroupItem
                val newItem = p2 as StoryGroupItem
                val dialog = view.reelsDialog
                if (dialog != null) {
                    val groupView = dialog.getGroupView()
                    // Inserts just after existingItem; if it is absent, indexOf gives -1 and the
                    // new item goes to position 0. With no dialog the insert is skipped.
                    val index = groupView.peltedorGroupItems.indexOf(existingItem) + 1
                    groupView.peltedorGroupItems.add(index, newItem)
                    // The posted runnable gets the insertion index, after the list has already
                    // changed.
                    Handler(Looper.getMainLooper()).post(DispatchRunnable(groupView, index, 8))
                }
                return Unit
            }
            2 -> {
                view.updateData(p1 as NudgeResponse?, p2 as DataUpdateType)
                return Unit
            }
            else -> {
                val viewParams = p1 as ViewParams?
                if (!view.peltedorVerticalFeedInit.peltedorId.isBlank()) {
                    val config = view.peltedorVerticalFeedInit.config
                    val style = view.peltedorVerticalFeedInit.config.peltedorStyle
                    // Each edge padding value fills two consecutive BarSettings slots, vertical
                    // first, then horizontal.
                    view.settings = StoryGroupSettings(
                        viewParams,
                        BarSettings(
                            config.bar.orientation,
                            config.bar.section,
                            config.bar.horizontalPaddingBetweenItems,
                            config.bar.verticalPaddingBetweenItems,
                            config.bar.verticalEdgePadding,
                            config.bar.verticalEdgePadding,
                            config.bar.horizontalEdgePadding,
                            config.bar.horizontalEdgePadding
                        ),
                        GroupSettings(
                            config.group.iconHeight,
                            config.group.iconWidth,
                            config.group.iconBackgroundColor,
                            config.group.iconThematicImageLabel,
                            config.group.iconCornerRadius,
                            ChartConfig(
                                config.group.typeface,
                                config.group.isTitleVisible
                            ),
                            config.group.impressionIcon,
                            config.group.likeIcon,
                            config.group.textColor,
                            config.group.minImpressionCountToShowIcon,
                            config.group.minLikeCountToShowIcon,
                            config.group.typeIndicatorVisibility
                        )
                    )
                    // Called only after settings has been replaced.
                    view.setupView()
                    return true
                }
                return false
            }
        }
    }
}
