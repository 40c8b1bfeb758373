/*
 * Builds the complete-return screen binding from an already inflated root view by looking up the
 * header, the return list and the slide-down message view, then wrapping them with the root.
 */
package app.checkout.ui

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentCompleteReturnBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R

object FragmentCompleteReturnBinder : (View) -> FragmentCompleteReturnBinding {
    /**
     * Lookups are nested, so the header is checked first, then the list, then the slide-down view,
     * and the first one missing throws a NullPointerException naming its resource ID. The root is
     * cast directly, so a root that is not an LcwConstraintLayout fails with ClassCastException
     * instead.
     */
    override fun invoke(rootView: View): FragmentCompleteReturnBinding =
        rootView.let { view ->
            view.findViewById<HeaderComponentView>(R.id.headerComponentView)?.let { headerComponentView ->
                view.findViewById<LcwRecyclerView>(R.id.rvCompleteReturn)?.let { lcwRecyclerView ->
                    view.findViewById<SliderDownMessageView>(R.id.slideDown)?.let { sliderDownMessageView ->
                        FragmentCompleteReturnBinding(
                            root = view as LcwConstraintLayout,
                            headerComponentView = headerComponentView,
                            rvCompleteReturn = lcwRecyclerView,
                            slideDown = sliderDownMessageView
                        )
                    } ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.slideDown)}")
                } ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.rvCompleteReturn)}")
            } ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.headerComponentView)}")
        }

}
