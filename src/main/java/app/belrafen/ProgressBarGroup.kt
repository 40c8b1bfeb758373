/*
 * Keeps one horizontal progress bar per story of a story group in the given container and fills
 * the bars to show how far the group has played. Assigning peltedorGroupItem rebuilds every bar
 * and assigning peltedorCurrentIndex redraws their fill. The group must therefore be set first: a
 * group set afterwards leaves all new bars empty until the index is assigned again.
 */
package app.belrafen

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.LinearLayout
import app.peltedor.model.StoryGroupItem
import collection.ListUtils
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import kotlin.properties.ObservableProperty
import com.belrator.android.R
import kotlin.reflect.KProperty

class ProgressBarGroup(
    val container: ViewGroup,
    val config: PeltedorVerticalFeedConfig
) {
    val bars: ArrayList<StoryProgressBar> = ArrayList()
    var lastUpdateTime = 0L
    
    /**
     * Receives the old and new values of peltedorGroupItem, which delegates here; the bars are
     * always rebuilt from scratch.
     */
    private val storyGroupObserver = object : ObservableProperty<StoryGroupItem?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: StoryGroupItem?, newValue: StoryGroupItem?) {
            val group = newValue
            container.removeAllViews()
            bars.clear()
            if (group != null) {
                for (i in group.stories.indices) {
                    val bar = StoryProgressBar(ContextThemeWrapper(container.context, R.style.PeltedorConfig), config)
                    // Width 0 with weight 1/n shares the row equally; for example, four stories
                    // give each bar a quarter. The -2 height is replaced below by the bar-height
                    // dimension.
                    bar.setLayoutParams(LinearLayout.LayoutParams(0, -2, 1.0f / group.stories.size).apply {
                        setMargins(
                            container.resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_left_padding),
                            container.resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_top_padding),
                            container.resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_right_padding),
                            container.resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_bottom_padding)
                        )
                        height = container.resources.getDimensionPixelSize(R.dimen.reels_progress_bar_height)
                    })
                    bars.add(bar)
                    container.addView(bar)
                }
            }
        }
    }

    private val currentIndexObserver = object : ObservableProperty<Int?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            // Every bar is first cleared to 0 out of 1000, then bars at or before the current
            // index are filled. Index 2 leaves bars 0 to 2 full and the rest empty, and a null
            // index leaves all of them empty.
            bars.forEachIndexed { _, bar ->
                bar.setProgress(0)
                bar.setMax(1000)
            }
            
            peltedorCurrentIndex?.let { index ->
                bars.forEachIndexed { i, bar ->
                    if (i <= index) {
                        bar.setProgress(bar.getMax())
                    }
                }
            }
            
            // For non-Live groups, a positive lastUpdateTime also fills the current bar, and the
            // timestamp is then reset to 0. Live groups leave lastUpdateTime untouched.
            if (peltedorGroupItem?.type != StoryGroupType.Live) {
                if (lastUpdateTime > 0L) {
                    ListUtils.getOrNull(bars, peltedorCurrentIndex)?.let { it.setProgress(it.getMax()) }
                }
                lastUpdateTime = 0L
            }
        }
    }

    internal var peltedorGroupItem: StoryGroupItem? by storyGroupObserver
    internal var peltedorCurrentIndex: Int? by currentIndexObserver
}
