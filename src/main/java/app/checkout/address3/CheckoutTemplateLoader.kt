/*
 * Fetches either a checkout template or a wish list detail through BasketServiceCall, chosen by
 * variant, maps the data of Success and RetryResult into UI models, and returns failures
 * unchanged.
 */
package app.checkout.address3

import app.amount.mapping.UiModelMapper
import app.auth2.PasswordRepository
import app.basket.mapper.CheckoutModelMapper
import app.checkout.wishlist.GetWishListResponse
import app.checkout5.CheckoutTemplateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class CheckoutTemplateLoader(private val repository: PasswordRepository, private val templateId: String, private val variant: Int) {

    suspend fun load(): ApiResult<*> {
        // Only the call runs on the IO dispatcher; mapping happens in the caller's context
        val result = withContext(Dispatchers.IO) {
            BasketServiceCall(repository, null, repository, templateId, variant).invoke()
        }
        return when (result) {
            is Success -> Success(mapOutput(result.data))
            is RetryResult -> RetryResult(mapOutput(result.data), result.action)
            is Failure, is ApiFailure -> result
        }
    }

    /**
     * The same variant goes to BasketServiceCall and to this cast, so they must agree: variant 0
     * casts to CheckoutTemplateResponse and any other value to GetWishListResponse, and a mismatch
     * throws a ClassCastException.
     */
    private fun mapOutput(value: Any?): Any? = if (variant == 0) {
        UiModelMapper.toCheckoutTemplate(value as CheckoutTemplateResponse)
    } else {
        CheckoutModelMapper.toWishListDetail(value as GetWishListResponse)
    }
}
