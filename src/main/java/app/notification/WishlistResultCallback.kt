/*
 * Takes a wishlist outcome and posts a TaskRunnable onto basketSessionContext to apply it. caseId
 * 0 expects an STRWishlistEventResult. Any other caseId takes a possibly null updated
 * STRProductItem through the secondary constructor, which runs case 1.
 */
package app.notification

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import kotlin.jvm.internal.Lambda

class WishlistResultCallback(
    @JvmField val basketSessionContext: BasketSessionContext,
    @JvmField val item: STRProductItem,
    @JvmField val entity: ProductListItemEntity,
    @JvmField val caseId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (caseId) {
            0 -> {
                val result = obj as STRWishlistEventResult
                basketSessionContext.post(TaskRunnable(basketSessionContext, item, entity, result, 0))
            }
            else -> {
                val updatedItem = obj as STRProductItem?
                basketSessionContext.post(TaskRunnable(basketSessionContext, item, updatedItem, entity))
            }
        }
    }
}
