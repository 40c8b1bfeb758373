package app.user.deleteaccount

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The answer to a request to delete the account: the status and whether it was anonymized.
 */
@Serializable(with = DeleteAccountResponseSerializer::class)
class DeleteAccountResponse(
    status: ResponseStatus? = null,
    val result: ResultDto? = null
) : BaseResponse(status)
