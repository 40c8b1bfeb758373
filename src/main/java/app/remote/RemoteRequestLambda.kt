package app.remote

import app.checkout.coroutines.RetryAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import result.ApiResult

/**
 * The pick points of a location (the address service's GetPickPoints, the pick point holder's own
 * call), as CartRepository.baseChargeById's flow emits it: the call runs on the holder's
 * dispatcher and its status is mapped the way SuspendCallTask maps its calls.
 */
class RemoteRequestLambda(
    private val repository: CartRepository,
    private val addressEntityId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    /** The case its caller names (0, the pick points' retry events). */
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(withContext(repository.scope) { pickPoints() })
    }

    private suspend fun pickPoints(): ApiResult<*> {
        val response = try {
            repository.repository.service.get().getPickPoint(addressEntityId)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }
}
