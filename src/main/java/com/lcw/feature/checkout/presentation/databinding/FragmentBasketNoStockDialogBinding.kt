package com.lcw.feature.checkout.presentation.databinding

import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_basket_no_stock_dialog.xml, as BasketNoStockDialogBinder builds it. */
class FragmentBasketNoStockDialogBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btnContinue: LcwButtonPrimary,
    @JvmField val btnContinueShopping: LcwButtonPrimary,
    @JvmField val btnGoToCart: LcwButtonSecondary,
    @JvmField val groupStockInfo: Group,
    @JvmField val ivClose: LcwImageView,
    @JvmField val rvNoStockBasket: LcwRecyclerView,
    @JvmField val tvNoStockDialogMessage: LcwTextView,
    @JvmField val tvNoStockDialogTitle: LcwTextView,
    @JvmField val tvNoStockInfo: LcwTextView,
    @JvmField val tvNotifyWhenArrived: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
