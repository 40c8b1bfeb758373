package repository

import app.checkout.coroutines.RetryAction
import app.remote.SuspendCallTask
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import result.ApiResult

/**
 * The pick points of an address (the address service's GetPickPoints with its address entity id),
 * as app.remote.SuspendCallTask case 5 runs it on the IO dispatcher; the answer's status is mapped
 * the way that task maps its own calls, the retry actions carrying this task's kind.
 */
class PickPointCallTask(
    private val repository: HomeRepository,
    @Suppress("UNUSED_PARAMETER") owner: HomeRepository,
    private val addressEntityId: Long,
    private val kind: Int,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): ApiResult<*> {
        val response = try {
            repository.addressService.get().getPickPoint(addressEntityId)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }
}
