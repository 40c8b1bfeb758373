package app.collect

import app.auth2.PasswordRepository
import app.basket.BasketManager
import app.favorite.FavoriteManager
import app.session4.CustomerSessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import api.ApiFailure
import api.ApiResult
import api.SuccessResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CheckoutStore(
    val api: PasswordRepository,
    val authManager: CustomerSessionStore,
    val favoriteManager: FavoriteManager,
    val basketManager: BasketManager,
    val scope: CoroutineDispatcher
) {
    // Every variant builds the same store.
    constructor(
        api: PasswordRepository,
        favoriteManager: FavoriteManager,
        basketManager: BasketManager,
        authManager: CustomerSessionStore,
        scope: CoroutineDispatcher,
        variant: Int
    ) : this(api, authManager, favoriteManager, basketManager, scope)

    fun buildStateFlow(): Flow<Any?> {
        val source = flow(StoreFlowBlock(this, null, 1))
        val started = source.onStart(FlowStartBlock(2, null, 0))
        val completed = started.onCompletion(FlowEndBlock(3, null, 0))
        // catch sits after onCompletion, so it also handles exceptions thrown from the start and
        // completion blocks. flowOn moves everything upstream onto scope, while collection stays
        // in the caller's context.
        return completed
            .catch(FlowErrorBlock(3, null, 0))
            .flowOn(scope)
    }

    /** The log-out, as the account screen's view model loads it. */
    fun logout(): Flow<ApiResult> = buildStateFlow().filterIsInstance<ApiResult>()

    /**
     * The account screen's payment state: the signed-in customer as this store keeps it, loaded
     * like the other calls (start, result, end).
     */
    fun getPaymentState(): Flow<ApiResult> = flow<ApiResult> { emit(SuccessResult(authManager.getCustomer())) }
        .onStart { emit(ApiFailure(true)) }
        .onCompletion { if (it == null) emit(ApiFailure(false)) }
        .flowOn(scope)
}
