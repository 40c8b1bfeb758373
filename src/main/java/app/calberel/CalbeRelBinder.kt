/*
 * Builds a FragmentCombineSuggestionBinding from an inflated root by finding the header, the
 * recycler view and the info text in turn. Each lookup runs only after the one before it succeeds.
 * The first missing view ends the chain with a NullPointerException that names its resource.
 * INSTANCE is one shared function object.
 */
package app.calberel

import android.view.View
import app.text.spans.SpanUtils
import com.lcw.feature.precheckout.presentation.databinding.FragmentCombineSuggestionBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

public class CalbeRelBinder : (View) -> FragmentCombineSuggestionBinding {
    public override fun invoke(rootView: View): FragmentCombineSuggestionBinding {
        // Set before each lookup, so after a failure it still holds the ID that was not found; if
        // rvCombine is missing, the message names rvCombine.
        var id: Int
        id = R.id.headerComponentView
        val rcHeaderSlider = SpanUtils.findViewByIdRecursive(id, rootView) as HeaderComponentView?
        if (rcHeaderSlider != null) {
            id = R.id.rvCombine
            val rvCombine = SpanUtils.findViewByIdRecursive(id, rootView) as LcwRecyclerView?
            if (rvCombine != null) {
                id = R.id.tvCombineInfo
                val tvCombineInfo = SpanUtils.findViewByIdRecursive(id, rootView) as LcwTextView?
                if (tvCombineInfo != null) {
                    // The root is cast to LcwConstraintLayout, so any other root type fails here
                    // with a cast error instead of the missing-view message.
                    return FragmentCombineSuggestionBinding(
                        rootView as LcwConstraintLayout,
                        rcHeaderSlider,
                        rvCombine,
                        tvCombineInfo
                    )
                }
            }
        }
        val idName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $idName")
    }

    public companion object {
        public val INSTANCE: CalbeRelBinder = CalbeRelBinder()
    }
}
