/*
 * Runs one of several suspend bodies chosen by an integer kind, for order detail, PayU token,
 * password change, Google Pay, style-profile and collection calls, plus Compose text-field and
 * Coil image-loading steps. Each public constructor packs its arguments into the same six slots
 * (kind, owner, extra and three args), and each body casts those slots back to the types it needs,
 * so the slot layout must match the kind. The service bodies fetch a Retrofit response, classify
 * it into Success, SuccessWithAction or Failure, and hand exceptions to
 * BaseDataSource.handleException. Some bodies run another instance of this class, or a related
 * call object, on a dispatcher and then map the data. The flow bodies emit that result to the
 * FlowCollector passed as the receiver.
 */
package app.checkout.address3

import account.AccountDataSource
import accountresponse.ChangePasswordResponse
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import apicall.ApiCalls
import coil3.EventListener
import coil3.Image
import coil3.RealImageLoader
import coil3.intercept.RealInterceptorChain
import coil3.request.ImageRequest
import coil3.size.Size
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuTokenUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail
import com.lcw.feature.precheckout.data.service.PelriRoService
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.obremex.obremex_sdk.data.model.request.googlePay.PayGooglePayRequest
import com.obremex.obremex_sdk.data.model.request.googlePay.Source
import datasource.BaseDataSource
import errormapping.ErrorMapper
import app.network.ErrorModel
import app.checkout.collection.CollectionRepository
import app.suspend.GooglePayViewModel
import googlepaycall.PayGooglePayCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import mapper.ChangePasswordMapper
import checkout.orderdetail.OrderDetailRequest
import checkout.orderdetail.OrderDetailResponse
import pageditem.PagedItemRepository
import pageditemcall.PagedItemCall
import paymentresult.PaymentFailure
import paymentresult.PaymentResult
import paymentresult.PaymentSuccess
import paymobsource.PaymentSourceType
import payumapper.PayuTokenMapper
import checkout.creditcard2.PayuCreateTokenResponse
import remote.RemoteDataSource
import repository.BaseRepository
import app.network.model.BaseResponse
import result.ApiResult
import result.ExceptionFailure
import result.Failure
import result.Success
import result.SuccessWithAction
import retrofit2.Response
import stylistcall.StylistCall
import stylistprofile.StylistProfileResponseAction
import pelriro.model.BaseQuestionOption
import pelriro.model.CreateProfilePelriRo
import pelriro.model.UpdateShopperProfileStylePrefsRequest
import styleprefs.StylePrefsResponseAction

/**
 * Coroutine bodies for service calls and flow emissions; [kind] selects which one runs.
 */
class ServiceCallContinuation private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Uses kind 12, which invoke sends to the else branch, emitPagedItems; the repository goes in
     * firstArg, id in secondArg and index in thirdArg, and either number may be null.
     */
    constructor(repository: PagedItemRepository, id: Long?, index: Int?) :
        this(12, null, null, repository, id, index)

    /**
     * The caller picks the kind; the fourth string lands in extra, and the other three strings
     * fill the arg slots in order. This layout matches kinds 2 and 3, which read owner as the data
     * source and extra as a String.
     */
    constructor(dataSource: BaseDataSource, first: String, second: String, third: String, fourth: String, kind: Int) :
        this(kind, dataSource, fourth, first, second, third)

    /**
     * Kind 9 reads the remote data source from extra, not owner, to reach the style-profile
     * service.
     */
    constructor(dataSource: BaseDataSource, first: String, second: String, third: String, remote: RemoteDataSource) :
        this(9, dataSource, remote, first, second, third)

    /**
     * Kind 10 keeps the options list in extra and the remote data source in thirdArg, unlike the
     * kind 9 layout.
     */
    constructor(dataSource: BaseDataSource, first: String, options: List<*>, second: String, remote: RemoteDataSource) :
        this(10, dataSource, options, first, second, remote)

    /**
     * Kind 0 reads the order repository from extra and three strings that become the order detail
     * request.
     */
    constructor(dataSource: BaseDataSource, repository: OrderRepository, first: String, second: String, third: String) :
        this(0, dataSource, repository, first, second, third)

    /**
     * Stores every argument in its own slot unchanged, so the caller must pick a kind whose body
     * expects exactly these types in these slots.
     */
    constructor(owner: Any?, extra: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, owner, extra, first, second, third)

    constructor(extra: Any?, first: String, second: String, third: Any?, kind: Int) :
        this(kind, null, extra, first, second, third)

    /**
     * Kind 4 stores the payment source type in owner and the view model in extra.
     */
    constructor(first: String, sourceType: PaymentSourceType, second: String, third: String, viewModel: GooglePayViewModel) :
        this(4, sourceType, viewModel, first, second, third)

    /**
     * Kind 11 reads the repository from thirdArg, and owner and extra stay null.
     */
    constructor(repository: BaseRepository, first: String, second: String) :
        this(11, null, null, first, second, repository)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> fetchOrderDetail()
        1 -> loadOrderDetail()
        2 -> createPayuToken()
        3 -> changePassword()
        4 -> payWithGooglePay()
        5 -> observeTextInputSession()
        6 -> bringSelectionEndIntoView()
        7 -> proceedInterceptorChain()
        8 -> emitSavedCollection(receiver as FlowCollector<Any?>)
        9 -> createProfilePelriRo()
        10 -> updateStylePrefs()
        11 -> emitStylistResult(receiver as FlowCollector<Any?>)
        else -> emitPagedItems(receiver as FlowCollector<Any?>)
    }

    private suspend fun fetchOrderDetail(): Any? {
        // Errors raised while building the request or making the call go to handleException.
        // Errors raised while reading the response go to the catches below.
        val response: Response<out BaseResponse> = try {
            val service: OrderService = (extra as OrderRepository).orderService.get()
            val request = OrderDetailRequest(firstArg as String, secondArg as String, thirdArg as String)
            service.getOrderDetail(request)
        } catch (e: Exception) {
            return BaseDataSource.handleException(e)
        }
        return try {
            try {
                // A non-2xx HTTP response returns the mapped error and skips the status-code
                // check.
                if (!response.isSuccessful) {
                    return ErrorMapper.httpError(response)
                }
                val body = response.body() ?: return ErrorMapper.emptyBody(response)
                val status = body.status
                // A null status yields a null code, which falls to the else branch and gives a
                // Failure with a null message and code. For example, code 2010 gives action code
                // 3, code 2004 gives action code 2, and 200 gives a plain Success.
                when (status?.code) {
                    200 -> Success(body)
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        SuccessWithAction(body, OrderResponseAction(body, 2))
                    2010 -> SuccessWithAction(body, OrderResponseAction(body, 3))
                    else -> Failure(ErrorModel().apply {
                        message = status?.message
                        code = status?.code
                    })
                }
            } catch (e: Exception) {
                // Inner catch: an exception while classifying the body becomes a Failure built
                // from the body's status. Anything thrown while building that Failure reaches the
                // outer catch and handleException.
                Failure(ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                })
            }
        } catch (e: Exception) {
            BaseDataSource.handleException(e)
        }
    }

    private suspend fun loadOrderDetail(): Any? {
        val repository = extra as OrderRepository
        // Runs a kind 0 instance on Dispatchers.IO, passing the repository both as the data source
        // and as the order repository, and expects an ApiResult back.
        val result = withContext(
            Dispatchers.IO,
            ServiceCallContinuation(repository, repository, firstArg as String, secondArg as String, thirdArg as String),
        ) as ApiResult<*>
        val mappers = repository.mappers
        return when (result) {
            is Success<*> -> {
                // Only the data is mapped, and the SuccessWithAction branch keeps the original
                // action. Failure and ExceptionFailure pass through unchanged, without mapping.
                val detail: OrderDetail = mappers.orderDetailMapper.map(result.data as OrderDetailResponse)
                Success(detail)
            }
            is SuccessWithAction<*> -> {
                val detail: OrderDetail = mappers.orderDetailMapper.map(result.data as OrderDetailResponse)
                SuccessWithAction(detail, result.action)
            }
            is Failure, is ExceptionFailure -> result
        }
    }

    private suspend fun createPayuToken(): Any? {
        val dataSource = owner as RemoteDataSource
        // Delegates the request to RemoteCallContinuation kind 0 on Dispatchers.IO with the three
        // args and extra. Below, only successful data is converted to the UI model.
        val result = withContext(
            Dispatchers.IO,
            RemoteCallContinuation(
                dataSource, dataSource, firstArg as String, secondArg as String, thirdArg as String, extra as String, 0,
            ),
        ) as ApiResult<*>
        return when (result) {
            is Success<*> -> {
                val model: CreatePayuTokenUiModel = PayuTokenMapper.toUiModel(result.data as PayuCreateTokenResponse)
                Success(model)
            }
            is SuccessWithAction<*> -> {
                val model: CreatePayuTokenUiModel = PayuTokenMapper.toUiModel(result.data as PayuCreateTokenResponse)
                SuccessWithAction(model, result.action)
            }
            is Failure, is ExceptionFailure -> result
        }
    }

    private suspend fun changePassword(): Any? {
        val dataSource = owner as AccountDataSource
        // Same pattern as createPayuToken, but uses RemoteCallContinuation kind 1 and the
        // change-password mapper.
        val result = withContext(
            Dispatchers.IO,
            RemoteCallContinuation(
                dataSource, dataSource, firstArg as String, secondArg as String, thirdArg as String, extra as String, 1,
            ),
        ) as ApiResult<*>
        return when (result) {
            is Success<*> -> {
                val model: ChangePasswordUiModel = ChangePasswordMapper.toUiModel(result.data as ChangePasswordResponse)
                Success(model)
            }
            is SuccessWithAction<*> -> {
                val model: ChangePasswordUiModel = ChangePasswordMapper.toUiModel(result.data as ChangePasswordResponse)
                SuccessWithAction(model, result.action)
            }
            is Failure, is ExceptionFailure -> result
        }
    }

    private suspend fun payWithGooglePay(): Any? {
        val viewModel = extra as GooglePayViewModel
        val source = Source(firstArg as String, owner as PaymentSourceType)
        val request = PayGooglePayRequest(source, secondArg as String, thirdArg as String)
        val repository = viewModel.repository
        // The call goes through ApiCalls.safeApiCall, and the result is expected to be a
        // PaymentResult.
        val result = ApiCalls.safeApiCall(PayGooglePayCall(repository, request, 10)) as PaymentResult
        // Loading is cleared before the result is dispatched, whether the payment succeeded or
        // failed.
        viewModel.loading.value = false
        when (result) {
            is PaymentSuccess -> viewModel.paymentSucceeded.post(result.data)
            is PaymentFailure -> viewModel.onPaymentError(result.message)
        }
        // The caller gets nothing from this body: the outcome reaches the UI only through the view
        // model's paymentSucceeded post or its onPaymentError call.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun observeTextInputSession(): Any? {
        val state = owner as LegacyTextFieldState
        try {
            val writeable = extra as State<Boolean>
            val textInputService = firstArg as TextInputService
            val selectionManager = secondArg as TextFieldSelectionManager
            val imeOptions = thirdArg as ImeOptions
            // snapshotFlow emits when the writeable value changes. A session starts only on an
            // emission that is true while the field has focus, so a change that arrives while the
            // field is unfocused starts nothing.
            snapshotFlow { writeable.value }.collect { isWriteable ->
                if (isWriteable && state.hasFocus) {
                    startInputSession(
                        textInputService, state, selectionManager.value, imeOptions, selectionManager.offsetMapping,
                    )
                }
            }
        } finally {
            // collect suspends until the coroutine is cancelled or fails, so the session is ended
            // here on every exit path.
            endInputSession(state)
        }
        return Unit
    }

    private suspend fun bringSelectionEndIntoView(): Any? {
        val requester = owner as BringIntoViewRequester
        val value = extra as TextFieldValue
        val textDelegate = (firstArg as LegacyTextFieldState).textDelegate
        val layoutResult = (secondArg as TextLayoutResultProxy).value
        val offsetMapping = thirdArg as OffsetMapping
        // selection.max is the later end of the selection. It is converted to an offset in the
        // transformed text, which is where layout positions are measured.
        val selectionEnd = offsetMapping.originalToTransformed(value.selection.max)
        val bounds = when {
            // An offset inside the text uses that character's box. An offset equal to the text
            // length uses the previous character, so for "abc" with offset 3 the box of index 2 is
            // used.
            selectionEnd < layoutResult.layoutInput.text.length -> layoutResult.getBoundingBox(selectionEnd)
            selectionEnd != 0 -> layoutResult.getBoundingBox(selectionEnd - 1)
            else -> {
                // Empty text: use the height of a default line.
                val defaultSize = computeSizeForDefaultText(
                    textDelegate.style, textDelegate.density, textDelegate.fontFamilyResolver,
                )
                // A rectangle one pixel wide and one default line tall at the origin, so there is
                // still something to scroll to when there is no character box.
                Rect(0.0f, 0.0f, 1.0f, defaultSize.height.toFloat())
            }
        }
        requester.bringIntoView(bounds)
        return Unit
    }

    private suspend fun proceedInterceptorChain(): Any? {
        val request = owner as ImageRequest
        val imageLoader = extra as RealImageLoader
        // Starts the chain at interceptor index 0 with the same request as both the initial and
        // the current request. The final flag is true only when thirdArg holds a non-null Image.
        // The result of proceed is returned as is.
        return RealInterceptorChain(
            request,
            imageLoader.components.interceptors,
            0,
            request,
            firstArg as Size,
            secondArg as EventListener,
            thirdArg as Image? != null,
        ).proceed()
    }

    private suspend fun emitSavedCollection(collector: FlowCollector<Any?>): Any? {
        val repository = extra as CollectionRepository
        val dataSource = repository.dataSource
        val result = withContext(
            dataSource.dispatcher,
            SaveCollectionCall(firstArg as String, secondArg as String, thirdArg as List<*>, dataSource, 2),
        ) as ApiResult<*>
        // The change flag is set before emitting, so collectors that react to a Success see it
        // already set. Non-success results are emitted without touching the flag.
        if (result is Success<*>) {
            repository.changeNotifier.setChanged(true)
        }
        collector.emit(result)
        return Unit
    }

    private suspend fun createProfilePelriRo(): Any? {
        // Same response handling as fetchOrderDetail, but SuccessWithAction carries a
        // StylistProfileResponseAction with code 24, or code 25 for status 2010.
        val response: Response<out BaseResponse> = try {
            val request = CreateProfilePelriRo(firstArg as String, secondArg as String, thirdArg as String)
            val service = (extra as RemoteDataSource).service as PelriRoService
            service.createProfilePelriRo(request)
        } catch (e: Exception) {
            return BaseDataSource.handleException(e)
        }
        return try {
            try {
                if (!response.isSuccessful) {
                    return ErrorMapper.httpError(response)
                }
                val body = response.body() ?: return ErrorMapper.emptyBody(response)
                val status = body.status
                when (status?.code) {
                    200 -> Success(body)
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        SuccessWithAction(body, StylistProfileResponseAction(body, 24))
                    2010 -> SuccessWithAction(body, StylistProfileResponseAction(body, 25))
                    else -> Failure(ErrorModel().apply {
                        message = status?.message
                        code = status?.code
                    })
                }
            } catch (e: Exception) {
                Failure(ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                })
            }
        } catch (e: Exception) {
            BaseDataSource.handleException(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun updateStylePrefs(): Any? {
        val response: Response<out BaseResponse> = try {
            val styleId = firstArg as String
            // Copies each UI option field by field into a request option inside the first try, so
            // a failed cast or copy goes to handleException. An empty list sends an empty options
            // list.
            val options = (extra as List<BaseQuestionOptionUiModel>).map { model ->
                BaseQuestionOption().apply {
                    id = model.id
                    isSelected = model.isSelected
                    isYearSelected = model.isYearSelected
                    hash = model.hash
                    title = model.title
                    fullIcon = model.fullIcon
                    pref = model.pref
                }
            }
            val request = UpdateShopperProfileStylePrefsRequest(styleId, secondArg as String, options)
            val service = (thirdArg as RemoteDataSource).service as PelriRoService
            service.getUpdateShopperProfileStylePrefs(request)
        } catch (e: Exception) {
            return BaseDataSource.handleException(e)
        }
        return try {
            try {
                if (!response.isSuccessful) {
                    return ErrorMapper.httpError(response)
                }
                val body = response.body() ?: return ErrorMapper.emptyBody(response)
                val status = body.status
                // Uses the same status-code grouping as the other service bodies, with
                // StylePrefsResponseAction codes 12 and 13.
                when (status?.code) {
                    200 -> Success(body)
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        SuccessWithAction(body, StylePrefsResponseAction(body, 12))
                    2010 -> SuccessWithAction(body, StylePrefsResponseAction(body, 13))
                    else -> Failure(ErrorModel().apply {
                        message = status?.message
                        code = status?.code
                    })
                }
            } catch (e: Exception) {
                Failure(ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                })
            }
        } catch (e: Exception) {
            BaseDataSource.handleException(e)
        }
    }

    private suspend fun emitStylistResult(collector: FlowCollector<Any?>): Any? {
        val dataSource = (thirdArg as BaseRepository).dataSource as RemoteDataSource
        // Runs the stylist call on the data source's own dispatcher and emits whatever it returns,
        // failures included, with no mapping.
        val result = withContext(
            dataSource.dispatcher,
            StylistCall(dataSource, firstArg as String, secondArg as String, 23),
        )
        collector.emit(result)
        return Unit
    }

    private suspend fun emitPagedItems(collector: FlowCollector<Any?>): Any? {
        val dataSource = (firstArg as PagedItemRepository).dataSource
        // The id and index are passed to PagedItemCall as they are, nulls included, and the
        // untouched result is emitted to the collector.
        val result = withContext(
            dataSource.dispatcher,
            PagedItemCall(dataSource, secondArg as Long?, thirdArg as Int?, 2),
        )
        collector.emit(result)
        return Unit
    }
}
