package app.checkout.coroutines

import app.network.model.BaseResponse
import result.ErrorDetail

/**
 * The status of an answer that asks for a retry or another step, with the number of the action the
 * screen takes for it ([action], which tells the call and the status group apart).
 */
class RetryAction(val body: BaseResponse, val action: Int) : ErrorDetail {
    override fun getMessage(): String? = body.status?.message

    override fun getCode(): Int? = body.status?.code
}
