package app.notification

import app.ui2.ProductLayerView
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * A product row's wishlist request (product, result handler, item handler). Kind 5 is the story
 * product sheet's: it hands the product on to the sheet's wishlist handler with the sheet's layer.
 */
class WishlistUpdateHandler(private val target: Any, private val kind: Int) :
    (STRProductItem?, (Any?) -> Unit, (Any?) -> Unit) -> Unit {

    override fun invoke(product: STRProductItem?, onResult: (Any?) -> Unit, onItem: (Any?) -> Unit) {
        when (kind) {
            else -> {
                val sheet = target as ProductLayerView
                sheet.onWishlistUpdate?.invoke(null, null, sheet.layer, product)
            }
        }
    }
}
