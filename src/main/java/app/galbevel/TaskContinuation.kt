/*
 * Runs one of many small coroutine bodies, selected by kind, behind a single two-argument suspend
 * lambda type. Each instance carries up to three captured values plus kind. invoke asks create for
 * a fresh copy that also stores the lambda's receiver or argument. invokeSuspend on that copy
 * starts the selected body with the copy's completion. The bodies cover remote calls mapped into
 * ApiResult values, results emitted to flow collectors, view-model state updates, fragment
 * lifecycle collection, file watching and stored-data reads and updates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.galbevel

import agreement.OrderAgreementViewModel
import agreement.ShowAgreementEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import apierror.ApiError
import result.ApiResult
import collectionquery.CollectionQueryUseCase
import collectionupdate.CollectionUpdateUseCase
import app.checkout.collection.CollectionRepository
import com.lcw.feature.checkout.domain.model.orderdetail.OrderAgreementUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import crashevents.FragmentCollectError
import crashreport.CrashReporter
import crashseverity.NonFatalSeverity
import favoriteitem.FavoriteItem
import favoriteusecase.RemoveFavoritesUseCase
import filechange.FileChangeListener
import app.precheckout.home.LandingPageResponse
import homeremote.LandingPageRemoteDataSource
import homeremote.RemoteRequest
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.BarcodeResultMapper
import mapping.LandingPageMappers
import mapping.StockInfoMapper
import pages.PageFragment
import panels.PanelDetailFragment
import panels.PanelFragment
import panels.PanelListFragment
import panels.PanelStateCollector
import remotebase.BaseRemoteDataSource
import remotecalls.CollectionCall
import remotecalls.FavoriteCall
import remotecalls.WarningAction
import remotedata.RemoteDataSource
import requestexec.RequestExecutor
import requests.RequestPayload
import requests.StartedRequest
import requests.TrackedRequest
import responsehandling.ResponseHandler
import searchanalytics.NoResultSearchEvent
import searchanalytics.ProductSearchEvent
import searchanalytics.SearchMethod
import searchanalytics.SearchResultEvent
import searchanalytics.SearchType
import searchhistory.FilteredFlow
import searchhistory.SaveSearchQuery
import searchrequest.BarcodeSearchRequest
import app.precheckout.barcode.BarcodeSearchResponse
import searchresult.SearchResult
import searchui.CloseAction
import searchui.NoSearchResultEffect
import searchui.SearchResultEffect
import searchui.SearchViewModel
import statecheck.StartStateCheck
import stockcontrol.StockInfoControlResponse
import stockremote.StockRemoteDataSource
import storecompletion.StoreCompletion
import app.mapper2.ModelMapper
import stylemodel.ProfileResponse
import pelriro.PelriRoViewModel
import stylist.OptionSelectedEvent
import stylist.OptionSelection
import stylist.ProfileSelectedEvent
import userdata.UserDataUseCase
import userprefs.UserPreferencesUseCase
import userremote.UserRequest

/**
 * The arity passed to SuspendLambda is always 2, matching Function2, so callers can hand an
 * instance to withContext, async, launch, flow or repeatOnLifecycle wherever a
 * receiver-plus-continuation suspend block is expected.
 */
class TaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed when the instance is built. It selects both the body in invokeSuspend and the copy
     * rule in create, so a new kind needs a branch in both places.
     */
    private val kind: Int
    /**
     * Meaning depends on kind. For many kinds create fills it from the lambda argument, such as a
     * CoroutineScope, FlowCollector or SearchResult, rather than from the caller.
     */
    private var firstCapture: Any? = null
    /**
     * Meaning depends on kind. For kinds 5, 7, 24 and 25, create fills it from the lambda argument
     * rather than from the captured value.
     */
    private var secondCapture: Any? = null
    /**
     * Immutable after construction and copied unchanged by create, so each invocation of the same
     * template sees the same value here.
     */
    private val thirdCapture: Any?
    private var label: Int = 0

    /**
     * Builds a kind-1 barcode search. searchBarcodeAndMap calls it with a null completion, so that
     * instance serves only as a template. withContext later calls invoke, and create gives the
     * copy a real continuation before any body runs.
     */
    constructor(dataSource: BaseRemoteDataSource, completion: Continuation<*>?, remoteDataSource: RemoteDataSource, barcode: String) : super(2, completion as Continuation<Any?>?) {
        kind = 1
        firstCapture = dataSource
        secondCapture = remoteDataSource
        thirdCapture = barcode
    }

    /**
     * General form used by create and by callers for kinds that keep all three captures, such as
     * 4, 16, 23, 26, 27 and the landing-page default.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * firstCapture stays null here. Kinds built this way either ignore it or receive it from
     * create's lambda argument.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Only thirdCapture is set. Kinds 5, 7, 24 and 25 then get secondCapture from create's
     * argument, and kind 0 needs nothing else.
     */
    constructor(third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        thirdCapture = third
    }

    /**
     * Kind 6 keeps the store and the update transform. The CoroutineScope arrives later as
     * firstCapture through create.
     */
    constructor(dataStore: w5.x_2, transform: suspend (Any?) -> Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 6
        secondCapture = dataStore
        thirdCapture = transform
    }

    /**
     * Kinds 8 to 11 each keep the fragment twice. secondCapture supplies the view lifecycle and
     * tag, and thirdCapture is handed to the inner collecting block.
     */
    constructor(fragment: PageFragment, completion: Continuation<*>?, target: PageFragment) : super(2, completion as Continuation<Any?>?) {
        kind = 8
        secondCapture = fragment
        thirdCapture = target
    }

    constructor(fragment: PanelFragment, completion: Continuation<*>?, target: PanelFragment) : super(2, completion as Continuation<Any?>?) {
        kind = 9
        secondCapture = fragment
        thirdCapture = target
    }

    constructor(fragment: PanelListFragment, completion: Continuation<*>?, target: PanelListFragment) : super(2, completion as Continuation<Any?>?) {
        kind = 10
        secondCapture = fragment
        thirdCapture = target
    }

    constructor(fragment: PanelDetailFragment, completion: Continuation<*>?, target: PanelDetailFragment) : super(2, completion as Continuation<Any?>?) {
        kind = 11
        secondCapture = fragment
        thirdCapture = target
    }

    /**
     * label is reused to carry the agreement index, not a suspension point. create copies it
     * forward so storeAgreementContent can read it as the map key.
     */
    constructor(viewModel: OrderAgreementViewModel, url: String, index: Int, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 14
        secondCapture = viewModel
        thirdCapture = url
        label = index
    }

    /**
     * Dispatches once per instance and does not keep a state machine of its own. Any suspension
     * happens inside the started body, which resumes completion directly when it finishes.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result passed in is rethrown here before any body starts, so none of the
        // captured work runs on a failed resume.
        result.getOrThrow()
        // The selected body runs as its own coroutine and resumes this lambda's completion when it finishes.
        val body: suspend () -> Any? = {
            when (kind) {
                0 -> loadWebPageUrl()
                1 -> searchBarcode()
                2 -> searchBarcodeAndMap()
                3 -> handleSpeechSearchResult()
                4 -> checkStockInfo()
                5 -> collectStoredData()
                6 -> updateStoredData()
                7 -> observeParentDirectory()
                8 -> collectPageState()
                9 -> collectPanelState()
                10 -> collectPanelListState()
                11 -> collectPanelDetailState()
                12 -> collectChannelFlow()
                13 -> runFlowBlock()
                14 -> storeAgreementContent()
                15 -> executeImageRequest()
                16 -> executeStartedRequest()
                17 -> executeTrackedRequest()
                18 -> deleteCollectionAndNotify()
                19 -> requestAndEmit()
                20 -> updateCollectionAndEmit()
                21 -> followCollectionAndNotify()
                22 -> loadImage()
                23 -> fetchStyleQuestions()
                24 -> loadUserDataAndEmit()
                25 -> loadUserPreferencesAndEmit()
                26 -> selectProfile()
                27 -> selectOption()
                28 -> removeFavoritesAndNotify()
                else -> loadLandingPage()
            }
        }
        // Returns the body's value at once if it finishes without suspending, or
        // COROUTINE_SUSPENDED otherwise. A null completion throws here, which is why template
        // instances must go through create first.
        return body.startCoroutineUninterceptedOrReturn(completion!!)
    }

    /**
     * The state snapshot is read before the suspending getAppUrls call. What gets written is
     * therefore that snapshot with only url replaced, not whatever uiState held when the call
     * returned.
     */
    private suspend fun loadWebPageUrl(): Any? {
        val viewModel = thirdCapture as WebPageViewModel
        val uiState = viewModel.uiState
        val state = uiState.value
        val appUrls = viewModel.appUrlsRepository.getAppUrls()
        uiState.value = state.copy(url = appUrls.webPageUrl)
        return Unit
    }

    /**
     * Two layers of handling. Failures while obtaining the service or performing the call go to
     * BaseRemoteDataSource.handleError. Failures while reading the response become an
     * ApiResult.Error built from the response body's status.
     */
    private suspend fun searchBarcode(): Any? {
        try {
            // The provider is resolved on every call, so each search gets whatever service the
            // provider returns at that moment.
            val service = ((secondCapture as RemoteDataSource).serviceProvider as ru0.a<*>).get() as SearchService
            val response = service.barcodeSearch(BarcodeSearchRequest(thirdCapture as String))
            try {
                // An unsuccessful HTTP response is handed to ResponseHandler before the body is
                // read, so status codes in the body are only consulted for successful responses.
                if (!response.isSuccessful) {
                    return ResponseHandler.unsuccessful(response)
                }
                val body = response.body() ?: return ResponseHandler.emptyBody(response)
                val status = body.status
                val code = status?.code
                // The body's status code picks the result. For example, 200 gives Success(body),
                // 2010 gives a Warning with action 15, and 2004 gives a Warning with action 14.
                // Code 2050, any other code, or a null status (so code is null) gives an Error
                // carrying the status message and code, both possibly null.
                return when (code) {
                    200 -> ApiResult.Success(body)
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        ApiResult.Warning(body, WarningAction(body, 14))
                    2010 -> ApiResult.Warning(body, WarningAction(body, 15))
                    2050 -> {
                        val error = ApiError()
                        error.message = status?.message
                        error.code = status?.code
                        ApiResult.Error(error)
                    }
                    else -> {
                        val error = ApiError()
                        error.message = status?.message
                        error.code = status?.code
                        ApiResult.Error(error)
                    }
                }
            } catch (e: Exception) {
                // The body is read again here, so the message and code come from the same body
                // that failed to map, or are null if there is none.
                val error = ApiError()
                error.message = response.body()?.status?.message
                error.code = response.body()?.status?.code
                return ApiResult.Error(error)
            }
        } catch (e: Exception) {
            return BaseRemoteDataSource.handleError(e)
        }
    }

    /**
     * Runs the kind-1 search on Dispatchers.IO and maps only the payload. A Warning keeps its
     * original warning action, while Error and Loading pass through unchanged.
     */
    private suspend fun searchBarcodeAndMap(): Any? {
        val dataSource = secondCapture as RemoteDataSource
        val mapper = dataSource.responseMapper as BarcodeResultMapper
        val search = TaskContinuation(dataSource, null, dataSource, thirdCapture as String)
        val result = withContext(Dispatchers.IO, search as suspend CoroutineScope.() -> ApiResult<*>)
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(mapper.map(result.data as BarcodeSearchResponse))
            is ApiResult.Warning -> ApiResult.Warning(mapper.map(result.data as BarcodeSearchResponse), result.warning)
            is ApiResult.Error, is ApiResult.Loading -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * firstCapture is the lambda argument supplied by create and holds the search result. The
     * query is saved to history on the history dispatcher, and that save finishes before any
     * analytics event or effect is produced.
     */
    private suspend fun handleSpeechSearchResult(): Any? {
        val query = thirdCapture as String
        val viewModel = secondCapture as SearchViewModel
        val effects = viewModel.effects
        val analytics = viewModel.analytics
        val searchResult = firstCapture as SearchResult
        val searchHistory = viewModel.searchHistory
        withContext(searchHistory.dispatcher, SaveSearchQuery(searchHistory, query, null, 2) as suspend CoroutineScope.() -> Any?)
        val products = searchResult.products
        // Empty result path: an analytics event, a NoSearchResultEffect, then the query in uiState
        // is cleared. trySend does not suspend, and its result is not checked.
        if (products.isEmpty()) {
            analytics.track(NoResultSearchEvent(SearchMethod.SPEECH, SearchType.MANUEL_SEARCH, viewModel.screenInfo, query))
            effects.trySend(NoSearchResultEffect)
            viewModel.uiState.update { it.copy(query = "") }
        } else {
            // Only the first product feeds the two analytics events. The full product list and the
            // other result fields still go to the cache below.
            val product = products.firstOrNull()
            if (product != null) {
                val eventInfo = product.eventInfo
                analytics.track(SearchResultEvent(viewModel.screenInfo, eventInfo.productId, eventInfo.productName, query, searchResult.productCount))
                analytics.track(ProductSearchEvent(eventInfo.productId, eventInfo.productName, query, SearchMethod.SPEECH, searchResult.productCount, SearchType.MANUEL_SEARCH, viewModel.screenInfo))
            }
            // Each put replaces the earlier value under the same key, so the cache holds only the
            // latest search. The SearchResultEffect is sent after every key is written.
            val cache = viewModel.resultCache.values
            cache.put("Products", products)
            cache.put("FilterOptions", searchResult.filterOptions)
            cache.put("QuickFilters", searchResult.quickFilters)
            cache.put("ProductCount", searchResult.productCount)
            cache.put("SortingOptions", searchResult.sortingOptions)
            effects.trySend(SearchResultEffect(query))
        }
        return Unit
    }

    /**
     * thirdCapture may be null, since the cast is to a nullable Long. The request runs on
     * Dispatchers.IO. Only Success and Warning payloads are mapped, and the warning is kept.
     */
    private suspend fun checkStockInfo(): Any? {
        val dataSource = firstCapture as StockRemoteDataSource
        val request = RemoteRequest(dataSource, null, dataSource, secondCapture as String, thirdCapture as Long?)
        val result = withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> ApiResult<*>)
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(StockInfoMapper.toStockInfo(result.data as StockInfoControlResponse))
            is ApiResult.Warning -> ApiResult.Warning(StockInfoMapper.toStockInfo(result.data as StockInfoControlResponse), result.warning)
            is ApiResult.Error, is ApiResult.Loading -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * secondCapture is the collector passed in through create. The starting state is read on the
     * context of dataStore.c. Depending on its type, the value is emitted, an exception is thrown,
     * or the body returns Unit without emitting or subscribing. Only when no branch returns or
     * throws does it go on to emit all later updates.
     */
    private suspend fun collectStoredData(): Any? {
        val dataStore = thirdCapture as w5.x_2
        val collector = secondCapture as FlowCollector<Any?>
        val startState = withContext(dataStore.c.coroutineContext, w5.l_2(dataStore, null, 2) as suspend CoroutineScope.() -> w5.z0_2)
        if (startState is w5.d_2) {
            collector.emit(startState.b)
        } else {
            if (startState is w5.c1_2) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (startState is w5.r0_2) {
                // The failure stored in the start state is rethrown as-is, so the collector sees
                // the original exception.
                throw startState.b
            }
            if (startState is w5.h0_2) {
                return Unit
            }
        }
        // The update flow is built from the same start state, which is passed to StartStateCheck,
        // so values it produces are judged against what was already emitted above.
        val cacheFlow = vw0.s_2(w5.l_2(dataStore, null, 0), dataStore.h.a_3)
        val filtered = FilteredFlow(1, cacheFlow, androidx.compose.runtime.w1_2(2, null, 4))
        val updates = vw0.k_2(vw0.s_2(filtered, StartStateCheck(startState, null, 7), 2), 2)
        collector.emitAll(vw0.q_2(updates, StoreCompletion(dataStore, null, 1)))
        return Unit
    }

    /**
     * firstCapture is the caller's scope from create. Its context is sent with the message so the
     * update runs with the caller's context, and the returned value is whatever the consumer
     * completes ack with.
     */
    private suspend fun updateStoredData(): Any? {
        val dataStore = secondCapture as w5.x_2
        val scope = firstCapture as CoroutineScope
        val ack = CompletableDeferred<Any?>()
        val currentState = dataStore.h.b()
        val message = w5.j0_2(thirdCapture as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
        val actor = dataStore.l
        // trySend never suspends. A closed channel rethrows its close cause, or a new exception
        // when it closed normally. Any other failure fails the check below with
        // IllegalStateException.
        val sendResult = (actor.d as Channel<Any?>).trySend(message)
        if (sendResult.isClosed) {
            throw sendResult.exceptionOrNull() ?: t6.o_2("Channel was closed normally")
        }
        check(!sendResult.isFailure)
        // Only the first pending message starts the consumer.
        if (((actor.e as oh.a).b as AtomicInteger).getAndIncrement() == 0) {
            (actor.b as CoroutineScope).launch(block = w5.v_2(actor, null, 2) as suspend CoroutineScope.() -> Unit)
        }
        // Suspends until the consumer completes ack. A consumer that fails ack exceptionally makes
        // this call throw.
        return ack.await()
    }

    /**
     * secondCapture is the producer scope from create. Listeners are shared per canonical parent
     * path, so two files in the same directory share one watcher. A file with no parent throws
     * NullPointerException at the parentFile access.
     */
    private suspend fun observeParentDirectory(): Any? {
        val producer = secondCapture as ProducerScope<Unit>
        val file = thirdCapture as File
        val listener = FileChangeListener(22, file, producer)
        val parentFile = file.parentFile!!
        val path = parentFile.canonicalFile.path
        // The shared map and its listener list change only under this lock. That way the
        // first-listener check and startWatching cannot race with another registration for the
        // same path.
        synchronized(w5.q0_2.b) {
            val observer = w5.q0_2.c.getOrPut(path) { w5.q0_2(path) }
            observer.a.add(listener)
            if (observer.a.size == 1) {
                observer.startWatching()
            }
        }
        val disposer = tw0.c_2(1, path, listener)
        // One Unit is sent right after registering, so collectors get a signal before any file
        // change. The send suspends if the channel cannot take it.
        producer.send(Unit)
        // Suspends until the producer is closed or cancelled, then runs CloseAction with the
        // disposer built above for this path and listener.
        producer.awaitClose(CloseAction(disposer, 5) as () -> Unit)
        return Unit
    }

    private suspend fun collectPageState(): Any? {
        val fragment: Fragment = secondCapture as PageFragment
        // repeatOnLifecycle starts the block each time the view lifecycle reaches STARTED and
        // cancels it when it drops below. It returns only once the lifecycle is destroyed. Reading
        // viewLifecycleOwner inside runCatching means a fragment with no view is also reported,
        // not thrown.
        val outcome = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, w5.v_2(null, thirdCapture as PageFragment, 6) as suspend CoroutineScope.() -> Unit)
        }
        // Cancellation is rethrown; any other throwable is reported as non-fatal and not rethrown.
        // A fragment without a tag reports an empty string.
        val error = outcome.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            val tag = fragment.tag
            CrashReporter.report(FragmentCollectError(tag ?: ""), NonFatalSeverity)
        }
        return Unit
    }

    /**
     * Same pattern as collectPageState, with a PanelFragment and a different inner block. The four
     * collect methods should stay in step when their error handling changes.
     */
    private suspend fun collectPanelState(): Any? {
        val fragment: Fragment = secondCapture as PanelFragment
        val outcome = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, w5.v_2(null, thirdCapture as PanelFragment, 8) as suspend CoroutineScope.() -> Unit)
        }
        val error = outcome.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            val tag = fragment.tag
            CrashReporter.report(FragmentCollectError(tag ?: ""), NonFatalSeverity)
        }
        return Unit
    }

    /**
     * Same lifecycle pattern; the inner block here is a PanelStateCollector built from
     * thirdCapture.
     */
    private suspend fun collectPanelListState(): Any? {
        val fragment: Fragment = secondCapture as PanelListFragment
        val outcome = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, PanelStateCollector(null, thirdCapture as PanelListFragment) as suspend CoroutineScope.() -> Unit)
        }
        val error = outcome.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            val tag = fragment.tag
            CrashReporter.report(FragmentCollectError(tag ?: ""), NonFatalSeverity)
        }
        return Unit
    }

    /**
     * Same lifecycle pattern, for a PanelDetailFragment.
     */
    private suspend fun collectPanelDetailState(): Any? {
        val fragment: Fragment = secondCapture as PanelDetailFragment
        val outcome = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, w5.v_2(null, thirdCapture as PanelDetailFragment, 10) as suspend CoroutineScope.() -> Unit)
        }
        val error = outcome.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            val tag = fragment.tag
            CrashReporter.report(FragmentCollectError(tag ?: ""), NonFatalSeverity)
        }
        return Unit
    }

    /**
     * firstCapture is the scope from create. The channel is created in that scope and passed to
     * vw0.p0_2.k together with the collector and the flag true.
     */
    private suspend fun collectChannelFlow(): Any? {
        val scope = firstCapture as CoroutineScope
        val collector = secondCapture as FlowCollector<Any?>
        val channel = (thirdCapture as ww0.d_2).h(scope)
        vw0.p0_2.k(collector, channel, true)
        return Unit
    }

    /**
     * Forwards both the scope and the collector to the captured block; its suspensions become this
     * body's suspensions.
     */
    private suspend fun runFlowBlock(): Any? {
        val scope = firstCapture as CoroutineScope
        val block = secondCapture as vw0.n_2
        val collector = thirdCapture as FlowCollector<Any?>
        block.invoke(scope, collector)
        return Unit
    }

    /**
     * Does not suspend. index comes from label. Adding index to content to the map replaces any
     * earlier content for the same index; for example, index 2 with content X leaves
     * agreementContents[2] equal to X. WEBVIEW_DATA always holds the latest content, and the event
     * is sent only after both stores are written.
     */
    private fun storeAgreementContent(): Any? {
        val agreement = firstCapture as OrderAgreementUiModel
        val content = agreement.content
        val viewModel = secondCapture as OrderAgreementViewModel
        val uiState = viewModel.uiState
        val index = label
        uiState.update { state -> state.copy(agreementContents = state.agreementContents + (index to content)) }
        viewModel.sharedData.values.put("WEBVIEW_DATA", content)
        viewModel.events.trySend(ShowAgreementEvent(thirdCapture as String))
        return Unit
    }

    /**
     * The request runs in the caller's scope with the loader's context, and await returns its
     * value. A failure in the async block is rethrown from await.
     */
    private suspend fun executeImageRequest(): Any? {
        val request = thirdCapture as lb.g_2
        val imageLoader = secondCapture as xa.q_2
        val scope = firstCapture as CoroutineScope
        val job = scope.async(imageLoader.a_3.c.value as CoroutineContext, block = w5.v_2(imageLoader, request, null, 15) as suspend CoroutineScope.() -> Any?)
        val target = request.c
        return job.await()
    }

    /**
     * onStart, when present, runs before execute. A null onStart is skipped.
     */
    private suspend fun executeStartedRequest(): Any? {
        (firstCapture as StartedRequest).onStart?.invoke()
        (secondCapture as RequestExecutor).execute(thirdCapture as RequestPayload)
        return Unit
    }

    /**
     * The finally block makes onFinish run after execute whether it returns, throws or is
     * cancelled. onStart is inside the try, so onFinish also runs if onStart throws.
     */
    private suspend fun executeTrackedRequest(): Any? {
        val request = secondCapture as TrackedRequest
        try {
            request.onStart?.invoke()
            (thirdCapture as RequestExecutor).execute(request)
        } finally {
            request.onFinish?.invoke()
        }
        return Unit
    }

    /**
     * firstCapture is the collector from create. On Success, dispatcher.invoke(true) runs before
     * the result is emitted. Every result, successful or not, is emitted exactly once.
     */
    private suspend fun deleteCollectionAndNotify(): Any? {
        val self = secondCapture as CollectionRepository
        val collector = firstCapture as FlowCollector<Any?>
        val dataSource = self.service
        val result = withContext(dataSource.dispatcher, CollectionCall(0, thirdCapture as String, dataSource, null) as suspend CoroutineScope.() -> ApiResult<*>)
        if (result is ApiResult.Success) {
            self.dispatcher.invoke(true)
        }
        collector.emit(result)
        return Unit
    }

    /**
     * Variant 1 of CollectionCall, run on the data source's dispatcher. The result is emitted
     * as-is, with no notification.
     */
    private suspend fun requestAndEmit(): Any? {
        val collector = firstCapture as FlowCollector<Any?>
        val dataSource = (secondCapture as CollectionQueryUseCase).service as RemoteDataSource
        val result = withContext(dataSource.dispatcher, CollectionCall(1, thirdCapture as String, dataSource, null) as suspend CoroutineScope.() -> ApiResult<*>)
        collector.emit(result)
        return Unit
    }

    /**
     * Variant 2 of CollectionCall, emitted as-is like requestAndEmit.
     */
    private suspend fun updateCollectionAndEmit(): Any? {
        val collector = firstCapture as FlowCollector<Any?>
        val dataSource = (secondCapture as CollectionUpdateUseCase).service as RemoteDataSource
        val result = withContext(dataSource.dispatcher, CollectionCall(2, thirdCapture as String, dataSource, null) as suspend CoroutineScope.() -> ApiResult<*>)
        collector.emit(result)
        return Unit
    }

    /**
     * Mirrors deleteCollectionAndNotify using variant 3: notify on Success, then emit every
     * result.
     */
    private suspend fun followCollectionAndNotify(): Any? {
        val self = secondCapture as CollectionRepository
        val collector = firstCapture as FlowCollector<Any?>
        val dataSource = self.service
        val result = withContext(dataSource.dispatcher, CollectionCall(3, thirdCapture as String, dataSource, null) as suspend CoroutineScope.() -> ApiResult<*>)
        if (result is ApiResult.Success) {
            self.dispatcher.invoke(true)
        }
        collector.emit(result)
        return Unit
    }

    /**
     * When painter.p is non-null, the request built with flag true goes to it and the loader is
     * not called. Otherwise the request built with false is executed by the loader. Each of the
     * two result types becomes a state passed to ya.i.k, and any other type throws
     * NoWhenBranchMatchedException.
     */
    private suspend fun loadImage(): Any? {
        val painter = secondCapture as ya.i
        val input = thirdCapture as ya.c_2
        val previewHandler = painter.p
        if (previewHandler != null) {
            val request = ya.i.j(painter, input.b, true)
            val state = previewHandler.a(input.a, request)
            ya.i.k(painter, state)
            return Unit
        }
        val request = ya.i.j(painter, input.b, false)
        val result = (input.a as xa.q_2).b(request)
        val state = when (result) {
            is lb.q_2 -> ya.g_2(n9.b0_2.a(result.a, result.b.a_3, painter.o), result)
            is lb.c_2 -> ya.e_2(result.a?.let { n9.b0_2.a(it, result.b.a_3, painter.o) }, result)
            else -> throw NoWhenBranchMatchedException()
        }
        ya.i.k(painter, state)
        return Unit
    }

    /**
     * Variant 16 of RemoteRequest on Dispatchers.IO. Success and Warning payloads are mapped with
     * toStyleQuestions, the warning is kept, and Error and Loading pass through.
     */
    private suspend fun fetchStyleQuestions(): Any? {
        val dataSource = firstCapture as RemoteDataSource
        val request = RemoteRequest(dataSource, null, dataSource, secondCapture as String, thirdCapture as String, 16)
        val result = withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> ApiResult<*>)
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(ModelMapper.toStyleQuestions(result.data as ProfileResponse))
            is ApiResult.Warning -> ApiResult.Warning(ModelMapper.toStyleQuestions(result.data as ProfileResponse), result.warning)
            is ApiResult.Error, is ApiResult.Loading -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * secondCapture is the collector from create. Variant 0 of UserRequest runs on the data
     * source's dispatcher, and its result is emitted unchanged.
     */
    private suspend fun loadUserDataAndEmit(): Any? {
        val collector = secondCapture as FlowCollector<Any?>
        val dataSource = (thirdCapture as UserDataUseCase).service as RemoteDataSource
        val result = withContext(dataSource.dispatcher, UserRequest(dataSource, null, 0) as suspend CoroutineScope.() -> Any?)
        collector.emit(result)
        return Unit
    }

    /**
     * Same as loadUserDataAndEmit but with variant 1.
     */
    private suspend fun loadUserPreferencesAndEmit(): Any? {
        val collector = secondCapture as FlowCollector<Any?>
        val dataSource = (thirdCapture as UserPreferencesUseCase).service as RemoteDataSource
        val result = withContext(dataSource.dispatcher, UserRequest(dataSource, null, 1) as suspend CoroutineScope.() -> Any?)
        collector.emit(result)
        return Unit
    }

    /**
     * The profile request is launched in the repository's scope and not awaited, so the event is
     * sent without waiting for it and the request outlives this body. send suspends if the events
     * channel is full.
     */
    private suspend fun selectProfile(): Any? {
        val viewModel = firstCapture as PelriRoViewModel
        val profile = secondCapture as ProfileUiModel
        val profileRepository = viewModel.interactor.profileRepository
        val hash = profile.shopperProfileHash
        flow(RemoteRequest(profileRepository, hash, null, 19) as suspend FlowCollector<Any?>.() -> Unit)
            .launchIn(profileRepository.scope as CoroutineScope)
        viewModel.events.send(ProfileSelectedEvent(profile, thirdCapture as String))
        return Unit
    }

    /**
     * send may suspend until the events channel has room.
     */
    private suspend fun selectOption(): Any? {
        val viewModel = firstCapture as PelriRoViewModel
        viewModel.events.send(OptionSelectedEvent((secondCapture as OptionSelection).option, thirdCapture as String))
        return Unit
    }

    /**
     * firstCapture is the collector from create. The store is rewritten only on Success. removeAll
     * drops every occurrence of each removed id; for example, a store of [1, 2, 3] with items [2]
     * becomes [1, 3]. The count is taken from the response, not recomputed. The result is emitted
     * whatever it was.
     */
    private suspend fun removeFavoritesAndNotify(): Any? {
        val items = thirdCapture as List<FavoriteItem>
        val useCase = secondCapture as RemoveFavoritesUseCase
        val collector = firstCapture as FlowCollector<Any?>
        val dataSource = useCase.service
        val result = withContext(dataSource.dispatcher, FavoriteCall(items, dataSource, null, 1) as suspend CoroutineScope.() -> ApiResult<*>)
        val productIds = items.map { it.productId }
        if (result is ApiResult.Success) {
            val model = result.data as AddOrRemoveFavoriteUiModel
            val notifier = useCase.favoriteNotifier
            val store = notifier.favoriteIdsStore
            val ids = store.get().toMutableList()
            ids.removeAll(productIds)
            store.set(ids)
            notifier.updateFavoriteCount(model.data.favoriteCount)
            notifier.notifyChanged(true)
        }
        collector.emit(result)
        return Unit
    }

    /**
     * Default branch for any kind not matched above, including 29 built by create. Variant 23 of
     * RemoteRequest runs on Dispatchers.IO, and only Success and Warning payloads are mapped.
     */
    private suspend fun loadLandingPage(): Any? {
        val dataSource = firstCapture as LandingPageRemoteDataSource
        val request = RemoteRequest(dataSource, null, dataSource, secondCapture as String, thirdCapture as String, 23)
        val result = withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> ApiResult<*>)
        val mappers = dataSource.mappers as LandingPageMappers
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(mappers.landingPageMapper.map(result.data as LandingPageResponse))
            is ApiResult.Warning -> ApiResult.Warning(mappers.landingPageMapper.map(result.data as LandingPageResponse), result.warning)
            is ApiResult.Error, is ApiResult.Loading -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds a fresh instance per invocation, so templates are never mutated. value is the
     * lambda's first argument. It goes into firstCapture for kinds 3, 6, 8 to 15, 18 to 21 and 28,
     * into secondCapture for 5, 7, 24 and 25, and is ignored for the rest. For example, kind 6
     * stores the calling CoroutineScope that updateStoredData reads.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i: TaskContinuation = when (kind) {
            0 -> TaskContinuation(thirdCapture, completion, 0)
            1 -> TaskContinuation(firstCapture as BaseRemoteDataSource, completion, secondCapture as RemoteDataSource, thirdCapture as String)
            2 -> TaskContinuation(secondCapture, thirdCapture, completion, 2)
            3 -> TaskContinuation(secondCapture, thirdCapture, completion, 3).also { it.firstCapture = value }
            4 -> TaskContinuation(firstCapture, secondCapture, thirdCapture, completion, 4)
            5 -> TaskContinuation(thirdCapture, completion, 5).also { it.secondCapture = value }
            6 -> TaskContinuation(secondCapture as w5.x_2, thirdCapture as suspend (Any?) -> Any?, completion).also { it.firstCapture = value }
            7 -> TaskContinuation(thirdCapture, completion, 7).also { it.secondCapture = value }
            8 -> TaskContinuation(secondCapture as PageFragment, completion, thirdCapture as PageFragment).also { it.firstCapture = value }
            9 -> TaskContinuation(secondCapture as PanelFragment, completion, thirdCapture as PanelFragment).also { it.firstCapture = value }
            10 -> TaskContinuation(secondCapture as PanelListFragment, completion, thirdCapture as PanelListFragment).also { it.firstCapture = value }
            11 -> TaskContinuation(secondCapture as PanelDetailFragment, completion, thirdCapture as PanelDetailFragment).also { it.firstCapture = value }
            12 -> TaskContinuation(secondCapture, thirdCapture, completion, 12).also { it.firstCapture = value }
            13 -> TaskContinuation(secondCapture, thirdCapture, completion, 13).also { it.firstCapture = value }
            14 -> TaskContinuation(secondCapture as OrderAgreementViewModel, thirdCapture as String, label, completion).also { it.firstCapture = value }
            15 -> TaskContinuation(secondCapture, thirdCapture, completion, 15).also { it.firstCapture = value }
            16 -> TaskContinuation(firstCapture, secondCapture, thirdCapture, completion, 16)
            17 -> TaskContinuation(secondCapture, thirdCapture, completion, 17)
            18 -> TaskContinuation(secondCapture, thirdCapture, completion, 18).also { it.firstCapture = value }
            19 -> TaskContinuation(secondCapture, thirdCapture, completion, 19).also { it.firstCapture = value }
            20 -> TaskContinuation(secondCapture, thirdCapture, completion, 20).also { it.firstCapture = value }
            21 -> TaskContinuation(secondCapture, thirdCapture, completion, 21).also { it.firstCapture = value }
            22 -> TaskContinuation(secondCapture, thirdCapture, completion, 22)
            23 -> TaskContinuation(firstCapture, secondCapture, thirdCapture, completion, 23)
            24 -> TaskContinuation(thirdCapture, completion, 24).also { it.secondCapture = value }
            25 -> TaskContinuation(thirdCapture, completion, 25).also { it.secondCapture = value }
            26 -> TaskContinuation(firstCapture, secondCapture, thirdCapture, completion, 26)
            27 -> TaskContinuation(firstCapture, secondCapture, thirdCapture, completion, 27)
            28 -> TaskContinuation(secondCapture, thirdCapture, completion, 28).also { it.firstCapture = value }
            else -> TaskContinuation(firstCapture, secondCapture, thirdCapture, completion, 29)
        }
        return i as Continuation<Unit>
    }

    /**
     * Each call builds a new copy through create and runs it at once. For kind 14 the caller
     * always receives Unit; for every other kind it receives the body's value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pair = create(p1, p2 as Continuation<*>) as TaskContinuation
        if (kind == 14) {
            pair.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return pair.invokeSuspend(Result.success(Unit))
    }
}
