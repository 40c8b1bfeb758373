package app.checkout.remote

import app.checkout.coroutines.RetryAction
import app.precheckout.products.SearchProductRequest
import app.remote.SuspendCallTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import productsource.ProductListDataSource

/**
 * A block run in a scope for CheckoutCoroutine: kind 3 runs the caller's suspend block in the
 * scope (kind 6, under the mutex); the (value, block) form hands the value (the loaded text
 * classifier of kind 16) to the caller's block; kind 11 is the product list service's search with
 * its request (kind 17), mapped as SuspendCallTask maps its calls.
 */
class ScopedBlock private constructor(
    private val value: Any?,
    private val block: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(block: Any?, completion: Continuation<Any?>?, kind: Int) : this(null, block, kind)

    constructor(value: Any?, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(value, block, -1)

    constructor(source: ProductListDataSource, request: SearchProductRequest?, completion: Continuation<Any?>?, kind: Int) :
        this(source, request, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 11) {
            val response = try {
                (value as ProductListDataSource).serviceProvider.get().getSearchProductsBunsar(block as SearchProductRequest)
            } catch (e: Exception) {
                return ErrorMapper.reportUnexpected(e)
            }
            return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
        }
        val body = block as Function2<Any?, Any?, Any?>
        val receiver = if (kind == 3) scope else value
        return suspendCoroutineUninterceptedOrReturn { continuation -> body.invoke(receiver, continuation) }
    }
}
