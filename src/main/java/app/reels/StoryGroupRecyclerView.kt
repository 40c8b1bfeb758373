/*
 * A RecyclerView that shows the story-group bar. Its init block configures itself from the
 * settings: size, orientation, padding, extra layout space, decoration and adapter. Data enters
 * through setPeltedorAdapterData. That method copies each item into the adapter, or parks the list
 * in pendingGroupItems while a layout pass runs. When scrolling settles, the groups on screen go
 * to a lazily built impression manager, and then onBarViewed runs. The video methods act on a
 * lazily built VisibleGroupLoader. The companion lets other classes in the package reach the
 * player, the visible groups and a group's view.
 */
package app.reels

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.belrator.android.R
import app.resources.ConfiguredStringProvider as LocalizationManager
import app.peltedor.model.StoryGroupItem
import tracking.StoryGroupImpressionManager
import tracking.PeltedorTracker
import app.peltedor.video.VisibleGroupLoader

class StoryGroupRecyclerView(
    context: Context,
    val config: PeltedorVerticalFeedConfig,
    val setting: StoryGroupSettings,
    val peltedorTracker: PeltedorTracker,
    val localizationManager: LocalizationManager,
) : RecyclerView(context, null) {

    /**
     * Set by the owner and called by the adapter with the tapped group. While it is null, taps do
     * nothing.
     */
    internal var onPeltedorGroupSelected: ((StoryGroupItem) -> Unit)? = null

    // Items received while a layout pass was running
    private var pendingGroupItems: List<StoryGroupItem?>? = null

    /** The groups waiting to be shown, under the name the feed's observer reads and clears them by. */
    internal var pendingItems: List<StoryGroupItem?>?
        get() = pendingGroupItems
        set(value) {
            pendingGroupItems = value
        }

    /**
     * Read through the impression manager's onVisible, which is a kind-1 StoryGroupSupplier; it
     * returns null while this is unset.
     */
    internal var onVisibilityCheck: (() -> Boolean)? = null

    internal var onBarViewed: (() -> Unit)? = null

    internal val groupAdapter: StoryGroupAdapter

    /**
     * On first access, a kind-0 supplier builds the StoryGroupImpressionManager from
     * peltedorTracker. The getter below casts the result.
     */
    private val impressionManagerLazy = lazy(StoryGroupSupplier(this, 0))

    private val storyGroupImpressionManager: StoryGroupImpressionManager
        get() = impressionManagerLazy.value as StoryGroupImpressionManager

    /**
     * The pause, resume and release methods each create the loader if it doesn't exist yet.
     */
    private val storyGroupVideoPlayer: VisibleGroupLoader by lazy { VisibleGroupLoader(context, this) }

    init {
        val listStyling = setting.listStyling
        val startPadding = listStyling.startPadding
        val endPadding = listStyling.endPadding
        val orientation = listStyling.orientation
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: a horizontal bar fills the width and wraps
        // its height, and a vertical bar does the reverse.
        layoutParams = if (orientation == StoryGroupListOrientation.Horizontal) {
            FrameLayout.LayoutParams(-1, -2)
        } else {
            FrameLayout.LayoutParams(-2, -1)
        }
        id = R.id.st_peltedor_list_recycler_view
        // 0 is a fully transparent color.
        setBackgroundColor(0)
        setHasFixedSize(true)
        groupAdapter = StoryGroupAdapter(this).apply {
            // Scroll position is restored only once the adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        val extraLayoutSpace = listStyling.extraLayoutSpace
        val manager: LinearLayoutManager = object : LinearLayoutManager(context) {
            // Lays out extraLayoutSpace pixels beyond both edges, so rows near the edges are bound
            // before they scroll into view.
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, outSpace: IntArray) {
                outSpace[0] = extraLayoutSpace
                outSpace[1] = extraLayoutSpace
            }
        }
        // 0 and 1 are LinearLayoutManager's HORIZONTAL and VERTICAL.
        manager.setOrientation(if (orientation == StoryGroupListOrientation.Horizontal) 0 else 1)
        setLayoutManager(manager)
        addItemDecoration(StoryGroupItemDecoration(this))
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        // 2 is OVER_SCROLL_NEVER.
        setOverScrollMode(2)
        setAdapter(groupAdapter)
        setLayoutDirection(config.layoutDirection.layoutDirection)
        // Items can scroll into the padding instead of being clipped at it.
        setClipToPadding(false)
        if (orientation == StoryGroupListOrientation.Horizontal) {
            // When d_2.e(this) is true, the start and end paddings swap sides.
            if (com.bumptech.glide.d_2.e(this)) {
                setPadding(endPadding, 0, startPadding, 0)
            } else {
                setPadding(startPadding, 0, endPadding, 0)
            }
        } else {
            setPadding(0, listStyling.topPadding, 0, listStyling.bottomPadding)
        }
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Impressions are tracked only once scrolling stops, not on every scroll step.
                if (newState == SCROLL_STATE_IDLE) {
                    trackVisibleImpressions()
                }
            }
        })
    }

    internal val peltedorGroupItems: List<StoryGroupItem?>
        get() = groupAdapter.peltedorGroupItems

    /**
     * The first visible group that has an icon video URL, or null if no visible group has one.
     */
    internal val firstFocusableGroupItem: StoryGroupItem?
        get() = getVisiblePeltedorGroupItems().firstOrNull { it.iconVideoUrl != null }

    internal fun setPeltedorAdapterData(peltedorGroupItems: List<StoryGroupItem?>) {
        // During a layout pass the list is only parked. It reaches the adapter when something
        // later passes pendingItems back in.
        if (isComputingLayout) {
            pendingGroupItems = peltedorGroupItems
            return
        }
        pendingGroupItems = null

        val aux = arrayListOf<StoryGroupItem?>()
        // Each item's copy() goes into a new list. Later changes to the caller's list don't reach
        // the adapter, and null entries stay null.
        peltedorGroupItems.forEach { aux.add(it?.copy()) }

        groupAdapter.peltedorGroupItems = aux
    }

    /** The bar's groups, under the name the vertical feed reads and sets them by. */
    internal var peltedorAdapterData: List<StoryGroupItem?>
        get() = peltedorGroupItems
        /**
         * The JVM name keeps this setter's signature from clashing with the setPeltedorAdapterData
         * function above.
         */
        @JvmName("setPeltedorAdapterDataFromFeed")
        set(value) {
            setPeltedorAdapterData(value)
        }

    /** Pauses, resumes and releases the bar's video under the names the vertical feed calls. */
    fun pauseItems() = pauseVideo()

    fun resumeItems() = resumeVideo()

    fun releaseItems() = releaseVideo()

    fun pauseVideo() {
        val loader = storyGroupVideoPlayer
        val player = loader.player
        player?.setPlayWhenReady(false)
    }

    fun resumeVideo() {
        val loader = storyGroupVideoPlayer
        val player = loader.player
        player?.setPlayWhenReady(true)
    }

    /**
     * The player is paused if it is playing, then released, and the loader drops its player, view
     * and listener. onReleased then gets the current group, and only after that is the pending
     * play cancelled.
     */
    fun releaseVideo() {
        val loader = storyGroupVideoPlayer
        val player1 = loader.player
        if (player1?.isPlaying() == true) {
            loader.player?.pause()
        }
        loader.player?.release()
        loader.player = null
        loader.playerView = null
        loader.playerListener = null
        loader.onReleased?.invoke(loader.currentGroup)
        loader.cancelPendingPlay()
    }

    fun trackVisibleImpressions() {
        val visiblePeltedorGroupItems = getVisiblePeltedorGroupItems()
        storyGroupImpressionManager.track(visiblePeltedorGroupItems)
        onBarViewed?.invoke()
    }

    /**
     * Collects the adapter positions of children whose on-screen rectangle intersects this view's.
     * It drops -1 (no position) and duplicates, then maps each position to its group and skips
     * null or out-of-range entries. For example, children at positions 3, 4 and 5 with 5 fully off
     * screen give the groups at 3 and 4.
     */
    private fun getVisiblePeltedorGroupItems(): List<StoryGroupItem> {
        val rect = Rect()
        getGlobalVisibleRect(rect)
        val arrayList: ArrayList<Int> = arrayListOf()
        for (i in 0 until getChildCount()) {
            val childAt = getChildAt(i)
            var valueOf: Int? = null
            if (childAt != null) {
                val rect2 = Rect()
                valueOf = if (childAt.getGlobalVisibleRect(rect2) && Rect.intersects(rect, rect2)) {
                    getChildAdapterPosition(childAt)
                } else {
                    null
                }
                if (valueOf != null && valueOf == -1) {
                    valueOf = null
                }
            }
            valueOf?.let {
                arrayList.add(it)
            }
        }
        val rv = arrayListOf<StoryGroupItem>()
        arrayList.distinct().forEach {
            val item = peltedorGroupItems.getOrNull(it)
            item?.let { aux ->
                rv.add(aux)
            }
        }
        return rv
    }

    companion object {
        internal fun videoPlayerOf(view: StoryGroupRecyclerView): VisibleGroupLoader =
            view.storyGroupVideoPlayer

        internal fun visibleItemsOf(view: StoryGroupRecyclerView): List<StoryGroupItem> =
            view.getVisiblePeltedorGroupItems()

        /**
         * Finds the first row whose groupId equals sg's groupId; a null sg matches a row with a
         * null groupId. Returns null when no holder is laid out at that position or the row's view
         * isn't a ReelsStoryGroupView.
         */
        internal fun findGroupView(view: StoryGroupRecyclerView, sg: StoryGroupItem?): ReelsStoryGroupView? {
            val index = view.peltedorGroupItems.indexOfFirst { sgi ->
                sgi?.groupId == sg?.groupId
            }
            val holder =
                view.findViewHolderForAdapterPosition(index)
            val itemView = holder?.itemView
            val sgItemView =
                itemView as? StoryGroupItemView
            val storyGroupView: StoryGroupView? = sgItemView?.storyGroupView
            return storyGroupView as? ReelsStoryGroupView
        }
    }
}

/** The selection callback in the form the bar's click handler calls it: the group with its index, which the listener looks up again by the group's id. */
internal operator fun ((StoryGroupItem) -> Unit).invoke(group: StoryGroupItem, index: Int) = invoke(group)
