/*
 * Packs twenty-five suspend bodies into one function object. Each secondary constructor stores its
 * captured values in four untyped slots and a case number, and invoke runs the private method for
 * that case. Many cases call a Retrofit service directly and classify the response through
 * mapResponse into Success, RetryResult or Failure. Others run a call object with withContext and
 * swap the Success or RetryResult payload for a UI model, passing Failure and ApiFailure through
 * unchanged. The rest emit into a FlowCollector, feed a shared flow from SharingStarted commands,
 * or keep only the newest session. Each case casts its slots back to the types its constructor
 * stored, so a constructor's slot order must match the reads in its case.
 */
package app.checkout.address3

import androidx.compose.runtime.w1_2
import app.apistate.ApiStateViewModel
import app.collection.CollectionCall
import app.collection.mapper.toSaveCollectionWithOptionsUiModel
import app.collection.model.CollectionOption
import app.checkout.collection.CollectionRepository
import app.collection.request.SaveCollectionItem
import app.collection.request.SaveCollectionRequest
import app.collection.request.SaveCollectionResponse
import app.event.ErrorAction
import app.event.ShowPopupEvent
import app.favorite.FavoriteDataSource
import app.favorite.action.FavoriteErrorAction
import app.favorite.action.FavoriteItemsCall
import app.favorite.action.StockErrorAction
import app.favorite.model.FavoriteItems
import app.favorite.repository.FavoriteRepository
import app.favorite.request.FavoriteRequest
import app.favorite.store.FavoriteIdStore
import app.precheckout.home.LandingPageRequest
import app.list.ListRepository
import app.list.call.ListRequestCall
import app.list.source.ListDataSource
import app.network.ErrorModel
import app.network.model.BaseResponse
import app.order.OrderAgreementCall
import app.order.OrderDataSource
import app.order.mapper.toOrderAgreementUiModel
import checkout.orderdetail.OrderAgreementResponse
import app.popup.PopupBuilder
import app.preferences.ShopperPreferencesRepository
import app.profile.ShopperProfileRepository
import app.query.QueryRepository
import app.query.call.QueryCall
import app.remote.RemoteDataSource
import app.remotejson.JsonFetcher
import app.remotejson.callback.JsonCallback
import app.session.Session
import app.settings.ShopperSettingsRepository
import app.state.ApiCallException
import app.state.ErrorState
import app.state.ErrorType
import app.state.UiState
import app.stock.StockDataSource
import app.stock.request.StockInfoRequest
import app.style.ShopperStyleRepository
import app.stylist.action.StylistCall
import app.stylist.action.StylistErrorAction
import app.stylist.mapper.toCreateProfileUiModel
import app.stylist.model.CreateProfileResponse
import pelriro.model.ResultResponse
import app.stylist.model.StyleQuestionsRequest
import app.usecase.StateUseCase
import app.user.UserSession
import app.checkout.userinfo.UserInfoViewModel
import app.util.encodeForQuery
import app.viewmodel.StateViewModel
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.checkout.presentation.user.model.UserInfoUiModel
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.favorite.domain.model.collection.ui.UpdateCollectionNameUiModel
import com.lcw.feature.precheckout.data.service.PelriRoService
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.domain.model.pelriRo.ResultUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.UpdateShopperProfileInfoUiModel
import com.lcw.feature.product.data.service.NoStockService
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import network.error.ErrorMapper
import network.source.RemoteSource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import pw0.x_2
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import app.immutable.l_2
import coroutines.flow.a1_2
import coroutines.flow.f0_2
import coroutines.flow.p0_2
import ww0.b_2

/** Suspend bodies selected by [caseIndex]; each reads its captured values from the four slots. */
class MasterPassPaymentInfo private constructor(
    private val caseIndex: Int,
    private val source: Any?,
    private val receiver: Any?,
    private val argument: Any?,
    private val extra: Any?
) : suspend (Any?) -> Any? {

    /**
     * Case 9: receiver holds the initializer run against the caller's scope, argument holds the
     * current-session holder, and extra holds the action run on the session value.
     */
    constructor(
        initializer: (CoroutineScope) -> Any?,
        sessionHolder: AtomicReference<*>,
        action: suspend (Any?) -> Any?
    ) : this(9, null, initializer, sessionHolder, action)

    /**
     * Case 7: argument is the block that produces the state, and extra is the view model whose
     * events stream carries the popup.
     */
    constructor(block: suspend () -> Any?, viewModel: ApiStateViewModel) :
        this(7, null, null, block, viewModel)

    /**
     * Case 10: the slots are filled in a different order from the parameters. variantId goes to
     * receiver, stockSource to argument and productCode to extra, which is the order
     * fetchStockInfo reads them in.
     */
    constructor(owner: RemoteSource, stockSource: StockDataSource, productCode: String, variantId: Long?) :
        this(10, owner, variantId, stockSource, productCode)

    /**
     * The caller supplies caseIndex. This layout fits case 16, which reads the data source from
     * receiver and its two strings from argument and extra. The owner in source is not read by
     * that case.
     */
    constructor(owner: RemoteSource, dataSource: RemoteSource, first: String, second: String, caseIndex: Int) :
        this(caseIndex, owner, dataSource, first, second)

    /**
     * Case 3: productId goes to receiver, the favorite source to argument and the request to
     * extra. toggleFavorite uses productId only to choose between add and remove.
     */
    constructor(owner: RemoteSource, favoriteSource: FavoriteDataSource, productId: Long?, request: FavoriteRequest) :
        this(3, owner, productId, favoriteSource, request)

    /**
     * Case 1: the order source goes to source and the owner to receiver, which uploadImageFile
     * never reads. The part and the body go to argument and extra.
     */
    constructor(owner: RemoteSource, orderSource: OrderRemoteDataSource, part: MultipartBody.Part, body: RequestBody) :
        this(1, orderSource, owner, part, body)

    /**
     * Fills all four slots in parameter order. For example, case 2 expects two strings, a
     * CollectionOption list and a RemoteDataSource, in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third, fourth)

    /**
     * Leaves source null, so it suits only cases that never read source. handleSharedFlowState
     * uses it to build case 12 with upstream, shared and the initial value.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, null, first, second, third)

    /**
     * Leaves source and receiver null, so it fits cases that read only argument and extra, such as
     * 5, 6, 8, 11 and 18 to 22.
     */
    constructor(first: Any?, second: Any?, caseIndex: Int) :
        this(caseIndex, null, null, first, second)

    /**
     * Case 0: id is stored in argument and type in extra, swapped relative to the parameters.
     * loadOrderAgreement passes them back to OrderAgreementCall as receiver, extra, argument.
     */
    constructor(dataSource: OrderRemoteDataSource, orderId: Long?, type: Int?, id: Long?) :
        this(0, dataSource, orderId, id, type)

    /**
     * Case 24, which invoke reaches through its else branch: the repository goes to receiver, the
     * value to argument and the index to extra.
     */
    constructor(repository: QueryRepository, index: Int?, value: String) :
        this(24, null, repository, value, index)

    /** Maps a Retrofit response to an API result by the status code in its body. */
    private inline fun mapResponse(
        response: Response<*>,
        redirectAction: (BaseResponse) -> ErrorAction,
        noticeAction: (BaseResponse) -> ErrorAction
    ): Any? {
        // An exception thrown while classifying falls to the outer catch, which rebuilds a Failure
        // from the body's status. If that also throws, the result of reportUnexpected is returned
        // instead.
        return try {
            // A non-successful HTTP status maps straight to ErrorMapper's failure without reading
            // the body.
            if (!response.isSuccessful) {
                return ErrorMapper.toFailure(response)
            }
            // A null body returns the empty-body failure. A body that is not a BaseResponse throws
            // ClassCastException here, which the catch turns into a Failure.
            val body = response.body() as BaseResponse? ?: return ErrorMapper.emptyBodyFailure(response)
            val status = body.status
            val code = status?.code
            // Only body status 200 counts as success, whatever the HTTP status. For example, HTTP
            // 200 with body code 2010 gives RetryResult with noticeAction(body), code 2004 gives
            // RetryResult with redirectAction(body), and code 500 gives Failure.
            when (code) {
                200 -> Success(body)
                // Every code in this list gets the same redirect action. Their order in the list
                // has no effect.
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                    RetryResult(body, redirectAction(body))
                2010 -> RetryResult(body, noticeAction(body))
                else -> {
                    // Any other code, including a null status, becomes a Failure that copies the
                    // body's message and code.
                    val errorModel = ErrorModel()
                    errorModel.message = status?.message
                    errorModel.code = status?.code
                    Failure(errorModel)
                }
            }
        } catch (e: Exception) {
            // Reads the body again for the failure details. A second throw here, such as from the
            // cast, goes to reportUnexpected.
            try {
                val errorModel = ErrorModel()
                errorModel.message = (response.body() as BaseResponse?)?.status?.message
                errorModel.code = (response.body() as BaseResponse?)?.status?.code
                Failure(errorModel)
            } catch (error: Exception) {
                RemoteSource.reportUnexpected(error)
            }
        }
    }

    private suspend fun loadOrderAgreement(): Any? {
        val dataSource = source as OrderRemoteDataSource
        // OrderAgreementCall is passed to withContext as the block, so it runs on Dispatchers.IO
        // and its result comes back as an ApiResult.
        val value = withContext(
            Dispatchers.IO,
            OrderAgreementCall(dataSource, null, dataSource, receiver as Long?, extra as Int?, argument as Long?)
        ) as ApiResult<*>
        // Success and RetryResult keep their kind but carry the UI model built from the response's
        // agreement. RetryResult also keeps its errorDetail, and failures are returned unchanged.
        return when (value) {
            is Success<*> -> Success(toOrderAgreementUiModel((value.data as OrderAgreementResponse?)?.agreement))
            is RetryResult<*> -> RetryResult(
                toOrderAgreementUiModel((value.data as OrderAgreementResponse?)?.agreement),
                value.errorDetail
            )
            is Failure -> value
            is ApiFailure -> value
        }
    }

    private suspend fun uploadImageFile(): Any? {
        // Exceptions from getting the service or making the request become the reportUnexpected
        // result instead of propagating. Later exceptions are handled inside mapResponse.
        val response = try {
            val service = (source as OrderRemoteDataSource).orderService.get() as OrderService
            service.getUploadImageFile(argument as MultipartBody.Part, extra as RequestBody) as Response<*>
        } catch (e: Exception) {
            return RemoteSource.reportUnexpected(e)
        }
        // Codes 22 and 23 give OrderErrorAction different values for the redirect-code branch and
        // the 2010 branch.
        return mapResponse(response, { OrderErrorAction(it, 22) }, { OrderErrorAction(it, 23) })
    }

    private suspend fun saveCollectionWithOptions(): Any? {
        val dataSource = extra as RemoteDataSource
        // Each option becomes one item of id and value, in list order. An empty list sends a
        // request with no items.
        val items = (argument as List<CollectionOption>).map { SaveCollectionItem(it.optionId, it.optionValue) }
        // source and receiver supply the request's two strings in that order.
        val request = SaveCollectionRequest(source as String, receiver as String, items)
        val value = withContext(
            Dispatchers.IO,
            CollectionCall(dataSource, null, dataSource, request, 12)
        ) as ApiResult<*>
        // Same remapping as loadOrderAgreement, using the collection UI mapper on the
        // SaveCollectionResponse.
        return when (value) {
            is Success<*> -> Success(toSaveCollectionWithOptionsUiModel(value.data as SaveCollectionResponse?))
            is RetryResult<*> -> RetryResult(
                toSaveCollectionWithOptionsUiModel(value.data as SaveCollectionResponse?),
                value.errorDetail
            )
            is Failure -> value
            is ApiFailure -> value
        }
    }

    private suspend fun toggleFavorite(): Any? {
        val request = extra as FavoriteRequest
        val dataSource = argument as FavoriteDataSource
        val favoriteService = dataSource.favoriteService
        val response = try {
            // If the stored favorite IDs already contain the product ID, the request is sent as a
            // removal, otherwise as an addition. The same request object is used either way.
            if ((dataSource.favoriteStore as FavoriteIdStore).favoriteIds().contains(receiver as Long?)) {
                (favoriteService.get() as FavoriteService).removeFavorite(request)
            } else {
                (favoriteService.get() as FavoriteService).addFavorite(request)
            } as Response<*>
        } catch (e: Exception) {
            return RemoteSource.reportUnexpected(e)
        }
        // Codes 20 and 21 select the FavoriteErrorAction for the redirect branch and the 2010
        // branch.
        return mapResponse(response, { FavoriteErrorAction(it, 20) }, { FavoriteErrorAction(it, 21) })
    }

    /**
     * Makes a blocking HTTPS GET on the calling thread and returns Unit. The outcome goes to the
     * callback in argument or to the error handler in extra.
     */
    private suspend fun fetchJson() {
        val onError = extra as w1_2
        try {
            val connection = (source as JsonFetcher).url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // Each map entry becomes a request header. Because setRequestProperty replaces an
            // existing value, an entry keyed Accept overrides the default set just above.
            for ((key, value) in receiver as Map<*, *>) {
                connection.setRequestProperty(key as String, value as String)
            }
            val responseCode = connection.responseCode
            // The body is read only for exactly 200. Any other code, including other 2xx codes,
            // reaches onError as "Bad response code: " followed by the number.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                // readLine strips line terminators, so the lines are joined with no separator.
                // JSON still parses because those breaks were only whitespace.
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
                reader.close()
                inputStream.close()
                (argument as JsonCallback).invoke(JSONObject(builder.toString()))
                return
            }
            onError.invoke("Bad response code: $responseCode")
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message, so onError always receives
            // a non-null string.
            onError.invoke(e.message ?: e.toString())
        }
    }

    private suspend fun loadList(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (argument as ListRepository).dataSource as ListDataSource
        // Runs the list call on the data source's IO dispatcher with the request list from extra,
        // then emits its result as is, failures included.
        val value = withContext(dataSource.ioDispatcher, ListRequestCall(dataSource, extra as ArrayList<*>, null, 26))
        flowCollector.emit(value)
    }

    /**
     * The param is the phone-number list; the country fields come from the session profile.
     */
    private suspend fun selectPhoneNumber(phoneNumbers: Any?) {
        val session = argument as UserSession
        val numberList = phoneNumbers as FenriLixList
        val profile = session.profile
        val countryCode = profile.countryCode
        val countryName = profile.countryName
        val items = numberList.geoPhoneNumbers
        // Match by country code, then by country name, else fall back to the list itself.
        val selected = items.firstOrNull { it.countryCode == countryCode }
            ?: items.firstOrNull { x_2.y(countryName, it.countryCode, false) }
            ?: l_2.R(items) as FenriLixUiModel?
        val viewModel = extra as UserInfoViewModel
        // Passes the selected entry's phone code, or null when nothing was selected.
        val userInfo = viewModel.userInfoBuilder.build(session, selected?.phoneCode)
        UserInfoViewModel.applyUserInfo(viewModel, userInfo as UserInfoUiModel)
    }

    /**
     * Emits exactly one value per run: the UiState returned by the block, or an ErrorState.
     */
    private suspend fun collectApiState(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        try {
            // A result that is not a UiState throws ClassCastException inside the try, and the
            // general handler below turns it into a generic ErrorState.
            val state = (argument as suspend () -> Any?).invoke()
            flowCollector.emit(state as UiState)
        } catch (e: ApiCallException) {
            val popup = PopupBuilder(11)
            popup.message = e.errorMessage
            // The popup is posted only for GenericApiCallError. Other error types still emit an
            // ErrorState but show nothing.
            if (e.errorType == ErrorType.GenericApiCallError) {
                (extra as ApiStateViewModel).events.post(ShowPopupEvent(popup))
            }
            flowCollector.emit(ErrorState(e))
        } catch (e: Exception) {
            // Wraps any other exception as a generic ApiCallException, using its localized message
            // or an empty string. No popup is posted on this path.
            flowCollector.emit(ErrorState(ApiCallException(e.localizedMessage ?: "", ErrorType.GenericApiCallError)))
        }
    }

    /**
     * Works like collectApiState, but takes the state from a StateUseCase and posts through
     * StateViewModel with PopupBuilder 12 instead of 11.
     */
    private suspend fun collectWithErrorHandling(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        try {
            val state = (argument as StateUseCase).invoke()
            flowCollector.emit(state as UiState)
        } catch (e: ApiCallException) {
            val popup = PopupBuilder(12)
            popup.message = e.errorMessage
            if (e.errorType == ErrorType.GenericApiCallError) {
                (extra as StateViewModel).events.post(ShowPopupEvent(popup))
            }
            flowCollector.emit(ErrorState(e))
        } catch (e: Exception) {
            flowCollector.emit(ErrorState(ApiCallException(e.localizedMessage ?: "", ErrorType.GenericApiCallError)))
        }
    }

    /**
     * Keeps at most one live session per holder. Each call installs its own session, cancels the
     * previous one and waits for it before running the action on the new session's value.
     */
    private suspend fun executeLatest(scope: Any?): Any? {
        val sessionHolder = argument as AtomicReference<Session?>
        val coroutineScope = scope as CoroutineScope
        val session = Session(
            coroutineScope.coroutineContext.job,
            (receiver as (CoroutineScope) -> Any?).invoke(coroutineScope)
        )
        // getAndSet is atomic, so each replaced session is seen, and cancelled, by exactly the
        // call that replaced it.
        val previous = sessionHolder.getAndSet(session)
        if (previous != null) {
            // cancelAndJoin waits for the previous job to finish, so the previous action ends
            // before this action starts.
            previous.job.cancelAndJoin()
        }
        try {
            return (extra as suspend (Any?) -> Any?).invoke(session.value)
        } finally {
            // Clears the holder only if it still holds this session. If call A is replaced by B,
            // A's finally finds B in the holder and leaves it there.
            sessionHolder.compareAndSet(session, null)
        }
    }

    private suspend fun fetchStockInfo(): Any? {
        val response = try {
            val service = (argument as StockDataSource).noStockService.get() as NoStockService
            // The request is built from the product code in extra and the variant ID in receiver.
            service.stockInfoControl(StockInfoRequest(extra as String, receiver as Long?)) as Response<*>
        } catch (e: Exception) {
            return RemoteSource.reportUnexpected(e)
        }
        // Codes 16 and 17 give StockErrorAction different values for the redirect branch and the
        // 2010 branch.
        return mapResponse(response, { StockErrorAction(it, 16) }, { StockErrorAction(it, 17) })
    }

    /**
     * The param is one channel result. A successful result only records the latest value; a failed
     * one either throws its cause or emits the recorded value.
     */
    private suspend fun collectValue(channelResult: Any?) {
        val value = channelResult as ChannelResult<Any?>
        val lastValue = argument as Ref.ObjectRef<Any?>
        // For example, receiving 5 stores 5 and emits nothing. A later failure with no cause then
        // emits 5.
        if (!value.isFailure) {
            lastValue.element = value.getOrNull()
        }
        val downstream = extra as FlowCollector<Any?>
        if (value.isFailure) {
            val cause = value.exceptionOrNull()
            if (cause != null) {
                throw cause
            }
            val pending = lastValue.element
            if (pending != null) {
                // A recorded value identical to b_2.b is emitted as null.
                downstream.emit(if (pending !== b_2.b) pending else null)
            }
            // After a failure the slot is reset to b_2.d.
            lastValue.element = b_2.d
        }
    }

    private suspend fun handleSharedFlowState() {
        val upstream = receiver as Flow<Any?>
        val shared = argument as a1_2
        val started = source as SharingStarted
        // Compared by identity with the library's predefined Eagerly and Lazily instances. Eagerly
        // collects upstream into the shared target at once.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started !== SharingStarted.Lazily) {
            // Any other strategy has its commands, built from shared.i(), handled one by one by a
            // new case-12 instance carrying upstream, shared and the initial value from extra.
            p0_2.h(p0_2.j(started.command(shared.i()))) { command ->
                MasterPassPaymentInfo(upstream, shared, extra, 12).invoke(command)
            }
            return
        }
        // Lazily first calls p0_2.l on shared.i() with f0_2(2, null), and only then collects
        // upstream.
        p0_2.l(shared.i(), f0_2(2, null))
        upstream.collect(shared)
    }

    private suspend fun processStateChange(command: Any?) {
        val shared = argument as a1_2
        // START collects upstream into the shared target, and STOP does nothing here.
        when (command as SharingCommand) {
            SharingCommand.START -> (receiver as Flow<Any?>).collect(shared)
            SharingCommand.STOP -> Unit
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                val initialValue = extra
                // If the initial value is the p0_2.a_3 object, resetting throws
                // UnsupportedOperationException. Otherwise shared.k is called with that initial
                // value.
                if (initialValue === p0_2.a_3) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                shared.k(initialValue)
            }
        }
    }

    private suspend fun updateCollectionName(collector: Any?) {
        val repository = receiver as CollectionRepository
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = repository.dataSource
        // Runs the rename call, with the two strings from argument and extra, on the data source's
        // IO dispatcher.
        val value = withContext(
            dataSource.ioDispatcher,
            CollectionCall(dataSource, argument as String, extra as String, null)
        ) as ApiResult<*>
        // Only a Success publishes true on the change notifier. Every result, failure included, is
        // emitted afterwards.
        if (value is Success<*>) {
            value.data as UpdateCollectionNameUiModel?
            repository.changeNotifier.publish(true)
        }
        flowCollector.emit(value)
    }

    private suspend fun createPelriRoProfile(): Any? {
        val dataSource = source as RemoteDataSource
        // The three strings go to the call in receiver, argument, extra order, and the data source
        // is passed twice.
        val value = withContext(
            Dispatchers.IO,
            PelriRoCall(dataSource, null, receiver as String, argument as String, extra as String, dataSource)
        ) as ApiResult<*>
        // Same remapping as loadOrderAgreement, using the create-profile UI mapper.
        return when (value) {
            is Success<*> -> Success(toCreateProfileUiModel(value.data as CreateProfileResponse?))
            is RetryResult<*> -> RetryResult(
                toCreateProfileUiModel(value.data as CreateProfileResponse?),
                value.errorDetail
            )
            is Failure -> value
            is ApiFailure -> value
        }
    }

    private suspend fun fetchStyleQuestions(): Any? {
        val response = try {
            // The service comes from receiver, and the request takes the two strings from argument
            // and extra.
            val service = (receiver as RemoteDataSource).service as PelriRoService
            service.getStyleQuestionsByShopperProfile(
                StyleQuestionsRequest(argument as String, extra as String)
            ) as Response<*>
        } catch (e: Exception) {
            return RemoteSource.reportUnexpected(e)
        }
        // Codes 8 and 9 give StylistErrorAction different values for the redirect branch and the
        // 2010 branch.
        return mapResponse(response, { StylistErrorAction(it, 8) }, { StylistErrorAction(it, 9) })
    }

    private suspend fun updateShopperProfileInfo(): Any? {
        val dataSource = source as RemoteDataSource
        val value = withContext(
            Dispatchers.IO,
            PelriRoCall(dataSource, null, receiver as String, argument as List<*>, extra as String, dataSource)
        ) as ApiResult<*>
        // The success code defaults to -1 when data, result or successCode is null. For example, a
        // Success with null data becomes a model holding ResultUiModel(-1).
        return when (value) {
            is Success<*> -> Success(
                UpdateShopperProfileInfoUiModel(
                    ResultUiModel(
                        (value.data as ResultResponse?)?.result?.successCode ?: -1
                    )
                )
            )
            is RetryResult<*> -> RetryResult(
                UpdateShopperProfileInfoUiModel(
                    ResultUiModel(
                        (value.data as ResultResponse?)?.result?.successCode ?: -1
                    )
                ),
                value.errorDetail
            )
            is Failure -> value
            is ApiFailure -> value
        }
    }

    private suspend fun loadShopperProfile(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (argument as ShopperProfileRepository).dataSource
        // Cases 18 to 21 differ only in the repository type and the first StylistCall argument, 0
        // to 3. Each emits the call's result unmapped.
        val response = withContext(dataSource.ioDispatcher, StylistCall(0, extra as String, dataSource, null))
        flowCollector.emit(response)
    }

    private suspend fun loadShopperStyle(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (argument as ShopperStyleRepository).dataSource as RemoteDataSource
        val response = withContext(dataSource.ioDispatcher, StylistCall(1, extra as String, dataSource, null))
        flowCollector.emit(response)
    }

    private suspend fun loadShopperSettings(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (argument as ShopperSettingsRepository).dataSource as RemoteDataSource
        val response = withContext(dataSource.ioDispatcher, StylistCall(2, extra as String, dataSource, null))
        flowCollector.emit(response)
    }

    private suspend fun loadShopperPreferences(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (argument as ShopperPreferencesRepository).dataSource as RemoteDataSource
        val response = withContext(dataSource.ioDispatcher, StylistCall(3, extra as String, dataSource, null))
        flowCollector.emit(response)
    }

    private suspend fun fetchCollectionItems(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (argument as FavoriteRepository).dataSource as FavoriteDataSource
        val value = withContext(
            dataSource.ioDispatcher,
            FavoriteItemsCall(extra as List<*>, dataSource, null, 0)
        ) as ApiResult<*>
        // Success and RetryResult are emitted unchanged. Failure and ApiFailure emit nothing, so
        // the collector receives no value for them.
        when (value) {
            is Success<*> -> {
                value.data as FavoriteItems?
                flowCollector.emit(value)
            }
            is RetryResult<*> -> {
                value.data as FavoriteItems?
                flowCollector.emit(value)
                value.errorDetail
            }
            is Failure, is ApiFailure -> Unit
        }
    }

    private suspend fun fetchLandingPage(): Any? {
        val dataSource = receiver as HomeRemoteDataSource
        val response = try {
            val service = dataSource.homeService.get() as HomeService
            val json: Json = dataSource.json
            val request = LandingPageRequest(argument as String, extra as String)
            // The request is serialized with the data source's Json instance and then passed
            // through encodeForQuery, so the whole JSON travels as one query value.
            val query = encodeForQuery(json.encodeToString(LandingPageRequest.serializer(), request))
            service.getLandingPage(query) as Response<*>
        } catch (e: Exception) {
            return RemoteSource.reportUnexpected(e)
        }
        // Uses StylistErrorAction with codes 20 and 21 for the redirect branch and the 2010
        // branch.
        return mapResponse(response, { StylistErrorAction(it, 20) }, { StylistErrorAction(it, 21) })
    }

    private suspend fun updateStylePrefs(collector: Any?) {
        val flowCollector = collector as FlowCollector<Any?>
        val dataSource = (receiver as QueryRepository).dataSource as OrderDataSource
        val failure = withContext(
            dataSource.ioDispatcher,
            QueryCall(dataSource, extra as Int?, argument as String, null, 1)
        )
        flowCollector.emit(failure as ApiResult<*>)
    }

    /**
     * What param means depends on the case: a FlowCollector for the flow cases, a CoroutineScope
     * for 9, a channel result for 11, a command for 12 and the phone list for 6. Cases 0 to 3, 10,
     * 15 to 17 and 23 ignore it. Cases whose methods return nothing yield Unit, and any caseIndex
     * outside 0 to 23 runs updateStylePrefs.
     */
    override suspend fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            0 -> loadOrderAgreement()
            1 -> uploadImageFile()
            2 -> saveCollectionWithOptions()
            3 -> toggleFavorite()
            4 -> fetchJson()
            5 -> loadList(param)
            6 -> selectPhoneNumber(param)
            7 -> collectApiState(param)
            8 -> collectWithErrorHandling(param)
            9 -> executeLatest(param)
            10 -> fetchStockInfo()
            11 -> collectValue(param)
            12 -> processStateChange(param)
            13 -> handleSharedFlowState()
            14 -> updateCollectionName(param)
            15 -> createPelriRoProfile()
            16 -> fetchStyleQuestions()
            17 -> updateShopperProfileInfo()
            18 -> loadShopperProfile(param)
            19 -> loadShopperStyle(param)
            20 -> loadShopperSettings(param)
            21 -> loadShopperPreferences(param)
            22 -> fetchCollectionItems(param)
            23 -> fetchLandingPage()
            else -> updateStylePrefs(param)
        }
    }
}
