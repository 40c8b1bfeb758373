/*
 * Makes each page a full-screen PeltedorReelsGroupView and stages its group item during bind. The
 * item becomes the view's active item and loads only when the page attaches to the window. On
 * detach, items set aside in pendingItemsByIndex are put back into their group before the view is
 * recycled for another position.
 */
package app.peltedor.ui2

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Each feed page is a PeltedorReelsGroupView sharing this feed's tracker, config, localization and
 * callbacks.
 */
internal class VerticalFeedAdapter(
    val feedView: StoryGroupView2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reads the feed list at call time, so the count tracks changes to that list.
     */
    override fun getItemCount(): Int = feedView.peltedorGroupItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FeedViewHolder
        holder.groupView.peltedorGroupItems = feedView.peltedorGroupItems
        // getOrNull stages null instead of throwing when position is past the end of the list.
        holder.groupView.tempPeltedorGroupItem = feedView.peltedorGroupItems.getOrNull(position)
        holder.groupView.cart = feedView.cart
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val groupView = PeltedorReelsGroupView(
            context = parent.context,
            peltedorTracker = feedView.peltedorTracker,
            config = feedView.verticalFeedConfig,
            localizationManager = feedView.localizationManager
        ).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each page gets its own StoryGroupCallback for each of these three events, all bound
            // to the same feedView.
            onClosed = StoryGroupCallback(feedView, 0)
            onBottomSheetDrag = StoryGroupCallback(feedView, 1)
            onDismissed = StoryGroupCallback(feedView, 2)
            onPeltedorActionClicked = feedView.onPeltedorActionClicked
            onStoryLayerInteraction = feedView.onStoryLayerInteraction
            onStoryConditionCheck = feedView.onStoryConditionCheck
            onProductsRequested = feedView.onProductsRequested
            onWishlistUpdate = feedView.onWishlistUpdate
            onPeltedorGroupStart = feedView.onPeltedorGroupStart
        }
        return FeedViewHolder(
            feedView = this,
            groupView = groupView
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as FeedViewHolder
        super.onViewAttachedToWindow(holder)
        // Loading waits until attach, so a bound but unattached page does no loading.
        holder.groupView.peltedorGroupItem = holder.groupView.tempPeltedorGroupItem
        holder.groupView.loadStoryItem()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as FeedViewHolder
        super.onViewDetachedFromWindow(holder)
        with(holder.groupView) {
            // Put pending story items back into the group at their original positions
            val iterator = pendingItemsByIndex.entries.iterator()
            while (iterator.hasNext()) {
                val (index, item) = iterator.next()
                // Indices past the end are appended, because add(index, item) throws when index >
                // size. E.g. 3 stories and index 5 make the item the 4th; index 3 also ends up
                // last.
                if (index > (peltedorGroupItem?.stories?.size ?: 0)) {
                    peltedorGroupItem?.stories?.add(item)
                } else {
                    peltedorGroupItem?.stories?.add(index, item)
                }
                // Removing through the iterator empties the map during the loop without a
                // ConcurrentModificationException.
                iterator.remove()
            }
            // Recycling happens only after the items are back in the group.
            recycle()
        }
    }
}
