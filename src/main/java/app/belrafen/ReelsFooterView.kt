/*
 * Inflates the reels footer layout into the parent and shows either a seek-bar row for video
 * stories or a row of per-story progress bars for other stories, along with a title. Setting
 * peltedorItem reconfigures the footer from the current story group and config. Setting
 * peltedorCurrentIndex forwards the index to the progress bars and updates the accessibility
 * description. Assign story before peltedorItem, and assign every lateinit callback before the
 * first non-null peltedorItem or getSeekBar call.
 */
package app.belrafen

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.e0_2
import app.functions.DispatchingFunctionReference
import app.resources.ConfiguredStringProvider
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.PeltedorItem
import app.peltedor.ui2.DispatchRunnable
import app.peltedor.ui2.FeedActionReference
import app.peltedor.ui2.FeedProgressController
import app.peltedor.ui2.ReferenceCallback
import app.view.binding.HeaderBinding2
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import kotlin.properties.ObservableProperty
import com.belrator.android.R
import kotlin.reflect.KProperty
import textunit.LayoutInflaterUtils
import views.ViewLookup as BindingUtils

class ReelsFooterView(
    val parent: ViewGroup,
    val config: PeltedorVerticalFeedConfig,
    val localizationManager: ConfiguredStringProvider
) {
    /**
     * These six callbacks are copied into the FeedProgressController when seekBar is first read.
     * Reading one before assignment throws UninitializedPropertyAccessException, and reassigning
     * one later does not reach the controller already built.
     */
    lateinit var onTimeUpdated: DispatchingFunctionReference
    lateinit var onComplete: FeedActionReference
    lateinit var onUserSeek: ReferenceCallback
    lateinit var onUserSeekStarted: FeedActionReference
    lateinit var onUserSeekEnded: FeedActionReference
    lateinit var onSeekProgressChanged: ReferenceCallback
    var story: StoryGroupItem? = null
    val binding: HeaderBinding2
    var selectedIndex = 1
    private val progressGroup = lazy { ProgressBarGroup(binding.footerView as LinearLayout, config) }
    private val seekBar = lazy {
        FeedProgressController(binding.firstView as LinearLayout, config).apply {
            currentStory = onComplete
            currentStoryListener = onUserSeek
            previousStory = onUserSeekStarted
            nextStory = onUserSeekEnded
            previousStoryListener = onSeekProgressChanged
            pendingJob = onTimeUpdated
        }
    }
    private val peltedorItemObserver = object : ObservableProperty<PeltedorItem?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: PeltedorItem?, newValue: PeltedorItem?) {
            val item = newValue
            if (item != null) {
                getSeekBar().reset()
                val binding = binding
                val parent = parent
                val config = config
                val firstView = binding.firstView as LinearLayout
                // 0 and 8 are View.VISIBLE and View.GONE: video stories show the seek-bar row and
                // hide the progress-bar row, and other stories do the reverse.
                firstView.setVisibility(
                    if (isVideoStory()) 0 else 8
                )
                val footerView = binding.footerView as LinearLayout
                val headerView = binding.headerView as RelativeLayout
                val secondView = binding.secondView as TextView
                footerView.setVisibility(
                    if (!isVideoStory()) 0 else 8
                )
                // The title comes from story, not from the new item, so story must already hold
                // the matching group.
                secondView.setText(story?.title)
                secondView.setTypeface(config.story.titleTypeface)
                // A non-null peltedorStyle setting overrides config.story.isTitleVisible for the
                // title.
                secondView.setVisibility(
                    if (config.peltedorStyle?.storyTitleIsVisible ?: config.story.isTitleVisible) 0 else 8
                )
                // The height uses config.story.isTitleVisible directly, not the peltedorStyle
                // override applied to the title above.
                if (!config.story.isTitleVisible) {
                    headerView.getLayoutParams().height = parent.resources.getDimensionPixelSize(R.dimen.reels_footer_view_height_without_title)
                } else {
                    headerView.getLayoutParams().height = parent.resources.getDimensionPixelSize(R.dimen.reels_footer_view_height)
                }
                val group = progressGroup.value
                // Reassigning the group rebuilds all progress bars even when the story is
                // unchanged, and their fill stays cleared until peltedorCurrentIndex is set again.
                group.peltedorGroupItem = story
                
                // This config flag sets the visibility of the controller's view on every item
                // change, independently of the video check above.
                getSeekBar().getView().setVisibility(if (config.verticalFeedStyling.isProgressBarVisible) View.VISIBLE else View.GONE)

                if (isVideoStory()) {
                    val controller = getSeekBar()
                    // Only video stories hand the item to the controller, by writing its
                    // tapListener delegate directly with the controller's first delegated
                    // property.
                    controller.tapListener.setValue(controller, FeedProgressController.delegates[0], peltedorItem)
                }
            }
        }
    }
    private val currentIndexObserver = object : ObservableProperty<Int?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            progressGroup.value.peltedorCurrentIndex = peltedorCurrentIndex
            
            // The index is shown 1-based: index 2 in a group of 5 stories passes 3 and 5 to the
            // string, and a null index or story passes null.
            val description = localizationManager.getString2(
                R.string.st_desc_story_index, 
                peltedorCurrentIndex?.let { it + 1 }, 
                story?.stories?.size
            )
            (binding.footerView as LinearLayout).setContentDescription(description)
        }
    }
    internal var peltedorItem: PeltedorItem? by peltedorItemObserver
    var peltedorCurrentIndex: Int? by currentIndexObserver

    init {
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource, so a layout mismatch fails at construction.
        val view = LayoutInflaterUtils.inflate(parent, R.layout.reels_footer_view, null, false)
        val container = BindingUtils.findChildViewById(R.id.container, view) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val seekBarView = BindingUtils.findChildViewById(R.id.reels_seek_bar_view, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reels_seek_bar_view))
        val pagerView = BindingUtils.findChildViewById(R.id.rls_footer_pager_view, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rls_footer_pager_view))
        val titleView = BindingUtils.findChildViewById(R.id.rls_title_view, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rls_title_view))
        val root = view as FrameLayout
        binding = HeaderBinding2(root, container, seekBarView, pagerView, titleView, 14)
        parent.addView(root)
    }

    fun getSeekBar() = seekBar.value

    /** The progress bars of the group's stories, as the reels group view reads them. */
    val progressView: ProgressBarGroup get() = progressGroup.value

    /**
     * Cancelling first stops any fade still running, so the new fade starts from the current
     * alpha; this one runs for 200 ms down to alpha 0.
     */
    fun fadeOut(view: View) {
        view.animate().cancel()
        view.animate().alpha(0.0f).setDuration(200).withStartAction(DispatchRunnable(this, 6)).withEndAction(
            e0_2(9, view)
        )
    }

    fun fadeIn(view: View) {
        view.animate().cancel()
        // The start action makes the view visible at alpha 0, so a gone or invisible view fades in
        // from fully transparent.
        view.animate().alpha(1.0f).setDuration(200).withStartAction({ 
            view.setVisibility(View.VISIBLE)
            view.setAlpha(0.0f)
        })
    }

    fun isVideoStory(): Boolean {
        // True only for the Video and LongVideo types; with no item it returns false.
        return peltedorItem?.type == StoryType.LongVideo || peltedorItem?.type == StoryType.Video
    }
}
