package app.checkout.event

import api.ApiResult
import api.responseResult
import app.basket.mapper.ShoppingCartMapper
import checkout.basket.ApplyCouponRequest
import com.lcw.feature.checkout.data.service.BasketService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tracking.ProductEventMapper

/**
 * What the basket's merged handlers (SwitchInvoker kinds 20 to 23) call through its view
 * model: the products' event info, the cart options' source and the coupon call.
 */
class BasketUseCases(
    val productEventMapper: ProductEventMapper,
    val couponService: BasketCouponService,
    val optionRepository: CartOptionRepository,
)

/** The basket's coupon call. */
class BasketCouponService(
    private val basketService: BasketService,
    private val shoppingCartMapper: ShoppingCartMapper,
) {
    /**
     * Applies [code] to the own cart; one result: the basket it gives back, mapped. The basket id
     * and the screen the code was entered on ([screenName]) are not sent.
     */
    fun applyCoupon(code: String, basketId: Long, screenName: String): Flow<ApiResult> = flow {
        emit(
            responseResult("apply coupon", { body -> shoppingCartMapper.mapBasket(body) }) {
                basketService.applyCoupon(ApplyCouponRequest(listOf(code), null, 1))
            }
        )
    }
}
