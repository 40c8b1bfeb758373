package datasource

import kotlinx.coroutines.CoroutineDispatcher
import network.error.ErrorMapper
import result.Failure

/**
 * A remote data source as the merged repository calls read it: the dispatcher its calls run on. A call that throws
 * before an answer exists becomes a [Failure] through [toFailure] (reported as ErrorMapper does).
 */
open class RemoteDataSource(val dispatcher: CoroutineDispatcher) {
    companion object {
        @JvmStatic
        fun toFailure(e: Exception): Failure = ErrorMapper.reportUnexpected(e)

        /** toFailure, under the name the merged use-case lambdas call it by. */
        @JvmStatic
        fun errorOf(e: Exception): Failure = toFailure(e)
    }
}
