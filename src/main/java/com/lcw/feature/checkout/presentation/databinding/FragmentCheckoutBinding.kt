package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.view.binding.BannerBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_checkout.xml: the bar, the checkout's list of components, the
 * order summary with its amounts and the complete button (as CheckoutBindingFunction builds it),
 * and the delivery, address and bank lists with the secure-shopping line and the save-basket and
 * cancel buttons under the names CheckoutFragment reads.
 */
class FragmentCheckoutBinding(
    private val rootView: LcwConstraintLayout,
    val banner: BannerBinding,
    val btnComplete: LcwButtonPrimary,
    val clOrderSummary: LcwConstraintLayout,
    val groupOrderSummary: Group,
    val groupOrderSummaryMessage: Group,
    val ivArrow: LcwImageView,
    val ivBack: LcwImageView,
    val rvCheckout: LcwRecyclerView,
    val rvOrderSummary: LcwRecyclerView,
    val rvOrderSummaryMessage: LcwRecyclerView,
    val summaryDiscountGroup: Group,
    val summaryItemParent: LcwConstraintLayout,
    val tvAmountToPaid: LcwTextView,
    val tvCheckoutTitle: LcwTextView,
    val tvDiscountAmount: LcwTextView,
    val tvDiscountLabel: LcwTextView,
    val tvOrderSummary: LcwTextView,
    val tvTotalAmount: LcwTextView,
) : ViewBinding {
    val secureTextView: LcwTextView = rootView.requiredView(R.id.secureTextView)
    val deliveryOptionRecyclerView: LcwRecyclerView = rootView.requiredView(R.id.deliveryOptionRecyclerView)
    val addressRecyclerView: LcwRecyclerView = rootView.requiredView(R.id.addressRecyclerView)
    val bankRecyclerView: LcwRecyclerView = rootView.requiredView(R.id.bankRecyclerView)
    val completeOrderButton: LcwButtonPrimary get() = btnComplete
    val saveBasketButton: LcwButtonPrimary = rootView.requiredView(R.id.saveBasketButton)
    val cancelButton: LcwTextView = rootView.requiredView(R.id.cancelButton)

    override fun getRoot(): LcwConstraintLayout = rootView
}
