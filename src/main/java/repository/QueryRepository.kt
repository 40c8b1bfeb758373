package repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A repository whose calls take their caller's arguments (a search text, a filter's values) and run
 * on its own [dispatcher]: the loader kinds of app.checkout.remote.CheckoutCoroutine emit what the call of their kind
 * answers ([QueryCall], under the names those kinds give it), the sign-in's basket load what its
 * "basket" call answers (product.RepositoryBlock).
 */
open class QueryRepository(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val calls: Map<Any, suspend (List<Any?>) -> Any?> = emptyMap(),
) : IoRepository(dispatcher) {
    suspend fun call(key: Any, vararg arguments: Any?): Any? = calls.getValue(key)(arguments.toList())
}
