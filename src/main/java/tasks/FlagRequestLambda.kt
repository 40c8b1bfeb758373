package tasks

import app.checkout.coroutines.RetryAction
import app.remote.SuspendCallTask
import app.user.model.CustomerInsiderApprovalRequest
import com.lcw.feature.user.data.service.UserService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import result.ApiResult

/**
 * Saves the customer's answer to the data sharing question (the insider approval), as the data
 * sharing dialog's flow (app.checkout.flows.MultiStepSuspendLambda case 0) runs it on the router's
 * dispatcher. The answer's status is mapped the way SuspendCallTask maps its calls.
 */
class FlagRequestLambda(
    private val service: UserService,
    private val approved: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    /** The case its caller names (3, the approval's retry events). */
    private val kind: Int,
) : suspend (CoroutineScope) -> ApiResult<*> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> {
        val response = try {
            service.saveCustomerInsiderApproval(CustomerInsiderApprovalRequest(approved))
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }
}
