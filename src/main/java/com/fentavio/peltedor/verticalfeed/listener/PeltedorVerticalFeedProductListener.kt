package com.fentavio.peltedor.verticalfeed.listener

import com.fentavio.peltedor.analytics.VerticalFeedEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductInformation
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

/**
 * What the vertical feed asks of the app's shop (products to fill in, cart and wishlist changes,
 * each answered through its callbacks) and the product events it reports. Each call does nothing
 * unless the app's listener overrides it.
 */
interface PeltedorVerticalFeedProductListener {
    fun verticalFeedHydration(view: STRVerticalFeedView, products: List<STRProductInformation>) {}

    fun verticalFeedEvent(view: STRVerticalFeedView, event: VerticalFeedEvent) {}

    fun verticalFeedUpdateCartEvent(
        view: STRVerticalFeedView,
        event: VerticalFeedEvent,
        cart: STRCart?,
        change: STRCartItem?,
        onSuccess: ((STRCart?) -> Unit)?,
        onFail: ((Set<String>?) -> Unit)?,
    ) {}

    fun verticalFeedUpdateWishlistEvent(
        view: STRVerticalFeedView,
        item: STRProductItem?,
        event: VerticalFeedEvent,
        onSuccess: ((STRProductItem?) -> Unit)?,
        onFail: ((Any?) -> Unit)?,
    ) {}
}
