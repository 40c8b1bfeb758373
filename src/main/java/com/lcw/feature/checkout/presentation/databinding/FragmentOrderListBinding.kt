package com.lcw.feature.checkout.presentation.databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import android.view.View
import app.checkout.orderlist.OrderListBinder
import com.belrator.android.R
import com.lcw.feature.view.quickfilter.QuickFilterComponentView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_order_list.xml, built by OrderListBinder in its constructor order.
 * OrderListFragment and its event collector read the same views under their own names (below the
 * constructor); the clear-search button is looked up from the root, as the binder does not pass it.
 */
class FragmentOrderListBinding(
    private val rootView: ConstraintLayout,
    val btnRedirect: LcwButtonPrimary,
    val emptyOrderGroup: Group,
    val etSearch: LcwEditText,
    val flOrderList: FrameLayout,
    val ivBackArrow: LcwImageView,
    val ivEmptyOrder: LcwImageView,
    val quickFilterComponentView: QuickFilterComponentView<*>,
    val rvOrderList: LcwRecyclerView,
    val slideDown: SliderDownMessageView,
    val sortGroup: Group,
    val tvEmptyOrder: LcwTextView,
    val tvHeaderTitle: LcwTextView,
    val tvSort: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val searchInput get() = etSearch
    val recyclerView get() = rvOrderList
    val quickFilterView get() = quickFilterComponentView
    val sliderDownMessageView get() = slideDown
    val actionButton get() = btnRedirect
    val filterButton get() = tvSort
    val clearButton: LcwImageView get() = rootView.requiredView(R.id.clearButton)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOrderListBinding = OrderListBinder.BINDER(view)
    }
}
