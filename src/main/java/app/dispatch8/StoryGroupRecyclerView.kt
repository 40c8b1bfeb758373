/*
 * Shows a group's stories as a horizontal pager that moves one page at a time, and keeps the
 * current page's StoryLayerView wired to the group-level callbacks. Setting peltedorCurrentIndex
 * is where handlers move: they are cleared from the old page and set on the new one. Scroll-state
 * changes drive it. A drag pauses playback, and when a settle ends, the snapped page becomes
 * current or, if it is unchanged, playback resumes. The lateinit handlers must be assigned before
 * the index first changes, since setCallbacks reads them, and every replacement of stories
 * refreshes the adapter.
 */
package app.dispatch8

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.bumptech.glide.d_2
import com.belrator.android.R
import app.events.PersistedEventUtil
import app.resources.ConfiguredStringProvider
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.StoryLayerItem
import app.peltedor.model.PeltedorItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import og.OverScrollTouchHandler
import tracking.PeltedorTracker
import app.scatter.ChildViewIterator
import kotlin.properties.Delegates

class StoryGroupRecyclerView(
    context: Context,
    private val config: PeltedorVerticalFeedConfig,
    private val localizationManager: ConfiguredStringProvider,
) : RecyclerView(context) {

    /**
     * Null assignments are ignored and keep the old index. Views are looked up by position, so a
     * page that is not laid out yields null and has nothing cleared or wired. Example: going from
     * 1 to 2 strips the handlers from page 1's view, then hands them to page 2's view.
     */
    internal var peltedorCurrentIndex: Int? = 0
        set(index) {
            index ?: return

            clearCallbacks(findStoryViewAt(field))

            field = index

            // Restores this view's own layout manager if another was set; RecyclerView ignores
            // reassigning the same instance.
            layoutManager = linearLayoutManager

            setCallbacks(findStoryViewAt(index))

            scrollToPosition(index)
        }
    /**
     * Last state seen by onScrollStateChanged, used to tell whether an idle state ends a settle.
     */
    private var scrollState: Int = 0
    /**
     * Only ever set to false in this class, when scrolling comes to rest or at setup.
     */
    internal var horizontalScrollActive: Boolean = false
    internal var peltedorGroupItem: StoryGroupItem? = null
    lateinit var peltedorTracker: PeltedorTracker

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException, and
     * setCallbacks reads many of them.
     */
    internal lateinit var onNextClick: Function1<Int, Unit>
    internal lateinit var onBufferStart: Function0<Unit>
    internal lateinit var onBufferEnd: Function0<Unit>
    internal lateinit var onLayerLoadBegin: Function0<Unit>
    internal lateinit var onLayerLoadFail: Function0<Unit>
    internal lateinit var onSessionTimeUpdated: Function1<Int, Unit>
    internal lateinit var onCompleted: Function0<Unit>
    internal lateinit var onDismissed: Function0<Unit>
    internal lateinit var onCurrentIndexChanged: Function1<Int, Unit>
    internal lateinit var onUserActionClicked: Function3<StoryLayerItem, String?, List<String>?, Unit>
    internal lateinit var onPause: Function0<Unit>
    internal lateinit var onResume: Function0<Unit>

    internal lateinit var onUserInteractionStarted: Function0<Unit>
    internal lateinit var onUserInteractionEnded: Function0<Unit>
    internal lateinit var onAllLayersAdded: Function1<Int, Unit>
    internal lateinit var onAllLayersLoaded: Function0<Unit>
    internal lateinit var onUserReaction: Function<*>
    internal lateinit var onMetadataPartsReady: Function1<List<*>, Unit>
    internal lateinit var onUserTouchEvent: Function1<MotionEvent, Unit>

    /**
     * Nullable, unlike the lateinit handlers, so leaving it unset is allowed.
     */
    internal var onProductsRequested: ((StoryGroupItem?, PeltedorItem?) -> Unit)? = null

    internal var onWishlistUpdate: ((StoryGroupItem?, PeltedorItem?, StoryLayerItem?, STRProductItem?) -> Unit)? = null

    /**
     * Horizontal and not reversed; right-to-left ordering comes from the layoutDirection applied
     * in init.
     */
    private val linearLayoutManager
            by lazy { object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {} }

    /**
     * Any assignment, even of an equal list, triggers a full adapter refresh.
     */
    private val storiesProperty = Delegates.observable<List<PeltedorItem>>(ArrayList()) { _, _, _ ->
        adapter?.notifyDataSetChanged()
    }

    var stories: List<PeltedorItem>
            by storiesProperty

    init {
        id = R.id.st_peltedor_group_recycler_view
        setBackgroundColor(Color.TRANSPARENT)
        setHasFixedSize(true)
        // No off-screen item views are cached, so a page scrolled away is rebound rather than
        // taken back from the cache.
        setItemViewCacheSize(0)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""
        layoutManager = linearLayoutManager
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        horizontalScrollActive = false
        adapter = StoryListAdapter(this)
        // Snaps flings to a single page, so a settle followed by idle lands on one position.
        PagerSnapHelper().attachToRecyclerView(this)
        layoutDirection = config.layoutDirection.layoutDirection
    }

    /**
     * Hands the group-level handlers to one page's view; a null view is a no-op. It assigns the
     * same fields that clearCallbacks nulls.
     */
    private fun setCallbacks(peltedorLayerView: StoryLayerView?) {
        peltedorLayerView?.let {
            it.onNextClick = onNextClick
            it.onSessionTimeUpdated = onSessionTimeUpdated
            it.onBufferStart = onBufferStart
            it.onBufferEnd = onBufferEnd
            it.onLayerLoadBegin = onLayerLoadBegin
            it.onLayerLoadFail = onLayerLoadFail
            it.onCompleted = onCompleted
            it.onUserActionClicked = onUserActionClicked
            it.onUserInteractionStarted = onUserInteractionStarted
            it.onUserInteractionEnded = onUserInteractionEnded
            it.onAllLayersAdded = onAllLayersAdded
            it.onAllLayersLoaded = onAllLayersLoaded
            it.onUserReaction = onUserReaction
            it.onMetadataPartsReady = onMetadataPartsReady
            it.onWishlistUpdate = onWishlistUpdate
        }
    }

    internal companion object {
        /**
         * Nulls the fifteen handlers setCallbacks assigns, so a page that is no longer current
         * stops reporting into the group.
         */
        fun clearCallbacks(peltedorLayerView: StoryLayerView?) {
            peltedorLayerView?.let {
                it.onNextClick = null
                it.onSessionTimeUpdated = null
                it.onBufferStart = null
                it.onBufferEnd = null
                it.onLayerLoadBegin = null
                it.onLayerLoadFail = null
                it.onCompleted = null
                it.onUserActionClicked = null
                it.onUserInteractionStarted = null
                it.onUserInteractionEnded = null
                it.onAllLayersAdded = null
                it.onAllLayersLoaded = null
                it.onUserReaction = null
                it.onMetadataPartsReady = null
                it.onWishlistUpdate = null
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        var parent: ViewParent? = this.parent

        do {
            if (parent is View) {
                parent = parent.parent
            } else {
                break
            }
        } while (true)

        // Non-null touch events go to onUserTouchEvent, and the handler's callback reports the end
        // of user interaction.
        val overScrollTouchHandler = OverScrollTouchHandler(this)

        overScrollTouchHandler.touchListener = {
            it?.let(onUserTouchEvent)
        }

        overScrollTouchHandler.callback = { _, _ ->
            onUserInteractionEnded()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // A settle is only recorded here; the work happens when the following idle state arrives.
        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            scrollState = state
            return
        }

        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Each view the iterator yields is passed to PersistedEventUtil.resetView.
                val iterator = ChildViewIterator(this, 1)
                while (iterator.hasNext()) {
                    PersistedEventUtil.resetView(iterator.next() as View)
                }

                // Clears the flag once some page is fully visible; between pages it keeps its
                // value.
                if ((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    horizontalScrollActive = false
                }

                // Only an idle that follows a settle picks a page; an idle reached straight from
                // dragging changes nothing here.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    val state = (layoutManager as? LinearLayoutManager)
                        ?.run {
                            // Which edge is read depends on d_2.e for this view: true takes the
                            // first visible position, false the last.
                            val index =
                                if (d_2.e(this@StoryGroupRecyclerView)) findFirstVisibleItemPosition() else findLastVisibleItemPosition()
                            index.takeIf { it != RecyclerView.NO_POSITION }
                        } ?: return

                    val currentIndex = peltedorCurrentIndex

                    // Example with three stories: current is 1 and the settle ends on 2, so the
                    // setter moves the handlers to page 2. If the settle ends back on 1, playback
                    // resumes instead.
                    if (currentIndex == null || state != currentIndex) {
                        peltedorCurrentIndex = state
                    } else {
                        // A single story is never paused on drag, so it is not resumed either.
                        if (stories.size > 1) {
                            onResume.invoke()
                        }
                    }

                    // Fires on every completed settle, whether or not the page changed.
                    peltedorCurrentIndex?.run { onCurrentIndexChanged(this) }

                    horizontalScrollActive = false
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // The pause at drag start pairs with the resume or the page switch after the
                // settle.
                if (stories.size > 1) {
                    onPause()
                }
            }
        }
        scrollState = state
    }

    /**
     * Returns null for a null index, for a position not currently laid out, or for a view that is
     * not a StoryLayerView.
     */
    fun findStoryViewAt(index: Int?): StoryLayerView? {
        return index?.let {
            (layoutManager as? LinearLayoutManager)?.findViewByPosition(it) as? StoryLayerView
        }
    }

    /**
     * Does nothing if the current page's view is not found.
     */
    fun setLayerVisibility(visible: Boolean) {
        findStoryViewAt(peltedorCurrentIndex)?.setLayerVisibility(visible)
    }

    internal fun setupGroupItem(newGroupItem: StoryGroupItem?) {
        peltedorGroupItem = newGroupItem

        // Copies the group's stories into a fresh list; a null group or null stories gives an
        // empty list.
        stories = newGroupItem?.run {
            stories?.toCollection(ArrayList())
        } ?: ArrayList()
    }

    internal fun resetStories() {
        // Views are removed first, so none from the old list stay attached when the empty list
        // refreshes the adapter.
        linearLayoutManager.removeAllViews()
        stories = ArrayList()
    }
}
