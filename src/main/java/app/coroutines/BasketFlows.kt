/*
 * Turns basket requests into cold flows that run on the injected dispatcher. The three
 * basket-service methods each hand a request lambda to basketCall, which emits one ApiResult built
 * by responseResult with mapper::mapBasket. The two build methods wrap a single repository or
 * SyncScope call in a State2 stream. Nothing is sent until a flow is collected, and each new
 * collection sends the request again.
 */
package app.coroutines

import api.responseResult
import api.ApiResult
import app.auth2.PasswordRepository
import app.basket.mapper.ShoppingCartMapper
import app.worker2.SyncScope
import checkout.basket.ApplyCouponRequest
import checkout.basket.ShoppingCartRequest
import retrofit2.Response
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BasketFlows(
    val repository: PasswordRepository,
    val basketManager: SyncScope,
    val dispatcher: CoroutineContext,
    val mapper: ShoppingCartMapper,
) {

    /** The basket of [cartType] (with [wishListId]'s list and the coupons it offers), mapped. */
    fun getBasket(cartType: Int, wishListId: String, deliveryMethodId: Long?): Flow<ApiResult> = basketCall {
        // Always asks for the basket's coupons; a null deliveryMethodId goes into the request
        // unchanged.
        repository.basketService.get().getShoppingCart(
            ShoppingCartRequest(deliveryMethodId = deliveryMethodId, shoppingCartType = cartType, wishListId = wishListId, getBasketCoupons = true)
        )
    }

    /** Applies [couponCode] to the basket of [cartType]; answers the basket it gives back, mapped. */
    fun applyPromotionCode(cartType: Int, couponCode: String, deliveryMethodId: Long?, wishListId: String): Flow<ApiResult> = basketCall {
        // The single code is wrapped in a one-element list, which is the form the coupon request
        // takes.
        repository.basketService.get().applyCoupon(ApplyCouponRequest(listOf(couponCode), wishListId, cartType))
    }

    /** Takes the applied coupon off the basket of [cartType] (it applies none). */
    fun removePromotionCode(cartType: Int, wishListId: String): Flow<ApiResult> = basketCall {
        repository.basketService.get().applyCoupon(ApplyCouponRequest(emptyList(), wishListId, cartType))
    }

    /**
     * The request lambda is not invoked here; it goes to responseResult along with the label and
     * mapper, and whatever responseResult returns is the only value emitted. flowOn makes that
     * work run on dispatcher.
     */
    private fun basketCall(request: suspend () -> Response<Basket>): Flow<ApiResult> = flow {
        emit(responseResult("basket request", mapper::mapBasket, request))
    }.flowOn(dispatcher)

    /**
     * On success collectors see Loading, then the repository's result, then Completed. catch sits
     * after onStart and onCompletion, so a failure from applyCoupon or from those operators
     * becomes BaseApi.errorState instead of reaching the collector.
     */
    fun buildCouponFlow(couponCode: String, itemId: Int?, storeId: String?): Flow<State2<Basket?>> {
        return flow { emit(repository.applyCoupon(couponCode, itemId, storeId)) }
            .onStart { emit(State2.Loading) }
            .onCompletion { emit(State2.Completed) }
            .catch { error -> emit(BaseApi.errorState(error)) }
            .flowOn(dispatcher)
    }

    fun buildBasketFlow(
        refreshGiftServices: Boolean?,
        quantity: Int?,
        giftBoxCardId: Long?,
        giftNote: String?
    ): Flow<State2<Basket?>> {
        // Same Loading, result, Completed and error handling as buildCouponFlow; all four
        // arguments reach applyBasket unchanged, nulls included.
        return flow { emit(basketManager.applyBasket(refreshGiftServices, quantity, giftBoxCardId, giftNote)) }
            .onStart { emit(State2.Loading) }
            .onCompletion { emit(State2.Completed) }
            .catch { error -> emit(BaseApi.errorState(error)) }
            .flowOn(dispatcher)
    }
}
