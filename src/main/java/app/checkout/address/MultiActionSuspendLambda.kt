/*
 * Runs one of many suspend bodies, chosen by caseId: address form state updates, repository loads
 * emitted into flow collectors, product list and search requests, payment submission,
 * lifecycle-bound collection in fragments, and password change events. Each instance acts as a
 * template that holds its captured values in valueA, valueB and receiver. On each invoke, create
 * copies the template into a fresh instance and places the call's argument in receiver, or in
 * collector for the home tab load. invokeSuspend then runs the branch for caseId against that
 * copy. Branches that hold no value of their own return Unit, and the request branches return an
 * ApiResult.
 */
package app.checkout.address

import addressform.AddressFormViewModel
import address.AddressEntitiesSelected
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MonotonicFrameClock as a1_2
import androidx.compose.runtime.r1_2
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import androidx.compose.runtime.y1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.CoroutineWorker
import apicall.safeApiCall
import callbacks.FlowConsumer
import captcha.CaptchaRequest
import changepassword.ChangePasswordAction
import changepassword.ChangePasswordCallback as FragmentCallback
import changepassword.ChangePasswordEvent
import changepassword.ChangePasswordFragment
import changepassword.OpenOtp
import changepassword.ShowFailure
import changepassword.ShowMessage
import changepassword.ShowSuccess
import changepassword.SubmitPasswordChange
import com.lcw.feature.checkout.domain.model.address.AddressEntityUiModel
import com.lcw.feature.checkout.domain.model.address.CountryAddressRule
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsUiModel
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaSource
import com.obremex.obremex_sdk.data.model.request.oblevia.PayObleviaRequest
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import configdata.ConfigCall
import configdata.ConfigRepository
import configdata.PreferencesCall
import configuration.ConfigUseCase
import detail.DetailFragment
import app.precheckout.barcode.BarcodeSearchResponse as ProductDetailResponse
import kotlin.coroutines.cancellation.CancellationException
import product.dto.ProductsResponse as ProductListResponse
import effects.EffectTarget
import app.network.ErrorModel as ErrorInfo
import failures.TaggedFailure as LifecycleCollectionError
import flows.FlowUseCase
import flows.PairedUseCase
import form.FormFragment
import handlers.ChangeHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.repository.HomeTabCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import lambdas.RepositoryRequest
import lambdas.StartedBlock
import listing.ListingFragment
import repository.BaseRepository as BaseDataSource
import observers.StateCollector
import observers.StateReader
import app.activation.OtpFragment as OtpBottomSheet
import payment.PaymentViewModel
import app.masterpass.otp.PaymentSuspendLambda as PaymentCall
import paymentresult.PaymentFailure
import paymentresult.PaymentSuccess
import preferences.PreferencesRepository
import products.ProductListWarning
import products.ProductRepository
import productsource.ProductListDataSource
import readers.ValueReader
import reporting.reportError
import repository.DataRepositoryCall
import repository.IoRepository
import repository.IoRepositoryCall
import repositorycalls.IoRepositoryTask
import app.precheckout.products.ProductsRequest as ProductListBody
import app.mapper2.ModelMapper.Companion.toLightSearchRequest as toListBody
import app.mapper2.ModelMapper.Companion.toSearchRequest as toSearchBody
import network.error.ErrorMapper.toFailure as emptyBodyResult
import network.error.ErrorMapper.mapResponseError as unsuccessfulResult
import result.ApiFailure as ApiError
import result.Failure
import result.ApiResult
import result.Success as ApiSuccess
import result.RetryResult as ApiWarning
import retrofit2.Response
import search.SearchWarning
import settings.SettingsUseCase
import settingscalls.SettingsCall
import app.analytics.AnalyticsLogger as NonFatal
import states.ObservedState
import stylist.NoRelevantProducts
import stylist.ShowRelevantProducts
import stylist.StylistFragment
import stylist.StylistViewModel
import summary.SummaryFragment
import encoding.StringEncoder.encode as encodeHeader
import textutil.htmlTextParse as fromHtml
import usecase.FetchUseCase
import usecase.RefreshUseCase
import userdata.QueryUseCase
import userdata.ReadUseCase
import userdata.SyncUseCase

class MultiActionSuspendLambda : (Any?, Continuation<Any?>) -> Any? {
    /**
     * Selects both the copy that create builds and the branch that invokeSuspend runs. Ids 0 to 28
     * have their own branches, and create turns any other id into 29.
     */
    val caseId: Int
    /**
     * First captured value. Its type depends on caseId, and each branch casts it back to what its
     * constructor stored.
     */
    var valueA: Any? = null
    /**
     * Second captured value, cast per branch like valueA. Constructors that take only one captured
     * value store it here and leave valueA null.
     */
    var valueB: Any? = null
    /**
     * Read only by the address path of case 0, where it is the index of the rule to replace.
     */
    var resumeLabel: Int = 0
    /**
     * Either a fixed target set by a constructor (a repository, view model, lifecycle owner or
     * observed state), or the per-call argument that create copies in after construction.
     */
    var receiver: Any? = null

    /** The collector a flow body emits into (case 0 on the home tab's repository). */
    var collector: Any? = null

    /**
     * Address selection template for case 0. receiver stays null here, so create takes the address
     * path and then stores the selected entity as receiver.
     */
    constructor(viewModel: AddressFormViewModel, key: String?, position: Int, completion: Continuation<*>) {
        caseId = 0
        valueA = viewModel
        valueB = key
        resumeLabel = position
    }

    /**
     * Each fragment constructor stores the fragment twice. valueA is used for its view lifecycle
     * and tag, and valueB is handed to the StartedBlock.
     */
    constructor(fragment: ListingFragment, completion: Continuation<*>, target: ListingFragment) {
        caseId = 8
        valueA = fragment
        valueB = target
    }

    constructor(fragment: DetailFragment, completion: Continuation<*>, target: DetailFragment) {
        caseId = 9
        valueA = fragment
        valueB = target
    }

    constructor(fragment: FormFragment, completion: Continuation<*>, target: FormFragment) {
        caseId = 15
        valueA = fragment
        valueB = target
    }

    constructor(fragment: StylistFragment, completion: Continuation<*>) {
        caseId = 17
        valueA = fragment
    }

    constructor(fragment: SummaryFragment, completion: Continuation<*>, target: SummaryFragment) {
        caseId = 26
        valueA = fragment
        valueB = target
    }

    /**
     * Used for the data source cases 10 and 16, where receiver holds the data source and the two
     * values are the request parts.
     */
    constructor(dataSource: BaseDataSource, completion: Continuation<*>?, first: Any?, second: Any?, caseId: Int) {
        this.caseId = caseId
        receiver = dataSource
        valueA = first
        valueB = second
    }

    /**
     * General form for branches whose target is fixed at construction, such as the home tab
     * repository, ProductRepository, PaymentViewModel or ObservedState.
     */
    constructor(target: Any?, first: Any?, second: Any?, completion: Continuation<*>?, caseId: Int) {
        this.caseId = caseId
        receiver = target
        valueA = first
        valueB = second
    }

    constructor(first: Any?, second: Any?, completion: Continuation<*>, caseId: Int) {
        this.caseId = caseId
        valueA = first
        valueB = second
    }

    /**
     * Form for the use case loaders, which read only valueB and get their flow collector as the
     * per-call value.
     */
    constructor(second: Any?, completion: Continuation<*>, caseId: Int) {
        this.caseId = caseId
        valueB = second
    }

    /**
     * Builds a fresh instance for one call, so running a body never changes the template's fields.
     * Branches that end in also store value into receiver. Branches without it, such as 1, 2, 5,
     * 10, 13, 16 and 19, ignore value and rely on the receiver fixed at construction.
     */
    fun create(value: Any?, completion: Continuation<*>): MultiActionSuspendLambda = when (caseId) {
        // The home tab's component load (app.ui.adapter.DeferredTask kind 15) is built with the tab's
        // repository as the receiver, the tag and the count; the value is the collector it emits into.
        0 -> if (receiver is HomeTabCacheRepository) {
            // The repository stays in receiver so that invokeSuspend can tell this path from the
            // address path by the same check.
            MultiActionSuspendLambda(receiver, valueA, valueB, completion, 0).also { it.collector = value }
        } else {
            // The address path carries the view model, key and position forward, and the value
            // becomes the selected AddressEntityUiModel read by invokeSuspend.
            MultiActionSuspendLambda(valueA as AddressFormViewModel, valueB as String?, resumeLabel, completion)
                .also { it.receiver = value }
        }
        1 -> MultiActionSuspendLambda(receiver as ProductRepository, valueA as Int?, valueB as String?, completion, 1)
        2 -> MultiActionSuspendLambda(receiver as ProductRepository, valueA as Long?, valueB as Int?, completion, 2)
        3 -> MultiActionSuspendLambda(valueA as y1_2, valueB as a1_2, completion, 3).also { it.receiver = value }
        4 -> MultiActionSuspendLambda(valueA, valueB as MutableState<*>, completion, 4).also { it.receiver = value }
        5 -> MultiActionSuspendLambda(receiver as LifecycleOwner, valueA as Flow<*>, valueB as FlowConsumer, completion, 5)
        6 -> MultiActionSuspendLambda(valueA as androidx.work.i<*>, valueB as CoroutineWorker, completion, 6)
        7 -> MultiActionSuspendLambda(valueB as FetchUseCase, completion, 7).also { it.receiver = value }
        8 -> MultiActionSuspendLambda(valueA as ListingFragment, completion, valueB as ListingFragment)
            .also { it.receiver = value }
        9 -> MultiActionSuspendLambda(valueA as DetailFragment, completion, valueB as DetailFragment)
            .also { it.receiver = value }
        10 -> MultiActionSuspendLambda(
            receiver as BaseDataSource,
            completion,
            valueA as ProductListRequest,
            valueB as ProductListDataSource,
            10,
        )
        11 -> MultiActionSuspendLambda(valueB as FlowUseCase, completion, 11).also { it.receiver = value }
        12 -> MultiActionSuspendLambda(valueB as PairedUseCase, completion, 12).also { it.receiver = value }
        13 -> MultiActionSuspendLambda(receiver as PaymentViewModel, valueA as PaymentMethod, valueB as String?, completion, 13)
        14 -> MultiActionSuspendLambda(valueB as SettingsUseCase, completion, 14).also { it.receiver = value }
        15 -> MultiActionSuspendLambda(valueA as FormFragment, completion, valueB as FormFragment)
            .also { it.receiver = value }
        16 -> MultiActionSuspendLambda(
            receiver as BaseDataSource,
            completion,
            valueA as ProductRepository,
            valueB as ProductListRequest,
            16,
        )
        17 -> MultiActionSuspendLambda(valueA as StylistFragment, completion).also { it.receiver = value }
        18 -> MultiActionSuspendLambda(valueA as StylistViewModel, valueB as ProfileUiModel, completion, 18)
            .also { it.receiver = value }
        19 -> MultiActionSuspendLambda(receiver as ObservedState, valueA as CoroutineScope, valueB as ChangeHandler, completion, 19)
        20 -> MultiActionSuspendLambda(valueA as State<*>, valueB as EffectTarget, completion, 20).also { it.receiver = value }
        21 -> MultiActionSuspendLambda(valueB as ChangePasswordFragment, completion, 21).also { it.receiver = value }
        22 -> MultiActionSuspendLambda(valueB as ReadUseCase, completion, 22).also { it.receiver = value }
        23 -> MultiActionSuspendLambda(valueB as SyncUseCase, completion, 23).also { it.receiver = value }
        24 -> MultiActionSuspendLambda(valueB as QueryUseCase, completion, 24).also { it.receiver = value }
        25 -> MultiActionSuspendLambda(valueB as RefreshUseCase, completion, 25).also { it.receiver = value }
        26 -> MultiActionSuspendLambda(valueA as SummaryFragment, completion, valueB as SummaryFragment)
            .also { it.receiver = value }
        27 -> MultiActionSuspendLambda(valueB as AddressFormViewModel, completion, 27).also { it.receiver = value }
        28 -> MultiActionSuspendLambda(valueB as ConfigUseCase, completion, 28).also { it.receiver = value }
        else -> MultiActionSuspendLambda(valueB as PairedUseCase, completion, 29).also { it.receiver = value }
    }

    /**
     * Runs the body without going through a dispatcher first. The result is either the branch's
     * value or the coroutine suspended marker, and completion is resumed later if the body
     * suspends.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        val lambda = create(value, completion)
        val body: suspend () -> Any? = { lambda.invokeSuspend() }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    /**
     * The return statements inside branches leave this whole function early, so an early failure
     * result in case 10 skips all later mapping.
     */
    suspend fun invokeSuspend(): Any? {
        val s1 = ""
        return when (caseId) {
            0 -> {
                // The home tab's components of a tag: the first count products of the tag, as the
                // repository's load answers them.
                val repository = receiver
                // Both case 0 paths share one id, so the receiver's runtime type is the only thing
                // that separates the home tab load from the address selection.
                if (repository is HomeTabCacheRepository) {
                    @Suppress("UNCHECKED_CAST")
                    (collector as FlowCollector<Any?>).emitAll(repository.getComponentProducts(valueB as Int, valueA as String))
                    return Unit
                }
                val selected = receiver as AddressEntityUiModel
                val viewModel = valueA as AddressFormViewModel
                val position = resumeLabel
                // The update lambda may run more than once if the state changes at the same time,
                // so it only builds a new state and has no side effects. The effect is dispatched
                // after it.
                viewModel.uiState.update { state ->
                    val rules = state.rules.toMutableList()
                    // A position outside the list leaves every rule unchanged. For example, with 3
                    // rules and position 3 no rule is replaced, but the state is still copied and
                    // the effect is still dispatched.
                    if (position >= 0 && position < rules.size) {
                        rules[position] = rules[position].copy(items = selected.items)
                    }
                    state.copy(rules = ArrayList(rules))
                }
                val items = selected.items
                val key = valueB as String?
                viewModel.effects.dispatch(AddressEntitiesSelected(items, key))
                Unit
            }
            1 -> {
                val repository = receiver as ProductRepository
                // Performs the repository request on the IO dispatcher. Only the result is mapped
                // here, back on the caller's context.
                val result: ApiResult<*> = withContext(
                    Dispatchers.IO,
                    RepositoryRequest(repository, null, repository, valueA as Int?, valueB as String?, 4),
                )
                val mapper = repository.mapper
                // A success or warning gets its data mapped through the repository mapper, and a
                // warning keeps its original warning. API errors and failures pass through
                // unchanged.
                when (result) {
                    is ApiSuccess -> ApiSuccess(mapper.map(result.data as ProductDetailResponse))
                    is ApiWarning -> ApiWarning(mapper.map(result.data as ProductDetailResponse), result.warning)
                    is ApiError, is Failure -> result
                }
            }
            2 -> {
                val repository = receiver as ProductRepository
                // Same IO request shape as case 1, with a Long and an Int argument and a different
                // request index.
                val result: ApiResult<*> = withContext(
                    Dispatchers.IO,
                    RepositoryRequest(repository, null, repository, valueA as Long?, valueB as Int?, 5),
                )
                // a successful body is reduced to Unit
                when (result) {
                    is ApiSuccess -> ApiSuccess(Unit)
                    is ApiWarning -> ApiWarning(Unit, result.warning)
                    is ApiError, is Failure -> result
                }
            }
            3 -> {
                val scope = receiver as CoroutineScope
                (valueA as y1_2).invoke(scope, valueB as a1_2)
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val producer = valueA as suspend (Any?) -> Any?
                val state = valueB as MutableState<Any?>
                val context = scope.coroutineContext
                // Runs the captured producer once with an r1_2 built from the state and the
                // scope's context, and returns Unit when the producer finishes.
                producer.invoke(r1_2(state, context))
                Unit
            }
            5 -> {
                val lifecycle = (receiver as LifecycleOwner).lifecycle
                // Starts the block each time the owner reaches STARTED and cancels it when the
                // owner falls below that. The call suspends until the lifecycle is destroyed, so
                // Unit is returned only then.
                lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    StartedBlock(valueA as Flow<*>, valueB as FlowConsumer, null, 2),
                )
                Unit
            }
            6 -> {
                // foreground info is not provided by this worker
                throw IllegalStateException("Not implemented")
            }
            7 -> {
                // Each use case loader emits exactly one value: the result of the repository call
                // run on the repository's own dispatcher.
                val collector = receiver as FlowCollector<Any?>
                val repository = (valueB as FetchUseCase).repository
                collector.emit(withContext(repository.dispatcher, IoRepositoryCall(repository, null, 0)))
                Unit
            }
            8 -> {
                val fragment: Fragment = valueA as ListingFragment
                // viewLifecycleOwner throws when the fragment has no view. Any failure here but
                // cancellation is reported as non-fatal, tagged with the fragment tag or an empty
                // string, instead of being rethrown.
                runCatching {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        StartedBlock(null, valueB as ListingFragment, 9),
                    )
                }.onFailure {
                    if (it is CancellationException) throw it
                    reportError(LifecycleCollectionError(fragment.tag ?: s1), NonFatal)
                }
                Unit
            }
            9 -> {
                val fragment: Fragment = valueA as DetailFragment
                // Same lifecycle-bound collection as case 8, for the detail fragment with
                // StartedBlock index 10.
                runCatching {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        StartedBlock(null, valueB as DetailFragment, 10),
                    )
                }.onFailure {
                    if (it is CancellationException) throw it
                    reportError(LifecycleCollectionError(fragment.tag ?: s1), NonFatal)
                }
                Unit
            }
            10 -> {
                val request = valueA as ProductListRequest
                val dataSource = valueB as ProductListDataSource
                val configProvider = dataSource.configProvider
                val json = dataSource.json
                val response: Response<ProductListResponse> = try {
                    // A categoryId of -1 selects the search body; any other value selects the list
                    // body.
                    val body = if (request.categoryId == -1L) toSearchBody(request) else toListBody(request)
                    val encoded = json.encodeToString(ProductListBody.serializer(), body)
                    // re-encode the body with sorted keys for the request header
                    val sorted = JsonObject(
                        json.decodeFromString(JsonObject.serializer(), encoded).toMap().toSortedMap(),
                    )
                    val header = encodeHeader(json.encodeToString(JsonObject.serializer(), sorted))
                    var personalized = false
                    // Personalization is off unless the setting is enabled. With the setting on,
                    // either a match on the category id or a case-sensitive prefix match on the
                    // body's urlPath marks the request as personalized.
                    if (configProvider.settings().isPersonalizationEnabled) {
                        personalized = configProvider.personalizedCategoryIds().contains(request.categoryId) ||
                            configProvider.personalizedPaths().any { prefix ->
                                (body.urlPath ?: "").startsWith(prefix, false)
                            }
                    }
                    val service: ProductListService = dataSource.serviceProvider.get()
                    // The third argument is the text "isPersonalized" only when the request is
                    // personalized, and null otherwise.
                    service.getProducts(body, header, if (personalized) "isPersonalized" else null)
                } catch (e: Exception) {
                    // Any exception while building or sending the request becomes the data
                    // source's exception result and is returned at once.
                    return BaseDataSource.handleException(e)
                }
                try {
                    // A non-successful HTTP response and a missing body each return their own
                    // mapped result before the status code is examined.
                    if (!response.isSuccessful) {
                        return unsuccessfulResult(response)
                    }
                    val body = response.body() ?: return emptyBodyResult(response)
                    val header = body.status
                    val code = header?.code
                    // The body's own status code decides the result. For example, 200 gives
                    // ApiSuccess(body), and 2010 gives ApiWarning(body, ProductListWarning(body,
                    // 29)). A missing status gives a null code, which falls into else and yields
                    // an ApiError with null message and code.
                    when (code) {
                        200 -> ApiSuccess(body)
                        // Each listed code yields a warning that still carries the body, tagged
                        // with ProductListWarning index 28.
                        2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                            ApiWarning(body, ProductListWarning(body, 28))
                        2010 -> ApiWarning(body, ProductListWarning(body, 29))
                        2050 -> {
                            val error = ErrorInfo()
                            error.message = header?.message
                            error.code = header?.code
                            ApiError(error)
                        }
                        else -> {
                            val error = ErrorInfo()
                            error.message = header?.message
                            error.code = header?.code
                            ApiError(error)
                        }
                    }
                } catch (e: Exception) {
                    // If the status mapping throws, the error is rebuilt from the body's status.
                    // If that throws too, the data source's exception handling decides the result.
                    try {
                        val error = ErrorInfo()
                        error.message = response.body()?.status?.message
                        error.code = response.body()?.status?.code
                        ApiError(error)
                    } catch (e: Exception) {
                        BaseDataSource.handleException(e)
                    }
                }
            }
            11 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (valueB as FlowUseCase).repository as IoRepository
                // Like case 7, but the use case's repository is cast to IoRepository and the call
                // is IoRepositoryTask index 0.
                collector.emit(withContext(repository.dispatcher, IoRepositoryTask(repository, null, 0)))
                Unit
            }
            12 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (valueB as PairedUseCase).repository as IoRepository
                // Same as case 11, with a PairedUseCase and task index 1.
                collector.emit(withContext(repository.dispatcher, IoRepositoryTask(repository, null, 1)))
                Unit
            }
            13 -> {
                val viewModel = receiver as PaymentViewModel
                val planState = viewModel.planState
                val repository = viewModel.repository
                val methodKey = (valueA as PaymentMethod).key
                // The amount, months and plan id are all sent as strings inside ObleviaSource,
                // together with the optional valueB string.
                val amount = viewModel.amount.toString()
                val months = planState.value?.months.toString()
                val planId = planState.value?.planId.toString()
                val source = ObleviaSource(valueB as String?, months, planId, amount)
                val request = PayObleviaRequest(methodKey, source)
                // The payment call runs through safeApiCall, and its result is matched against
                // PaymentSuccess and PaymentFailure.
                val result = safeApiCall(PaymentCall(repository, request, 8))
                // Loading is cleared before the result is handled, so it is cleared whatever the
                // result.
                viewModel.isLoading.value = false
                when (result) {
                    is PaymentSuccess -> viewModel.paymentEvents.emit(result.data)
                    is PaymentFailure -> viewModel.handleError(result.message)
                }
                Unit
            }
            14 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (valueB as SettingsUseCase).repository as ConfigRepository
                // Emits the settings call run on the ConfigRepository's dispatcher.
                collector.emit(withContext(repository.dispatcher, SettingsCall(repository, null, 3)))
                Unit
            }
            15 -> {
                val fragment: Fragment = valueA as FormFragment
                // Same lifecycle-bound collection as case 8, for the form fragment with
                // StartedBlock index 16.
                runCatching {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        StartedBlock(null, valueB as FormFragment, 16),
                    )
                }.onFailure {
                    if (it is CancellationException) throw it
                    reportError(LifecycleCollectionError(fragment.tag ?: s1), NonFatal)
                }
                Unit
            }
            16 -> searchProductsInvokeSuspend()
            17 -> {
                // Shows the banner, keeps it visible for 5000 ms, then hides it again.
                val banner: View = (valueA as StylistFragment).binding().bannerLayout.banner
                banner.visibility = View.VISIBLE
                delay(5000L)
                banner.visibility = View.GONE
                Unit
            }
            18 -> {
                val profile = valueB as ProfileUiModel
                val viewModel = valueA as StylistViewModel
                val events = viewModel.events
                val relevantProducts = receiver as RelevantProductsUiModel
                // Read before the event is sent, and s1 is used when the state has no title.
                val title = viewModel.stateHolder.state.value.title ?: s1
                // The profile is cached under "DS_PROFILE" before either event is sent, so
                // receivers of either event can read it from the session cache.
                viewModel.sessionCache.values.put("DS_PROFILE", profile)
                // An empty product list sends NoRelevantProducts, and a non-empty one sends
                // ShowRelevantProducts with the title.
                if (relevantProducts.data.products.isEmpty()) {
                    events.send(NoRelevantProducts(profile))
                } else {
                    events.send(ShowRelevantProducts(profile, title))
                }
                Unit
            }
            19 -> {
                val state = receiver as ObservedState
                // snapshotFlow emits whenever the snapshot state read by the reader changes.
                // collect suspends until the coroutine is cancelled.
                snapshotFlow(StateReader(state, 0))
                    .collect(StateCollector(0, valueA as CoroutineScope, valueB as ChangeHandler))
                Unit
            }
            20 -> {
                val scope = receiver as CoroutineScope
                // Same pattern as case 19, reading a State through ValueReader and collecting with
                // an EffectTarget.
                snapshotFlow(ValueReader(valueA as State<*>, 1))
                    .collect(StateCollector(valueB as EffectTarget, scope, 1))
                Unit
            }
            21 -> handleCheckoutStateSuspend()
            22 -> loadDeferredTypeASuspend()
            23 -> loadDeferredTypeBSuspend()
            24 -> loadDeferredTypeCSuspend()
            25 -> loadDeferredTypeDSuspend()
            26 -> observeLifecycleAndLogSuspend()
            27 -> updateAddressRulesSuspend()
            28 -> loadDeferredTypeESuspend()
            else -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (valueB as PairedUseCase).repository as PreferencesRepository
                // Handles id 29 and any id outside 0 to 28, matching the fallback in create. It
                // emits the preferences call run on the PreferencesRepository's dispatcher.
                collector.emit(withContext(repository.dispatcher, PreferencesCall(repository, null)))
                Unit
            }
        }
    }

    /**
     * Follows the same steps as case 10, but always sends the search body. Personalization depends
     * only on the setting, and warnings use SearchWarning with indexes 14 and 15.
     */
    private suspend fun searchProductsInvokeSuspend(): Any? {
        val repository = valueA as ProductRepository
        val json = repository.json
        val response: Response<ProductListResponse> = try {
            val body = toSearchBody(valueB as ProductListRequest)
            val encoded = json.encodeToString(ProductListBody.serializer(), body)
            // re-encode the body with sorted keys for the request header
            val sorted = JsonObject(
                json.decodeFromString(JsonObject.serializer(), encoded).toMap().toSortedMap(),
            )
            val header = encodeHeader(json.encodeToString(JsonObject.serializer(), sorted))
            // There is no category or path check here: with the setting on, every search request
            // is marked personalized.
            val personalized = repository.configProvider.settings().isPersonalizationEnabled
            val service: SearchService = repository.searchServiceProvider.get()
            service.searchProducts(body, header, if (personalized) "isPersonalized" else null)
        } catch (e: Exception) {
            return BaseDataSource.handleException(e)
        }
        // The inner return statements hand the mapped failure back directly and skip the status
        // handling below.
        return try {
            if (!response.isSuccessful) {
                return unsuccessfulResult(response)
            }
            val body = response.body() ?: return emptyBodyResult(response)
            val header = body.status
            val code = header?.code
            when (code) {
                200 -> ApiSuccess(body)
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                    ApiWarning(body, SearchWarning(body, 14))
                2010 -> ApiWarning(body, SearchWarning(body, 15))
                2050 -> {
                    val error = ErrorInfo()
                    error.message = header?.message
                    error.code = header?.code
                    ApiError(error)
                }
                else -> {
                    val error = ErrorInfo()
                    error.message = header?.message
                    error.code = header?.code
                    ApiError(error)
                }
            }
        } catch (e: Exception) {
            try {
                val error = ErrorInfo()
                error.message = response.body()?.status?.message
                error.code = response.body()?.status?.code
                ApiError(error)
            } catch (e: Exception) {
                BaseDataSource.handleException(e)
            }
        }
    }

    /**
     * Handles one ChangePasswordEvent, taken from receiver, against the fragment in valueB. Events
     * that match none of the listed types do nothing and return Unit.
     */
    private suspend fun handleCheckoutStateSuspend(): Any? {
        val fragment = valueB as ChangePasswordFragment
        val state = receiver as ChangePasswordEvent
        when (state) {
            is OpenOtp -> {
                // The OTP sheet receives the current text of the password input and the event's
                // target and token. Its completion callback goes back to the fragment.
                val sheet = OtpBottomSheet.newInstance(
                    otpType = OtpType.CHANGE_PASSWORD,
                    password = fragment.binding.passwordInput.text,
                    target = state.target,
                    token = state.token,
                )
                sheet.onComplete = FragmentCallback(fragment, 4)
                sheet.show(fragment.childFragmentManager, "OtpFragment")
            }
            is ShowMessage -> {
                // A null message is shown as an empty text.
                LcwSlideDownMessageView.showMessage(fragment.binding.messageView, state.message.orEmpty())
            }
            is ShowSuccess -> {
                (fragment.binding.successLayout.container as LcwConstraintLayout).visibility = View.VISIBLE
                fragment.binding.formContainer.visibility = View.GONE
            }
            is ShowFailure -> {
                (fragment.binding.failureLayout.container as LcwConstraintLayout).visibility = View.VISIBLE
                fragment.binding.formContainer.visibility = View.GONE
                // The failure text comes from the view model's state rather than from the event.
                // When there is no message, the view's text is set to null.
                val messageText: TextView = fragment.binding.failureLayout.messageText as LcwTextView
                val message = fragment.viewModel.stateHolder.state.value.message
                messageText.text = message?.let { fromHtml(it) }
            }
            is SubmitPasswordChange -> {
                val viewModel = fragment.viewModel
                val captchaManager = fragment.captchaManager
                // The captcha is obtained on the captcha manager's dispatcher first, and the
                // action is sent only after it arrives.
                val captcha = withContext(captchaManager.dispatcher, CaptchaRequest(captchaManager, null))
                viewModel.onAction(
                    ChangePasswordAction(captcha, state.currentPassword, state.newPassword, state.confirmation),
                )
            }
        }
        return Unit
    }

    /**
     * Each deferred loader below emits a single result from its repository call, run on that
     * repository's dispatcher. The trailing number selects the call.
     */
    private suspend fun loadDeferredTypeASuspend(): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (valueB as ReadUseCase).repository
        collector.emit(withContext(repository.dispatcher, DataRepositoryCall(repository, null, 1)))
        return Unit
    }

    private suspend fun loadDeferredTypeBSuspend(): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (valueB as SyncUseCase).repository
        collector.emit(withContext(repository.dispatcher, DataRepositoryCall(repository, null, 2)))
        return Unit
    }

    private suspend fun loadDeferredTypeCSuspend(): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (valueB as QueryUseCase).repository
        collector.emit(withContext(repository.dispatcher, DataRepositoryCall(repository, null, 0)))
        return Unit
    }

    private suspend fun loadDeferredTypeDSuspend(): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (valueB as RefreshUseCase).repository
        collector.emit(withContext(repository.dispatcher, IoRepositoryCall(repository, null, 1)))
        return Unit
    }

    /**
     * Same lifecycle-bound collection as case 8, for the summary fragment with StartedBlock index
     * 25.
     */
    private suspend fun observeLifecycleAndLogSuspend(): Any? {
        val fragment: Fragment = valueA as SummaryFragment
        runCatching {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                StartedBlock(null, valueB as SummaryFragment, 25),
            )
        }.onFailure {
            if (it is CancellationException) throw it
            reportError(LifecycleCollectionError(fragment.tag ?: ""), NonFatal)
        }
        return Unit
    }

    /**
     * Despite its name, fragment here is the AddressFormViewModel, and receiver holds the
     * country's rule set.
     */
    private suspend fun updateAddressRulesSuspend(): Any {
        val fragment = valueB as AddressFormViewModel
        val countryAddressRule = receiver as CountryAddressRule
        val src = countryAddressRule.rules
        // The flag is read once per call, and it decides which list is placed into the state.
        val isGeoBlockingEnabled = fragment.featureFlags.isEnabled("isGeoBlockingEnabled")
        // with geo blocking on, the country selection rule (type 104) is disabled
        val destination = if (isGeoBlockingEnabled) {
            src.map { item ->
                if (item.typeId == 104) item.copy(isEnabled = false) else item
            }
        } else {
            src
        }
        // hasName is true only when the address name has at least one character. The name and
        // surname are read from the view model's address inside the update.
        fragment.uiState.update { state ->
            val address = fragment.address
            val surname = address.surname
            val name = address.name
            state.copy(
                rules = destination,
                hasName = name.length > 0,
                name = name,
                surname = surname,
            )
        }
        return Unit
    }

    /**
     * Emits ConfigCall index 1, run on the config repository's dispatcher.
     */
    private suspend fun loadDeferredTypeESuspend(): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (valueB as ConfigUseCase).repository
        collector.emit(withContext(repository.dispatcher, ConfigCall(repository, null, 1)))
        return Unit
    }
}
