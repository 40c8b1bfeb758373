/*
 * Sends the customer's insider approval flag through one of two services and converts the HTTP
 * response with toApiResult: status 200 succeeds, codes in retryErrorCodes and 2010 become a
 * RetryResult carrying a bottom-sheet event, and any other code fails. The same approved value
 * drives both save requests, the pending-payment token lookup and the delayed
 * PaymentReferenceEvent after a basket is processed. Exceptions from either service go to
 * BaseRepository.handleException instead of being thrown.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.user.data.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

class InsiderApprovalContinuation(
    private val viewModel: PaymentUiState,
    private val approved: Boolean
) {
    /**
     * The basket is always processed first, and the reference event follows only when the cart
     * time is a valid timestamp and approval was granted.
     */
    suspend fun checkPelsaBexFlag(basket: BasketUiModel) {
        viewModel.processBasket(basket)
        if (basket.shoppingCart.time.isValidTimestamp() && approved) {
            delay(300L)
            viewModel.eventChannel.trySend(PaymentReferenceEvent)
        }
    }

    suspend fun approveWithUserService(
        service: UserService
    ): ApiResult<BaseResponse?> {
        return try {
            service.saveCustomerInsiderApproval(
                CustomerInsiderApprovalRequest(approved)
            ).toApiResult()
        } catch (e: Exception) {
            BaseRepository.handleException(e)
        }
    }

    suspend fun approveWithHomeService(
        service: HomeService
    ): ApiResult<BaseResponse?> {
        return try {
            service.saveCustomerInsiderApproval(
                CustomerInsiderApprovalRequestBody(approved)
            ).toApiResult()
        } catch (e: Exception) {
            BaseRepository.handleException(e)
        }
    }

    suspend fun fetchMasterPassToken(
        dataSource: PaymentPollingDateTimeHolder,
        flag: Boolean?
    ): ApiResult<TokenUIModel?> {
        // Runs the load on the IO dispatcher and keeps only the MasterPass token, so a null value
        // or null token becomes an empty string, while failures pass through unchanged.
        return when (val result = withContext(Dispatchers.IO) {
            dataSource.loadActivationPendingPayments(approved, flag)
        }) {
            is Success -> Success(
                TokenUIModel(result.value?.masterPassToken.orEmpty())
            )
            is Failure -> result
            is ApiFailure -> result
            is RetryResult -> RetryResult(
                TokenUIModel(result.value?.masterPassToken.orEmpty()),
                result.error
            )
        }
    }

    private fun Response<BaseResponse>.toApiResult(): ApiResult<BaseResponse?> {
        return try {
            // Non-2xx responses are mapped by ErrorMapper before the body is read, and a 2xx
            // response with no body also maps to a failure.
            if (!isSuccessful) {
                return ErrorMapper.mapResponseError(this)
            }

            val body = body() ?: return ErrorMapper.toFailure(this)
            val code = body.status?.code
            when {
                code == 200 -> Success(body)
                // For example, status 2014 yields a RetryResult with a bottom sheet built without
                // a type argument, while 2010 passes type 1.
                code in retryErrorCodes ->
                    RetryResult(
                        value = body,
                        error = ShowBottomSheetEvent(body)
                    )
                code == 2010 ->
                    RetryResult(
                        value = body,
                        error = ShowBottomSheetEvent(
                            baseResponse = body,
                            type = 1
                        )
                    )
                else ->
                    Failure(
                        ErrorModel().apply {
                            message = body.status?.message
                            this.code = body.status?.code
                        }
                    )
            }
        } catch (e: Exception) {
            // Any exception during mapping still yields a Failure, which reads the status message
            // and code from the body again.
            Failure(
                ErrorModel().apply {
                    message = body()?.status?.message
                    code = body()?.status?.code
                }
            )
        }
    }

    private companion object {
        // Status codes answered with a bottom sheet instead of a plain failure
        val retryErrorCodes = setOf(
            2004, 2014, 2016, 2018, 2028,
            2044, 2046, 2051, 2053, 2055,
            2070, 2081, 2082, 2073, 2077,
            2078, 2052
        )
    }
}
