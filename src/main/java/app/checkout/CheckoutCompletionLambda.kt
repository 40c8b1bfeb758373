/*
 * Holds three unrelated suspend operations. Only the stock fetch uses the constructor values.
 * completeOrder sends a completion request through the checkout service and turns the HTTP result
 * and body status code into Success, RetryResult or Failure. fling runs one fling along the
 * scrolling logic's axis and writes the leftover velocity back into a shared Ref. collectStock
 * fetches stock with the constructor's offset, extent and flags, then emits it once.
 */
package app.checkout

import app.remote.AddressRepository
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Velocity
import com.lcw.feature.checkout.data.service.CheckoutService
import corvus.CompleteCorvusRequest
import app.checkout.address3.CheckoutRepository
import data.RetryAction
import app.network.ErrorModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import mapping.ErrorMapper
import app.network.model.BaseResponse
import remote.CheckoutRemoteDataSource
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

internal class CheckoutCompletionLambda(
    private val repository: AddressRepository,
    private val offset: Long,
    private val extent: Long,
    private val sourceA: Boolean?,
    private val sourceB: Boolean?
) {

    suspend fun completeOrder(
        checkoutRepository: CheckoutRepository,
        orderCode: String,
        transactionId: String,
        sessionToken: String,
        firstId: Long,
        secondId: Long
    ): Any {
        // Any exception while getting the service or sending the request, including a failed cast,
        // goes to handleException and returns early. The mapping below therefore runs only once a
        // response exists.
        val response: Response<BaseResponse> = try {
            val service = checkoutRepository.checkoutService.get() as CheckoutService
            service.completeCorvus(
                CompleteCorvusRequest(orderCode, transactionId, sessionToken, firstId, false, secondId)
            )
        } catch (exception: Exception) {
            return CheckoutRemoteDataSource.handleException(exception)
        }

        return try {
            try {
                // A non-success HTTP status is mapped before the body is read, and a null body
                // gets its own mapping.
                if (!response.isSuccessful) {
                    return ErrorMapper.mapResponseError(response)
                }
                val body = response.body() ?: return ErrorMapper.mapEmptyBody(response)
                val status = body.status
                // Only status code 200 succeeds, and a null status or code falls to else. Listed
                // codes return a RetryAction with 2 and 2010 with 3, so 2052 gives
                // RetryAction(body, 2).
                when (status?.code) {
                    200 -> Success(body)
                    // Codes that can be retried with the second attempt
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                    2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        RetryResult(body, RetryAction(body, 2))
                    2010 -> RetryResult(body, RetryAction(body, 3))
                    2050 -> Failure(ErrorModel().apply {
                        message = status?.message
                        code = status?.code
                    })
                    else -> Failure(ErrorModel().apply {
                        message = status?.message
                        code = status?.code
                    })
                }
            } catch (exception: Exception) {
                // If building the result throws, the failure reads message and code again from the
                // body. Both stay null when the body is null.
                Failure(ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                })
            }
        } catch (exception: Exception) {
            CheckoutRemoteDataSource.handleException(exception)
        }
    }

    suspend fun fling(
        scrollScope: ScrollScope,
        scrollingLogic: ScrollingLogic,
        result: Ref.ObjectRef<Velocity>,
        available: Velocity
    ) {
        // Wraps the caller's scope so that the fling behaviour's scrolling goes through it.
        val flingScope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float = scrollScope.scrollBy(pixels)
        }
        val flingBehavior = scrollingLogic.flingBehavior
        val previous = result.element
        with(scrollingLogic) {
            // Only the velocity component on the logic's orientation is flung, and reverseIfNeeded
            // is applied both before and after the fling.
            val initialVelocity =
                (if (orientation == Orientation.Horizontal) available.x else available.y).reverseIfNeeded()
            val remaining = with(flingBehavior) {
                flingScope.performFling(initialVelocity)
            }.reverseIfNeeded()
            // Only that axis of the previous value is replaced. For example, a horizontal fling
            // with previous (5, 7) and remaining 3 gives (3, 7).
            result.element = if (orientation == Orientation.Horizontal) {
                previous.copy(x = remaining)
            } else {
                previous.copy(y = remaining)
            }
        }
    }

    suspend fun collectStock(collector: FlowCollector<Any?>) {
        val stockFetcher = repository.stockFetcher
        // The fetch runs on the fetcher's dispatcher, and the emit happens afterwards in the
        // collector's own context.
        val stock = withContext(stockFetcher.dispatcher) {
            stockFetcher.fetchStock(offset, extent, sourceA, sourceB)
        }
        collector.emit(stock)
    }
}
