package app.coroutines

import api.ApiResult
import api.Failure
import api.SuccessResult
import app.checkout.wishlist.GetWishListDto
import app.checkout.wishlist.GetWishListRequest
import checkout.basket.MultipleAddToShoppingCardRequest
import com.lcw.feature.checkout.data.service.BasketService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.FormResult
import result.LoadingMode

// The basket's use cases, one per field of BasketUseCases; each holds the calls the wish list's
// view model makes on it, on the basket service.

class ApplyCouponUseCase @Inject constructor(val service: BasketService)

class PelsaBexUseCase @Inject constructor(val service: BasketService)

class ChangeShoppingCartUseCase @Inject constructor(val service: BasketService)

class CreateWishListUseCase @Inject constructor(val service: BasketService)

/** A shared wish list's products (its first page). */
class GetWishListUseCase @Inject constructor(val service: BasketService) {
    suspend operator fun invoke(wishListId: String): ApiResult = try {
        val response = service.getWishList(GetWishListRequest(wishListId))
        val body = response.body()
        if (response.isSuccessful && body != null) SuccessResult(body)
        else failure(IllegalStateException("wish list request failed: HTTP ${response.code()}"))
    } catch (e: Exception) {
        failure(e)
    }
}

/** Puts a shared wish list's products into the basket: the list is read, then its products are added together. */
class AddMultipleToShoppingCardUseCase @Inject constructor(val service: BasketService) {
    operator fun invoke(wishListId: String): Flow<ApiResult> = flow {
        val result = try {
            val wishList = service.getWishList(GetWishListRequest(wishListId)).body()
            val response = service.multipleAddToShoppingCard(
                MultipleAddToShoppingCardRequest(wishListId, wishList?.getWishList?.let { ArrayList<GetWishListDto?>(it) }),
            )
            val body = response.body()
            if (response.isSuccessful && body != null) SuccessResult(body)
            else failure(IllegalStateException("add to basket failed: HTTP ${response.code()}"))
        } catch (e: Exception) {
            failure(e)
        }
        emit(result)
    }
}

class DeleteCartItemUseCase @Inject constructor(val service: BasketService)

class CheckoutTemplateUseCase @Inject constructor(val service: BasketService)

class GetShoppingCartUseCase @Inject constructor(val service: BasketService)

class OrderSummaryUseCase @Inject constructor(val service: BasketService)

class UpdateCartItemUseCase @Inject constructor(val service: BasketService)

class ChangeGiftBoxGiftNoteUseCase @Inject constructor(val service: BasketService)

class AddOrRemoveFavoriteUseCase @Inject constructor(val service: BasketService)

class CustomerDetailUseCase @Inject constructor(val service: BasketService)

class RecommendationTopPicksUseCase @Inject constructor(val service: BasketService)

class CartSuggestionsUseCase @Inject constructor(val service: BasketService)

private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
