package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.detail.BriroDexBindingFunction
import app.detail.BriroDexViewState
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_lcw_money.xml, as BriroDexBindingFunction builds it: the balance
 * cards with their labels and values, the account info line, the transactions and the transfer
 * button. Setting [labels] writes the screen's labels into their views, as a data binding does.
 */
class FragmentLcwMoneyBinding(
    private val rootView: LcwConstraintLayout,
    val clAvailableBalanceCard: LcwConstraintLayout,
    val clRefundMoneyCard: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val llAccountInfoWithMoney: LcwLinearLayout,
    val rvBriroDexList: LcwRecyclerView,
    val tvAccountInfoWithMoney: LcwTextView,
    val tvAvailableBalanceLabel: LcwTextView,
    val tvAvailableBalanceValue: LcwTextView,
    val tvBriroDexLabel: LcwTextView,
    val tvBriroDexValue: LcwTextView,
    val tvRefundMoneyLabel: LcwTextView,
    val tvRefundMoneyValue: LcwTextView,
    val tvTransferButton: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** tvTransferButton, under the name the screen reads it by. */
    val buttonBriroDex: LcwTextView get() = tvTransferButton

    /** rvBriroDexList, under the name the screen reads it by. */
    val recyclerViewTransactions: LcwRecyclerView get() = rvBriroDexList

    var labels: BriroDexViewState? = null
        set(value) {
            field = value
            if (value == null) return
            headerComponentView.setTitle(value.walletLabel)
            tvAvailableBalanceLabel.text = value.totalBalanceLabel
            tvBriroDexLabel.text = value.briroDexLabel
            tvRefundMoneyLabel.text = value.refundMoneyLabel
            tvTransferButton.text = value.wireTransferLabel
        }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentLcwMoneyBinding = BriroDexBindingFunction.bindFunction(view)
    }
}
