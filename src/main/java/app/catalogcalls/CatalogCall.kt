package app.catalogcalls

import app.catalog.CatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One catalogue fetch per [kind], run on [receiver] inside withContext: 21 the items, any other the entries. */
class CatalogCall(
    val target: Any?,
    val continuation: Continuation<*>?,
    val receiver: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        21 -> (receiver as CatalogRepository).getItems()
        else -> (receiver as CatalogRepository).getEntries()
    }
}
