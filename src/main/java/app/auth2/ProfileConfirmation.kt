package app.auth2

import app.error.ErrorMapper
import app.model.SerializableModel
import app.network.ErrorModel
import network.error.ErrorMapper as ResponseErrors
import result.ApiResult
import result.Failure
import result.Success

/**
 * The profile's confirmation request (the image search confirmation endpoint): the answer when its
 * status is 200, else a failure with the status's message and code.
 */
internal suspend fun fetchProfileConfirmation(
    @Suppress("UNUSED_PARAMETER") resultHandler: ErrorMapper,
    repository: PasswordRepository,
): ApiResult<SerializableModel> = try {
    val response = repository.autService.get().confirmationSearchProductByImage()
    val body = response.body()
    when {
        !response.isSuccessful -> ResponseErrors.mapResponseError(response)
        body == null -> ResponseErrors.toFailure(response)
        body.status?.code == 200 -> Success(body)
        else -> Failure(ErrorModel().apply {
            message = body.status?.message
            code = body.status?.code
        })
    }
} catch (e: Exception) {
    ResponseErrors.reportUnexpected(e)
}
