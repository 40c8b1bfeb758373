/*
 * Builds the waiting-evaluation screen binding from an inflated view by looking up each required
 * child by ID. It checks the outer layout, then the empty-state section and its children, then the
 * list. The empty-state children are searched inside that section and wrapped in a
 * BottomSheetBinding, which joins the root and the recycler view in the final binding. Because the
 * class is a function from View to binding, it can be passed wherever such a function is expected.
 */
package app.functions

import android.view.View
import androidx.core.widget.NestedScrollView
import app.view.binding.BottomSheetBinding
import com.lcw.feature.checkout.presentation.databinding.FragmentWaitingEvaluationBinding
import com.lcw.feature.component.widgets.WidgetSliderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup

class WaitingEvaluationBindingFactory : (View) -> FragmentWaitingEvaluationBinding {
    // Fails with the resource name of the first required view that is missing.
    override fun invoke(p1: View): FragmentWaitingEvaluationBinding {
        // id holds the top-level view being checked, and its value when a lookup fails is the one
        // named in the error.
        var id = R.id.clWaitingEvaluation
        // clWaitingEvaluation is only tested for presence; the binding's root is p1 itself, cast
        // to LcwConstraintLayout at the end, which throws ClassCastException if p1 is another
        // type.
        if ((ViewLookup.findChildViewById(R.id.clWaitingEvaluation, p1) as LcwConstraintLayout?) != null) {
            id = R.id.notWaitingEvaluation
            val notWaitingEvaluation = ViewLookup.findChildViewById(R.id.notWaitingEvaluation, p1)
            if (notWaitingEvaluation != null) {
                // childId plays the same role inside the empty-state section, and that section's
                // resources are used when naming it.
                var childId = R.id.ivNotFound
                if ((ViewLookup.findChildViewById(R.id.ivNotFound, notWaitingEvaluation) as LcwImageView?) != null) {
                    // The section is cast to NestedScrollView only after ivNotFound is found;
                    // ivNotFound itself is not kept in any binding.
                    val root = notWaitingEvaluation as NestedScrollView
                    childId = R.id.slideProductListComponent
                    val slideProductListComponent =
                        ViewLookup.findChildViewById(R.id.slideProductListComponent, notWaitingEvaluation) as WidgetSliderComponentView?
                    if (slideProductListComponent != null) {
                        childId = R.id.startShoppingButton
                        val startShoppingButton =
                            ViewLookup.findChildViewById(R.id.startShoppingButton, notWaitingEvaluation) as LcwTextView?
                        if (startShoppingButton != null) {
                            childId = R.id.tvNotFound
                            val tvNotFound =
                                ViewLookup.findChildViewById(R.id.tvNotFound, notWaitingEvaluation) as LcwTextView?
                            if (tvNotFound != null) {
                                val notWaitingEvaluationBinding = BottomSheetBinding(
                                    root,
                                    slideProductListComponent,
                                    startShoppingButton,
                                    tvNotFound,
                                    6
                                )
                                id = R.id.rvWaitingForEvaluation
                                val rvWaitingForEvaluation =
                                    ViewLookup.findChildViewById(R.id.rvWaitingForEvaluation, p1) as LcwRecyclerView?
                                if (rvWaitingForEvaluation != null) {
                                    return FragmentWaitingEvaluationBinding(
                                        p1 as LcwConstraintLayout,
                                        notWaitingEvaluationBinding,
                                        rvWaitingForEvaluation
                                    )
                                }
                                // Reached only when every empty-state child exists but the list
                                // does not, so id now names rvWaitingForEvaluation.
                                val resourceName = p1.resources.getResourceName(id)
                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                            }
                        }
                    }
                }
                // For example, if startShoppingButton is missing, childId was set to it just
                // before the lookup, so the message names startShoppingButton and not the slider
                // found earlier.
                val resourceName = notWaitingEvaluation.resources.getResourceName(childId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
        // Reached when clWaitingEvaluation or the section itself is missing, and id names
        // whichever lookup failed.
        val resourceName = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
