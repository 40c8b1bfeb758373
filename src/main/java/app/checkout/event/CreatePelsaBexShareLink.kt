package app.checkout.event

import com.lcw.feature.checkout.presentation.pelsabex.result.data.PelsaBexWishListData

//Basket ShareLink
data class CreatePelsaBexShareLink(val wishListData: PelsaBexWishListData) : CheckoutEvent
