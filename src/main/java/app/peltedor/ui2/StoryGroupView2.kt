package app.peltedor.ui2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.StoryLayerItem
import app.peltedor.reels.BindingObserver
import app.resources.ConfiguredStringProvider
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import tracking.PeltedorTracker

/**
 * The player's pager of groups: one PeltedorReelsGroupView page per group (VerticalFeedAdapter),
 * paged vertically. It hands its pages the tracker, settings, cart and callbacks it holds.
 */
internal class StoryGroupView2(
    context: Context,
    val peltedorTracker: PeltedorTracker,
    val verticalFeedConfig: PeltedorVerticalFeedConfig,
    val localizationManager: ConfiguredStringProvider,
) : RecyclerView(context) {
    /** How many groups the pager counts as shown; the groups' observer (kind 11) grows it. */
    var visibleCount = 0
    var peltedorGroupItems: MutableList<StoryGroupItem> by BindingObserver(11, ArrayList<StoryGroupItem>(), this)
    var cart: STRCart? = null
        set(value) {
            field = value
            forEachGroupView { it.cart = value }
        }

    /** The group shown; setting it moves the pager there. */
    var selectedPeltedorGroupIndex: Int? = null
        set(value) {
            field = value
            value?.let { scrollToPosition(it) }
        }

    var onClosed: (() -> Unit)? = null
    var onBottomSheetDrag: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var onPeltedorActionClicked: (Story) -> Unit = {}
    var onStoryLayerInteraction: (StoryGroupItem?, PeltedorItem?, StoryLayerItem?) -> Unit = { _, _, _ -> }
    var onStoryConditionCheck: (PeltedorItem) -> Boolean = { true }
    var onProductsRequested: ((StoryGroupItem?, PeltedorItem?) -> Unit)? = null
    var onWishlistUpdate: ((StoryGroupItem?, PeltedorItem?, StoryLayerItem?, STRProductItem?) -> Unit)? = null
    var onPeltedorGroupStart: ((StoryGroupItem) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = VerticalFeedAdapter(this)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /** The page of the group at [index], while it is laid out. */
    fun groupViewAt(index: Int?): PeltedorReelsGroupView? =
        index?.let { (findViewHolderForAdapterPosition(it) as? FeedViewHolder)?.groupView }

    fun pauseSelectedGroup() {
        groupViewAt(selectedPeltedorGroupIndex)?.pausePlayback()
    }

    fun resumeSelectedGroup() {
        groupViewAt(selectedPeltedorGroupIndex)?.resume()
    }

    private fun forEachGroupView(action: (PeltedorReelsGroupView) -> Unit) {
        for (i in 0 until childCount) (getChildViewHolder(getChildAt(i)) as? FeedViewHolder)?.groupView?.let(action)
    }
}

/** A page of the group pager and the adapter that made it. */
internal class FeedViewHolder(
    val feedView: VerticalFeedAdapter,
    val groupView: PeltedorReelsGroupView,
) : RecyclerView.ViewHolder(groupView)

/** A page's close (kind 0), sheet drag (1) and dismissal (2), handed on to the pager's callbacks. */
internal class StoryGroupCallback(private val feedView: StoryGroupView2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> feedView.onClosed?.invoke()
            1 -> feedView.onBottomSheetDrag?.invoke()
            else -> feedView.onDismissed?.invoke()
        }
    }
}
