/*
 * Builds suspend blocks that call product, basket, checkout, payment, order and account services
 * and turn each reply into an ApiSuccess, ApiWarning or ApiError. CheckoutSuspendLambda2 stores
 * one block, chosen by which constructor overload is called, and invoke hands its receiver to that
 * block. Emitting blocks cast the receiver to a FlowCollector, the mutate block casts it to a
 * CoroutineScope, and the BaseRepository and mapping blocks ignore it and return a result. Raw
 * service calls go through mapResponse, which sorts replies by HTTP success and by the body's
 * status code. The mapping blocks run a second instance on Dispatchers.IO and convert its body,
 * while emitting blocks may update session, cart or basket state before emitting at most one
 * value.
 */
package app.checkout.coroutines

import account.UserRepository
import androidx.compose.runtime.t2_2
import androidx.lifecycle.c1_2
import checkout.basket.BasketResponse
import checkout.basket.ChangeBasketRequest
import checkout.basket.UpdateShoppingCartItemRequest
import app.checkout.BasketCheckoutContinuation
import basketcheckout.BasketCheckoutUseCase
import basketdata.AccountWarning
import basketdata.BasketRepository
import basketdetail.BasketDetailMappers
import basketdetailapi.BasketDetailResponse
import basketflow.BasketFlowUseCase
import basketmapper.BasketMapper
import basketstate.BasketState
import basketui.BasketInteractor
import basketui.BasketMutateAction
import bodysize.FindBodySizeUseCase
import bodysizeapi.FindBodySizeRequest
import cardpoint.CardInfo
import cardpoint.GetCardPointRequest
import cart.CartCache
import checkoutdata.BasketWarning
import app.checkout.address3.CheckoutRepository
import checkoutdata.ErrorMapper
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.domain.model.orderdetail.CancelOrder
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.user.data.service.UserService
import com.lcw.feature.user.domain.auth.model.deleteaccount.DeleteAccountUiModel
import app.user.deleteaccount.DeleteAccountRequest
import errors.ServiceError
import app.dispatch4.h0_2
import app.dispatch4.j0_2
import app.dispatch4.k0_2
import failure.Warning
import app.callbacks.j_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import orderdetail.OrderDetailComponentType
import orders.CancelOrderUseCase
import orders.OrderDetailUseCase
import checkout.paymentcomplete.LoanPaymentInfoDto
import checkout.paymentcomplete.PaymentCompleteRequest
import repositories.BaseRepository
import app.network.model.BaseResponse
import responses.ResponseErrors
import results.ApiError
import results.ApiLoading
import result.ApiResult
import results.ApiSuccess
import results.ApiWarning
import retrofit2.Response
import session.SessionManager
import userui.UserInteractor

/** Response codes that still deliver the body, together with a warning. */
private val WARNING_CODES = setOf(
    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052
)

/**
 * Suspend bodies for product, basket, checkout, order and account calls. Each constructor picks the
 * body that runs when the instance is invoked with its receiver (a scope or a flow collector).
 */
class CheckoutSuspendLambda2 private constructor(
    private val block: suspend (Any?) -> Any?
) : suspend (Any?) -> Any? {

    // Emitting body for the body-size lookup: when invoked with a FlowCollector it runs the use
    // case repository's work on that repository's dispatcher and emits exactly one result.
    constructor(
        useCase: FindBodySizeUseCase, height: Int?, weight: Int?, gender: String?, ageGroup: String?,
        productId: Long?, colorId: Long?, sizeId: Long?, continuation: Continuation<*>?
    ) : this({ receiver ->
        emitBodySize(receiver, useCase, height, weight, gender, ageGroup, productId, colorId, sizeId)
    })

    // Emitting body for the basket flow; only item-level values come from the caller, because
    // basket id and items are read from the use case's basket state when the block runs, not when
    // it is built.
    constructor(
        useCase: BasketFlowUseCase, source: String?, itemId: Long?, quantity: Int?, sizeIndex: Int?,
        channel: String?, storeId: Long?, continuation: Continuation<*>?
    ) : this({ receiver ->
        emitBasketCheckout(receiver, useCase, source, itemId, quantity, sizeIndex, channel, storeId)
    })

    // Emitting body for checkout: the address, store, gift, item and wallet values are passed
    // through unchanged, and the one result is emitted as it comes back.
    constructor(
        useCase: BasketCheckoutUseCase, addressId: Long?, billingAddressId: Long?, storeId: Long?,
        isGift: Boolean?, items: List<*>?, useWallet: Boolean?, continuation: Continuation<*>?
    ) : this({ receiver ->
        emitCheckout(receiver, useCase, addressId, billingAddressId, storeId, isGift, items, useWallet)
    })

    // Body for mutate; the receiver must be a CoroutineScope whose context holds a Job, because
    // the mutator object is built from that Job.
    constructor(
        priority: h0_2, mutatorMutex: k0_2, action: BasketMutateAction, target: j_2?,
        continuation: Continuation<*>?
    ) : this({ receiver -> mutate(receiver, priority, mutatorMutex, action, target) })

    // Emitting body that passes order, amount, text, currency and card values to the user
    // repository and emits its result without inspecting it.
    constructor(
        owner: UserInteractor, orderId: Long?, amount: Double?, title: String?, description: String?,
        currency: String?, cardId: Long?, continuation: Continuation<*>?
    ) : this({ receiver ->
        emitUserUpdate(receiver, owner, orderId, amount, title, description, currency, cardId)
    })

    // The overloads that start with a BaseRepository ignore the receiver and return the mapped
    // service result directly; they are told apart by parameter types, so argument order and types
    // decide which body is chosen.
    constructor(
        owner: BaseRepository, continuation: Continuation<*>?, repository: ProductDetailRepository,
        gender: String?, productId: Long?, ageGroup: String?, colorId: Long?, height: Int?, weight: Int?,
        sizeId: Long?
    ) : this({ findBodySize(repository, gender, productId, ageGroup, colorId, height, weight, sizeId) })

    constructor(
        owner: BaseRepository, continuation: Continuation<*>?, repository: UserRepository, customerId: String?,
        reason: String?, description: String?, password: String?, phone: String?, email: String?,
        verificationCode: String?
    ) : this({
        // The customer id is taken from the caller here, whereas deleteAccount reads it from the
        // current session user before reaching the repository.
        requestDeleteAccount(
            repository, customerId, reason, description, password, phone, email, verificationCode
        )
    })

    constructor(
        owner: BaseRepository, continuation: Continuation<*>?, loanId: String?, loanToken: String?,
        loanProvider: String?, repository: CheckoutRepository, isAgreementAccepted: Boolean?, orderId: Long?,
        paymentId: Long?, threeDResult: String?
    ) : this({
        // Returns the mapped payment-complete reply; loan fields are folded into a single object
        // or dropped inside completePayment.
        completePayment(
            repository, loanId, loanToken, loanProvider, isAgreementAccepted, orderId, paymentId, threeDResult
        )
    })

    constructor(
        owner: BaseRepository, continuation: Continuation<*>?, repository: BasketRepository, basketId: Long?,
        productId: Long?, isSelected: Boolean?, itemIds: List<*>?, source: String?, storeId: Long?,
        quantity: Int?
    ) : this({
        // This is the overload changeSelectItemAndMap builds internally; a Boolean? in the sixth
        // position is what tells it apart from the cart-update overload below.
        changeSelectItem(repository, basketId, productId, isSelected, itemIds, source, storeId, quantity)
    })

    constructor(
        owner: BaseRepository, continuation: Continuation<*>?, repository: BasketRepository, basketId: Long?,
        productId: Long?, optionId: Long?, quantity: Int?, itemIds: List<*>?, source: String?, sizeIndex: Int?
    ) : this({
        // Built internally by updateCartItemAndMap; the Long? optionId in the sixth position
        // selects this overload instead of the select-item one.
        updateCartItem(repository, basketId, productId, optionId, quantity, itemIds, source, sizeIndex)
    })

    constructor(
        owner: BaseRepository, continuation: Continuation<*>?, repository: CheckoutRepository,
        cardNumber: String?, useInstallment: Boolean?, paymentType: String?, bankCode: String?,
        basketId: String?, month: Int?, year: Int?
    ) : this({
        // Returns the mapped card-point reply; month and year reach the request only when a card
        // number is given.
        getCardPoint(repository, cardNumber, useInstallment, paymentType, bankCode, basketId, month, year)
    })

    // The kind value picks the body and the cast applied to owner: kind 4 treats owner as c1_2 and
    // runs deleteAccount, and any other value treats owner as BasketInteractor and runs
    // emitBasketUpdate. A mismatched owner only fails with ClassCastException when the block is
    // invoked, not when it is constructed.
    constructor(
        owner: Any, reason: String?, description: String?, password: String?, phone: String?, email: String?,
        verificationCode: String?, continuation: Continuation<*>?, kind: Int
    ) : this(
        if (kind == 4) {
            { receiver ->
                deleteAccount(
                    receiver, owner as c1_2, reason, description, password, phone, email, verificationCode
                )
            }
        } else {
            { receiver ->
                emitBasketUpdate(
                    receiver, owner as BasketInteractor, reason, description, password, phone, email,
                    verificationCode
                )
            }
        }
    )

    constructor(
        repository: BasketRepository, basketId: Long?, productId: Long?, isSelected: Boolean?,
        itemIds: List<*>?, source: String?, storeId: Long?, quantity: Int?, continuation: Continuation<*>?
    ) : this({
        // Trace: an instance from this overload calls changeSelectItemAndMap, which builds a
        // second instance through the select-item BaseRepository overload and runs it on
        // Dispatchers.IO; that one calls changeSelectItem and mapResponse, and the outer step maps
        // the body for the UI.
        changeSelectItemAndMap(repository, basketId, productId, isSelected, itemIds, source, storeId, quantity)
    })

    constructor(
        repository: BasketRepository, basketId: Long?, productId: Long?, optionId: Long?, quantity: Int?,
        itemIds: List<*>?, source: String?, sizeIndex: Int?, continuation: Continuation<*>?
    ) : this({
        // Same two-step chain as above: the outer body maps the result, while the inner instance,
        // built through the cart-update BaseRepository overload, makes the raw call.
        updateCartItemAndMap(repository, basketId, productId, optionId, quantity, itemIds, source, sizeIndex)
    })

    constructor(
        repository: BasketRepository, cityId: String?, districtId: String?, neighborhoodId: String?,
        addressLine: String?, postalCode: String?, phone: String?, firstName: String?, lastName: String?,
        continuation: Continuation<*>?
    ) : this({
        // Returns the basket detail already converted by the repository's UI mappers; error and
        // loading results pass through unchanged.
        getBasketDetail(
            repository, cityId, districtId, neighborhoodId, addressLine, postalCode, phone, firstName, lastName
        )
    })

    // Emitting body that loads cancel-order data and emits it as an ordered list of components
    // through emitCancelOrder.
    constructor(
        useCase: OrderDetailUseCase, orderId: Long?, shipmentId: Long?, customerId: Long?, reason: String?,
        email: String?, continuation: Continuation<*>?
    ) : this({ receiver -> loadCancelOrder(receiver, useCase, orderId, shipmentId, customerId, reason, email) })

    // Emitting body for order detail; its component list ends with an email row instead of the
    // cancel-message row.
    constructor(
        useCase: OrderDetailUseCase, orderNumber: String?, isGuest: Boolean?, orderId: Long?, email: String?,
        customerId: Long?, continuation: Continuation<*>?
    ) : this({ receiver -> loadOrderDetail(receiver, useCase, orderNumber, isGuest, orderId, email, customerId) })

    // Runs the cancellation itself through CancelOrderUseCase, then reuses the same component
    // building as the cancel-order load.
    constructor(
        useCase: CancelOrderUseCase, reason: String?, description: String?, orderId: Long?, shipmentId: Long?,
        email: String?, continuation: Continuation<*>?
    ) : this({ receiver ->
        cancelOrder(receiver, useCase, reason, description, orderId, shipmentId, email)
    })

    // Forwards the receiver unchanged; emitting bodies return Unit, mutate returns whatever the
    // action returns, and the others return an ApiResult-like value.
    override suspend fun invoke(receiver: Any?): Any? = block(receiver)
}

/**
 * The cast checks only that the receiver is a FlowCollector, so any other receiver throws
 * ClassCastException here, before any service call is made.
 */
@Suppress("UNCHECKED_CAST")
private fun collector(receiver: Any?): FlowCollector<Any?> = receiver as FlowCollector<Any?>

/**
 * Unchecked cast that lets the constructed lambda objects be passed to withContext as its block.
 */
@Suppress("UNCHECKED_CAST")
private fun asBlock(lambda: Any): suspend CoroutineScope.() -> Any? = lambda as suspend CoroutineScope.() -> Any?

private fun serviceError(message: String?, code: Int?): ApiError {
    // Either argument may be null; message and code are copied as given, so a missing status
    // produces an ApiError whose message and code are both null.
    val error = ServiceError()
    error.message = message
    error.code = code
    return ApiError(error)
}

/** Turns a service response into a result; the two factories build the warning for the warning codes. */
private fun mapResponse(
    response: Response<*>,
    warning: (BaseResponse) -> Warning,
    warningFor2010: (BaseResponse) -> Warning
): Any? {
    // Checks run in order: HTTP failure, null body, status 200, a code in WARNING_CODES, 2010, and
    // then everything else. For example, HTTP 200 with status code 2004 gives ApiWarning(body,
    // warning(body)); status 2010 gives ApiWarning with warningFor2010; status 500 or null gives
    // an ApiError.
    try {
        if (!response.isSuccessful) {
            // A non-successful HTTP reply returns here, before the body is read, so the warning
            // factories never see it.
            return ResponseErrors.httpError(response)
        }
        // A successful HTTP reply with no body, or with a body that casts to null, is reported
        // through ResponseErrors.emptyBody instead of being treated as a status error.
        val body = response.body() as BaseResponse? ?: return ResponseErrors.emptyBody(response)
        val status = body.status
        val code = status?.code
        // Only status code 200 counts as success; other 2xx-looking codes in the body are not
        // treated as success.
        if (code == 200) {
            return ApiSuccess(body)
        }
        // The null check keeps a missing status code out of the set lookup, so a null code drops
        // through to the generic error at the end.
        if (code != null && code in WARNING_CODES) {
            return ApiWarning(body, warning(body))
        }
        // 2010 is not in WARNING_CODES, so it reaches this branch and uses the second factory;
        // every caller's second factory differs from its first only in the integer argument.
        if (code == 2010) {
            return ApiWarning(body, warningFor2010(body))
        }
        if (code == 2050) {
            return serviceError(status?.message, status?.code)
        }
        // Any other code, including a null one, becomes an ApiError that carries the body's status
        // message and code.
        return serviceError(status?.message, status?.code)
    } catch (e: Exception) {
        // If a cast or a factory throws, the error is rebuilt from the body's status. If reading
        // the body throws again, the second exception is converted by
        // BaseRepository.fromException.
        return try {
            val message = (response.body() as BaseResponse?)?.status?.message
            val code = (response.body() as BaseResponse?)?.status?.code
            serviceError(message, code)
        } catch (e2: Exception) {
            BaseRepository.fromException(e2)
        }
    }
}

private suspend fun findBodySize(
    repository: ProductDetailRepository, gender: String?, productId: Long?, ageGroup: String?, colorId: Long?,
    height: Int?, weight: Int?, sizeId: Long?
): Any? {
    // Getting the service, building the request and the call itself share one try, so a failure in
    // any of them returns a fromException result and mapResponse is skipped.
    val response = try {
        val service: ProductDetailService = repository.serviceProvider.get()
        val request = FindBodySizeRequest(height, weight, productId, colorId, sizeId, gender, ageGroup)
        service.findBodySize(request)
    } catch (e: Exception) {
        return BaseRepository.fromException(e)
    }
    // The two factories differ only in their integer argument; which one is used depends on
    // whether the status code is in WARNING_CODES or equals 2010.
    return mapResponse(response, { BodySizeWarning(it, 2) }, { BodySizeWarning(it, 3) })
}

private suspend fun emitBodySize(
    receiver: Any?, useCase: FindBodySizeUseCase, height: Int?, weight: Int?, gender: String?,
    ageGroup: String?, productId: Long?, colorId: Long?, sizeId: Long?
) {
    // The receiver is cast first, so a wrong receiver fails before any repository work starts.
    val flowCollector = collector(receiver)
    val repository = useCase.repository
    // The arguments are passed in a different order than this function receives them, so changing
    // either list moves values into different slots of RepositorySuspendLambda.
    val result = withContext(
        repository.dispatcher,
        asBlock(RepositorySuspendLambda(repository, ageGroup, colorId, gender, sizeId, weight, height, productId, null))
    )
    // Exactly one value is emitted, whatever kind of result came back.
    flowCollector.emit(result)
}

private suspend fun emitBasketCheckout(
    receiver: Any?, useCase: BasketFlowUseCase, source: String?, itemId: Long?, quantity: Int?, sizeIndex: Int?,
    channel: String?, storeId: Long?
) {
    val flowCollector = collector(receiver)
    val repository = useCase.repository
    // The basket state is read once here; its basketId and items are the values sent, not any the
    // caller holds.
    val basketState = useCase.basketState
    val result = withContext(
        repository.dispatcher,
        asBlock(
            BasketCheckoutContinuation(
                repository, basketState.basketId, source, itemId, quantity, basketState.items, sizeIndex, channel,
                storeId, null
            )
        )
    )
    flowCollector.emit(result)
}

private suspend fun emitCheckout(
    receiver: Any?, useCase: BasketCheckoutUseCase, addressId: Long?, billingAddressId: Long?, storeId: Long?,
    isGift: Boolean?, items: List<*>?, useWallet: Boolean?
) {
    val flowCollector = collector(receiver)
    val repository = useCase.repository
    // The caller's values are passed straight through, and the repository's dispatcher decides the
    // thread.
    val result = withContext(
        repository.dispatcher,
        asBlock(RepositorySuspendLambda(repository, addressId, billingAddressId, storeId, isGift, items, useWallet, null))
    )
    flowCollector.emit(result)
}

private suspend fun deleteAccount(
    receiver: Any?, owner: c1_2, reason: String?, description: String?, password: String?, phone: String?,
    email: String?, verificationCode: String?
) {
    val flowCollector = collector(receiver)
    // The fields b, d, e and f of owner are cast to UserRepository, SessionManager, CartCache and
    // BasketState, so an owner with different field types fails with ClassCastException.
    val userRepository = owner.b as UserRepository
    // The customer id is read before the request is sent, so it belongs to the user logged in when
    // the block starts.
    val customerId = (owner.d as SessionManager).currentUser().customerId
    val result = withContext(
        userRepository.dispatcher,
        asBlock(
            RepositorySuspendLambda(
                userRepository, customerId, reason, description, password, phone, email, verificationCode, null
            )
        )
    )
    // Local cleanup runs only when the reply is a success and the model says the account was
    // deleted; a success with isDeleted false clears nothing but is still emitted.
    if (result is ApiSuccess && (result.data as DeleteAccountUiModel).isDeleted) {
        (owner.d as SessionManager).logout()
        val cartCache = owner.e as CartCache
        // The badge count, cached items and timestamp are all reset, and the basket item count is
        // set to zero, so no part of the cart keeps data from the deleted account.
        cartCache.setBadgeCount(0)
        cartCache.items.value = emptyList()
        cartCache.lastUpdated = 0L
        (owner.f as BasketState).setItemCount(0)
    }
    // Among warnings, only code 2070 sets the login-required flag; other warnings change no state.
    if (result is ApiWarning) {
        val code = result.warning.code
        if (code == 2070) {
            (owner.d as SessionManager).setLoginRequired(true)
        }
    }
    // The result is emitted after any session and cart changes, so collectors see the cleared
    // state when they receive it.
    flowCollector.emit(result)
}

private suspend fun emitBasketUpdate(
    receiver: Any?, interactor: BasketInteractor, reason: String?, description: String?, password: String?,
    phone: String?, email: String?, verificationCode: String?
) {
    val flowCollector = collector(receiver)
    val repository = interactor.repository
    // The block comes from t2_2 with selector 9 and runs on the interactor repository's
    // dispatcher.
    val result = withContext(
        repository.dispatcher,
        asBlock(t2_2(repository, reason, description, password, phone, email, verificationCode, null, 9))
    )
    // Only a success clears the login-required flag; warnings and errors leave it unchanged.
    if (result is ApiSuccess) {
        interactor.session.setLoginRequired(false)
    }
    flowCollector.emit(result)
}

@Suppress("UNCHECKED_CAST")
private suspend fun mutate(
    receiver: Any?, priority: h0_2, mutatorMutex: k0_2, action: BasketMutateAction, target: j_2?
): Any? {
    // The double-bang throws NullPointerException if the receiver's context has no Job.
    val mutator = j0_2(priority, (receiver as CoroutineScope).coroutineContext[Job]!!)
    // k0_2.a is called with the new mutator before the lock is taken.
    k0_2.a(mutatorMutex, mutator)
    val mutex = mutatorMutex.b
    // Everything after the lock sits inside the try, so the unlock in the outer finally runs even
    // when the action throws.
    mutex.lock()
    try {
        try {
            // The action is cast to a suspend function of the target; its return value becomes
            // mutate's result.
            return (action as suspend (j_2?) -> Any?).invoke(target)
        } finally {
            // Clear the current mutator only while it is still this one.
            val currentMutator = mutatorMutex.a
            // The loop ends once compareAndSet succeeds, or once the stored value is no longer
            // this mutator, so a mutator set later by another caller is left in place.
            while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
            }
        }
    } finally {
        mutex.unlock()
    }
}

private suspend fun emitUserUpdate(
    receiver: Any?, owner: UserInteractor, orderId: Long?, amount: Double?, title: String?, description: String?,
    currency: String?, cardId: Long?
) {
    val flowCollector = collector(receiver)
    // owner.repository is cast to UserRepository; if it is another repository type the call fails
    // here.
    val userRepository = owner.repository as UserRepository
    val result = withContext(
        userRepository.dispatcher,
        asBlock(t2_2(userRepository, orderId, amount, title, description, currency, cardId, null, 16))
    )
    flowCollector.emit(result)
}

private suspend fun getBasketDetail(
    repository: BasketRepository, cityId: String?, districtId: String?, neighborhoodId: String?,
    addressLine: String?, postalCode: String?, phone: String?, firstName: String?, lastName: String?
): Any? {
    // Unlike the emitting bodies, this call runs on Dispatchers.IO rather than a repository
    // dispatcher, and the cast to ApiResult throws if the block returns anything else.
    val result = withContext(
        Dispatchers.IO,
        asBlock(
            BasketCheckoutContinuation(
                repository, null, repository, cityId, districtId, neighborhoodId, addressLine, postalCode, phone,
                firstName, lastName
            )
        )
    ) as ApiResult
    val mappers = repository.uiMappers as BasketDetailMappers
    // Success and warning results keep their kind and their warning, but the data is replaced by
    // the mapper output; a body that is not a BasketDetailResponse throws ClassCastException.
    return when (result) {
        is ApiSuccess -> ApiSuccess(mappers.mapper.map(result.data as BasketDetailResponse))
        is ApiWarning -> ApiWarning(mappers.mapper.map(result.data as BasketDetailResponse), result.warning)
        is ApiError, is ApiLoading -> result
    }
}

private suspend fun requestDeleteAccount(
    repository: UserRepository, customerId: String?, reason: String?, description: String?, password: String?,
    phone: String?, email: String?, verificationCode: String?
): Any? {
    // Service lookup, request building and the call are covered by one try, so any of them failing
    // returns a fromException result.
    val response = try {
        val service: UserService = repository.serviceProvider.get()
        val request = DeleteAccountRequest(
            customerId, reason, description, password, phone, email, verificationCode
        )
        service.deleteAccount(request)
    } catch (e: Exception) {
        return BaseRepository.fromException(e)
    }
    // These account warning factories differ only in their integer argument.
    return mapResponse(response, { AccountWarning(it, 28) }, { AccountWarning(it, 29) })
}

/**
 * Success becomes a component list with fixed ids; error is re-wrapped as a new ApiError with the
 * same error; warning and loading results emit nothing.
 */
private suspend fun emitCancelOrder(receiver: Any?, result: ApiResult) {
    val flowCollector = collector(receiver)
    if (result is ApiSuccess) {
        // Example: with an empty change-address message, a full address, an empty card number and
        // no refunds, the list holds ids 1, 3, 4, 6, 8 and 10, in that order.
        val components = ArrayList<OrderDetailComponentUiModel>()
        val cancelOrder = result.data as CancelOrder
        val recipientDetail = cancelOrder.orderRecipientDetail
        components.add(
            OrderDetailComponentUiModel(
                id = 1L, type = OrderDetailComponentType.ORDER_DETAIL_INFO,
                orderInfoDetail = cancelOrder.orderInfoDetail
            )
        )
        // Ids 2, 4, 5 and 7 are each added only when their source text or list is non-empty; ids
        // 1, 3, 6, 8 and 10 are always present.
        if (recipientDetail.changeAddressMessage.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 2L, type = OrderDetailComponentType.ORDER_DETAIL_CHANGE_ADDRESS,
                    changeAddressMessage = recipientDetail.changeAddressMessage
                )
            )
        }
        components.add(
            OrderDetailComponentUiModel(
                id = 3L, type = OrderDetailComponentType.ORDER_DETAIL_SHIPMENT, shipments = cancelOrder.shipments
            )
        )
        if (recipientDetail.address.fullAddress.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 4L, type = OrderDetailComponentType.ORDER_DETAIL_ADDRESS,
                    orderRecipientDetail = cancelOrder.orderRecipientDetail
                )
            )
        }
        if (recipientDetail.priteRix.cardNumber.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 5L, type = OrderDetailComponentType.ORDER_DETAIL_DIGITAL_CARD,
                    priteRix = recipientDetail.priteRix
                )
            )
        }
        components.add(
            OrderDetailComponentUiModel(
                id = 6L, type = OrderDetailComponentType.ORDER_DETAIL_PAYMENT,
                orderPaymentDetail = cancelOrder.orderPaymentDetail
            )
        )
        if (cancelOrder.orderRefundDetail.refunds.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 7L, type = OrderDetailComponentType.ORDER_DETAIL_REFUND,
                    orderRefundDetail = cancelOrder.orderRefundDetail
                )
            )
        }
        // The back row carries only its id and type.
        components.add(OrderDetailComponentUiModel(id = 8L, type = OrderDetailComponentType.ORDER_DETAIL_BACK))
        components.add(
            OrderDetailComponentUiModel(
                id = 10L, type = OrderDetailComponentType.ORDER_CANCEL_MESSAGE,
                cancelMessage = cancelOrder.cancelMessage
            )
        )
        flowCollector.emit(ApiSuccess(components))
    }
    if (result is ApiError) {
        flowCollector.emit(ApiError(result.error))
    }
}

/**
 * The result is cast to ApiResult before handing it on, and a block returning something else
 * throws ClassCastException.
 */
private suspend fun loadCancelOrder(
    receiver: Any?, useCase: OrderDetailUseCase, orderId: Long?, shipmentId: Long?, customerId: Long?,
    reason: String?, email: String?
) {
    val repository = useCase.repository
    val result = withContext(
        repository.dispatcher,
        asBlock(t2_2(repository, orderId, email, shipmentId, customerId, reason, null, 18))
    ) as ApiResult
    emitCancelOrder(receiver, result)
}

private suspend fun cancelOrder(
    receiver: Any?, useCase: CancelOrderUseCase, reason: String?, description: String?, orderId: Long?,
    shipmentId: Long?, email: String?
) {
    val repository = useCase.repository
    val result = withContext(
        repository.dispatcher,
        asBlock(t2_2(repository, reason, description, orderId, shipmentId, email, null, 19))
    ) as ApiResult
    emitCancelOrder(receiver, result)
}

private suspend fun loadOrderDetail(
    receiver: Any?, useCase: OrderDetailUseCase, orderNumber: String?, isGuest: Boolean?, orderId: Long?,
    email: String?, customerId: Long?
) {
    val flowCollector = collector(receiver)
    // The list is created before the call but filled and emitted only on success.
    val components = ArrayList<OrderDetailComponentUiModel>()
    val repository = useCase.repository
    val result = withContext(
        repository.dispatcher,
        asBlock(t2_2(repository, orderNumber, isGuest, orderId, email, customerId, null, 22))
    ) as ApiResult
    // The same conditional rows as the cancel-order builder; only the last row differs, with id 9
    // holding the order email instead of id 10.
    if (result is ApiSuccess) {
        val orderDetail = result.data as OrderDetail
        val recipientDetail = orderDetail.orderRecipientDetail
        components.add(
            OrderDetailComponentUiModel(
                id = 1L, type = OrderDetailComponentType.ORDER_DETAIL_INFO,
                orderInfoDetail = orderDetail.orderInfoDetail
            )
        )
        if (recipientDetail.changeAddressMessage.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 2L, type = OrderDetailComponentType.ORDER_DETAIL_CHANGE_ADDRESS,
                    changeAddressMessage = recipientDetail.changeAddressMessage
                )
            )
        }
        components.add(
            OrderDetailComponentUiModel(
                id = 3L, type = OrderDetailComponentType.ORDER_DETAIL_SHIPMENT, shipments = orderDetail.shipments
            )
        )
        if (recipientDetail.address.fullAddress.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 4L, type = OrderDetailComponentType.ORDER_DETAIL_ADDRESS,
                    orderRecipientDetail = orderDetail.orderRecipientDetail
                )
            )
        }
        if (recipientDetail.priteRix.cardNumber.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 5L, type = OrderDetailComponentType.ORDER_DETAIL_DIGITAL_CARD,
                    priteRix = recipientDetail.priteRix
                )
            )
        }
        components.add(
            OrderDetailComponentUiModel(
                id = 6L, type = OrderDetailComponentType.ORDER_DETAIL_PAYMENT,
                orderPaymentDetail = orderDetail.orderPaymentDetail
            )
        )
        if (orderDetail.orderRefundDetail.refunds.isNotEmpty()) {
            components.add(
                OrderDetailComponentUiModel(
                    id = 7L, type = OrderDetailComponentType.ORDER_DETAIL_REFUND,
                    orderRefundDetail = orderDetail.orderRefundDetail
                )
            )
        }
        components.add(OrderDetailComponentUiModel(id = 8L, type = OrderDetailComponentType.ORDER_DETAIL_BACK))
        components.add(
            OrderDetailComponentUiModel(
                id = 9L, email = orderDetail.email, type = OrderDetailComponentType.ORDER_DETAIL_EMAIL
            )
        )
        flowCollector.emit(ApiSuccess(components))
    }
    // An error is emitted as a new ApiError holding the same error; warning and loading results
    // emit nothing.
    if (result is ApiError) {
        flowCollector.emit(ApiError(result.error))
    }
}

private suspend fun changeSelectItem(
    repository: BasketRepository, basketId: Long?, productId: Long?, isSelected: Boolean?, itemIds: List<*>?,
    source: String?, storeId: Long?, quantity: Int?
): Any? {
    // Any exception before a Response exists is turned into a result by
    // BaseRepository.fromException, and nothing is thrown to the caller.
    val response = try {
        val service: BasketService = repository.serviceProvider.get()
        val request = ChangeBasketRequest(basketId, productId, isSelected, itemIds, source, storeId, quantity)
        service.changeShoppingCartSelectItem(request)
    } catch (e: Exception) {
        return BaseRepository.fromException(e)
    }
    return mapResponse(response, { BasketWarning(it, 0) }, { BasketWarning(it, 1) })
}

private suspend fun changeSelectItemAndMap(
    repository: BasketRepository, basketId: Long?, productId: Long?, isSelected: Boolean?, itemIds: List<*>?,
    source: String?, storeId: Long?, quantity: Int?
): Any? {
    // Running the select-item overload on Dispatchers.IO makes the raw call; the cast to ApiResult
    // fails if that block returns anything else.
    val result = withContext(
        Dispatchers.IO,
        CheckoutSuspendLambda2(
            repository, null, repository, basketId, productId, isSelected, itemIds, source, storeId, quantity
        )
    ) as ApiResult
    // The basket mapper converts the BasketResponse body of success and warning results; error and
    // loading results are returned as they are.
    val basketMapper = repository.basketMapper as BasketMapper
    return when (result) {
        is ApiSuccess -> ApiSuccess(basketMapper.mapToUiModel(result.data as BasketResponse))
        is ApiWarning -> ApiWarning(basketMapper.mapToUiModel(result.data as BasketResponse), result.warning)
        is ApiError, is ApiLoading -> result
    }
}

private suspend fun updateCartItem(
    repository: BasketRepository, basketId: Long?, productId: Long?, optionId: Long?, quantity: Int?,
    itemIds: List<*>?, source: String?, sizeIndex: Int?
): Any? {
    val response = try {
        val service: BasketService = repository.serviceProvider.get()
        val request = UpdateShoppingCartItemRequest(
            basketId, productId, optionId, quantity, itemIds, source, sizeIndex
        )
        // The request fields are passed in the same order as the parameters.
        service.updateShoppingCartItem(request)
    } catch (e: Exception) {
        return BaseRepository.fromException(e)
    }
    // Basket warning factories for the cart update; they differ only in their integer argument.
    return mapResponse(response, { BasketWarning(it, 18) }, { BasketWarning(it, 19) })
}

private suspend fun updateCartItemAndMap(
    repository: BasketRepository, basketId: Long?, productId: Long?, optionId: Long?, quantity: Int?,
    itemIds: List<*>?, source: String?, sizeIndex: Int?
): Any? {
    // Same pattern as changeSelectItemAndMap: the inner instance built here resolves to the
    // cart-update overload because its sixth argument is a Long? optionId.
    val result = withContext(
        Dispatchers.IO,
        CheckoutSuspendLambda2(
            repository, null, repository, basketId, productId, optionId, quantity, itemIds, source, sizeIndex
        )
    ) as ApiResult
    val basketMapper = repository.basketMapper as BasketMapper
    return when (result) {
        is ApiSuccess -> ApiSuccess(basketMapper.mapToUiModel(result.data as BasketResponse))
        is ApiWarning -> ApiWarning(basketMapper.mapToUiModel(result.data as BasketResponse), result.warning)
        is ApiError, is ApiLoading -> result
    }
}

private suspend fun getCardPoint(
    repository: CheckoutRepository, cardNumber: String?, useInstallment: Boolean?, paymentType: String?,
    bankCode: String?, basketId: String?, month: Int?, year: Int?
): Any? {
    val response = try {
        val service: CheckoutService = repository.serviceProvider.get()
        // Month and year are used only together with a card number; with a null card number the
        // request has no card info, even when month and year are set.
        val cardInfo = if (cardNumber != null) CardInfo(month, year, cardNumber) else null
        val request = GetCardPointRequest(cardInfo, useInstallment, paymentType, bankCode, basketId)
        // Exceptions from the service lookup, building the request or the call itself all return
        // through fromException below.
        service.getCardPoint(request)
    } catch (e: Exception) {
        return BaseRepository.fromException(e)
    }
    return mapResponse(response, { ErrorMapper(it, 20) }, { ErrorMapper(it, 21) })
}

private suspend fun completePayment(
    repository: CheckoutRepository, loanId: String?, loanToken: String?, loanProvider: String?,
    isAgreementAccepted: Boolean?, orderId: Long?, paymentId: Long?, threeDResult: String?
): Any? {
    val response = try {
        // Loan details are only sent when at least one of them is filled in.
        val loanInfo = if (loanId.isNullOrEmpty() && loanToken.isNullOrEmpty() && loanProvider.isNullOrEmpty()) {
            null
        } else {
            LoanPaymentInfoDto(loanId, loanToken, loanProvider)
        }
        val service: CheckoutService = repository.serviceProvider.get()
        val request = PaymentCompleteRequest(isAgreementAccepted, orderId, loanInfo, paymentId, threeDResult)
        service.paymentComplete(request)
    } catch (e: Exception) {
        return BaseRepository.fromException(e)
    }
    // Payment-complete warnings use ErrorMapper factories that differ only in their integer
    // argument.
    return mapResponse(response, { ErrorMapper(it, 28) }, { ErrorMapper(it, 29) })
}
