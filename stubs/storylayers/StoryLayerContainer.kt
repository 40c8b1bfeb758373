// Stand-in for the stories SDK's layer container (outside code, not served) under the name
// compose.graphics.CallbackDispatcher (kinds 18-21) uses: the story page's frame that the layer views
// are attached to, at the child index given (on top when none is given).
package storylayers

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class StoryLayerContainer(context: Context) : FrameLayout(context) {
    /** Attaches [view] at [position] among the layers; an animated attach fades it in. */
    fun attachLayer(view: View, position: Int?, animated: Boolean) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        if (position == null || position < 0 || position > childCount) addView(view) else addView(view, position)
        if (animated) {
            view.alpha = 0f
            view.animate().alpha(1f).start()
        }
    }
}
