package repository

import app.network.ErrorModel
import network.error.ErrorMapper
import result.ApiResult
import result.ErrorType
import result.Failure
import result.Success
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** The base of the repositories that call the shop's services: what a call that threw becomes. */
abstract class BaseRepository {

    /**
     * A service call as a result: the body of a successful answer, an error status mapped by
     * [ErrorMapper.mapResponseError], a call that threw by [handleException].
     */
    protected suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T?> = try {
        val response = call()
        if (response.isSuccessful) Success(response.body()) else ErrorMapper.mapResponseError(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        handleException(e)
    }

    companion object {
        /** A call that threw: reported unless the connection failed, and handed on as a failed result. */
        fun handleException(e: Exception): Failure {
            ErrorMapper.reportUnexpected(e)
            return Failure(ErrorModel.create(ErrorType.REQUEST_FAILED).apply { message = e.message })
        }

        fun fromException(e: Exception): Failure = handleException(e)

        fun reportUnexpected(e: Exception): Failure = handleException(e)
    }
}
