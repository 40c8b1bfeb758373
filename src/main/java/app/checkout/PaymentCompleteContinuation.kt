/*
 * Runs one of several checkout completion calls, chosen by stateIndex, which each constructor
 * fixes. States 0 to 2 treat the receiver as a flow collector, run a completion block on the
 * interactor repository's dispatcher, emit what it returns, then return Unit. State 3 runs a
 * MasterPass completion block on the IO dispatcher and maps successful payloads to UI models,
 * while any other state calls the checkout service itself and turns the HTTP response into a
 * Success, RetryResult or Failure. The untyped fields hold different types per constructor, so
 * each branch casts them back to what its constructor stored.
 */
package app.checkout

import com.lcw.feature.checkout.data.service.CheckoutService
import app.network.ErrorModel
import handler.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import checkout.creditcard2.CompleteMasterPassRequest
import masterpass.MasterPassPaymentInfo
import network.ResponseErrorMapper
import payment.CompleteOrderCoroutine
import checkout.paymentcomplete.PaymentCompleteResponse
import app.checkout.address3.CheckoutRepository
import remote.CompletePaymentCoroutine
import remote.RetryDetail
import result.Failure
import resource.Loading
import result.RetryResult
import result.Success
import retrofit2.Response

/**
 * Suspend block behind the checkout payment calls; [stateIndex] selects the call it runs.
 *
 * 0 and 1 emit a completed payment, 2 emits a completed order built from a list,
 * 3 completes a MasterPass payment on IO and maps it to a UI model,
 * any other value calls the checkout service directly.
 */
class PaymentCompleteContinuation : suspend (Any?) -> Any? {
    /**
     * Set once by the constructor: 2 by the first, 4 by the second, the caller's value by the
     * third and 3 by the fourth; invoke dispatches on it.
     */
    val stateIndex: Int
    /**
     * Holds the ErrorMapper in state 4 and the CheckoutRepository in state 3; the other
     * constructors leave it null.
     */
    var pending: Any? = null
    /**
     * Holds the CheckoutRepository that complete() reads in state 4, and a String forwarded to
     * CompleteMasterPassCall in state 3; otherwise null.
     */
    var result: Any? = null
    /**
     * Payload fields typed Any? change type per constructor: extraList is a List in state 2 and a
     * String elsewhere, token, transactionId and source are Boolean in state 2 and String
     * elsewhere, and flagA is an interactor in states 0 to 2 but a Boolean in states 3 and 4.
     */
    val amount: Long?
    val orderId: String?
    val fallbackId: String?
    val merchantName: String?
    val extraList: Any?
    val token: Any?
    val code: Int?
    val flagD: Boolean?
    val flagC: Boolean?
    val transactionId: Any?
    val flagB: Boolean?
    val startTime: Long?
    val endTime: Long?
    val source: Any?
    val flagA: Any?

    constructor(
        interactor: CheckoutInteractor,
        orderId: String?,
        fallbackId: String?,
        extraList: List<*>?,
        amount: Long?,
        flagD: Boolean?,
        flagC: Boolean?,
        code: Int?,
        flagB: Boolean?,
        merchantName: String?,
        token: Boolean?,
        startTime: Long?,
        endTime: Long?,
        transactionId: Boolean?,
        source: Boolean?
    ) {
        // Builds the state-2 instance from a CheckoutInteractor together with the list and Boolean
        // payloads that the state-2 branch casts back.
        stateIndex = 2
        flagA = interactor
        this.orderId = orderId
        this.fallbackId = fallbackId
        this.extraList = extraList
        this.amount = amount
        this.flagD = flagD
        this.flagC = flagC
        this.code = code
        this.flagB = flagB
        this.merchantName = merchantName
        this.token = token
        this.startTime = startTime
        this.endTime = endTime
        this.transactionId = transactionId
        this.source = source
    }

    /**
     * Builds the state-4 instance; the repository goes into result, which complete() casts back to
     * CheckoutRepository to reach the service.
     */
    constructor(
        errorMapper: ErrorMapper,
        repository: CheckoutRepository,
        flagD: Boolean?,
        orderId: String?,
        fallbackId: String?,
        amount: Long?,
        merchantName: String?,
        flagC: Boolean?,
        flagB: Boolean?,
        extraList: String?,
        token: String?,
        code: Int?,
        transactionId: String?,
        source: String?,
        flagA: Boolean?,
        startTime: Long?,
        endTime: Long?
    ) {
        stateIndex = 4
        pending = errorMapper
        result = repository
        this.flagD = flagD
        this.orderId = orderId
        this.fallbackId = fallbackId
        this.amount = amount
        this.merchantName = merchantName
        this.flagC = flagC
        this.flagB = flagB
        this.extraList = extraList
        this.token = token
        this.code = code
        this.transactionId = transactionId
        this.source = source
        this.flagA = flagA
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * Takes the state from the caller; state 0 needs interactor to be a CheckoutInteractor and
     * state 1 a PaymentInteractor, because both branches cast flagA, and a mismatch throws
     * ClassCastException when invoked.
     */
    constructor(
        interactor: Any?,
        amount: Long?,
        orderId: String?,
        fallbackId: String?,
        merchantName: String?,
        extraList: String?,
        token: String?,
        code: Int?,
        flagD: Boolean?,
        flagC: Boolean?,
        transactionId: String?,
        flagB: Boolean?,
        startTime: Long?,
        endTime: Long?,
        source: String?,
        stateIndex: Int
    ) {
        this.stateIndex = stateIndex
        flagA = interactor
        this.amount = amount
        this.orderId = orderId
        this.fallbackId = fallbackId
        this.merchantName = merchantName
        this.extraList = extraList
        this.token = token
        this.code = code
        this.flagD = flagD
        this.flagC = flagC
        this.transactionId = transactionId
        this.flagB = flagB
        this.startTime = startTime
        this.endTime = endTime
        this.source = source
    }

    /**
     * Builds the state-3 instance; the repository goes into pending and the extra String into
     * result, and completeAndMap() reads both back.
     */
    constructor(
        repository: CheckoutRepository,
        flagD: Boolean?,
        amount: Long?,
        orderId: String?,
        flagC: Boolean?,
        flagB: Boolean?,
        fallbackId: String?,
        merchantName: String?,
        code: Int?,
        extraList: String?,
        token: String?,
        transactionId: String?,
        source: String?,
        result: String?,
        flagA: Boolean?,
        startTime: Long?,
        endTime: Long?
    ) {
        stateIndex = 3
        pending = repository
        this.flagD = flagD
        this.amount = amount
        this.orderId = orderId
        this.flagC = flagC
        this.flagB = flagB
        this.fallbackId = fallbackId
        this.merchantName = merchantName
        this.code = code
        this.extraList = extraList
        this.token = token
        this.transactionId = transactionId
        this.source = source
        this.result = result
        this.flagA = flagA
        this.startTime = startTime
        this.endTime = endTime
    }

    // ============================================================
    // MAIN EXECUTION
    // ============================================================
    override suspend fun invoke(receiver: Any?): Any? {
        // States 0 to 2 cast the receiver to a FlowCollector and emit; state 3 and the default
        // ignore the receiver and return the call's outcome as the value.
        when (stateIndex) {
            0 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (flagA as CheckoutInteractor).repository
                // withContext switches to the repository's dispatcher only for the block, and emit
                // runs after it returns, back in the collector's context.
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        CompletePaymentCoroutine(
                            repository,
                            amount,
                            orderId,
                            fallbackId,
                            merchantName,
                            extraList as String?,
                            token as String?,
                            code,
                            flagD,
                            flagC,
                            transactionId as String?,
                            flagB,
                            startTime,
                            endTime,
                            source as String?,
                            0
                        )
                    )
                )
                // Unit is returned because the outcome has already been emitted to the collector.
                return Unit
            }
            1 -> {
                val collector = receiver as FlowCollector<Any?>
                // Same call as state 0 with the final argument 1, but the repository is taken from
                // a PaymentInteractor instead.
                val repository = (flagA as PaymentInteractor).repository
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        CompletePaymentCoroutine(
                            repository,
                            amount,
                            orderId,
                            fallbackId,
                            merchantName,
                            extraList as String?,
                            token as String?,
                            code,
                            flagD,
                            flagC,
                            transactionId as String?,
                            flagB,
                            startTime,
                            endTime,
                            source as String?,
                            1
                        )
                    )
                )
                return Unit
            }
            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (flagA as CheckoutInteractor).repository
                // CompleteOrderCoroutine receives the list and Boolean payloads stored by the
                // first constructor, in a different argument order from states 0 and 1.
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        CompleteOrderCoroutine(
                            repository,
                            orderId,
                            extraList as List<*>?,
                            amount,
                            flagD,
                            fallbackId,
                            flagC,
                            code,
                            flagB,
                            merchantName,
                            token as Boolean?,
                            startTime,
                            endTime,
                            transactionId as Boolean?,
                            source as Boolean?
                        )
                    )
                )
                return Unit
            }
            3 -> return completeAndMap()
            else -> return complete()
        }
    }

    /**
     * Runs CompleteMasterPassCall on Dispatchers.IO, passing the repository in both of its first
     * two slots, then converts the payload of a Success or RetryResult with toUiModel while
     * keeping the retry detail.
     */
    private suspend fun completeAndMap(): Any? {
        val repository = pending as CheckoutRepository
        val completion = withContext(
            Dispatchers.IO,
            CompleteMasterPassCall(
                repository,
                repository,
                flagD,
                amount,
                orderId,
                flagC,
                flagB,
                fallbackId,
                merchantName,
                code,
                extraList as String?,
                token as String?,
                transactionId as String?,
                source as String?,
                result as String?,
                flagA as Boolean?,
                startTime,
                endTime
            )
        )
        // The mapper is read only after the call returns, so it is not touched when the call
        // throws.
        val mapper = repository.paymentCompleteMapper
        // Successful payloads become UI models; failures pass through unchanged
        return when (completion) {
            is Success -> Success(mapper.toUiModel(completion.data))
            is RetryResult -> RetryResult(mapper.toUiModel(completion.data), completion.detail)
            is Failure, is Loading -> completion
        }
    }

    /**
     * Calls completeMasterPass on the service reached through the state-4 repository and maps the
     * response with handleResponse; exceptions other than cancellation become whatever
     * ErrorMapper.reportUnexpected returns.
     */
    private suspend fun complete(): Any? {
        return try {
            val api: CheckoutService = (result as CheckoutRepository).checkoutService.get()

            // An empty order id falls back to the other id
            val trxId = orderId.takeIf { !it.isNullOrEmpty() } ?: fallbackId

            // trxId fills the order id slot and fallbackId is passed again in the next slot, so a
            // null or empty orderId puts fallbackId in both; the tenth argument is always null
            // here.
            val paymentInfo = MasterPassPaymentInfo(
                amount,
                merchantName,
                flagC,
                flagB,
                extraList as String?,
                token as String?,
                code,
                trxId,
                fallbackId,
                null,
                transactionId as String?,
                source as String?,
                flagA as Boolean?
            )

            // The request wraps the payment info together with flagD and the start and end times.
            val request = CompleteMasterPassRequest(
                flagD,
                paymentInfo,
                startTime,
                endTime
            )

            // Retrofit returns a Response for any HTTP status, so error statuses reach
            // handleResponse instead of throwing, while network failures throw into the catch
            // below.
            val response: Response<PaymentCompleteResponse> = api.completeMasterPass(request)
            handleResponse(response)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch because CancellationException is
            // itself an Exception and would otherwise be turned into an error result, keeping the
            // coroutine from cancelling.
            throw e
        } catch (e: Exception) {
            ErrorMapper.reportUnexpected(e)
        }
    }

    // ============================================================
    // RESPONSE HANDLER
    // ============================================================
    private fun handleResponse(
        response: Response<PaymentCompleteResponse>
    ): Any {

        // Maps the response in layers: a non-2xx HTTP code goes to ResponseErrorMapper, a missing
        // body becomes its failure, and otherwise the body's own status code picks the outcome; an
        // exception while doing so becomes a Failure.
        return try {
            // isSuccessful is true only for HTTP codes 200 to 299; a 500, for example, is mapped
            // here and its body is never read.
            if (!response.isSuccessful) {
                return ResponseErrorMapper.mapResponseError(response)
            }

            // A 2xx response with no body, such as a 204, goes to toFailure.
            val body = response.body()
                ?: return ResponseErrorMapper.toFailure(response)

            val status = body.status
            // A null status yields a null code, which falls to the else branch and gives a Failure
            // with null message and type.
            val type = status?.code

            // The status code inside the body, not the HTTP code, decides the result, so an HTTP
            // 200 whose body code is 2004 becomes a retry.
            when (type) {

                // -------------------------------------------------
                // RETRY DETAIL 5
                // -------------------------------------------------
                2010 -> {
                    // The body is both the retry payload and the first argument of RetryDetail,
                    // paired here with 5.
                    return RetryResult(
                        body,
                        RetryDetail(body, 5)
                    )
                }

                // -------------------------------------------------
                // SUCCESS
                // -------------------------------------------------
                200 -> {
                    // Only body status code 200 produces Success, carrying the whole body.
                    return Success(body)
                }

                // -------------------------------------------------
                // RETRY DETAIL 4
                // -------------------------------------------------
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                2070, 2081, 2082, 2073, 2077, 2078, 2052 -> {
                    // Each listed code, for example 2044, yields a RetryResult with detail 4
                    // carrying the body; membership is all that matters, so order within the list
                    // has no effect.
                    return RetryResult(
                        body,
                        RetryDetail(body, 4)
                    )
                }

                // -------------------------------------------------
                // FAILURE
                // -------------------------------------------------
                2050 -> {
                    // Builds the same Failure as the else branch: an ErrorModel holding the status
                    // message and code.
                    return Failure(
                        ErrorModel().apply {
                            message = status?.message
                            this.type = status?.code
                        }
                    )
                }

                // -------------------------------------------------
                // OTHER ERRORS
                // -------------------------------------------------
                else -> {
                    // Any other code, including a null one, becomes a Failure whose type keeps the
                    // status code, so callers can still tell which code arrived.
                    return Failure(
                        ErrorModel().apply {
                            message = status?.message
                            this.type = status?.code
                        }
                    )
                }
            }

        } catch (e: Exception) {
            // Reached if building the result throws; body() is read again for message and code,
            // both null when there is no body.
            return Failure(
                ErrorModel().apply {
                    message = response.body()?.status?.message
                    type = response.body()?.status?.code
                }
            )
        }
    }
}
