package reviews

import app.checkout.coroutines.ProductDetailRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A product's reviews as the comment summary loads them: the review summary comes from the product
 * detail calls, on their dispatcher.
 */
class ReviewRepository(private val productDetailRepository: ProductDetailRepository) {

    /** The dispatcher the review load runs on (the merged load moves its flow onto it). */
    @JvmField val dispatcher: CoroutineDispatcher = productDetailRepository.dispatcher

    /** The review summary of product option [productId]. */
    suspend fun getReviewSummary(productId: Long?): api.ApiResult = productDetailRepository.getReviewSummary(productId)
}
