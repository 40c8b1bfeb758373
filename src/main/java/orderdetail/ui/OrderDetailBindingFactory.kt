/*
 * Builds a FragmentOrderDetailBinding from an inflated root view by looking up each child view by
 * id and failing fast when one is absent. Being a (View) -> binding function, it can be passed
 * wherever such a function is expected. The clHeader lookup only checks that the view is there,
 * while the other four views and the cast root become the binding's fields.
 */
package orderdetail.ui

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderDetailBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R

object OrderDetailBindingFactory :
    (View) -> FragmentOrderDetailBinding {
    /**
     * A missing view throws NullPointerException with that id's resource name. The root must
     * itself be an LcwConstraintLayout, or the final cast throws ClassCastException.
     */
    override fun invoke(view: View): FragmentOrderDetailBinding {

        // The header container is required but not kept in the binding.
        view.findViewById<LcwConstraintLayout>(R.id.clHeader) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.clHeader)}"
        )
        val headerComponentView =
            view.findViewById<HeaderComponentView>(R.id.headerComponentView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.headerComponentView
                        )
                    }"
                )
        val rvOrderDetailComponent =
            view.findViewById<LcwRecyclerView>(R.id.rvOrderDetailComponent)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.rvOrderDetailComponent
                        )
                    }"
                )
        // SliderDownMessageView and LcwSlideDownMessageView are separate types under separate ids,
        // and both are required.
        val slideDown =
            view.findViewById<SliderDownMessageView>(R.id.slideDown) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.slideDown)}"
            )
        val slideDownMessageView =
            view.findViewById<LcwSlideDownMessageView>(R.id.slideDownMessageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.slideDownMessageView
                        )
                    }"
                )

        // The arguments are positional, so they must stay in the constructor's order: root,
        // header, recycler, slideDown, then slideDownMessageView.
        return FragmentOrderDetailBinding(
            view as LcwConstraintLayout,
            headerComponentView,
            rvOrderDetailComponent,
            slideDown,
            slideDownMessageView,
        )
    }

}
