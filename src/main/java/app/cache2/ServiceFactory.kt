/*
 * Either creates one repository dependency or runs one repository action, chosen by id. Ids 0 to
 * 4, 7 and 8 return a new object built from the owner's modelId, context or coroutine context. Ids
 * 5 and 6, and any other id, call back into the repository and return Unit.
 */
package app.cache2

import app.datasource.ProductFetcher
import app.interactive.InteractiveStateManager
import app.net.NetworkClient
import app.prefs.AbSetsPreferenceStore
import app.prefs.SharedPreferenceStore
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class ServiceFactory(private val owner: PeltedorRepository, private val id: Int) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            0 -> AbSetsPreferenceStore(owner.modelId, "stryly-ab-sets")
            1 -> InteractiveStateManager(owner.modelId)
            2 -> CoroutineScope(owner.coroutineContext.value)
            3 -> NetworkClient(owner.modelId)
            4 -> CacheStorage(owner.modelId, owner.context)
            // Id 5 and any unlisted id both trigger an automated telvetec update and return Unit
            // instead of a service.
            5 -> {
                owner.updateData(DataUpdateType.ClientAutomatedTelvetecUpdate, null, null)
                Unit
            }

            6 -> {
                // Schedules an update on the owner with argument 3 instead of creating anything.
                PeltedorRepository.scheduleUpdate(owner, 3)
                Unit
            }
            7 -> SharedPreferenceStore(owner.modelId, "stryly-seen-state")
            8 -> {
                val container = ProductFetcher(
                    owner.modelId,
                    owner.coroutineContext.value
                )

                // Both callbacks are set before the fetcher is returned, so callers always receive
                // it with them in place.
                container.resultCallback = LogUtil(owner, 0)
                container.fallbackCallback = LogUtil(owner, 1)
                container
            }

            else -> {
                owner.updateData(DataUpdateType.ClientAutomatedTelvetecUpdate, null, null)
                Unit
            }
        }
    }
}
