/*
 * A no-argument factory bound to one group view and a context, whose result depends on the mode
 * fixed at construction. The feed mode returns a StoryGroupRecyclerView with its event hooks
 * routed back into the group view. The sidebar mode returns a ReelsSidebarView placed in the group
 * view's sidebar container. The remaining mode shows a share dialog and returns Unit. Callers get
 * Any and must cast the result to the type their mode yields. The sidebar's share hook is another
 * instance of this class in mode 2, so tapping share reaches the dialog branch.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.FrameLayout
import app.peltedor.actions.ActionCallback
import app.peltedor.buffer.BufferCallbacks
import app.peltedor.callbacks.DefaultCallbacks
import app.peltedor.callbacks.ProductsCallback
import app.peltedor.feed.FeedCallback
import app.dispatch8.StoryGroupRecyclerView
import app.peltedor.share.StoryShareDialog
import com.fentavio.peltedor.config.STRConfig

// Mode 0 builds the story feed, mode 1 the sidebar, any other mode opens the share dialog.
class PeltedorFeedLambda : () -> Any {
    val mode: Int
    val context: Context
    val div: PeltedorReelsGroupView

    /**
     * This constructor always builds the story feed, because it has no mode parameter.
     */
    constructor(context: Context, peltedorReelsGroupView: PeltedorReelsGroupView) {
        this.mode = 0
        this.context = context
        this.div = peltedorReelsGroupView
    }

    /**
     * This is the constructor that takes a mode, and its first two parameters come in the opposite
     * order from the other constructor's.
     */
    constructor(peltedorReelsGroupView: PeltedorReelsGroupView, context: Context, i: Int) {
        this.mode = i
        this.div = peltedorReelsGroupView
        this.context = context
    }

    override fun invoke(): Any {
        when (this.mode) {
            0 -> {
                val peltedorReelsGroupView = this.div
                val recyclerView = StoryGroupRecyclerView(
                    this.context,
                    peltedorReelsGroupView.config,
                    peltedorReelsGroupView.localizationManager
                )
                // Each hook is a method reference on the group view, a shared handler from
                // DefaultCallbacks or BufferCallbacks, or a small object built from the group view
                // and an integer. All hooks are set before the view is returned, so the caller
                // receives it fully wired.
                recyclerView.onDismissed = GroupViewCallback(peltedorReelsGroupView, 2)
                recyclerView.onUserTouchEvent = GroupViewListener(peltedorReelsGroupView, 0)
                recyclerView.onPause = peltedorReelsGroupView::onPause
                recyclerView.onResume = peltedorReelsGroupView::resume
                recyclerView.onCurrentIndexChanged = GroupViewListener(peltedorReelsGroupView, 1)
                recyclerView.onUserActionClicked = ActionCallback(peltedorReelsGroupView, 1)
                recyclerView.onUserReaction = FeedCallback(peltedorReelsGroupView, 14)
                // The start of an interaction calls the group view's pause, and its end calls
                // resume, the same method that onResume is bound to.
                recyclerView.onUserInteractionStarted = peltedorReelsGroupView::pause
                recyclerView.onUserInteractionEnded = peltedorReelsGroupView::resume
                recyclerView.onMetadataPartsReady = DefaultCallbacks.metadataPartsReady
                recyclerView.onAllLayersAdded = GroupViewListener(peltedorReelsGroupView, 2)
                recyclerView.onAllLayersLoaded = GroupViewCallback(peltedorReelsGroupView, 17)
                recyclerView.onLayerLoadFail = GroupViewCallback(peltedorReelsGroupView, 18)
                recyclerView.onNextClick = DefaultCallbacks.nextClick
                recyclerView.onBufferStart = BufferCallbacks.bufferStart
                recyclerView.onBufferEnd = BufferCallbacks.bufferEnd
                recyclerView.onSessionTimeUpdated = peltedorReelsGroupView::onItemSessionTimeUpdated
                recyclerView.onCompleted = peltedorReelsGroupView::onItemCompleted
                recyclerView.onLayerLoadBegin = GroupViewCallback(peltedorReelsGroupView, 1)
                recyclerView.onProductsRequested = ProductsCallback(peltedorReelsGroupView, 5)
                recyclerView.onWishlistUpdate = GroupViewProductCallback(peltedorReelsGroupView, 1)
                return recyclerView
            }

            1 -> {
                val peltedorReelsGroupView = this.div
                // The cast throws ClassCastException if the binding's sidebar container is not a
                // FrameLayout.
                val container = peltedorReelsGroupView.binding.sidebarContainer as FrameLayout
                val sidebarView = ReelsSidebarView(container, peltedorReelsGroupView.config)
                sidebarView.onShareClicked = PeltedorFeedLambda(peltedorReelsGroupView, this.context, 2)
                sidebarView.onCloseClicked = GroupViewCallback(peltedorReelsGroupView, 15)
                return sidebarView
            }

            else -> {
                val peltedorReelsGroupView = this.div
                val config: STRConfig = peltedorReelsGroupView.config
                // The current item is looked up twice. If there is no item, both the share type
                // and the story type reach the dialog as null.
                val shareType = peltedorReelsGroupView.getPeltedorItemOf()?.shareType
                val storyType = peltedorReelsGroupView.getPeltedorItemOf()?.type
                val storyShareDialog = StoryShareDialog(
                    shareType,
                    storyType,
                    this.context,
                    config.share,
                    config.layoutDirection,
                    peltedorReelsGroupView.localizationManager
                )
                storyShareDialog.autoDismiss = false
                storyShareDialog.onShare = peltedorReelsGroupView::shareStory
                storyShareDialog.show()
                return Unit
            }
        }
    }
}
