/*
 * Implements one property delegate that many view classes share: each owner builds BindingObserver
 * with itself as target and a kind number, and Kotlin's ObservableProperty calls afterChange after
 * it stores each new value. afterChange casts target to the class that kind expects and pushes the
 * change into that object's views, adapters or caches. List-valued kinds compute a DiffUtil diff
 * between the old and new lists and dispatch it to an adapter. Other kinds toggle visibility,
 * rebuild child views, reset caches or rewire gesture handlers. The kind and the target's class
 * must match, since a mismatch throws ClassCastException on the first assignment.
 */
package app.peltedor.reels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.adapter3.StoryListAdapter
import app.animation2.PeltedorCartView
import app.binding.ComponentBinding
import app.cache2.PeltedorRepository
import app.checkout.address.ClickDispatcher
import app.dispatch8.StoryGroupRecyclerView
import app.dispatch8.StoryListAdapter as StoryLayerAdapter
import gesture.GestureState
import app.listener.ListenerHolder
import app.media4.MultiHandler
import app.notification.ListDiffCallback
import app.notification.NotificationHolder
import app.reels.StoryGroupItemView
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.PeltedorItem
import app.peltedor.ui2.FeedProgressController
import app.peltedor.ui2.ReelsSidebarView
import app.peltedor.ui2.StoryGroupView2
import app.peltedor.ui2.VerticalFeedAdapter
import app.peltedor.ui.LayerLoader
import app.peltedor.ui.SafeFrame
import app.peltedor.video.PeltedorViewState
import app.peltedor.video.ViewSize
import app.story.views.LoadState
import app.story.views.StoryViewsController
import app.tabs.TabAdapter
import app.tabs.TabBadge
import views.ViewLookup
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.bumptech.glide.c_2
import com.belrator.android.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import peltedor.touch.StoryGestureController
import peltedor.touch.StoryPressTracker

/**
 * Observable property delegate shared by several Peltedor views; [kind] selects
 * how a change of the value is applied to [target].
 */
@Suppress("UNCHECKED_CAST")
class BindingObserver<T> : ObservableProperty<T> {
    /**
     * Selects the branch of afterChange; any value without its own branch falls through to the
     * StoryGestureController branch.
     */
    private val kind: Int
    /**
     * The owner object, cast inside afterChange to the class its kind expects; the cast is not
     * checked beforehand.
     */
    private val target: Any

    /**
     * Used by owners whose property starts as null, e.g. StoryGroupHolder with kind 0.
     */
    constructor(target: Any, kind: Int) : this(kind, null, target)
    /**
     * initial becomes the stored value without calling afterChange, so the target is not updated
     * until the first assignment.
     */
    constructor(kind: Int, initial: Any?, target: Any) : super(initial as T) {
        this.kind = kind
        this.target = target
    }

    /**
     * Each typed constructor fixes the kind and a starting value that suits its branch: empty
     * lists for the diffing kinds, false for the visibility flag, ViewSize.EMPTY, a badge count of
     * 1 and LoadState.Default.
     */
    constructor(holder: NotificationHolder) : this(2, emptyList<Any?>(), holder)
    constructor(holder: ListenerHolder) : this(3, false, holder)
    constructor(holder: PeltedorViewState) : this(4, ViewSize.EMPTY, holder)
    constructor(holder: TabAdapter) : this(7, emptyList<Any?>(), holder)
    constructor(holder: TabBadge) : this(8, 1, holder)
    constructor(holder: StoryViewsController) : this(10, LoadState.Default, holder)
    constructor(holder: StoryListAdapter) : this(14, emptyList<Any?>(), holder)

    /**
     * ObservableProperty runs this after the new value is already stored, and also when the same
     * value is assigned again, so each branch must tolerate oldValue equal to newValue.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        when (kind) {
            0 -> {
                val holder = target as StoryGroupHolder
                // The container is hidden on every change, and no branch here shows it again.
                holder.container.visibility = View.GONE
                // With a null item the old children stay in place and are only hidden.
                if (newValue != null) {
                    // Previous children are dropped before anything is added, so repeated
                    // assignments never stack views; a non-video item leaves the container empty.
                    holder.container.removeAllViews()
                    // Reading the property back gives the same value as newValue, because
                    // ObservableProperty stored it before this call.
                    val peltedorItem = holder.peltedorItem
                    var videoView: MultiHandler? = null
                    if (peltedorItem?.type == StoryType.Video) {
                        val context = holder.container.context
                        // Inflated with a null parent, so the XML root's layout attributes are
                        // ignored and the container's default params apply on addView.
                        val view = LayoutInflater.from(holder.container.context)
                            .inflate(R.layout.st_long_video_center_view, null, false)
                        // Both seek labels are required; a missing one throws NullPointerException
                        // that names the resource ID, before MultiHandler is built.
                        val backwardText =
                            ViewLookup.findChildViewById(R.id.st_seek_backward_text, view) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.st_seek_backward_text)
                                )
                        val forwardText =
                            ViewLookup.findChildViewById(R.id.st_seek_forward_text, view) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.st_seek_forward_text)
                                )
                        // The inflated root must be a RelativeLayout, or the cast throws
                        // ClassCastException.
                        videoView = MultiHandler(
                            holder,
                            context,
                            ComponentBinding(view as RelativeLayout, backwardText, forwardText, 22)
                        )
                    }
                    videoView?.let {
                        // Adds MultiHandler's root view, which must be a ViewGroup for this cast.
                        holder.container.addView(it.rootView as ViewGroup)
                    }
                }
            }

            // Hands the new frame, possibly null, to the loader and then refreshes it, so the
            // refresh already sees the new frame.
            1 -> (target as LayerLoader).let { loader: LayerLoader ->
                loader.setFrame(newValue as SafeFrame?)
                loader.refresh()
            }

            // Diffs the old and new lists on the calling thread and dispatches the resulting
            // insert, remove, move and change notifications to the holder; the last
            // ListDiffCallback argument differs per kind (0 here, 1 to 4 in the other diffing
            // kinds).
            2 -> (target as NotificationHolder).let { self: NotificationHolder ->
                DiffUtil.calculateDiff(
                    ListDiffCallback(
                        oldValue as List<Any?>,
                        newValue as List<Any?>,
                        self,
                        0
                    )
                ).dispatchUpdatesTo(self)
            }

            3 -> {
                val new = newValue as Boolean
                val old = oldValue as Boolean
                // onVisible fires only on a false-to-true transition; true-to-true and
                // true-to-false do nothing, and a null callback is skipped.
                if (!old && new) {
                    val self: ListenerHolder = target as ListenerHolder
                    self.onVisible?.invoke()
                }

            }

            // Reads the view's size rather than newValue: a width of 0 switches to fullscreen and
            // a height of 0 mutes, and the checks are independent, so a 0×0 size does both.
            4 -> {
                val self: PeltedorViewState = target as PeltedorViewState
                if (self.getPeltedorViewSize2().getWidth() == 0f) {
                    self.setFullscreen(true)
                }
                if (self.getPeltedorViewSize2().getHeight() == 0f) {
                    self.setMuted(true)
                }
            }

            5 -> (target as PeltedorRepository).let { self: PeltedorRepository ->
                val cache = self.dataCache()
                val mapHolder = cache.mapHolder
                // Each holder is replaced under its own lock, so code that synchronizes on the
                // same holder never sees a half-swapped value.
                synchronized(mapHolder) {
                    mapHolder.value = LinkedHashMap()
                }
                val primarySetHolder = cache.primarySetHolder
                synchronized(primarySetHolder) {
                    primarySetHolder.value = LinkedHashSet()
                }
                val secondarySetHolder = cache.secondarySetHolder
                synchronized(secondarySetHolder) {
                    secondarySetHolder.value = LinkedHashSet()
                }
                // The caches are emptied and the state cleared before reload, so the reload starts
                // from empty collections.
                self.initState.update(null)
                self.reload()
            }

            // Null or non-positive counts hide the counter; e.g. 0 gives GONE and 3 gives VISIBLE.
            6 -> (target as PeltedorCartView).let { self: PeltedorCartView ->
                val new: Int? = newValue as Int?
                val old: Int? = oldValue as Int?
                self.counterLayout.value.setVisibility(
                    if ((new ?: 0) <= 0) View.GONE else View.VISIBLE
                )
                // Equal counts skip the text update, which matters because afterChange also runs
                // when the same value is assigned again.
                if (new != old) {
                    // Without both counts there is no start and end to animate between, so both
                    // text views are set directly.
                    if (old == null || new == null) {
                        self.countText().setText(new.toString())
                        self.nextCountText().setText(new.toString())
                    } else {
                        // A change from, say, 2 to 5 is animated between the two values.
                        PeltedorCartView.animateCountChange(
                            self,
                            old.toInt(),
                            new.toInt()
                        )
                    }
                }
            }

            7 -> (target as TabAdapter).let { self: TabAdapter ->
                DiffUtil.calculateDiff(
                    ListDiffCallback(
                        oldValue as List<Any>,
                        newValue as List<Any>,
                        self,
                        1
                    )
                ).dispatchUpdatesTo(self)
            }

            // A count of 0 or less disables the action view and dims it to 0.3 alpha; 1 or more
            // enables it at full alpha.
            8 -> (target as TabBadge).let { self: TabBadge ->
                val count = (newValue as Number).toInt()
                TabBadge.countText(self).setText(count.toString())
                TabBadge.actionView(self).setEnabled(count > 0)
                TabBadge.actionView(self).setAlpha(if (count > 0) 1f else 0.3f)
            }

            // Ignores the value and only points the visibility checker at the current reels
            // RecyclerView.
            9 -> (target as STRVerticalFeedView).let { self: STRVerticalFeedView ->
                val visibilityDetector = self.visibilityChecker
                visibilityDetector.recyclerView = self._reelsListRecyclerView
            }

            10 -> (target as StoryViewsController).let { self: StoryViewsController ->
                val newSate: LoadState = newValue as LoadState
                StoryViewsController.updateState(self, newSate)
            }

            11 -> (target as StoryGroupView2).let { self: StoryGroupView2 ->
                val new = newValue as List<StoryGroupItem>
                val old = oldValue as List<StoryGroupItem>
                // Counts ad groups among the old items whose index is below visibleCount.
                var adCount = 0
                old.forEachIndexed { i, group ->
                    if (i < self.visibleCount && group.type == StoryGroupType.Ad) {
                        adCount++
                    }
                }
                val groupIds: List<String?> = old.map { it.groupId }
                // For each new group ID, visibleCount grows when that group lands at or before
                // visibleCount minus those ads; e.g. visibleCount 3 with one ad gives a bound of
                // 2, so a group inserted at position 0 raises visibleCount to 4, and the next new
                // group is checked against the raised bound.
                new.filterNot {
                    groupIds.contains(it.groupId)
                }.forEach { group ->
                    val pos = new.indexOfFirst { it.groupId == group.groupId }
                    if (pos <= self.visibleCount - adCount) {
                        self.visibleCount = self.visibleCount + 1
                    }
                }
                // A missing adapter throws NullPointerException instead of running the diff.
                val adapter =
                    self.getAdapter() as VerticalFeedAdapter?
                        ?: throw NullPointerException("null cannot be cast to non-null type com.fentavio.peltedor.verticalfeed.group.ReelsGroupRecyclerView.PeltedorGroupAdapter")
                val diff = ListDiffCallback(
                    old,
                    new,
                    adapter,
                    2
                )
                val result = DiffUtil.calculateDiff(diff)
                result.dispatchUpdatesTo(adapter)
            }

            // A null item leaves the progress views untouched; a non-null one rebuilds the
            // container with the progress bar at full width and content height, then resets
            // progress.
            12 -> (target as FeedProgressController).let { self: FeedProgressController ->
                val newItem: PeltedorItem? = newValue as PeltedorItem?
                newItem?.let { _ ->
                    self.getContainerLayout().removeAllViews()
                    self.getContainerLayout()
                        .addView(
                            self.progressBar,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    self.reset()
                }
            }

            // The sidebar is updated only when both the group and its selected story are non-null.
            13 -> (target as ReelsSidebarView).let { self: ReelsSidebarView ->
                (newValue as StoryGroupItem?)?.let { storyGrp ->
                    val statesData = self.stateLiveData
                    val config = self.config
                    val binding = self.binding
                    val story = storyGrp.selectedStory
                    val shareCount: Long = storyGrp.shareCount
                    story?.let { selectedStory ->
                        val likeCountOpt = storyGrp.groupId
                        // Like state is looked up by group ID and stays null when no entry exists;
                        // the alpha below treats that the same as not liked.
                        val isLikedOpt: Boolean? =
                            if (statesData.value.contains(likeCountOpt)) {
                                statesData.value.getBoolean(
                                    likeCountOpt,
                                    false
                                )
                            } else {
                                null
                            }

                        self.liked_ = isLikedOpt

                        with(binding) {
                            val likeIV = this.priceText as ImageView
                            val shareCounterTV = this.brandText as TextView
                            val shareLL = this.firstPriceText as LinearLayout
                            val likeLL = this.imagePager as LinearLayout
                            // Only an explicit true shows the liked icon; false and null hide it
                            // through alpha 0.
                            likeIV.alpha = if (isLikedOpt == true) 1F else 0F
                            likeLL.visibility =
                                if (config.verticalFeedStyling.isLikeButtonVisible) View.VISIBLE else View.GONE
                            // The share button shows only when styling allows it and the story's
                            // share type is set and not Disabled.
                            shareLL.visibility =
                                if (config.verticalFeedStyling.isShareButtonVisible && (selectedStory.shareType != ShareType.Disabled && selectedStory.shareType != null)) View.VISIBLE else View.GONE
                            val rootLayout = this.root as FrameLayout
                            // The whole sidebar hides when styling turns off both buttons.
                            rootLayout.visibility =
                                if (!config.verticalFeedStyling.isLikeButtonVisible && !config.verticalFeedStyling.isShareButtonVisible) View.GONE else View.VISIBLE

                            // Listeners are set again on every change, replacing the previous
                            // ones.
                            shareLL.setOnClickListener(
                                ClickDispatcher(self, 27)
                            )
                            likeLL.setOnClickListener(
                                app.peltedor.ui.ClickDispatcher(12, self, storyGrp)
                            )

                            // Custom icons replace the current drawables only when they are
                            // configured; a null icon leaves the current drawable in place.
                            val shareIcon = config.verticalFeedStyling.shareButtonIcon
                            shareIcon?.let { icon ->
                                (this.descriptionText as ImageView).setImageDrawable(icon)
                            }

                            val likeIcon = config.verticalFeedStyling.likeButtonIcon
                            likeIcon?.let { icon ->
                                (this.quickLookButton as ImageView).setImageDrawable(icon)
                            }

                            // Counts below 10 are hidden, e.g. 9 hides and 10 shows; for likes
                            // only the visibility is set, while the share counter also gets its
                            // text.
                            val likeCount = storyGrp.likeCount
                            likeCount.let { like ->
                                (this.favoriteButton as TextView).visibility =
                                    if (like < 10) View.GONE else View.VISIBLE
                            }
                            shareCounterTV.visibility =
                                if (shareCount < 10) View.GONE else View.VISIBLE
                            shareCounterTV.text =
                                c_2.a(shareCount)
                        }
                    }
                }
            }

            // Same diffing as kind 2, here aimed at the story list adapter.
            14 -> (target as StoryListAdapter).let { self: StoryListAdapter ->
                DiffUtil.calculateDiff(
                    ListDiffCallback(
                        oldValue as List<Any?>,
                        newValue as List<Any?>,
                        self,
                        3
                    )
                ).dispatchUpdatesTo(self)
            }

            // Diffs against the RecyclerView's current adapter, which must be the layer adapter or
            // the cast fails.
            15 -> (target as StoryGroupRecyclerView).let { self: StoryGroupRecyclerView ->
                val newItems: List<*> = (newValue as List<*>)
                val oldItems: List<*> = (oldValue as List<*>)
                val adapter =
                    self.getAdapter() as StoryLayerAdapter?
                        ?: throw NullPointerException("null cannot be cast to non-null type com.fentavio.peltedor.verticalfeed.layer.ReelsLayerContainerRecyclerView.PeltedorGroupAdapter")
                val diff = ListDiffCallback(
                    oldItems,
                    newItems,
                    adapter,
                    4
                )
                val result = DiffUtil.calculateDiff(diff)
                result.dispatchUpdatesTo(adapter)
            }

            // Ignores newValue and repopulates from the owner's peltedorGroupItem; it does nothing
            // when no storyGroupView is attached.
            16 -> (target as StoryGroupItemView).let { self: StoryGroupItemView ->
                self.storyGroupView?.let { view ->
                    view.populateView(
                        self.peltedorGroupItem?.toStoryGroup()
                    )
                }
            }

            else -> (target as StoryGestureController).let { self: StoryGestureController ->
                (newValue as PeltedorItem?)?.let { _ ->
                    self.actionHandler = StoryPressTracker(self)
                    // A non-null item gets a fresh StoryPressTracker and a gesture state whose
                    // callbacks go to that tracker; a null item keeps the previous ones.
                    self.state = GestureState(2).apply {
                        // The bound references capture this tracker, so replacing actionHandler
                        // later does not rewire the state until another assignment.
                        onClick = self.actionHandler::onClick
                        onDoubleClick = self.actionHandler::onDoubleClick
                        onSwipe = self.actionHandler::onSwipe
                        onLongPress = self.actionHandler::onLongPress
                        onTouchUp = self.actionHandler::onTouchUp
                    }
                }
            }
        }
    }
}
