/*
 * Wraps checkout, order, basket, payment-method and email-login requests as suspend blocks that
 * take one receiver and return a result object. Each public constructor captures its arguments in
 * a lambda, and invoke later runs that lambda with the receiver. Flow-body constructors cast the
 * receiver to a FlowCollector and emit a request block's result computed on the repository
 * dispatcher, while the others ignore the receiver and call a companion helper. The
 * service-calling helpers turn a Retrofit response into Success, RetryResult or ApiFailure through
 * mapResponse, and the load helpers rerun a sibling constructor on Dispatchers.IO and map the
 * response body into a UI or domain model.
 */
package app.checkout

import apicall.ErrorMapper
import app.network.ErrorModel
import app.network.model.BaseResponse
import base.BaseRepository
import checkout.basket.BasketResponse
import checkout.basket.ChangeGiftBoxGiftNoteRequest
import checkoutcall.CheckoutRequestBlock
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.user.data.service.AuthService
import app.customer.dto.LoginEmailRequest
import datasource.ServiceRepository
import result.ErrorDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logincall.LoginEmailBlock
import loginmapping.LoginMapper
import loginresponse.LoginResponse
import app.basket.mapper.ShoppingCartMapper
import caldevex.CaldeVexMethod
import order.OrderSummaryUseCase
import order.OrderUseCase
import checkout.paymenttype.CaldeVexMethodRequest
import checkout.paymenttype.CaldeVexMethodResponse
import repository.BasketErrorDetail
import repository.CheckoutErrorDetail
import app.checkout.address3.CheckoutRepository
import repository.OrderRequestBlock
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import loginerror.AuthErrorDetail

/**
 * The block is the only state. A value built by any constructor does nothing until invoke is
 * called, and it can be invoked more than once, sending the request again each time.
 */
class BasketCheckoutContinuation private constructor(
    private val block: suspend (Any?) -> Any?,
) {

    // Flow body: emits the checkout request result computed on the repository dispatcher.
    constructor(
        useCase: CheckoutUseCase,
        firstText: String?,
        firstNumber: Int?,
        secondNumber: Int?,
        flag: Boolean?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
    ) : this({ receiver ->
        val repository = useCase.repository
        (receiver as FlowCollector<Any?>).emit(
            withContext(repository.dispatcher) {
                // The arguments reach CheckoutRequestBlock in a different order from this
                // constructor's parameters. Reordering either list silently changes which value
                // lands in which position wherever the types match, such as the several String?
                // values.
                CheckoutRequestBlock(
                    repository, firstText, flag, secondText, thirdText, fourthText, firstNumber, secondNumber,
                ).invoke(this)
            }
        )
    })

    /**
     * Follows the same emitting pattern as the CheckoutUseCase constructor, but takes Long?
     * numbers and its own argument order. The receiver must be a FlowCollector, or the cast throws
     * ClassCastException.
     */
    constructor(
        useCase: CheckoutOptionsUseCase,
        flag: Boolean?,
        firstNumber: Long?,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        secondNumber: Long?,
        fourthText: String?,
    ) : this({ receiver ->
        val repository = useCase.repository
        (receiver as FlowCollector<Any?>).emit(
            withContext(repository.dispatcher) {
                // Here firstText, secondText and thirdText come before the flag and the two
                // numbers, unlike the CheckoutUseCase call. The block's parameter positions decide
                // what each value means.
                CheckoutRequestBlock(
                    repository, firstText, secondText, thirdText, flag, firstNumber, secondNumber, fourthText,
                ).invoke(this)
            }
        )
    })

    /**
     * Ignores the receiver and calls loginEmail directly on the caller's dispatcher. The lambda
     * never reads base.
     */
    constructor(
        base: BaseRepository,
        repository: ServiceRepository,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        fifthText: String?,
        sixthText: String?,
        seventhText: String?,
        eighthText: String?,
    ) : this({ _ ->
        loginEmail(
            repository, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
        )
    })

    /**
     * Ignores the receiver and runs loginWithEmail, which performs the login on Dispatchers.IO and
     * maps the response into a UI model.
     */
    constructor(
        repository: ServiceRepository,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        thirdFlag: Boolean?,
        fourthFlag: Boolean?,
        fifthFlag: Boolean?,
    ) : this({ _ ->
        loginWithEmail(
            repository, firstText, secondText, thirdText, fourthText,
            firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag,
        )
    })

    // Flow body: emits the order request result computed on the repository dispatcher.
    constructor(
        useCase: OrderUseCase,
        firstNumber: Long?,
        secondNumber: Long?,
        firstText: String?,
        thirdNumber: Long?,
        secondText: String?,
        thirdText: String?,
        items: List<*>?,
    ) : this({ receiver ->
        val repository = useCase.repository
        (receiver as FlowCollector<Any?>).emit(
            withContext(repository.dispatcher) {
                // OrderRequestBlock gets items first, then the numbers and texts in an order
                // unlike the parameters. Callers must follow this constructor's parameter order,
                // not the block's.
                OrderRequestBlock(
                    repository, items, secondNumber, secondText, firstText, thirdNumber, firstNumber, thirdText,
                ).invoke(this)
            }
        )
    })

    /**
     * Follows the same emitting pattern as the OrderUseCase constructor. The two order
     * constructors are told apart by the use case type.
     */
    constructor(
        useCase: OrderSummaryUseCase,
        firstNumber: Long?,
        firstText: String?,
        secondNumber: Long?,
        secondText: String?,
        thirdText: String?,
        items: List<*>?,
        thirdNumber: Long?,
    ) : this({ receiver ->
        val repository = useCase.repository
        (receiver as FlowCollector<Any?>).emit(
            withContext(repository.dispatcher) {
                // Here firstText comes before the numbers and thirdNumber goes last, unlike the
                // OrderUseCase call.
                OrderRequestBlock(
                    repository, items, firstText, secondNumber, firstNumber, secondText, thirdText, thirdNumber,
                ).invoke(this)
            }
        )
    })

    /**
     * Calls changeGiftBoxNote without switching dispatcher, and never reads base.
     * loadGiftBoxBasket reaches this constructor by passing its ServiceRepository as both
     * arguments, which makes the request run on Dispatchers.IO.
     */
    constructor(
        base: BaseRepository,
        repository: ServiceRepository,
        firstNumber: Long?,
        firstText: String?,
        secondNumber: Long?,
        firstCount: Int?,
        items: List<*>?,
        secondCount: Int?,
        secondText: String?,
        thirdNumber: Long?,
    ) : this({ _ ->
        changeGiftBoxNote(
            repository, firstNumber, firstText, secondNumber, firstCount, items, secondCount, secondText, thirdNumber,
        )
    })

    /**
     * Entry for the gift-box basket. loadGiftBoxBasket sends the note change and maps the
     * BasketResponse body into a BasketUiModel.
     */
    constructor(
        repository: ServiceRepository,
        firstNumber: Long?,
        firstText: String?,
        secondNumber: Long?,
        firstCount: Int?,
        items: List<*>?,
        secondCount: Int?,
        secondText: String?,
        thirdNumber: Long?,
    ) : this({ _ ->
        loadGiftBoxBasket(
            repository, firstNumber, firstText, secondNumber, firstCount, items, secondCount, secondText, thirdNumber,
        )
    })

    /**
     * Runs caldeVexMethods on the caller's dispatcher. loadCaldeVexMethods reaches this
     * one by passing the repository twice.
     */
    constructor(
        base: BaseRepository,
        repository: CheckoutRepository,
        availableInstallmentAmount: Long?,
        totalInstallmentAmount: Long?,
        remainingInstallmentAmount: Long?,
        isSoftLogin: Boolean?,
        hasDeliverCount: Boolean?,
        productIds: List<*>?,
        otherDeliveryAddress: Boolean?,
        lineItemCount: Int?,
    ) : this({ _ ->
        caldeVexMethods(
            repository, availableInstallmentAmount, totalInstallmentAmount, remainingInstallmentAmount,
            isSoftLogin, hasDeliverCount, productIds, otherDeliveryAddress, lineItemCount,
        )
    })

    /**
     * Entry for payment methods. loadCaldeVexMethods wraps the raw request and maps the
     * CaldeVexMethodResponse into a CaldeVexMethod.
     */
    constructor(
        repository: CheckoutRepository,
        availableInstallmentAmount: Long?,
        totalInstallmentAmount: Long?,
        remainingInstallmentAmount: Long?,
        isSoftLogin: Boolean?,
        hasDeliverCount: Boolean?,
        productIds: List<*>?,
        otherDeliveryAddress: Boolean?,
        lineItemCount: Int?,
    ) : this({ _ ->
        loadCaldeVexMethods(
            repository, availableInstallmentAmount, totalInstallmentAmount, remainingInstallmentAmount,
            isSoftLogin, hasDeliverCount, productIds, otherDeliveryAddress, lineItemCount,
        )
    })

    /**
     * Passes the receiver straight to the captured block. Flow-body constructors need a
     * FlowCollector here, while the rest accept any value, including null.
     */
    suspend operator fun invoke(receiver: Any?): Any? = block(receiver)

    companion object {
        // A status code in this set makes mapResponse return a RetryResult that still carries the
        // body, with the detail built by retryDetail. A code outside the set, other than 200 and
        // 2010, becomes an ApiFailure.
        private val BASKET_RETRYABLE_CODES = setOf(2018,2004,2051,2055,2028,2016,2014,2077,2073,2046,2053,2052,2070,2082,2081,2078,2044)

        // Builds a CaldeVexMethodRequest from the eight values as given, nulls included, and sends
        // it through offerAvailablePaymentMethods.
        private suspend fun caldeVexMethods(
            repository: CheckoutRepository,
            availableInstallmentAmount: Long?,
            totalInstallmentAmount: Long?,
            remainingInstallmentAmount: Long?,
            isSoftLogin: Boolean?,
            hasDeliverCount: Boolean?,
            productIds: List<*>?,
            otherDeliveryAddress: Boolean?,
            lineItemCount: Int?,
        ): Any? {
            return try {
                // The service is obtained through get() inside the try, so an exception from
                // obtaining it also goes to handleException.
                val service: CheckoutService = repository.checkoutService.get()
                val apiResponse = service.offerAvailablePaymentMethods(
                    CaldeVexMethodRequest(
                        availableInstallmentAmount = availableInstallmentAmount,
                        totalInstallmentAmount = totalInstallmentAmount,
                        remainingInstallmentAmount = remainingInstallmentAmount,
                        isSoftLogin = isSoftLogin,
                        hasDeliverCount = hasDeliverCount,
                        productIds = productIds,
                        otherDeliveryAddress = otherDeliveryAddress,
                        lineItemCount = lineItemCount,
                    )
                )
                // The two lambdas build the CheckoutErrorDetail, the first for a retryable code
                // and the second for code 2010. Each runs only when its branch is chosen.
                mapResponse(
                    apiResponse,
                    { body -> CheckoutErrorDetail(body, 26) },
                    { body -> CheckoutErrorDetail(body, 27) },
                )
            } catch (e: Exception) {
                // Catches exceptions from getting the service or sending the request. mapResponse
                // catches its own failures, so those never reach this catch.
                BaseRepository.handleException(e)
            }
        }

        private suspend fun loginEmail(
            repository: ServiceRepository,
            firstText: String?,
            secondText: String?,
            thirdText: String?,
            fourthText: String?,
            fifthText: String?,
            sixthText: String?,
            seventhText: String?,
            eighthText: String?,
        ): Any? {
            return try {
                // The cast to AuthService throws ClassCastException if the repository holds
                // another service. That exception is caught below like any request failure.
                val service = repository.service.get() as AuthService
                val apiResponse = service.loginEmail(
                    LoginEmailRequest(
                        firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
                    )
                )
                // Login statuses go through the same code table as checkout, with AuthErrorDetail
                // wrapping the body for retryable codes and code 2010.
                mapResponse(
                    apiResponse,
                    { body -> AuthErrorDetail(body, 26) },
                    { body -> AuthErrorDetail(body, 27) },
                )
            } catch (e: Exception) {
                BaseRepository.handleException(e)
            }
        }

        // Sends a ChangeGiftBoxGiftNoteRequest and maps the reply. The result keeps the raw
        // response body, which loadGiftBoxBasket converts afterwards.
        private suspend fun changeGiftBoxNote(
            repository: ServiceRepository,
            firstNumber: Long?,
            firstText: String?,
            secondNumber: Long?,
            firstCount: Int?,
            items: List<*>?,
            secondCount: Int?,
            secondText: String?,
            thirdNumber: Long?,
        ): Any? {
            return try {
                val service = repository.service.get() as BasketService
                // Besides the caller's values, the request gets the fixed values 1, 1 and 1L after
                // secondNumber, so every call sends the same numbers in those positions.
                val apiResponse = service.changeGiftBoxNote(
                    ChangeGiftBoxGiftNoteRequest(
                        firstNumber, firstText, secondNumber, 1, 1, 1L,
                        firstCount, items, secondCount, secondText, thirdNumber,
                    )
                )
                mapResponse(
                    apiResponse,
                    { body -> BasketErrorDetail(body, 28) },
                    { body -> BasketErrorDetail(body, 29) },
                )
            } catch (e: Exception) {
                BaseRepository.handleException(e)
            }
        }

        // Unlike loginEmail, this has no try/catch. Exceptions from LoginEmailBlock, the cast or
        // LoginMapper reach the caller.
        private suspend fun loginWithEmail(
            repository: ServiceRepository,
            firstText: String?,
            secondText: String?,
            thirdText: String?,
            fourthText: String?,
            firstFlag: Boolean?,
            secondFlag: Boolean?,
            thirdFlag: Boolean?,
            fourthFlag: Boolean?,
            fifthFlag: Boolean?,
        ): Any? {
            // The block runs with the withContext scope as its receiver. Its result must be an
            // ApiResult, or the cast throws ClassCastException.
            val result = withContext(Dispatchers.IO) {
                LoginEmailBlock(
                    repository, repository, firstText, secondText, thirdText, fourthText,
                    firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag,
                ).invoke(this)
            } as ApiResult<*>
            // Success and RetryResult carry a LoginResponse, which is mapped to a UI model while
            // the retry detail is kept. ApiFailure and Failure are returned as they are.
            return when (result) {
                is Success<*> -> Success(LoginMapper.toUiModel(result.data as LoginResponse))
                is RetryResult<*> -> RetryResult(
                    data = LoginMapper.toUiModel(result.data as LoginResponse),
                    errorDetail = result.errorDetail,
                )
                is ApiFailure, is Failure -> result
            }
        }

        // Runs the gift-note change on Dispatchers.IO, then maps the BasketResponse into a
        // BasketUiModel. Neither step is wrapped in a try/catch.
        private suspend fun loadGiftBoxBasket(
            repository: ServiceRepository,
            firstNumber: Long?,
            firstText: String?,
            secondNumber: Long?,
            firstCount: Int?,
            items: List<*>?,
            secondCount: Int?,
            secondText: String?,
            thirdNumber: Long?,
        ): Any? {
            val result = withContext(Dispatchers.IO) {
                // Passing repository twice selects the ten-argument constructor whose first
                // parameter is a BaseRepository, which calls changeGiftBoxNote. With one
                // repository argument, the nine-argument constructor would call this function
                // again.
                BasketCheckoutContinuation(
                    repository, repository, firstNumber, firstText, secondNumber,
                    firstCount, items, secondCount, secondText, thirdNumber,
                ).invoke(this)
            } as ApiResult<*>
            // repository.mapper is cast to ShoppingCartMapper before the result is checked. A
            // different mapper type therefore throws even when the request failed.
            val cartMapper = repository.mapper as ShoppingCartMapper
            // Example: a body with status code 2004 comes back as a RetryResult. Its
            // BasketResponse is mapped and the same errorDetail is attached again, so the caller
            // gets both the basket model and the retry detail.
            return when (result) {
                is Success<*> -> {
                    val model: BasketUiModel = cartMapper.toUiModel(result.data as BasketResponse)
                    Success(model)
                }

                is RetryResult<*> -> {
                    val model: BasketUiModel = cartMapper.toUiModel(result.data as BasketResponse)
                    RetryResult(data = model, errorDetail = result.errorDetail)
                }

                is ApiFailure, is Failure -> result
            }
        }

        // Mirrors loadGiftBoxBasket for payment methods: the request runs on Dispatchers.IO, then
        // the CaldeVexMethodResponse is mapped through checkoutMapper, with no catch around either
        // step.
        private suspend fun loadCaldeVexMethods(
            repository: CheckoutRepository,
            availableInstallmentAmount: Long?,
            totalInstallmentAmount: Long?,
            remainingInstallmentAmount: Long?,
            isSoftLogin: Boolean?,
            hasDeliverCount: Boolean?,
            productIds: List<*>?,
            otherDeliveryAddress: Boolean?,
            lineItemCount: Int?,
        ): Any? {
            val result = withContext(Dispatchers.IO) {
                // Resolves to the constructor that calls caldeVexMethods, so the request runs
                // on Dispatchers.IO.
                BasketCheckoutContinuation(
                    repository, repository, availableInstallmentAmount, totalInstallmentAmount,
                    remainingInstallmentAmount, isSoftLogin, hasDeliverCount, productIds,
                    otherDeliveryAddress, lineItemCount,
                ).invoke(this)
            } as ApiResult<*>
            // Unlike the basket path, the mapper comes typed from the repository, so no cast is
            // needed.
            val checkoutMapper = repository.checkoutMapper
            return when (result) {
                is Success<*> -> {
                    val paymentMethods: CaldeVexMethod =
                        checkoutMapper.toCaldeVexMethod(result.data as CaldeVexMethodResponse)
                    Success(paymentMethods)
                }

                is RetryResult<*> -> {
                    val paymentMethods: CaldeVexMethod =
                        checkoutMapper.toCaldeVexMethod(result.data as CaldeVexMethodResponse)
                    RetryResult(data = paymentMethods, errorDetail = result.errorDetail)
                }

                is ApiFailure, is Failure -> result
            }
        }

        // Maps a response by its status code; a failure while mapping becomes an ApiFailure built from the body.
        private inline fun <T : BaseResponse> mapResponse(
            response: Response<T>,
            retryDetail: (T) -> ErrorDetail,
            pendingDetail: (T) -> ErrorDetail,
        ): Any {
            // The try spans the whole mapping, including the retryDetail and pendingDetail
            // lambdas. An exception thrown by them also becomes the ApiFailure built below.
            return try {
                if (response.isSuccessful) {
                    // A successful HTTP status with an empty body returns
                    // ErrorMapper.toFailure(response) at once and skips the code checks.
                    val body = response.body() ?: return ErrorMapper.toFailure(response)
                    val status = body.status
                    val code = status?.code
                    return when {
                        // Only status code 200 gives Success. An HTTP success whose body carries
                        // any other code, or none, is not a Success.
                        code == 200 -> Success(body)
                        // A body without a status has a null code. It skips both retry branches
                        // and falls to the final ApiFailure with a null message and code.
                        code != null && code in BASKET_RETRYABLE_CODES -> {
                            RetryResult(
                                data = body,
                                errorDetail = retryDetail(body),
                            )
                        }

                        // Code 2010 also gives a RetryResult, but its detail is built by
                        // pendingDetail instead of retryDetail.
                        code == 2010 -> RetryResult(data = body, errorDetail = pendingDetail(body))
                        // Code 2050 gives an ApiFailure with the status message and code, built
                        // the same way as the fallback branch below.
                        code == 2050 -> ApiFailure(
                            ErrorModel().apply {
                                message = status?.message
                                this.code = status?.code
                            }
                        )
                        else -> ApiFailure(
                            ErrorModel().apply {
                                message = status?.message
                                this.code = status?.code
                            }
                        )
                    }
                }

                // Reached only when the HTTP status is not successful. The body's status code is
                // not examined, and ErrorMapper.mapResponseError builds the result.
                ErrorMapper.mapResponseError(response)
            } catch (_: Exception) {
                // Reads response.body() again. It is null for an unsuccessful Retrofit response,
                // so that case gives an ApiFailure with a null message and code.
                ApiFailure(
                    ErrorModel().apply {
                        message = response.body()?.status?.message
                        code = response.body()?.status?.code
                    }
                )
            }
        }
    }
}
