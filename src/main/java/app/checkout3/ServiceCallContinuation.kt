/*
 * Runs one of many suspend bodies selected by an integer index: remote service calls, flow
 * emissions, 3-D validation, bring-into-view queueing and view-model event dispatch. Each instance
 * captures up to three arguments. invoke calls create to copy those arguments into a fresh
 * instance bound to the caller's continuation, storing the lambda's first parameter in firstArg
 * for some indices, and then drives that instance through invokeSuspend. On first entry
 * invokeSuspend starts execute as a nested coroutine; when resumed, it returns the body's outcome.
 * Service bodies turn a Retrofit Response into ApiSuccess, ApiWarning or ApiError through
 * mapResponse, and the mapping bodies pass errors and loading states through untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.checkout3

import addressdto.GeoBlockingResponse
import addressmapper.GeoBlockingRuleMapper
import analyticsevents.LiveStreamClickEvent
import android.net.Uri
import androidx.compose.runtime.r1_2
import orderreturn.InsertBankAccountRequest
import orderreturn.UpdateBankAccountRequest
import basketdto.BasketItemsResponse
import basketui.BasketItemsUiModel
import bounds.BoundsProvider
import bringintoview.LocalBoundsProvider
import bringintoview.ResponderNode
import callbacks.CancellationCallback
import captcha.CaptchaTokenBlock
import captchaform.CaptchaFormFragment
import captchaform.SubmitWithCaptchaEvent
import captchamodel.CaptchaToken
import cardrequest.BankCardImagesRequest
import checkdto.CheckResponse
import checkui.CheckState
import checkui.CheckUiModel
import collectblocks.CollectInContextBlock
import collectors.StateCollector
import com.lcw.feature.checkout.data.service.GiftCardService
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryAddressRule
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexResponseUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.PickPaymentUiModel
import com.lcw.feature.checkout.domain.model.contactform.ContactFormUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.DeleteFileUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRule
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel
import com.lcw.feature.user.data.service.AuthService
import com.lcw.masterpass.data.service.MasterPassService
import com.belrator.android.R
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.view.MPWebView
import contactdto.ContactFormResponse
import datasource.BaseDataSource
import detailsource.DetailCallBlock
import detailsource.DetailRepository
import app.network.ErrorModel
import extensions.BooleanExtensions
import filerequest.DeleteImageFileItem
import filerequest.DeleteImageFileRequest
import beltatia.DeletePersonalFilterRequest
import flowsource.DetailUseCase
import geometry.Bounds
import app.checkout.giftcard.DeleteGiftCardRequest
import app.checkout.giftcard.GiftCardResponse
import giftcardmapper.GiftCardMapper
import giftcardui.GiftCardUiModel
import home.HomeViewModel
import home.OpenLiveStreamEvent
import inject.ServiceProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.NodeCoordinates
import loader.ValueLoader
import app.logout.LogoutRequest
import mappers.CheckoutMappers
import masterpass.MasterPassDataSource
import masterpasscallback.ValidationCallback
import masterpasssdk.MasterPassProvider
import ordercases.OrderDetailUseCase
import ordercases.OrderListUseCase
import ordercases.ReturnOptionsUseCase
import ordermappers.BankAccountMappers
import paymentdto.PickPaymentResponse
import remotecalls.RemoteCallBlock
import remotesource.RemoteSource
import repository.AddressCallBlock
import repository.AddressRepository
import repository.BankAccountWarning
import app.checkout.address3.ContactFormRepository
import repository.OrderCallBlock
import app.checkout.address3.OrderRepository
import repository.OrderWarning
import repository.PaymentCallBlock
import repository.PaymentRepository
import repository.ReturnRuleCallBlock
import repository.ServiceWarning
import resource.ApiError
import resource.ApiLoading
import result.ApiResult
import resource.ApiSuccess
import resource.ApiWarning
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import responseerror.ResponseErrors
import retrofit2.Response
import returndto.ReturnRuleResponse
import scrollview.BringRequest
import sizetable.OpenSizeTableEvent
import sizetable.SizeTableViewModel
import status.WarningMessage
import userinfo.CloseEvent
import app.checkout.editinfo.EditUserInfoViewModel
import userinfo.ShowMessageEvent
import userinfo.UserInfoSavedEvent
import userremote.CardWarning
import userremote.UserRemoteDataSource
import userremote.UserWarning
import userupdate.UpdateUserResult
import vectors.RequestVector
import app.checkout.wishlist.PelsaBexResponse

/**
 * Each instance is a two-parameter suspend lambda: callers such as withContext invoke it with a
 * receiver and a continuation, and stateIndex together with the three Arg fields decides what the
 * call does.
 */
class ServiceCallContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /** Selects which of the suspend bodies below this instance runs. */
    @JvmField
    val stateIndex: Int

    /**
     * Starts at 0 and is set to 1 once the body has been launched, so a later resume returns the
     * body's outcome instead of starting it again; for index 29 it holds a list position instead.
     */
    @JvmField
    var state: Int = 0

    /**
     * Holds either a captured argument or, for indices 0, 6 to 9, 25 and 27, the receiver that
     * create was given, such as a FlowCollector, an UpdateUserResult or a CoroutineScope.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Its expected type depends on stateIndex, for example a data source or repository for the
     * service bodies, a Uri for 29, or a CompletableDeferred for 27.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Usually the request payload or the object the body acts on; it is a val, so it is fixed when
     * the instance is built.
     */
    @JvmField
    val thirdArg: Any?

    constructor(
        first: BaseDataSource,
        completion: Continuation<Any?>?,
        second: BaseDataSource,
        third: Any?,
        stateIndex: Int
    ) : super(2, completion) {
        // Unlike the other constructors, this one takes the completion between the two data
        // sources and the index last; create uses it for the service bodies and copies both data
        // sources across.
        this.stateIndex = stateIndex
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Copies all three captured arguments; create uses it for bodies that read firstArg as a
     * captured value rather than as the receiver.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, stateIndex: Int) : super(2, completion) {
        this.stateIndex = stateIndex
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Leaves firstArg null: bodies 12, 15, 22 and 26 never read it, while for 0 and 25 create
     * fills it with the receiver right afterwards.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, stateIndex: Int) : super(2, completion) {
        this.stateIndex = stateIndex
        secondArg = second
        thirdArg = third
    }

    /**
     * Captures only thirdArg; create uses it for bodies 2, 6 to 9 and 28, which take their target
     * from thirdArg and, for 6 to 9, the collector from the receiver.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, stateIndex: Int) : super(2, completion) {
        this.stateIndex = stateIndex
        thirdArg = third
    }

    /**
     * Fixes the index at 29 and stores the list position in state, which is why invokeSuspend
     * checks for 29 before its usual state handling.
     */
    constructor(viewModel: HomeViewModel, uri: Uri, list: List<*>, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        stateIndex = 29
        firstArg = viewModel
        secondArg = uri
        thirdArg = list
        state = index
    }

    constructor(
        deferred: CompletableDeferred<Any?>,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Fixes the index at 27; when the body runs, the deferred receives the outcome of block
        // called with the receiver scope.
        stateIndex = 27
        secondArg = deferred
        thirdArg = block
    }

    /**
     * Converts a Retrofit response into an API result. An HTTP failure and a missing body go to
     * ResponseErrors; otherwise the status code inside the body picks success, warning or error.
     * The two lambdas build the warning payload, and warning2010 is used only for code 2010.
     */
    private fun mapResponse(
        response: Response<*>,
        warning: (BaseResponse) -> WarningMessage,
        warning2010: (BaseResponse) -> WarningMessage
    ): Any? {
        return try {
            // Example: a 404 response never has its body read and returns
            // ResponseErrors.httpError.
            if (!response.isSuccessful) return ResponseErrors.httpError(response)

            // A successful response whose body is null returns the empty-body error here instead
            // of a result.
            val body = response.body() as BaseResponse? ?: return ResponseErrors.emptyBody(response)
            val status = body.status
            val code = status?.code
            // A body without a status gives a null code and falls to the else branch, which
            // produces an ApiError whose message and code are both null.
            when (code) {
                200 -> ApiSuccess(body)
                // Example: code 2014 yields ApiWarning(body, warning(body)); in body 4 that
                // warning is UserWarning(body, 2).
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                    ApiWarning(body, warning(body))
                2010 -> ApiWarning(body, warning2010(body))
                // Code 2050 takes the same error path as any code that is not listed.
                2050 -> ApiError(errorOf(status))
                else -> ApiError(errorOf(status))
            }
        } catch (error: Exception) {
            // An exception thrown while building the result, for instance by a warning lambda,
            // becomes an ApiError carrying the body's status message and code.
            val model = ErrorModel()
            model.message = (response.body() as BaseResponse?)?.status?.message
            model.code = (response.body() as BaseResponse?)?.status?.code
            ApiError(model)
        }
    }

    /**
     * Copies the message and code from the status; a null status yields a model with both fields
     * null.
     */
    private fun errorOf(status: ResponseStatus?): ErrorModel {
        val model = ErrorModel()
        model.message = status?.message
        model.code = status?.code
        return model
    }

    /**
     * Runs the body selected by stateIndex and returns its result. Because invokeSuspend starts
     * this as a nested coroutine, a suspension anywhere here suspends the caller of invoke until
     * this returns.
     */
    private suspend fun execute(): Any? {
        return when (stateIndex) {
            0 -> {
                // The receiver set by create is the flow collector; the detail call runs on the
                // repository's context, and its result is emitted once.
                val collector = firstArg as FlowCollector<ApiResult>
                val repository = (secondArg as DetailUseCase).repository as DetailRepository
                val result = withContext(
                    repository.context,
                    DetailCallBlock(repository, thirdArg, null, 1) as suspend CoroutineScope.() -> ApiResult
                )
                // emit runs after withContext has returned, so emission happens in the collector's
                // own context, as Flow requires.
                collector.emit(result)
                Unit
            }
            1 -> {
                val target = thirdArg as r1_2
                val flow = secondArg as Flow<Any?>
                val context = firstArg as CoroutineContext
                // With no context given, the flow is collected directly in the caller's context;
                // otherwise collection first moves into that context.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(target, 0))
                } else {
                    withContext(context, CollectInContextBlock(flow, target, null, 13) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            2 -> {
                val fragment = thirdArg as CaptchaFormFragment
                val viewModel = fragment.getViewModel()
                // The input text is read before suspending, so the submitted value is what the
                // field held when the body started, even if the user types while the token is
                // fetched.
                val text = fragment.getBinding().inputField.text.toString()
                val captchaManager = fragment.captchaManager
                val token: CaptchaToken = withContext(
                    captchaManager.dispatcher,
                    CaptchaTokenBlock(captchaManager, null) as suspend CoroutineScope.() -> CaptchaToken
                )
                // The submit event is sent only after the token arrives from the manager's
                // dispatcher.
                viewModel.onEvent(SubmitWithCaptchaEvent(text, token))
                Unit
            }
            3 -> {
                val dataSource = firstArg as UserRemoteDataSource
                // Runs the remote call on Dispatchers.IO. ApiError and ApiLoading are returned as
                // they are, while success and warning have their data mapped.
                val result = withContext(
                    Dispatchers.IO,
                    RemoteCallBlock(dataSource, null, dataSource, secondArg, thirdArg, 10) as suspend CoroutineScope.() -> ApiResult
                )
                when (result) {
                    is ApiSuccess -> {
                        // A null response, outcome or value becomes false through orFalse, so the
                        // resulting check state always has a definite boolean.
                        val response = result.data as CheckResponse?
                        val uiModel = CheckUiModel(CheckState(BooleanExtensions.orFalse(response?.outcome?.value)))
                        ApiSuccess(uiModel)
                    }
                    is ApiWarning -> {
                        val response = result.data as CheckResponse?
                        val uiModel = CheckUiModel(CheckState(BooleanExtensions.orFalse(response?.outcome?.value)))
                        // The warning keeps its original message, while its data is replaced with
                        // the mapped model.
                        ApiWarning(uiModel, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            // The casts and the network call sit inside the try, so a wrong argument type and an
            // IO failure both become BaseDataSource.failure(error) instead of propagating.
            4 -> try {
                val service = (secondArg as UserRemoteDataSource).authService.get()
                val response = service.logout(LogoutRequest(thirdArg as Long?))
                // Example: a logout body with status code 2010 becomes ApiWarning(body,
                // UserWarning(body, 3)); code 200 becomes ApiSuccess(body).
                mapResponse(response, { UserWarning(it, 2) }, { UserWarning(it, 3) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            5 -> try {
                val service = ((secondArg as RemoteSource).service as ServiceProvider).get() as AuthService
                // The filter identifier must be a String; a null or non-String thirdArg fails the
                // cast, and the catch reports it.
                val response = service.deletePersonalFilter(DeletePersonalFilterRequest(thirdArg as String))
                mapResponse(response, { UserWarning(it, 20) }, { UserWarning(it, 21) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            6 -> {
                val collector = firstArg as FlowCollector<Any?>
                // Bodies 6, 8 and 9 differ only in the use case they cast to and in the last
                // OrderCallBlock argument, 0, 1 or 2; each emits exactly one result into the
                // receiver collector.
                val repository = (thirdArg as ReturnOptionsUseCase).repository
                val result = withContext(
                    repository.dispatcher,
                    OrderCallBlock(repository, null, 0) as suspend CoroutineScope.() -> Any?
                )
                collector.emit(result)
                Unit
            }
            7 -> {
                val collector = firstArg as FlowCollector<Any?>
                val repository = (thirdArg as OrderListUseCase).repository
                val result = withContext(
                    repository.dispatcher,
                    ServiceCallContinuation(repository, 25L, null, 22) as suspend CoroutineScope.() -> Any?
                )
                collector.emit(result)
                Unit
            }
            8 -> {
                val collector = firstArg as FlowCollector<Any?>
                val repository = (thirdArg as ReturnOptionsUseCase).repository
                val result = withContext(
                    repository.dispatcher,
                    OrderCallBlock(repository, null, 1) as suspend CoroutineScope.() -> Any?
                )
                collector.emit(result)
                Unit
            }
            9 -> {
                val collector = firstArg as FlowCollector<Any?>
                val repository = (thirdArg as OrderDetailUseCase).repository
                val result = withContext(
                    repository.dispatcher,
                    OrderCallBlock(repository, null, 2) as suspend CoroutineScope.() -> Any?
                )
                collector.emit(result)
                Unit
            }
            10 -> try {
                val service = (secondArg as MasterPassDataSource).service as MasterPassService
                // The card list is sent as given; listed warning codes map to CardWarning with 10,
                // and 2010 maps to CardWarning with 11.
                val response = service.getBankCardImages(BankCardImagesRequest(thirdArg as ArrayList<*>))
                mapResponse(response, { CardWarning(it, 10) }, { CardWarning(it, 11) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            11 -> {
                val dataSource = firstArg as MasterPassDataSource
                val webView = secondArg as MPWebView
                val url = thirdArg as String
                // Suspends until ValidationCallback resumes the continuation; the SDK object and
                // its token are taken from the provider's lazy holders only at this point.
                suspendCancellableCoroutine<Any?> { continuation ->
                    val provider = dataSource.sdkProvider as MasterPassProvider
                    val masterPass = provider.masterPassHolder.lazyValue.value as MasterPass
                    val token = provider.tokenHolder.lazyValue.value as String
                    // A URL of length 0 is passed on as null.
                    masterPass.start3DValidation(token, webView, if (url.length > 0) url else null, ValidationCallback(continuation))
                }
            }
            12 -> {
                val repository = secondArg as AddressRepository
                val mapper = repository.ruleMapper as GeoBlockingRuleMapper
                val result = withContext(
                    Dispatchers.IO,
                    AddressCallBlock(repository, null, repository, 2) as suspend CoroutineScope.() -> ApiResult
                )
                // The address from thirdArg goes into the mapping together with the geo-blocking
                // response, so the resulting rule depends on both.
                val address = thirdArg as AddressUiModel
                when (result) {
                    is ApiSuccess -> {
                        val rule: GeoBlockingCountryAddressRule = mapper.map(result.data as GeoBlockingResponse, address)
                        ApiSuccess(rule)
                    }
                    is ApiWarning -> {
                        val rule: GeoBlockingCountryAddressRule = mapper.map(result.data as GeoBlockingResponse, address)
                        ApiWarning(rule, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            13 -> {
                val dataSource = firstArg as UserRemoteDataSource
                val result = withContext(
                    Dispatchers.IO,
                    RemoteCallBlock(dataSource, null, dataSource, secondArg, thirdArg, 20) as suspend CoroutineScope.() -> ApiResult
                )
                when (result) {
                    is ApiSuccess -> {
                        // Success and warning results are both mapped through CheckoutMappers, so
                        // the caller receives UI models rather than the raw response.
                        val model: PelsaBexResponseUiModel = CheckoutMappers.toPelsaBexUiModel(result.data as PelsaBexResponse)
                        ApiSuccess(model)
                    }
                    is ApiWarning -> {
                        val model: PelsaBexResponseUiModel = CheckoutMappers.toPelsaBexUiModel(result.data as PelsaBexResponse)
                        ApiWarning(model, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            14 -> {
                val dataSource = firstArg as UserRemoteDataSource
                val result = withContext(
                    Dispatchers.IO,
                    RemoteCallBlock(dataSource, null, dataSource, secondArg, thirdArg, 22) as suspend CoroutineScope.() -> ApiResult
                )
                when (result) {
                    is ApiSuccess -> {
                        val items: BasketItemsUiModel = CheckoutMappers.toBasketItemsUiModel(result.data as BasketItemsResponse)
                        ApiSuccess(items)
                    }
                    is ApiWarning -> {
                        val items: BasketItemsUiModel = CheckoutMappers.toBasketItemsUiModel(result.data as BasketItemsResponse)
                        ApiWarning(items, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            15 -> {
                val repository = secondArg as PaymentRepository
                val result = withContext(
                    Dispatchers.IO,
                    PaymentCallBlock(repository, null, repository, thirdArg, 1) as suspend CoroutineScope.() -> ApiResult
                )
                // The mapper is read after the call returns, and only success and warning data
                // pass through it.
                val mapper = repository.paymentMapper
                when (result) {
                    is ApiSuccess -> {
                        val model: PickPaymentUiModel = mapper.map(result.data as PickPaymentResponse)
                        ApiSuccess(model)
                    }
                    is ApiWarning -> {
                        val model: PickPaymentUiModel = mapper.map(result.data as PickPaymentResponse)
                        ApiWarning(model, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            16 -> {
                val repository = firstArg as ContactFormRepository
                val result = withContext(
                    Dispatchers.IO,
                    RemoteCallBlock(repository, null, repository, secondArg, thirdArg, 26) as suspend CoroutineScope.() -> ApiResult
                )
                // The result mapping mirrors body 13, with the contact-form response converted to
                // its UI model.
                when (result) {
                    is ApiSuccess -> {
                        val model: ContactFormUiModel = CheckoutMappers.toContactFormUiModel(result.data as ContactFormResponse)
                        ApiSuccess(model)
                    }
                    is ApiWarning -> {
                        val model: ContactFormUiModel = CheckoutMappers.toContactFormUiModel(result.data as ContactFormResponse)
                        ApiWarning(model, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            17 -> try {
                // get() is called on each run and sits inside the try, so a failure to obtain the
                // service is reported like any other error.
                val service = (secondArg as ContactFormRepository).contactFormService.get()
                val response = service.getContactTopicType(thirdArg as String)
                mapResponse(response, { ServiceWarning(it, 14) }, { ServiceWarning(it, 15) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            18 -> try {
                val service = ((secondArg as RemoteSource).service as ServiceProvider).get() as GiftCardService
                // The cast allows a null card id, which then goes into the delete request as null.
                val response = service.deleteGiftCard(DeleteGiftCardRequest(thirdArg as Long?))
                mapResponse(response, { ServiceWarning(it, 22) }, { ServiceWarning(it, 23) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            19 -> {
                val source = firstArg as RemoteSource
                val result = withContext(
                    Dispatchers.IO,
                    RemoteCallBlock(source, null, source, secondArg, thirdArg, 27) as suspend CoroutineScope.() -> ApiResult
                )
                // The gift-card mapper comes from the source and is applied only to success and
                // warning data.
                val mapper = source.mapper as GiftCardMapper
                when (result) {
                    is ApiSuccess -> {
                        val card: GiftCardUiModel = mapper.map(result.data as GiftCardResponse)
                        ApiSuccess(card)
                    }
                    is ApiWarning -> {
                        val card: GiftCardUiModel = mapper.map(result.data as GiftCardResponse)
                        ApiWarning(card, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            20 -> try {
                val service = (secondArg as OrderRepository).orderService.get()
                // Each file becomes one item holding its order item id and file name; an empty
                // list sends a request with no items.
                val files = (thirdArg as List<DeleteFileUiModel>).map { DeleteImageFileItem(it.orderItemId, it.fileName) }
                val response = service.getDeleteImageFile(DeleteImageFileRequest(files))
                mapResponse(response, { OrderWarning(it, 22) }, { OrderWarning(it, 23) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            21 -> try {
                val service = (secondArg as OrderRepository).orderService.get()
                // BankAccountMappers converts the account list into request items before the
                // request is built.
                val request = InsertBankAccountRequest(BankAccountMappers.toRequestItems(thirdArg as ArrayList<*>))
                val response = service.getInsertBankAccount(request)
                mapResponse(response, { OrderWarning(it, 24) }, { OrderWarning(it, 25) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            22 -> {
                val repository = secondArg as OrderRepository
                val mappers = repository.mappers
                val result = withContext(
                    Dispatchers.IO,
                    ReturnRuleCallBlock(repository, null, repository, thirdArg, 1) as suspend CoroutineScope.() -> ApiResult
                )
                when (result) {
                    is ApiSuccess -> {
                        // The return-rule mapper comes from the repository's mappers and is
                        // applied only when data is present.
                        val rule: GetPageRule = mappers.returnRuleMapper.map(result.data as ReturnRuleResponse)
                        ApiSuccess(rule)
                    }
                    is ApiWarning -> {
                        val rule: GetPageRule = mappers.returnRuleMapper.map(result.data as ReturnRuleResponse)
                        ApiWarning(rule, result.warning)
                    }
                    is ApiError, is ApiLoading -> result
                }
            }
            23 -> try {
                val service = (secondArg as OrderRepository).orderService.get()
                // thirdArg must be an Int and is widened to Long; a Long value here fails the cast
                // and ends in the catch.
                val response = service.getUpdateBankAccount(UpdateBankAccountRequest((thirdArg as Int).toLong()))
                mapResponse(response, { BankAccountWarning(it, 20) }, { BankAccountWarning(it, 21) })
            } catch (error: Exception) {
                BaseDataSource.failure(error)
            }
            24 -> {
                // Computes the child's bounds through LocalBoundsProvider. If the bounds are null
                // or already fully visible in the viewport, the body returns without suspending.
                val node = firstArg as ResponderNode
                val responder = node.responder
                val localBounds = LocalBoundsProvider(node, secondArg as NodeCoordinates, thirdArg as BoundsProvider)
                val bounds = localBounds.invoke() as Bounds?
                if (bounds != null && !responder.isFullyVisible(bounds, responder.viewportSize)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = BringRequest(localBounds, continuation)
                        val queue = responder.requestQueue
                        val requests = queue.b as RequestVector
                        val current = localBounds.invoke() as Bounds?
                        if (current == null) {
                            continuation.resume(Unit)
                        } else {
                            continuation.invokeOnCancellation(CancellationCallback(16, queue, request))
                            val indices = 0 until requests.size
                            val first = indices.first
                            var index = indices.last
                            // Walks the queued requests from the newest; a request whose bounds
                            // contain the new ones takes it right after itself, otherwise it goes first.
                            run enqueue@{
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests.content[index] as BringRequest).bounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val overlap = current.intersect(existing)
                                            // Example: new bounds spanning 10 to 50 on each axis,
                                            // inside queued bounds spanning 0 to 100, intersect to
                                            // the new bounds themselves, so the request goes right
                                            // after that entry and the walk ends.
                                            if (overlap == current) {
                                                requests.add(index + 1, request)
                                                return@enqueue
                                            }
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var other = requests.size - 1
                                                if (other <= index) {
                                                    while (true) {
                                                        (requests.content[index] as BringRequest).continuation.cancel(cause)
                                                        if (other == index) {
                                                            break
                                                        }
                                                        other++
                                                    }
                                                }
                                            }
                                        }
                                        // The walk stops at the oldest entry; entries whose bounds
                                        // are null are skipped without any comparison.
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached when no queued request contains the new bounds,
                                // including when the queue is empty, so the request is placed at
                                // the front.
                                requests.add(0, request)
                            }
                            // The animation is started only if none is running, so a running
                            // animation is not restarted.
                            if (!responder.isAnimating) {
                                responder.startAnimation()
                            }
                        }
                    }
                }
                Unit
            }
            25 -> {
                val viewModel = secondArg as EditUserInfoViewModel
                val events = viewModel.events
                val updateResult = firstArg as UpdateUserResult
                // currentUser is refreshed from the store before any event is sent, so event
                // handlers see the updated user.
                viewModel.currentUser = viewModel.userStore.getState().user
                // Branches on the enum's declaration position: 0 sends the saved event, 5 sends a
                // message, and any other value sends a close event. Reordering that enum changes
                // which branch runs.
                when (updateResult.status.ordinal) {
                    0 -> events.send(UserInfoSavedEvent(thirdArg as EditUserInfoUiModel))
                    // trySend does not suspend; if the channel cannot take the element right away,
                    // this message is not delivered.
                    5 -> events.trySend(ShowMessageEvent(updateResult.message))
                    else -> events.send(CloseEvent)
                }
                // Loading is cleared after whichever event was sent.
                viewModel.updateState(ApiLoading(false))
                Unit
            }
            26 -> {
                val ref = secondArg as Ref.ObjectRef<Any?>
                // The loaded value is written into the shared ref, so the caller can read it after
                // this body completes.
                ref.element = (thirdArg as ValueLoader).load()
                Unit
            }
            27 -> {
                val scope = firstArg as CoroutineScope
                val deferred = secondArg as CompletableDeferred<Any?>
                val block = thirdArg as suspend CoroutineScope.() -> Any?
                val outcome = runCatching { block(scope) }
                deferred.completeWith(outcome)
                Unit
            }
            else -> {
                // Reached for index 28 and any unlisted index. It sends the size-table title from
                // resources and the URL from the app config, without suspending.
                val viewModel = thirdArg as SizeTableViewModel
                val events = viewModel.events
                val title = viewModel.resources.getString(R.string.bodySizeTable)
                val urls: AppUrlsUiModel = viewModel.appConfig.getAppUrls()
                events.trySend(OpenSizeTableEvent(title, urls.bodySizeTableUrl))
                Unit
            }
        }
    }

    /**
     * On first entry, starts execute with this instance as its completion. If execute suspends,
     * the suspension marker goes back to the caller; when execute finishes, it resumes this
     * instance with state 1, and the value is returned. A failed result is rethrown by getOrThrow.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Index 29 runs synchronously: it sends the open event for the URI, then tracks a click
        // for the item at the stored position.
        if (stateIndex == 29) {
            result.getOrThrow()
            val viewModel = firstArg as HomeViewModel
            viewModel.events.trySend(OpenLiveStreamEvent(secondArg as Uri))
            // For this body the state field holds the index of the selected item.
            val item = (thirdArg as List<*>)[state] as LiveSuperAppUiModel
            viewModel.analytics.track(LiveStreamClickEvent(item.analyticsData.eventName))
            return Unit
        }
        val value = result.getOrThrow()
        if (state != 0) {
            return value
        }
        // Setting state before the start keeps the nested body's later resume from launching it a
        // second time.
        state = 1
        // The selected body runs as a nested coroutine that resumes this one with its outcome.
        val body: suspend () -> Any? = { execute() }
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    /**
     * Builds a fresh instance bound to the given completion and copies the captured arguments for
     * the same index. value is the lambda's first parameter and is kept only for indices 0, 6 to
     * 9, 25 and 27.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val lambda = when (stateIndex) {
            0 -> ServiceCallContinuation(secondArg, thirdArg, next, 0).also { it.firstArg = value }
            1 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 1)
            2 -> ServiceCallContinuation(thirdArg, next, 2)
            3 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 3)
            // These casts require firstArg and secondArg to hold data sources for the service
            // indices.
            4 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 4)
            5 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 5)
            6 -> ServiceCallContinuation(thirdArg, next, 6).also { it.firstArg = value }
            7 -> ServiceCallContinuation(thirdArg, next, 7).also { it.firstArg = value }
            8 -> ServiceCallContinuation(thirdArg, next, 8).also { it.firstArg = value }
            9 -> ServiceCallContinuation(thirdArg, next, 9).also { it.firstArg = value }
            10 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 10)
            11 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 11)
            12 -> ServiceCallContinuation(secondArg, thirdArg, next, 12)
            13 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 13)
            14 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 14)
            15 -> ServiceCallContinuation(secondArg, thirdArg, next, 15)
            16 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 16)
            17 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 17)
            18 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 18)
            19 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 19)
            20 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 20)
            21 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 21)
            22 -> ServiceCallContinuation(secondArg, thirdArg, next, 22)
            23 -> ServiceCallContinuation(firstArg as BaseDataSource, next, secondArg as BaseDataSource, thirdArg, 23)
            24 -> ServiceCallContinuation(firstArg, secondArg, thirdArg, next, 24)
            25 -> ServiceCallContinuation(secondArg, thirdArg, next, 25).also { it.firstArg = value }
            26 -> ServiceCallContinuation(secondArg, thirdArg, next, 26)
            27 -> ServiceCallContinuation(
                secondArg as CompletableDeferred<Any?>,
                thirdArg as Function2<Any?, Any?, Any?>,
                next
            ).also { it.firstArg = value }
            // Index 28 has no branch of its own in execute and runs its default branch; any other
            // index rebuilds the index-29 instance with the current list position.
            28 -> ServiceCallContinuation(thirdArg, next, 28)
            else -> ServiceCallContinuation(firstArg as HomeViewModel, secondArg as Uri, thirdArg as List<*>, state, next)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Each call works on a new instance from create, so the receiving instance's fields stay
     * unchanged and it can be invoked again; for index 29, the body's result is replaced with
     * Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val lambda = create(arg1, arg2 as Continuation<*>) as ServiceCallContinuation
        if (stateIndex == 29) {
            lambda.invokeSuspend(Result.success<Any?>(Unit))
            return Unit
        }
        return lambda.invokeSuspend(Result.success<Any?>(Unit))
    }
}
