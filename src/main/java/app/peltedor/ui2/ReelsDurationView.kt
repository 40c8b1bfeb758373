/*
 * Inflates the video-duration layout, requires its duration text, stores both in a binding and
 * attaches the layout to the given root. animateVisibility fades the root container itself, not
 * only the inflated layout, over 200 ms.
 */
package app.peltedor.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import textunit.LayoutInflaterUtils
import app.resources.ConfiguredStringProvider
import views.ViewLookup
import app.binding.ItemRuleBinding
import com.belrator.android.R

class ReelsDurationView(
    val rootView: ViewGroup,
    val localizationManager: ConfiguredStringProvider
) {
    val durationView: ItemRuleBinding

    init {
        val view = LayoutInflaterUtils.inflate(rootView, R.layout.reels_group_video_duration_view, null, false)
        val durationText = ViewLookup.findViewByIdRecursive(R.id.reels_video_duration, view) as TextView?
        if (durationText == null) {
            val resourceName = view.resources.getResourceName(R.id.reels_video_duration)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated top view must be a FrameLayout, or this cast throws.
        val layout = view as FrameLayout
        durationView = ItemRuleBinding(24, layout, durationText)
        rootView.addView(layout)
    }

    fun animateVisibility(set: Boolean) {
        if (set) {
            // Cancelling first lets the latest call win over a fade that is still running.
            rootView.animate().cancel()
            rootView.animate().alpha(1F).setDuration(200).withStartAction { rootView.visibility = View.VISIBLE }
        } else {
            rootView.animate().cancel()
            // The view is made visible at the start so the fade-out can be seen, and it only
            // becomes GONE when the fade ends.
            rootView.animate().alpha(0F).setDuration(200).withStartAction { rootView.visibility = View.VISIBLE }
                .withEndAction { rootView.visibility = View.GONE }
        }
    }
}
