package com.lcw.feature.checkout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_buy_for_me_wishlist.xml: the wish list's header with its close
 * button, its products and the go-to-basket button. FragmentPelsaBexWishlistBinder builds it.
 */
class FragmentBuyForMeWishlistBinding(
    private val rootView: LcwConstraintLayout,
    val btnGoToBasket: LcwButtonPrimary,
    val ivClose: LcwImageView,
    val rvWishList: LcwRecyclerView,
    val tvHeaderTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
