package hint

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Shows a hint for a moment: the views it holds in [binding]. */
class HintPresenter(val binding: Binding) {
    class Binding(val hintView: HintView)
}

/** A hint over the screen that can be shown and hidden, faded when [animate] is set. */
class HintView(context: Context) : FrameLayout(context) {
    fun show(animate: Boolean) {
        animate().cancel()
        visibility = View.VISIBLE
        if (animate) {
            alpha = 0f
            animate().alpha(1f).start()
        } else {
            alpha = 1f
        }
    }

    fun hide(animate: Boolean) {
        if (animate) {
            animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
        } else {
            visibility = View.GONE
        }
    }
}
