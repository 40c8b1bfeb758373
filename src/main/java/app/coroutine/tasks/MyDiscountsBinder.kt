/*
 * Builds a FragmentMyDiscountsBinding from an inflated root by finding each required child by id,
 * searching recursively, in a fixed order. Each lookup must succeed before the next one runs. The
 * first lookup that returns null ends the chain, and its id is turned into the error message. The
 * root itself is cast to LcwConstraintLayout. The shared BINDER instance can be passed anywhere a
 * (View) -> binding function is expected.
 */
package app.coroutine.tasks

import android.view.View
import androidx.constraintlayout.widget.Group
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import databinding.FragmentMyDiscountsBinding
import views.findViewByIdRecursive

/**
 * Implementing the function type lets the binder be passed as a plain lambda that maps a view to
 * its binding.
 */
internal class MyDiscountsBinder : (View) -> FragmentMyDiscountsBinding {

    override operator fun invoke(view: View): FragmentMyDiscountsBinding {
        // id always holds the view being looked up, so a failure reports the missing one
        var id = R.id.btnRedirect
        // The nullable casts turn a missing view into null. A view that exists with another type
        // still throws ClassCastException here, not the missing-view error.
        val btnRedirect = findViewByIdRecursive(id, view) as LcwButtonPrimary?

        if (btnRedirect != null) {
            id = R.id.clHeader
            // The header layout must be present for binding to succeed, even though it is not
            // handed to the binding.
            val clHeader = findViewByIdRecursive(id, view) as LcwConstraintLayout?

            if (clHeader != null) {
                id = R.id.emptyDiscountsGroup
                val emptyDiscountsGroup = findViewByIdRecursive(id, view) as Group?

                if (emptyDiscountsGroup != null) {
                    id = R.id.ivBackArrow
                    val ivBackArrow = findViewByIdRecursive(id, view) as LcwImageView?

                    if (ivBackArrow != null) {
                        id = R.id.ivEmptyDiscounts
                        val ivEmptyDiscounts = findViewByIdRecursive(id, view) as LcwImageView?

                        if (ivEmptyDiscounts != null) {
                            id = R.id.rvMyDiscounts
                            val rvMyDiscounts = findViewByIdRecursive(id, view) as LcwRecyclerView?

                            if (rvMyDiscounts != null) {
                                id = R.id.slideDown
                                val slideDown = findViewByIdRecursive(id, view) as SliderDownMessageView?

                                if (slideDown != null) {
                                    id = R.id.tvEmptyDiscounts
                                    val tvEmptyDiscounts = findViewByIdRecursive(id, view) as LcwTextView?

                                    if (tvEmptyDiscounts != null) {
                                        id = R.id.tvHeaderTitle
                                        val tvHeaderTitle = findViewByIdRecursive(id, view) as LcwTextView?

                                        if (tvHeaderTitle != null) {
                                            // Reached only when all nine lookups found a view. A
                                            // root that is not an LcwConstraintLayout fails here
                                            // with ClassCastException.
                                            return FragmentMyDiscountsBinding(
                                                view as LcwConstraintLayout,
                                                btnRedirect,
                                                emptyDiscountsGroup,
                                                ivBackArrow,
                                                rvMyDiscounts,
                                                slideDown,
                                                tvEmptyDiscounts,
                                                tvHeaderTitle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/name form, so a missing tvHeaderTitle is
        // reported by that resource name rather than by its number.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        /**
         * The binder keeps no state, so one instance serves every call.
         */
        val BINDER = MyDiscountsBinder()
    }
}
