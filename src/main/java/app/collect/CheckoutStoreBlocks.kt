package app.collect

import api.ApiFailure
import api.Failure
import api.SuccessResult
import app.logout.LogoutRequest
import kotlinx.coroutines.flow.FlowCollector
import result.FormResult
import result.LoadingMode

/**
 * The log-out flow's body (CheckoutStore.buildStateFlow): the server's log-out for the signed-in
 * customer; once it succeeds the session, the favourites and the basket count are forgotten here.
 */
class StoreFlowBlock(
    private val store: CheckoutStore,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val response = store.api.autService.get().logout(LogoutRequest(store.authManager.getCustomerId()))
        if (!response.isSuccessful) {
            val error = IllegalStateException("logout failed: HTTP ${response.code()}")
            collector.emit(Failure(LoadingMode.Content, error, listOf(FormResult(response.code().toString(), response.message()))))
            return
        }
        store.authManager.clearSession()
        store.favoriteManager.clear()
        store.basketManager.updateBasketCount(0)
        collector.emit(SuccessResult(response.body()))
    }
}

/** The start of a store's flow: loading begins. */
class FlowStartBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ApiFailure(true))
    }
}

/** The end of a store's flow: loading ends, when the flow finished without an error. */
class FlowEndBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        if (cause == null) collector.emit(ApiFailure(false))
    }
}

/** A store's flow that failed: the failure with its message, shown as a form error. */
class FlowErrorBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Failure(LoadingMode.Content, error, listOf(FormResult("UNKNOWN", error.toString()))))
    }
}
