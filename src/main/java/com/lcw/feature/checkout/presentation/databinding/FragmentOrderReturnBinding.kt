package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.action.OrderReturnBindingFunction
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.progressbutton.LcwProgressButton
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_order_return.xml, built by OrderReturnBindingFunction in its
 * constructor order; OrderReturnFragment reads the products list as recyclerView and the header as
 * headerView.
 */
class FragmentOrderReturnBinding(
    private val rootView: LcwConstraintLayout,
    val btnNextReturnOption: LcwProgressButton,
    val clInvoiceErrorMessage: ConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val rvProduct: LcwRecyclerView,
    val slideDownMessageView: LcwSlideDownMessageView,
    val tvNoOrderReturn: LcwTextView,
    val tvWarning: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val recyclerView get() = rvProduct
    val headerView get() = headerComponentView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOrderReturnBinding = OrderReturnBindingFunction.BIND(view)
    }
}
