// Stand-in for the stories SDK's input layer view (outside code, not served): a plain FrameLayout with
// a panel holding its two buttons, keeping its hidden state and interaction handler, as
// app.peltedor.ui.HideAnimatorListener hides the panel and app.peltedor.ui.OwnerRunnable moves its focus.
package app.peltedor.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

open class StoryLayerView(context: Context) : FrameLayout(context) {
    /** Whether the panel was hidden (set once its hide animation ends). */
    @JvmField
    var hidden: Boolean = false

    var onUserInteractionEnded: () -> Unit = {}

    /** Runs once the panel is hidden. */
    var onHidden: (() -> Unit)? = null

    private val primaryButtonView = Button(context)
    private val secondaryButtonView = Button(context)
    private val panelView = LinearLayout(context).apply {
        addView(primaryButtonView)
        addView(secondaryButtonView)
    }

    init {
        addView(panelView)
    }

    fun onHideFinished() {
        onHidden?.invoke()
    }

    companion object {
        @JvmStatic
        fun getPrimaryButton(view: StoryLayerView): View = view.primaryButtonView

        @JvmStatic
        fun getSecondaryButton(view: StoryLayerView): View = view.secondaryButtonView

        @JvmStatic
        fun getPanel(view: StoryLayerView): View = view.panelView

        @JvmStatic
        fun clearFocus(view: StoryLayerView) = view.clearFocus()

        @JvmStatic
        fun notifyUserInteractionEnded(view: StoryLayerView) = view.onUserInteractionEnded()

        @JvmStatic
        fun requestInputFocus(view: StoryLayerView) {
            view.requestFocus()
        }
    }
}
