package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/fragment_basket.xml, with the views BasketFragment and its callbacks read. */
class FragmentBasketBinding(
    private val rootView: View,
    @JvmField val rightImage: View,
    @JvmField val emptyStateLayout: View,
    @JvmField val separatorTop: View,
    @JvmField val addToCartButton: View,
    @JvmField val buyNowButton: View,
    @JvmField val recommendationLayout: View,
    @JvmField val checkoutButton: View,
    @JvmField val emptyStateBinding: BasketEmptyStateBinding,
    @JvmField val separatorBottom: View,
    @JvmField val searchInput: EditText,
    @JvmField val closeImage: View,
    @JvmField val cancelButton: View,
    @JvmField val badgeText: View,
    @JvmField val loadingBinding: BasketLoadingBinding,
    @JvmField val productGrid: RecyclerView,
    @JvmField val categoryList: RecyclerView,
    @JvmField val brandList: RecyclerView,
    @JvmField val sizeList: RecyclerView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val focusPoint: View,
    @JvmField val couponCodeInput: EditText,
    @JvmField val couponErrorView: View,
    @JvmField val couponErrorText: TextView,
    @JvmField val clOrderSummary: View,
    @JvmField val couponContainer: View,
    @JvmField val btnApplyCoupon: View,
    @JvmField val btnClearCoupon: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentBasketBinding(
            rootView,
            rootView.requiredView(R.id.rightImage),
            rootView.requiredView(R.id.emptyStateLayout),
            rootView.requiredView(R.id.separatorTop),
            rootView.requiredView(R.id.addToCartButton),
            rootView.requiredView(R.id.buyNowButton),
            rootView.requiredView(R.id.recommendationLayout),
            rootView.requiredView(R.id.checkoutButton),
            BasketEmptyStateBinding.bind(rootView.requiredView(R.id.emptyStateBinding)),
            rootView.requiredView(R.id.separatorBottom),
            rootView.requiredView(R.id.searchInput),
            rootView.requiredView(R.id.closeImage),
            rootView.requiredView(R.id.cancelButton),
            rootView.requiredView(R.id.badgeText),
            BasketLoadingBinding.bind(rootView.requiredView(R.id.loadingBinding)),
            rootView.requiredView(R.id.productGrid),
            rootView.requiredView(R.id.categoryList),
            rootView.requiredView(R.id.brandList),
            rootView.requiredView(R.id.sizeList),
            rootView.requiredView(R.id.progressBar),
            rootView.requiredView(R.id.scrollView),
            rootView.requiredView(R.id.focusPoint),
            rootView.requiredView(R.id.couponCodeInput),
            rootView.requiredView(R.id.couponErrorView),
            rootView.requiredView(R.id.couponErrorText),
            rootView.requiredView(R.id.clOrderSummary),
            rootView.requiredView(R.id.couponContainer),
            rootView.requiredView(R.id.btnApplyCoupon),
            rootView.requiredView(R.id.btnClearCoupon),
        )
    }
}

/** The basket's empty-state part: two check boxes, a spinner and the gift box list. */
class BasketEmptyStateBinding(
    private val rootView: View,
    @JvmField val checkBoxFirst: View,
    @JvmField val checkBoxSecond: View,
    @JvmField val spinnerView: View,
    @JvmField val recyclerView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = BasketEmptyStateBinding(
            rootView,
            rootView.requiredView(R.id.checkBoxFirst),
            rootView.requiredView(R.id.checkBoxSecond),
            rootView.requiredView(R.id.spinnerView),
            rootView.requiredView(R.id.recyclerView),
        )
    }
}

/** The basket's loading part: the retry button and the suggestions row. */
class BasketLoadingBinding(
    private val rootView: View,
    @JvmField val retryButton: View,
    @JvmField val recyclerView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = BasketLoadingBinding(
            rootView,
            rootView.requiredView(R.id.retryButton),
            rootView.requiredView(R.id.recyclerView),
        )
    }
}
