package app.user.preregister

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The answer to a pre-registration: the status and how the customer's contact is to be confirmed.
 */
@Serializable(with = PreRegisterResponseSerializer::class)
class PreRegisterResponse(
    status: ResponseStatus? = null,
    val result: BaseResultDto? = null
) : BaseResponse(status)
