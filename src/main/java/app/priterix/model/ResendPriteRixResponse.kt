package app.priterix.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The answer to a request to send a digital card again: the status and what was sent.
 */
@Serializable(with = ResendPriteRixResponseSerializer::class)
class ResendPriteRixResponse(
    status: ResponseStatus? = null,
    val sendPriteRixInfo: ResendPriteRixBodyResponse? = null
) : BaseResponse(status)
