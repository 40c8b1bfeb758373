/*
 * Builds the order list screen's view binding from an inflated root view by looking up each
 * required child by id. The lookups run in a fixed order inside one run block. Before each lookup
 * the id variable is set, so the first child that is missing ends the block early and leaves its
 * own id behind. After the block, that id is turned into a resource name and reported in a
 * NullPointerException. The method therefore either returns a complete binding or throws. A shared
 * instance is kept in the companion object.
 */
package app.checkout.orderlist

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import views.ViewLookup as Views
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderListBinding as OrderListBinding
import com.lcw.feature.view.quickfilter.QuickFilterComponentView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

class OrderListBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, OrderListBinding> {
    /**
     * p0 must be the root of the order list layout; the root itself is never looked up, only cast
     * when the binding is built.
     */
    override fun invoke(p0: View): OrderListBinding {
        val rootView = p0
        // holds the id being looked up, so a missing view can be reported
        var id = R.id.btnRedirect
        run {
            // Each ?: return@run leaves only the run block, not invoke, so control falls through
            // to the error report after it.
            val btnRedirect = Views.findChildViewById(R.id.btnRedirect, rootView) as LcwButtonPrimary? ?: return@run
            id = R.id.clHeader
            // The result is not kept: clHeader, like ivSort, is only checked for presence and is
            // not passed into the binding.
            Views.findChildViewById(R.id.clHeader, rootView) as LcwConstraintLayout? ?: return@run
            id = R.id.emptyOrderGroup
            val emptyOrderGroup = Views.findChildViewById(R.id.emptyOrderGroup, rootView) as Group? ?: return@run
            id = R.id.etSearch
            val etSearch = Views.findChildViewById(R.id.etSearch, rootView) as LcwEditText? ?: return@run
            id = R.id.flOrderList
            val flOrderList = Views.findChildViewById(R.id.flOrderList, rootView) as FrameLayout? ?: return@run
            id = R.id.ivBackArrow
            val ivBackArrow = Views.findChildViewById(R.id.ivBackArrow, rootView) as LcwImageView? ?: return@run
            id = R.id.ivEmptyOrder
            val ivEmptyOrder = Views.findChildViewById(R.id.ivEmptyOrder, rootView) as LcwImageView? ?: return@run
            id = R.id.ivSort
            Views.findChildViewById(R.id.ivSort, rootView) as LcwImageView? ?: return@run
            id = R.id.quickFilterComponentView
            val quickFilterComponentView =
                Views.findChildViewById(R.id.quickFilterComponentView, rootView) as QuickFilterComponentView<*>? ?: return@run
            id = R.id.rvOrderList
            val rvOrderList = Views.findChildViewById(R.id.rvOrderList, rootView) as LcwRecyclerView? ?: return@run
            id = R.id.slideDown
            val slideDown = Views.findChildViewById(R.id.slideDown, rootView) as SliderDownMessageView? ?: return@run
            id = R.id.sortGroup
            val sortGroup = Views.findChildViewById(R.id.sortGroup, rootView) as Group? ?: return@run
            id = R.id.tvEmptyOrder
            val tvEmptyOrder = Views.findChildViewById(R.id.tvEmptyOrder, rootView) as LcwTextView? ?: return@run
            id = R.id.tvHeaderTitle
            val tvHeaderTitle = Views.findChildViewById(R.id.tvHeaderTitle, rootView) as LcwTextView? ?: return@run
            id = R.id.tvSort
            val tvSort = Views.findChildViewById(R.id.tvSort, rootView) as LcwTextView? ?: return@run
            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a ConstraintLayout, and the argument order must match the binding
            // constructor.
            return OrderListBinding(
                rootView as ConstraintLayout,
                btnRedirect,
                emptyOrderGroup,
                etSearch,
                flOrderList,
                ivBackArrow,
                ivEmptyOrder,
                quickFilterComponentView,
                rvOrderList,
                slideDown,
                sortGroup,
                tvEmptyOrder,
                tvHeaderTitle,
                tvSort,
            )
        }
        // Example: if etSearch is absent, id still holds R.id.etSearch here, so the message names
        // that view and not the last one found.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Single shared instance to pass wherever a View-to-binding function is expected.
         */
        val BINDER = OrderListBinder(
            1,
            OrderListBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentOrderListBinding;",
            0
        )
    }
}
