/*
 * Adapter that binds story-bar rows to the entries of peltedorGroupItems, a list property that
 * ObservableFeedBinder stores and observes. The row count comes from config.maxItemCount when it
 * is set, or else from the list size. Each created row forwards taps to the recycler view's
 * onPeltedorGroupSelected. Each row also gets an accessibility delegate that reads the live item
 * count. When a row detaches, its group view is reset. If the row's group is the video player's
 * current group, its pending play is cancelled.
 */
package app.reels

import accessibility.ItemAccessibilityDelegate
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import app.brinonex.ObservableFeedBinder
import app.peltedor.model.StoryGroupItem

/**
 * The recycler view supplies config, settings, the selection callback and the video player.
 */
internal class StoryGroupAdapter(
    private val recyclerView: StoryGroupRecyclerView,
) : RecyclerView.Adapter<SimpleViewHolder>(), StoryGroupItemsHolder {

    /**
     * Assignments to peltedorGroupItems go through this binder, which is given the adapter and the
     * recycler view.
     */
    private val groupItemsDelegate = ObservableFeedBinder(
        initialValue = MutableList<StoryGroupItem?>(4) { null },
        adapter = this,
        recyclerView = recyclerView
    )

    /**
     * Starts as four null placeholders. A null entry still gets a row, but that row has no group
     * and ignores taps.
     */
    var peltedorGroupItems: List<StoryGroupItem?> by groupItemsDelegate

    /**
     * When maxItemCount is set it replaces the list size. Binding indexes peltedorGroupItems
     * directly, so it must not exceed that size.
     */
    override fun getItemCount(): Int {
        return recyclerView.config.maxItemCount ?: peltedorGroupItems.size
    }

    /**
     * Rows that aren't StoryGroupItemView are left as they are. Indexing the list throws if i
     * reaches its size.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder, i: Int) {
        val view: View = holder.itemView
        val itemView: StoryGroupItemView = view as? StoryGroupItemView ?: return
        val groupItem: StoryGroupItem? = peltedorGroupItems[i]
        (itemView.storyGroupView as? ReelsStoryGroupView)?.setPeltedorGroupItem(groupItem)
        itemView.peltedorGroupItem = groupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SimpleViewHolder {
        val context: Context = parent.context
        val groupsView: StoryGroupRecyclerView = recyclerView
        val settings: StoryGroupSettings = groupsView.setting
        val config: PeltedorVerticalFeedConfig = groupsView.config
        val view: StoryGroupItemView = StoryGroupItemView(context, config, settings)
        // The item is read at tap time, so a recycled row reports the group it currently shows.
        view.setOnClickListener {
            val item = view.peltedorGroupItem ?: return@setOnClickListener
            groupsView.onPeltedorGroupSelected?.invoke(item)
        }
        // The lambda re-reads itemCount on every call, so the delegate sees the current count, not
        // the count at creation.
        val itemCountProvider = { itemCount }
        ViewCompat.setAccessibilityDelegate(view, ItemAccessibilityDelegate(itemCountProvider))
        return SimpleViewHolder(
            view
        )
    }

    override fun onViewDetachedFromWindow(holder: SimpleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val view: View = holder.itemView
        val itemView: StoryGroupItemView = view as? StoryGroupItemView ?: return
        (itemView.storyGroupView as? ReelsStoryGroupView)?.reset()
        val peltedorGroupItem: StoryGroupItem? = itemView.peltedorGroupItem
        // Unbound rows skip the player check.
        if (peltedorGroupItem == null) {
            return
        }
        val videoPlayer = StoryGroupRecyclerView.videoPlayerOf(recyclerView)
        val currentGroup: StoryGroupItem? = videoPlayer.currentGroup
        val groupId: String? = peltedorGroupItem.groupId
        // If the row's groupId is null and the player has no current group, both sides are null
        // and the pending play is still cancelled.
        if (groupId == currentGroup?.groupId) {
            videoPlayer.cancelPendingPlay()
        }
    }

    companion object {
        /**
         * Two groups count as the same content when all seven of these fields are equal. Two null
         * items are always equal.
         */
        internal fun isSameGroupContent(
            first: StoryGroupItem?,
            second: StoryGroupItem?,
        ): Boolean {
            return first?.groupId == second?.groupId
                        && first?.seen == second?.seen
                        && first?.title == second?.title
                        && first?.iconImageUrl == second?.iconImageUrl
                        && first?.iconVideoUrl == second?.iconVideoUrl
                        && first?.iconThumbnailUrl == second?.iconThumbnailUrl
                        && first?.isPinned == second?.isPinned
        }
    }
}
