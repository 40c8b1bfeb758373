package reelsdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.peltedor.model.StoryGroupItem
import app.peltedor.ui2.StoryGroupView2
import app.resources.ConfiguredStringProvider
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import tracking.PeltedorTracker

/**
 * The vertical feed's player: a full-screen dialog over the group pager (StoryGroupView2) with a
 * container for an external action view. The feed view (STRVerticalFeedView) creates it, hands it the
 * groups to play and the cart, and closes, pauses or resumes it.
 */
class AddressListEvent(
    context: Context,
    val peltedorTracker: PeltedorTracker,
    val config: PeltedorVerticalFeedConfig,
    val localizationManager: ConfiguredStringProvider,
    /** Told when the player's header is closed (kind 1) and when the player is dismissed (kind 2). */
    val onHeaderClosed: () -> Unit,
    val onPlayerDismissed: () -> Unit,
    /** A story's layer was used: its group, story and component. */
    val onStoryLayerInteraction: (Any?, Any?, Any?) -> Any?,
    val onStoryConditionUpdate: () -> Unit,
    val onStoryProductsUpdate: () -> Unit,
    /** A group is put after another one (kind 1 of the feed's action handler). */
    val onGroupInsert: (Any?, Any?) -> Any?,
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    /** The player's views: its root and the holder of an external action view. */
    class Binding(val rootLayout: FrameLayout, val actionViewContainer: FrameLayout)

    val binding = Binding(FrameLayout(context), FrameLayout(context))
    private val pager = StoryGroupView2(context, peltedorTracker, config, localizationManager)

    /** The feed's play mode (a VFPlayMode) the groups are played in. */
    var playMode: Any? = null
    var actionView: View? = null
    var cart: STRCart? = null
        set(value) {
            field = value
            pager.cart = value
        }

    init {
        binding.rootLayout.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.rootLayout.addView(binding.actionViewContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        pager.onClosed = { onHeaderClosed() }
        pager.onDismissed = { dismiss() }
        pager.onStoryLayerInteraction = { group, story, layer ->
            onStoryLayerInteraction(group?.toStoryGroup(), story?.toStory(), layer?.let { it.layer.toStoryComponent(it) })
        }
        pager.onProductsRequested = { _, _ -> onStoryProductsUpdate() }
        setOnDismissListener { onPlayerDismissed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
    }

    internal fun groupPager(): StoryGroupView2 = pager

    internal fun getGroupView(): StoryGroupView2 = pager

    fun currentGroupItems(): List<StoryGroupItem> = pager.peltedorGroupItems

    /** The groups played, under the name the feed's interaction handler reads them by. */
    fun getItems(): List<StoryGroupItem> = pager.peltedorGroupItems

    fun updateGroupItems(items: MutableList<StoryGroupItem>) {
        pager.peltedorGroupItems = items
    }

    /** Closes the player with [animation] as its window animation; [interrupted] keeps its groups for a resume. */
    fun closePlayer(animation: Int?, interrupted: Boolean) {
        animation?.let { window?.setWindowAnimations(it) }
        pager.pauseSelectedGroup()
        dismiss()
    }

    /** Plays the group shown again once an external action view is gone. */
    fun resumeAfterActionView() {
        pager.resumeSelectedGroup()
    }
}
