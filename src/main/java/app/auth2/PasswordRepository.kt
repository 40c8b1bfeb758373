package app.auth2

import app.amount.mapping.AuthMappers
import app.coroutines.Basket
import app.coroutines.State2
import app.error.ErrorMapper
import app.favorite2.OrderCriteria
import checkout.basket.ApplyCouponRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.user.data.service.AuthService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import locale.LocaleHelper

/**
 * Extends ErrorMapper, so one instance serves as both repository and resultHandler for
 * PasswordRequest.
 */
class PasswordRepository @Inject constructor(
    val scope: CoroutineDispatcher,
    val autService: Lazy<AuthService>,
    val localeHelper: LocaleHelper,
    val settings: AuthMappers,
    val basketService: Lazy<BasketService>,
) : ErrorMapper() {

    private val orderCriteria = MutableStateFlow<List<OrderCriteria>>(emptyList())

    /** Applies a coupon to the basket ([itemId] the basket's type, [storeId] the wish list's id); the basket after it. */
    suspend fun applyCoupon(couponCode: String, itemId: Int?, storeId: String?): State2<Basket?> {
        val response = basketService.get().applyCoupon(ApplyCouponRequest(listOf(couponCode), storeId, itemId))
        return if (response.isSuccessful) State2.Success(response.body())
        else State2.Error(IllegalStateException("applyCoupon failed: HTTP ${response.code()}"))
    }

    /** The stored sort criteria of a customer's favourites under a filter, a page of them. */
    fun executeGetOrderCriteria(filterId: Long?, userId: Long, pageSize: Long?, offset: Long): Flow<List<OrderCriteria>> =
        orderCriteria.map { all ->
            all.filter { it.userId == userId && it.filterId == filterId }
                .drop(offset.toInt())
                .let { if (pageSize != null) it.take(pageSize.toInt()) else it }
        }

    /** Stores sort criteria of the favourites, replacing those of the same customer and filter. */
    fun executeCreateFavoriteOrder(vararg order: OrderCriteria) {
        val keys = order.map { it.userId to it.filterId }.toSet()
        orderCriteria.value = orderCriteria.value.filterNot { (it.userId to it.filterId) in keys } + order
    }
}
