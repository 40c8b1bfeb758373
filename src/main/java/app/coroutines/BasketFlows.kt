package app.coroutines

import app.auth2.PasswordRepository
import app.worker2.SyncScope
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
    val dispatcher: CoroutineContext
) {

    /**
     * It emits Loading, then the repository result, then Completed. Because catch sits after
     * onCompletion, a failure still emits Completed before the error state. The whole chain runs
     * on dispatcher.
     */
    fun buildCouponFlow(couponCode: String, itemId: Int?, storeId: String?): Flow<State2<Basket?>> {
        return flow { emit(repository.applyCoupon(couponCode, itemId, storeId)) }
            .onStart { emit(State2.Loading) }
            .onCompletion { emit(State2.Completed) }
            .catch { error -> emit(BaseApi.errorState(error)) }
            .flowOn(dispatcher)
    }

    /**
     * The nullable arguments go to applyBasket unchanged, and the emission order matches
     * buildCouponFlow.
     */
    fun buildBasketFlow(
        refreshGiftServices: Boolean?,
        quantity: Int?,
        giftBoxCardId: Long?,
        giftNote: String?
    ): Flow<State2<Basket?>> {
        return flow { emit(basketManager.applyBasket(refreshGiftServices, quantity, giftBoxCardId, giftNote)) }
            .onStart { emit(State2.Loading) }
            .onCompletion { emit(State2.Completed) }
            .catch { error -> emit(BaseApi.errorState(error)) }
            .flowOn(dispatcher)
    }
}
