// Stand-in for the stories SDK's story view loading controller (outside code, not served): it keeps the
// loading state BindingObserver (kind 10) hands it and shows a loading indicator while it loads.
package app.story.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

class StoryViewsController(context: Context) : FrameLayout(context) {
    var state: LoadState = LoadState.Default
        private set
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        addView(progress)
    }

    companion object {
        @JvmStatic
        fun updateState(controller: StoryViewsController, state: LoadState) {
            controller.state = state
            controller.progress.visibility = if (state == LoadState.Default) View.GONE else View.VISIBLE
        }
    }
}
