/*
 * Builds a TwoListBinding for the coupon sheet by looking up each child view by id anywhere under
 * the root. The root must be an LcwConstraintLayout, otherwise the cast throws ClassCastException,
 * and it fills the first two binding slots. The fragment's viewBinding delegate uses the single
 * shared instance held in BINDER.
 */
package app.checkout2

import android.view.View
import android.widget.TextView
import app.view.binding.TwoListBinding
import views.findViewByIdRecursive
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwView
import com.belrator.android.R

// Binds the coupons dialog layout and fails when a required child view is missing.
class CouponsBindingFactory : Function1<View, TwoListBinding> {

    override fun invoke(root: View): TwoListBinding {
        val layout = root as LcwConstraintLayout
        // headerLine and headerParent are only checked for presence; neither goes into the
        // binding, but a missing one still throws.
        findViewByIdRecursive<LcwView>(R.id.headerLine, root) ?: missingId(root, R.id.headerLine)
        findViewByIdRecursive<LcwConstraintLayout>(R.id.headerParent, root) ?: missingId(root, R.id.headerParent)
        // The arguments are positional, so their order must match the TwoListBinding constructor.
        return TwoListBinding(
            layout,
            layout,
            (findViewByIdRecursive<LcwRecyclerView>(
                R.id.rvApplicableCoupons, root
            ) ?: missingId(
                root,
                R.id.rvApplicableCoupons
            )),
            (findViewByIdRecursive<LcwRecyclerView>(
                R.id.rvNotApplicableCoupons, root
            ) ?: missingId(
                root,
                R.id.rvNotApplicableCoupons
            )),
            (findViewByIdRecursive<SliderDownMessageView>(
                R.id.sdCouponList, root
            ) ?: missingId(
                root,
                R.id.sdCouponList
            )),
            (findViewByIdRecursive<TextView>(
                R.id.tvBottomSheetTitle, root
            ) ?: missingId(
                root,
                R.id.tvBottomSheetTitle
            )),
            (findViewByIdRecursive<LcwImageView>(
                R.id.tvCancel, root
            ) ?: missingId(
                root,
                R.id.tvCancel
            )),
            (findViewByIdRecursive<TextView>(
                R.id.tvEmpty, root
            ) ?: missingId(
                root,
                R.id.tvEmpty
            )),
            (findViewByIdRecursive<TextView>(
                R.id.tvNotApplicableCouponsTitle, root
            ) ?: missingId(
                root,
                R.id.tvNotApplicableCouponsTitle
            ))
        )
    }

    /**
     * Returns Nothing so it can stand on the right of ?: and leave each lookup with a non-null
     * view type; getResourceName gives the id as package:type/name for the message.
     */
    private fun missingId(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        val BINDER = CouponsBindingFactory()
    }
}
