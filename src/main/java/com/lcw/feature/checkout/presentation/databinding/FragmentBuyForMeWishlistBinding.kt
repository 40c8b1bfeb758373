package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import pelsabex.wishlist.FragmentPelsaBexWishlistBinder

/**
 * View binding of layout/fragment_buy_for_me_wishlist.xml: the wish list's header with its close
 * button, its products, the go-to-basket and continue-shopping buttons. FragmentPelsaBexWishlistBinder builds it.
 */
class FragmentBuyForMeWishlistBinding(
    private val rootView: LcwConstraintLayout,
    val btnGoToBasket: LcwButtonPrimary,
    val ivClose: LcwImageView,
    val rvWishList: LcwRecyclerView,
    val tvHeaderTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** btnGoToBasket, under the name the wish list screen reads it by. */
    val btnGoToCart: LcwButtonPrimary get() = btnGoToBasket

    /** btnGoToBasket and tvHeaderTitle, under the names the view state's texts are set on. */
    val proceedToBasketView: LcwButtonPrimary get() = btnGoToBasket
    val pelsaBexSharedListView: LcwTextView get() = tvHeaderTitle

    /** The button that leaves the wish list for the home page. */
    val btnContinueShopping: LcwButtonPrimary get() = rootView.findViewById<LcwButtonPrimary>(R.id.btnContinueShopping)!!

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentBuyForMeWishlistBinding = FragmentPelsaBexWishlistBinder.BINDER(view)
    }
}
