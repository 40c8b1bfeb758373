// Stand-in for the stories SDK's image quiz option view (outside code, not served): a plain RelativeLayout
// holding the option's image container and its result bar, as app.peltedor.ui.BarAnimationListener grows the bar.
package app.peltedor.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

class ImageQuizOptionView(context: Context) : RelativeLayout(context) {
    val optionImageContainer: View = FrameLayout(context).apply { id = View.generateViewId() }
    val pollResultAnimatedBar: View = View(context)

    init {
        addView(optionImageContainer)
        addView(pollResultAnimatedBar)
    }
}
