// Stand-in for the stories SDK's cart sheet of a story (outside code, not served): a plain FrameLayout
// with a content view, the reason it was dismissed by (2: go on to checkout) and the handlers set on it,
// as app.story.views.ViewActionCallback, RetryClickListener and BottomSheetDismissCallback drive it.
package app.story.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ViewEventFlow(context: Context) : FrameLayout(context) {
    var dismissReason: Int = 0
    val contentView: View = FrameLayout(context)
    var onGoToCheckout: () -> Unit = {}
    var onResume: () -> Unit = {}
    /** The last action dispatched to the sheet (1: retry). */
    var lastAction: Int = 0
        private set

    init {
        addView(contentView)
    }

    /** Closes the sheet for [reason]. */
    fun dismiss(reason: Int) {
        dismissReason = reason
        visibility = View.GONE
    }

    fun resume() = onResume()

    fun dispatch(action: Int) {
        lastAction = action
    }

    companion object {
        /** The sheet's display mode. */
        @JvmField
        var mode: Int = 0
    }
}
