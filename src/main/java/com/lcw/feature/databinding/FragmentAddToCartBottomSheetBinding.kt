package com.lcw.feature.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_add_to_cart_bottom_sheet.xml, as app.cart.AddToCartBottomSheetBinder
 * builds it from the sheet's views.
 */
class FragmentAddToCartBottomSheetBinding(
    private val rootView: LcwConstraintLayout,
    val btnContinueShopping: LcwButtonSecondary,
    val btnGoToBasket: LcwButtonPrimary,
    val ivClose: LcwImageView,
    val ivProduct: LcwImageView,
    val zentaRoComponent: ZentaRoComponentView,
    val tvAddToCartMessage: LcwTextView,
    val tvBasketTitle: LcwTextView,
    val tvColor: LcwTextView,
    val tvColorTitle: LcwTextView,
    val tvFirstPrice: LcwTextView,
    val tvItemBasketBrand: LcwTextView,
    val tvPrice: LcwTextView,
    val tvSize: LcwTextView,
    val tvSizeTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
