/*
 * Builds a FragmentCheckoutBinding from the root view of the inflated checkout layout by finding
 * each child view by ID and passing them to the binding's constructor. Because the class is itself
 * a function from View to binding, the single BINDER instance can be handed to anything that
 * expects such a function. Lookups run top to bottom, and the first missing ID throws a
 * NullPointerException that names the resource, so a half-filled binding is never returned.
 */
package app.checkout6

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import views.ViewLookup
import app.view.binding.BannerBinding
import com.lcw.feature.checkout.presentation.databinding.FragmentCheckoutBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

class CheckoutBindingFunction : (View) -> FragmentCheckoutBinding {

    override fun invoke(view: View): FragmentCheckoutBinding {

        // The cast inside the helper is unchecked, so the view's actual type is only enforced
        // where the result is used as its concrete widget type.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> View.bind(@IdRes id: Int): T {
            // A null lookup result is turned into an exception that carries the resource name,
            // such as the name of the banner ID, which makes a layout mismatch easy to trace.
            return ViewLookup.findChildViewById(id, this) as T? ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(id)
            )
        }

        // The banner child is wrapped in its own nested BannerBinding rather than stored as a
        // plain view.
        val bannerView = BannerBinding.bind(view.bind(R.id.banner))
        val btnComplete = view.bind<LcwButtonPrimary>(R.id.btnComplete)
        // The result is dropped and the view is never passed to the binding, but the lookup still
        // fails fast if the layout lacks this ID.
        view.bind<LcwConstraintLayout>(R.id.clAppBar)
        val clOrderSummary = view.bind<LcwConstraintLayout>(R.id.clOrderSummary)
        view.bind<LcwView>(R.id.dividerKDVTop)
        val groupOrderSummary = view.bind<Group>(R.id.groupOrderSummary)
        val groupOrderSummaryMessage = view.bind<Group>(R.id.groupOrderSummaryMessage)
        val ivArrow = view.bind<LcwImageView>(R.id.ivArrow)
        val ivBack = view.bind<LcwImageView>(R.id.ivBack)
        view.bind<LcwView>(R.id.orderSummaryActiveBackground)
        val rvCheckout = view.bind<LcwRecyclerView>(R.id.rvCheckout)
        val rvOrderSummary = view.bind<LcwRecyclerView>(R.id.rvOrderSummary)
        val rvOrderSummaryMessage = view.bind<LcwRecyclerView>(R.id.rvOrderSummaryMessage)
        val summaryDiscountGroup = view.bind<Group>(R.id.summaryDiscountGroup)
        val summaryItemParent = view.bind<LcwConstraintLayout>(R.id.summaryItemParent)
        view.bind<LcwView>(R.id.summaryMessageDivider)
        val tvAmountToPaid = view.bind<LcwTextView>(R.id.tvAmountToPaid)
        val tvCheckoutTitle = view.bind<LcwTextView>(R.id.tvCheckoutTitle)
        val tvDiscountAmount = view.bind<LcwTextView>(R.id.tvDiscountAmount)
        val tvDiscountLabel = view.bind<LcwTextView>(R.id.tvDiscountLabel)
        val tvOrderSummary = view.bind<LcwTextView>(R.id.tvOrderSummary)
        val tvTotalAmount = view.bind<LcwTextView>(R.id.tvTotalAmount)

        // The root must itself be an LcwConstraintLayout; any other root type fails here with a
        // ClassCastException after all the child lookups have passed.
        return FragmentCheckoutBinding(
            view as LcwConstraintLayout,
            bannerView,
            btnComplete,
            clOrderSummary,
            groupOrderSummary,
            groupOrderSummaryMessage,
            ivArrow,
            ivBack,
            rvCheckout,
            rvOrderSummary,
            rvOrderSummaryMessage,
            summaryDiscountGroup,
            summaryItemParent,
            tvAmountToPaid,
            tvCheckoutTitle,
            tvDiscountAmount,
            tvDiscountLabel,
            tvOrderSummary,
            tvTotalAmount
        )
    }

    companion object {
        /**
         * invoke keeps no fields, so one instance serves every call.
         */
        val BINDER = CheckoutBindingFunction()
    }
}
