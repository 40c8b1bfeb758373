/*
 * Horizontal progress bar for story playback, styled from the feed config. Its init block loads
 * the reels drawable, tints its background and progress layers, and sets the range to 0..1000.
 */
package app.belrafen

import android.graphics.drawable.LayerDrawable
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import app.util.DrawableUtils
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.belrator.android.R

class StoryProgressBar(
    context: ContextThemeWrapper,
    config: PeltedorVerticalFeedConfig
) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    internal val currentPlayTime: Long
        get() {
            return 0L
        }

    init {
        // This must run before the tinting below, which casts progressDrawable to LayerDrawable.
        progressDrawable = DrawableUtils.getDrawable(R.drawable.reels_progress_bar, context)

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

        with(progressLayerDrawable) {
            // Style colors are used when present. Otherwise progressBarColor[1] tints the
            // background and [0] the fill, so that list needs at least two entries.
            findDrawableByLayerId(android.R.id.background).setTint(
                config.peltedorStyle?.progressBackgroundColor
                    ?: config.story.progressBarColor[1]
            )
            findDrawableByLayerId(android.R.id.progress).setTint(
                config.peltedorStyle?.progressFillColor
                    ?: config.story.progressBarColor[0]
            )
        }

        progress = 0
        // A max of 1000 gives steps of one tenth of a percent, so a progress of 500 fills half the
        // bar.
        max = 1000
    }

    private val progressLayerDrawable: LayerDrawable
        get() = progressDrawable as LayerDrawable

}
