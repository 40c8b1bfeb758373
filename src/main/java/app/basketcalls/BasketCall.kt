package app.basketcalls

import app.basket.BasketRepository
import app.lists.ListRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The basket's list fetch for [request], run on [receiver] inside withContext ([kind] 16, the only one built). */
class BasketCall(
    val target: Any?,
    val continuation: Continuation<*>?,
    val receiver: Any?,
    val request: ListRequest,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (receiver as BasketRepository).getList(request)
}
