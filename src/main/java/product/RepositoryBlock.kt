package product

import app.checkout.coroutines.ProductDetailRepository
import app.checkout.coroutines.RetryAction
import app.remote.SuspendCallTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import product.data.dto.AddToCartRequestDto
import result.ApiResult

/**
 * Puts one of a product's size in the basket (the product detail service's add to shopping cart,
 * which ProductDetailRepository holds), as the add-to-cart flow (app.checkout.remote.
 * CheckoutCoroutine kind 3) runs it on IO: the size's product id, its model's id and its colour's
 * option id. The answer (the basket's new item count) is mapped the way SuspendCallTask maps its
 * calls.
 */
class RepositoryBlock(
    @Suppress("UNUSED_PARAMETER") dataSource: ProductDetailRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val repository: ProductDetailRepository,
    private val productId: Long?,
    private val modelId: Long?,
    private val optionId: Long?,
    /** The case its caller names (0, the add-to-cart retry events). */
    private val kind: Int,
) : suspend (CoroutineScope) -> ApiResult<*> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> {
        val response = try {
            repository.productDetailServiceProvider.get()
                .addToCart(AddToCartRequestDto(productId = productId, modelId = modelId, optionId = optionId))
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }
}
