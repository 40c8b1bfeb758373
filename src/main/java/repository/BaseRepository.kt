package repository

import app.network.ErrorModel
import network.error.ErrorMapper
import result.ErrorType
import result.Failure

/** The base of the repositories that call the shop's services: what a call that threw becomes. */
abstract class BaseRepository {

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
