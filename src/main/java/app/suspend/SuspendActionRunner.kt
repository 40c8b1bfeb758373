/*
 * Runs many unrelated suspending tasks through one SuspendLambda: the integer kind fixed at
 * construction picks which branch of invokeSuspend executes, and label records where that branch
 * paused so that a resume re-enters at the right step. Callers use the object as a two-argument
 * function; invoke asks create for a fresh runner carrying the same kind and captured value, then
 * starts it with a unit result. Each branch casts argument and captured to the types it expects,
 * so the constructor and values used must match the kind. The two network kinds share one path:
 * fetch, then classify the Retrofit response in handleResponse into Success, Failure or
 * ActionRequired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.suspend

import actions.ResponseActionLambda
import android.util.Log
import android.view.View
import androidx.compose.runtime.b_2
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.databinding.r_2
import androidx.lifecycle.viewModelScope
import animation.ScrollLambda
import api.ApiCaller
import apistate.ApiCallException
import apistate.ApiErrorType
import apistate.ApiFailure
import com.lcw.navigation.ScreenDestination.OrderDetail as OrderDetailArgs
import requests.RequestFlows
import branches.NoBranchException
import app.bodysize.ExploreBustFragment as ExploreBustSizeFragment
import callbacks.CancelCallback
import calls.SafeCalls
import channels.FailedResult as ClosedResult
import channels.ChannelResultBox as SendResult
import kotlinx.coroutines.channels.SendChannel
import channels.send
import collectors.ValueCollectorLambda
import com.google.android.gms.tasks.Task
import com.lcw.analytics.service.EvamService
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.CustomerRefundBuyerUiModel
import com.lcw.feature.precheckout.data.CountryService
import com.lcw.feature.product.data.service.StoreAddressService
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.skydoves.balloon.Balloon
import content.ContentFragment
import coroutines.CoroutineSupport
import coroutines.PendingContinuation
import coroutines.Scope
import dashboard.DashboardLoadLambda
import dashboard.DashboardViewModel
import di.ServiceHolder
import dialogs.DialogStateCollector
import app.payment.easypaisa.EasyPaisaViewModel
import app.network.ErrorModel as ErrorInfo
import errors.Resumption
import evam.EvamDataSource
import explore.ExploreOptionData
import explore.ExploreOptionsDialog
import flows.Collector
import flows.FlowOperators
import flows.collect
import app.findbody.form.ExploreGarmentFragment
import gestures.GestureLambda
import handlers.EventHandlerLambda
import hint.HintHost
import hint.HintPresenter
import analytics.event4.EvamEvent as RequestContent
import injection.InstanceProvider
import input.PointerBlock
import app.payment.jazzcash.JazzCashViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import loaders.LoaderLambda
import motion.MotionDefaults
import motion.ScrollAnimation
import observation.ActiveObserver
import org.json.JSONException
import org.json.JSONObject
import orderdetail.ui.OrderDetailViewModel
import app.checkout.returns.UpdateButtonProgress as ButtonState
import app.checkout.returns.ReturnOptionUiState as OrderReturnState
import app.checkout.returns.HeaderBinding2 as OrderReturnStep
import app.checkout.returns.ReturnOptionViewModel as OrderReturnViewModel
import app.checkout.returns.ReturnMethod
import orderreturn.ReturnOptionSelected
import orderreturn.ShowRefundBuyers
import orderreturn.ShowShippingCompanies
import orderreturn.ShowStores
import payresult.PayError
import payresult.PaySuccess
import platform.CompositionContexts
import platform.MotionPolicyKey
import platform.ObserverHost
import state.SessionViewModel as SdkViewModel
import popup.FrameNoop
import popup.PopupLayoutHost
import productcard.ProductCardClick
import productcard.ProductCardViewModel
import productlist.OnProductClick as ProductBoxClick
import productlist.ProductListViewModel
import recommendations.ProductClick
import recommendations.ResultHandlerLambda
import recommendations.SliderProductsViewModel
import app.checkout.returnpayment.ReturnNationalId as RefundBuyers
import app.masterpass.otp.PaymentSuspendLambda as PayRequestLambda
import resources.SessionInfo
import app.network.model.BaseResponse
import responses.ResponseErrors
import result.ActionRequired
import result.Failure
import result.Success
import retrofit2.Response
import scrolling.ScrollController
import sessions.SessionSettings
import sessions.SessionSettingsValues
import app.flowext.FlowExtensions as FlowTransforms
import tools.MigrationRunner
import usecase.LoadUseCase

/**
 * Several suspending lambdas sharing one class; [kind] picks the body that runs and
 * [label] holds the resume point of its state machine.
 */
class SuspendActionRunner : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running branch. It is 0 on first entry, and each branch sets it just
     * before a call that may suspend, so the next invokeSuspend skips the steps already done. A
     * value the branch never sets makes it throw IllegalStateException.
     */
    var label: Int = 0

    /**
     * Selects the body in invokeSuspend and the constructor used by create. Values 0 to 28 have
     * their own branches; any other value runs the migration branch at the end.
     */
    val kind: Int

    /**
     * Per-kind input, such as a view model or the first invoke parameter copied in by create. Some
     * branches clear it before suspending, and some write a scope back into it so the scope is
     * still there after resumption.
     */
    var argument: Any? = null

    /**
     * Object fixed at construction, such as a view model, service holder, flow or channel. create
     * passes it on to every new runner.
     */
    val captured: Any?

    constructor(caller: ApiCaller?, completion: Continuation<Any?>?, holder: ServiceHolder?, kind: Int) : super(2, completion) {
        this.kind = kind
        argument = caller
        captured = holder
    }

    /**
     * General constructor that create uses for kinds whose argument is copied from the current
     * runner.
     */
    constructor(argument: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.captured = captured
    }

    /**
     * Leaves argument null; create fills it right after construction with the first invoke
     * parameter.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Fixes kind 2 and keeps the content fragment whose view model events that branch collects.
     */
    constructor(completion: Continuation<Any?>?, fragment: ContentFragment?) : super(2, completion) {
        kind = 2
        captured = fragment
    }

    /**
     * Starts a fresh runner rather than this one, so every call gets its own label and argument.
     * For kinds 11, 18, 20 and 28 the result is replaced by COROUTINE_SUSPENDED, because those
     * bodies have no normal Unit completion: after their suspending call they either return
     * COROUTINE_SUSPENDED or throw.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // p1 is the caller's continuation and becomes the completion of the new runner; the unit
        // success result passes the label 0 getOrThrow check.
        val result = (create(p0, p1 as Continuation<*>) as SuspendActionRunner).invokeSuspend(Result.success(Unit))
        return when (kind) {
            11, 18, 20, 28 -> COROUTINE_SUSPENDED
            else -> result
        }
    }

    /**
     * Body of kind 21. On label 0 it resolves CountryService from the holder's provider and starts
     * getSupportedCountries; on label 1 the resumed value is the response. Any exception while
     * fetching, resuming or casting becomes ApiCaller.error(e) instead of propagating. A response
     * that arrives is then classified by handleResponse.
     */
    private fun handleCountriesResponse(result: Result<Any?>): Any? {
        var outcome: Any? = null
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                outcome = result.getOrThrow()
            } catch (e: Exception) {
                return ApiCaller.error(e)
            }
        } else {
            // Rethrows if the runner was started with a failed result, before any service is
            // resolved.
            result.getOrThrow()
            try {
                val service = ((captured as ServiceHolder).provider as InstanceProvider).get() as CountryService
                // Set before the call so that, if it suspends, the resume goes to the label 1
                // branch and reads the response from result.
                label = 1
                outcome = CoroutineSupport.call(this) { service.getSupportedCountries() }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Exception) {
                return ApiCaller.error(e)
            }
        }
        val response: Response<*>
        try {
            response = outcome as Response<*>
        } catch (e: Exception) {
            return ApiCaller.error(e)
        }
        // 2 and 3 become the ResponseActionLambda kinds for the action-required codes and for code
        // 2010.
        return handleResponse(response, 2, 3)
    }

    /**
     * Body of kind 23, the same fetch-and-classify path as handleCountriesResponse but for
     * StoreAddressService.getStoreCities.
     */
    private fun handleStoreCitiesResponse(result: Result<Any?>): Any? {
        var outcome: Any? = null
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                outcome = result.getOrThrow()
            } catch (e: Exception) {
                return ApiCaller.error(e)
            }
        } else {
            result.getOrThrow()
            try {
                // The service is resolved on every label 0 run through the holder's
                // InstanceProvider, not cached on the runner.
                val service = ((captured as ServiceHolder).provider as InstanceProvider).get() as StoreAddressService
                label = 1
                outcome = CoroutineSupport.call(this) { service.getStoreCities() }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Exception) {
                return ApiCaller.error(e)
            }
        }
        val response: Response<*>
        try {
            response = outcome as Response<*>
        } catch (e: Exception) {
            return ApiCaller.error(e)
        }
        // Store cities use action kinds 8 and 9 where countries use 2 and 3.
        return handleResponse(response, 8, 9)
    }

    /**
     * Classifies a response in order. A non-successful HTTP status gives an HTTP error, and a null
     * body gives an empty-body error. Status code 200 gives Success(body). The listed codes give
     * ActionRequired with errorActionKind, code 2010 gives ActionRequired with redirectActionKind,
     * and any other or missing code gives Failure carrying the status message and code. Example: a
     * 200 HTTP reply whose status code is 2044, fetched for countries, yields ActionRequired(body,
     * ResponseActionLambda(body, 2)).
     */
    private fun handleResponse(response: Response<*>, errorActionKind: Int, redirectActionKind: Int): Any? {
        try {
            // Checked first, so an error reply's body is never cast to BaseResponse here.
            if (!response.isSuccessful()) {
                return ResponseErrors.httpError(response)
            }
            val body = response.body() as BaseResponse?
            if (body == null) {
                return ResponseErrors.emptyBody(response)
            }
            val status = body.status
            val code = status?.code
            // A missing status or code also counts as non-success. Example: status null gives code
            // null, skips every specific check and ends in a Failure whose message and code are
            // both null.
            if (code == null || code != 200) {
                if (code != null &&
                    (code == 2004 || code == 2014 || code == 2016 || code == 2018 ||
                        code == 2028 || code == 2044 || code == 2046 || code == 2051 ||
                        code == 2053 || code == 2055 || code == 2070 || code == 2081 ||
                        code == 2082 || code == 2073 || code == 2077 || code == 2078 ||
                        code == 2052)) {
                    // The body is passed twice, as the payload and to the action lambda together
                    // with the caller's action kind.
                    return ActionRequired(body, ResponseActionLambda(body, errorActionKind))
                }
                if (code != null && code == 2010) {
                    return ActionRequired(body, ResponseActionLambda(body, redirectActionKind))
                }
                // Code 2050 has its own branch but builds the same message-and-code Failure as any
                // other unlisted code.
                if (code != null && code == 2050) {
                    val error = ErrorInfo()
                    error.message = status?.message
                    error.code = status?.code
                    return Failure(error)
                }
                val error = ErrorInfo()
                error.message = status?.message
                error.code = status?.code
                return Failure(error)
            }
            return Success(body)
        } catch (e: Exception) {
            return try {
                val error = ErrorInfo()
                val body = response.body() as BaseResponse?
                error.message = body?.status?.message
                error.code = (response.body() as BaseResponse?)?.status?.code
                Failure(error)
            } catch (e2: Exception) {
                ApiCaller.error(e2)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            // These kinds keep the argument given to this runner, such as the view model or the
            // caller-supplied scope.
            0, 1, 3, 4, 5, 6, 7, 8, 9, 11, 14, 15, 17, 19, 20, 22 -> {
                return SuspendActionRunner(argument, captured, continuation, kind)
            }
            2 -> {
                // Kind 2 stores value in argument, although its body clears argument before
                // suspending.
                val runner = SuspendActionRunner(continuation, captured as ContentFragment?)
                runner.argument = value
                return runner
            }
            // Network kinds rebuild through the ApiCaller constructor with argument and captured
            // unchanged.
            21, 23 -> {
                return SuspendActionRunner(argument as ApiCaller?, continuation, captured as ServiceHolder?, kind)
            }
            else -> {
                val runner = SuspendActionRunner(captured, continuation, kind)
                runner.argument = value
                return runner
            }
        }
    }

    /**
     * Dispatches on kind. Every branch calls result.getOrThrow() on entry, so a failure delivered
     * through resumption is rethrown at the point where the branch paused.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Emits the task's exception, which may be null, once into the handler's exceptions
            // flow.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Both values are read before label changes, so they are taken only on the
                    // first entry.
                    val exceptions = (argument as TaskResultHandler).exceptions
                    val exception = (captured as Task<*>).exception
                    label = 1
                    if (CoroutineSupport.call(this) { exceptions.emit(exception) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Shows the bust-size or the garment fragment depending on isBustSize, waits 200 ms,
            // then dismisses the options dialog. Labels 1 and 2 record which fragment was shown,
            // and both lead to dismissal.
            1 -> {
                val dialog = captured as ExploreOptionsDialog
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if ((argument as ExploreOptionData).isBustSize) {
                            ExploreBustSizeFragment().show(dialog.parentFragmentManager, "ExploreBustSizeFragment")
                            label = 1
                            // The 200 ms delay keeps the options dialog open while the new
                            // fragment appears; it is dismissed only after the wait.
                            if (CoroutineSupport.delay(200L, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            dialog.dismiss()
                            return Unit
                        }
                        ExploreGarmentFragment().show(dialog.parentFragmentManager, "ExploreGarmentFragment")
                        label = 2
                        if (CoroutineSupport.delay(200L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        dialog.dismiss()
                        return Unit
                    }
                    // Label 2 falls through to the shared dismiss below the when.
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                dialog.dismiss()
                return Unit
            }
            // Collects the content view model's events with an EventHandlerLambda bound to the
            // fragment and returns Unit only when collection returns.
            2 -> {
                val fragment = captured as ContentFragment
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = fragment.contentViewModel().events
                    val handler = EventHandlerLambda(fragment, null, 16)
                    // Cleared before suspending so the runner keeps no reference to the invoke
                    // value.
                    argument = null
                    label = 1
                    if (FlowOperators.collectLatest(events, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Payment flow. Label 0 runs the request through SafeCalls, and label 1 resumes with
            // its result. After the loading state is switched off, PaySuccess data is emitted to
            // results and PayError shows its message. Labels 2 and 3 mean that emit or showError
            // has finished, so a resume just returns Unit.
            3 -> {
                val viewModel = argument as EasyPaisaViewModel
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = viewModel.repository
                    val request = captured
                    label = 1
                    // Request lambda kind 5 selects this payment's call; the JazzCash branch uses
                    // 12.
                    response = SafeCalls.execute(PayRequestLambda(repository, request, null, 5), this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val payResult = response
                val loading = viewModel.loading
                // Loading is switched off before branching, so it ends for success and error
                // alike.
                loading.updateState(null, false)
                if (payResult is PaySuccess) {
                    label = 2
                    // A non-suspended emit finished inline and returns Unit; otherwise control
                    // reaches the shared COROUTINE_SUSPENDED return.
                    if (viewModel.results.emit(payResult.data, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    if (payResult !is PayError) {
                        // Any result other than PaySuccess or PayError throws NoBranchException.
                        throw NoBranchException(0)
                    }
                    label = 3
                    if (viewModel.showError(payResult.message, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                return COROUTINE_SUSPENDED
            }
            // Waits 100 ms, shows the hint, keeps it visible for 1000 ms, then hides it and tells
            // the host's callback. Resuming at label 1 continues to the show step, and resuming at
            // label 2 runs only the hide-and-notify tail.
            4 -> {
                val presenter = argument as HintPresenter
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        presenter.binding.hintView.hide(true)
                        (captured as HintHost).callback.onHintShown()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    if (CoroutineSupport.delay(100L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                presenter.binding.hintView.show(true)
                label = 2
                // The hint stays on screen for about one second, starting about 100 ms after the
                // runner starts.
                if (CoroutineSupport.delay(1000L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                presenter.binding.hintView.hide(true)
                (captured as HintHost).callback.onHintShown()
                return Unit
            }
            // Passes the clicked product to the slider view model's static onProductClick and
            // waits for it.
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = argument as SliderProductsViewModel
                    val product = (captured as ProductClick).product
                    label = 1
                    if (SliderProductsViewModel.onProductClick(viewModel, product, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Posts the request content as stream data. Any exception from resolving the service,
            // from the call or from resuming is printed and swallowed, so the branch always ends
            // with Unit.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // getOrThrow sits inside the try, so a failed resumed call is also only
                    // printed.
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val service = ((argument as EvamDataSource).serviceProvider as InstanceProvider).get() as EvamService
                        val body = captured as RequestContent
                        label = 1
                        if (CoroutineSupport.call(this) { service.postStreamData(body) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Unit
                    }
                }
            }
            // Runs a GestureLambda for the node inside coroutineScope, with a PointerBlock built
            // from the captured pointer scope and the DEFAULT motion spec.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val node = argument as Modifier.Node
                    val handler = PointerBlock(captured as PointerInputScope, 2)
                    label = 1
                    val spec = MotionDefaults.DEFAULT
                    val outcome = CoroutineSupport.coroutineScope(GestureLambda(node, spec, handler, null, 2), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Scrolls through the controller and returns the scroll's own result. A
            // COROUTINE_SUSPENDED from scroll passes straight through, and on resume the resumed
            // value is returned.
            8 -> {
                val controller = argument as ScrollController
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // needsReset is true unless the controller is both at start and at end.
                    // Example: at start but not at end gives true; a controller at both ends gives
                    // false.
                    val needsReset = !controller.isAtStart() || !controller.isAtEnd()
                    val block = ScrollLambda(needsReset, controller, null, captured as ScrollAnimation)
                    label = 1
                    outcome = controller.scroll(false, block, this)
                }
                return outcome
            }
            // Opens product detail with the clicked product's id, option id and name through the
            // list view model's static method.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = argument as ProductListViewModel
                    val product = (captured as ProductBoxClick).product
                    val productId = product.productId
                    val optionId = product.optionId
                    val name = product.name
                    label = 1
                    if (ProductListViewModel.openProductDetail(viewModel, productId, optionId, name, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Parses fetched settings JSON into SessionSettingsValues and writes them to the
            // settings cache.
            10 -> {
                val settings = captured as SessionSettings
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val json = argument as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // If app_quality is absent, every field stays null and only the cache duration
                    // falls back to its default.
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        // Each key is read only if present. Example:
                        // {"app_quality":{"sessions_enabled":false}} gives sessionsEnabled false,
                        // leaves sampling rate and timeout null, and uses the default cache
                        // duration.
                        try {
                            if (appQuality.has("sessions_enabled")) {
                                sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                            }
                            if (appQuality.has("sampling_rate")) {
                                samplingRate = appQuality.get("sampling_rate") as Double?
                            }
                            if (appQuality.has("session_timeout_seconds")) {
                                sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int?
                            }
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int?
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val cache = settings.cache
                    val duration = cacheDuration ?: SessionSettings.defaultCacheDuration
                    // Stamps the values with the settings clock's current time so the cache
                    // records when they were fetched.
                    val updatedAt = settings.clock.now().millis
                    val values = SessionSettingsValues(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, updatedAt)
                    label = 1
                    if (cache.update(values, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Starts collecting the view model's dialog events with a DialogStateCollector built
            // from captured. The branch then reports suspension, and any later resume is turned
            // into an exception.
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw Resumption.unexpectedResume(result.getOrThrow())
                }
                result.getOrThrow()
                val activity = argument as ObremexSdkActivity
                val dialogEvents = ((activity.d as Lazy<*>).value as SdkViewModel).dialogEvents
                val collector = DialogStateCollector(captured, 1)
                label = 1
                // The return value of collect is not checked; the branch returns
                // COROUTINE_SUSPENDED whether or not collect suspended.
                dialogEvents.collect(collector, this)
                return COROUTINE_SUSPENDED
            }
            // Runs while the scope is active: once per loop it suspends, then compares the anchor
            // view's screen position with the one saved in the popup's buffer and updates the
            // popup position only if it moved. Example: buffer (100, 200) and anchor now at (100,
            // 240) means y differs, so updatePosition runs.
            12 -> {
                val popup = captured as PopupLayoutHost
                val scope: Scope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is restored from argument, where the loop stored it, and
                    // the pending location check runs before the loop continues.
                    scope = argument as Scope
                    result.getOrThrow()
                    val location = popup.locationBuffer
                    // Read before getLocationOnScreen overwrites the buffer, so the old and new
                    // positions can be compared.
                    val x = location[0]
                    val y = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        popup.updatePosition()
                    }
                } else {
                    result.getOrThrow()
                    scope = argument as Scope
                }
                while (CoroutineSupport.isActive(scope)) {
                    val frameAction = FrameNoop.INSTANCE
                    // Saved before suspending so the resumed run can recover the scope.
                    argument = scope
                    label = 1
                    if (context[MotionPolicyKey.KEY] != null) {
                        throw ClassCastException()
                    }
                    if (b_2.l(context).G(frameAction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val location = popup.locationBuffer
                    val x = location[0]
                    val y = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                return Unit
            }
            // Handles refund buyers. It moves the state's next step to NATIONAL_ID, sends the
            // buyer list, fetches data when there is exactly one buyer, and then sends a continue
            // button.
            13 -> {
                val viewModel = captured as OrderReturnViewModel
                val events = viewModel.uiEvents as SendChannel<Any?>
                val mutableState = viewModel.mutableState
                val buyersResult = argument as RefundBuyers
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    var value: Any?
                    do {
                        value = mutableState.value
                    } while (!mutableState.compareAndSet(value, value.copy(nextStep = OrderReturnStep.NATIONAL_ID)))
                    val buyers = buyersResult.customerRefundBuyerList
                    // Example: 1 buyer gives false and starts the fetch below; 0 buyers gives
                    // false and starts nothing; 3 buyers gives true and starts nothing.
                    val hasMultipleBuyers = buyers.size > 1
                    val orderCode = mutableState.value.orderCode
                    // trySend does not suspend; if the channel cannot take the event at once, it
                    // is not delivered.
                    events.trySend(ShowRefundBuyers(orderCode, buyers, hasMultipleBuyers))
                    if (!hasMultipleBuyers && !buyers.isEmpty()) {
                        val buyer = buyers.get(0) as CustomerRefundBuyerUiModel
                        val customerId = (viewModel.session as SessionInfo).customerId()
                        val buyerId = buyer.citizenshipId
                        // The request flow is launched in viewModelScope and not awaited, so this
                        // branch finishes without waiting for it. The handler receives the single
                        // buyer's citizenshipId.
                        val request = RequestFlows.create(viewModel, null, LoaderLambda(viewModel, 7, customerId), 3)
                        FlowOperators.launchIn(FlowTransforms.onEach(ResultHandlerLambda(viewModel, buyerId, null, 4), request), viewModel.viewModelScope)
                    }
                    val continueText = viewModel.strings.getString(R.string.continueText)
                    val button = ButtonState(buttonProgress = 1.0f, buttonText = continueText)
                    // Cleared before suspending so the buyer list is not kept alive by the runner.
                    argument = null
                    label = 1
                    if (events.send(button, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Reacts to a selected return option. An incomplete selection re-enables a continue
            // button. requiresStore sends the store list with a choose-store button. Otherwise it
            // sends shipping companies for cargo returns or the store list for other methods,
            // followed by a button whose title depends on the method.
            14 -> {
                val option = argument
                val viewModel = captured as OrderReturnViewModel
                val state = viewModel.uiState
                val strings = viewModel.strings
                val events = viewModel.uiEvents as SendChannel<Any?>
                if (label != 0) {
                    // Label 1 and label 3 are terminal: the requiresStore send or the final button
                    // send has finished.
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val selected = option as ReturnOptionSelected
                    val products = selected.products
                    // The enabled button is sent with trySend, and the branch ends without any
                    // suspending send.
                    if (!selected.isComplete) {
                        val text = strings.getString(R.string.continueText)
                        events.trySend(ButtonState(buttonProgress = 1.0f, buttonText = text, isEnable = true))
                        return Unit
                    }
                    if (selected.requiresStore) {
                        val text = strings.getString(R.string.chooseStore)
                        events.trySend(ButtonState(buttonProgress = 1.0f, buttonText = text))
                        // The store list comes from the current ui state value at the moment of
                        // selection.
                        val stores = state.value.customerReturnStoreAddressList
                        val event = ShowStores(products, stores, null)
                        label = 1
                        if (events.send(event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    val event: Any?
                    if (selected.method == ReturnMethod.RETURN_WITH_CARGO) {
                        val company = selected.shippingCompany
                        val options = company.options
                        val name = company.name
                        event = ShowShippingCompanies(name, options, products)
                    } else {
                        val text = strings.getString(R.string.chooseStore)
                        events.trySend(ButtonState(buttonProgress = 1.0f, buttonText = text))
                        val stores = state.value.customerReturnStoreAddressList
                        event = ShowStores(products, stores, null)
                    }
                    label = 2
                    if (events.send(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Ordinal 1 gives pickShippingCompany, ordinal 2 gives chooseStore, and any other
                // ordinal leaves an empty title.
                var title = ""
                val ordinal = (option as ReturnOptionSelected).method.ordinal
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        title = strings.getString(R.string.chooseStore)
                    }
                } else {
                    title = strings.getString(R.string.pickShippingCompany)
                }
                val button = ButtonState(buttonProgress = 1.0f, buttonText = title)
                label = 3
                if (events.send(button, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Loads the order whose id comes from the navigation arguments in captured.
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = argument as OrderDetailViewModel
                    val orderId = (captured as OrderDetailArgs).orderId
                    label = 1
                    if (OrderDetailViewModel.loadOrder(viewModel, orderId, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs the use case and emits its response to the collector. An ApiCallException is
            // emitted as ApiFailure(e); any other exception becomes ApiFailure with
            // GenericApiCallError and the exception's localized message. Label 1 waits for the use
            // case, label 2 for the success emit, and labels 3 and 4 for the two failure emits.
            16 -> {
                val collector = argument as Collector
                // Labels 3 and 4 are handled outside the try, so a failure while resuming a
                // failure emit propagates instead of emitting again.
                if (label != 0 && label != 1 && label != 2) {
                    if (label != 3 && label != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                if (label == 0) {
                    result.getOrThrow()
                }
                try {
                    val response: Any?
                    if (label != 0) {
                        // The label 2 resume is inside the try, so a failed success emit is also
                        // converted into a failure emit.
                        if (label == 2) {
                            result.getOrThrow()
                            return Unit
                        }
                        response = result.getOrThrow()
                    } else {
                        val useCase = captured as LoadUseCase
                        argument = collector
                        label = 1
                        response = useCase.invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    argument = collector
                    label = 2
                    if (collector.emit(response, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: ApiCallException) {
                    val failure = ApiFailure(e)
                    argument = null
                    label = 3
                    if (collector.emit(failure, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: Exception) {
                    val localizedMessage = e.localizedMessage
                    // A null localized message becomes an empty string, so the failure always
                    // carries a message.
                    val message = localizedMessage ?: ""
                    val failure = ApiFailure(ApiCallException(message, ApiErrorType.GenericApiCallError))
                    argument = null
                    label = 4
                    if (collector.emit(failure, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
            }
            // Same payment flow as kind 3, with request lambda kind 12 and the other payment view
            // model.
            17 -> {
                val viewModel = argument as JazzCashViewModel
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = viewModel.repository
                    val request = captured
                    label = 1
                    response = SafeCalls.execute(PayRequestLambda(repository, request, null, 12), this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val payResult = response
                val loading = viewModel.loading
                loading.updateState(null, false)
                if (payResult is PaySuccess) {
                    label = 2
                    if (viewModel.results.emit(payResult.data, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    if (payResult !is PayError) {
                        throw NoBranchException(0)
                    }
                    label = 3
                    if (viewModel.showError(payResult.message, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                return COROUTINE_SUSPENDED
            }
            // Starts the registry's observer, publishes an ActiveObserver in registry.current, and
            // suspends on a cancellable continuation whose cancellation handler receives the scope
            // and host. If the continuation ever completes, the branch throws NoBranchException.
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = argument
                    val host = captured as ObserverHost
                    argument = scope
                    label = 1
                    // The continuation wraps the intercepted runner, so a resume is dispatched
                    // through its context.
                    val continuation = PendingContinuation(1, this.intercepted())
                    continuation.initCancellability()
                    val registry = host.registry
                    val observer = registry.observer
                    observer.start()
                    val active = ActiveObserver(registry, observer)
                    registry.current.set(active)
                    continuation.invokeOnCancellation(CancelCallback(13, scope, host))
                    if (continuation.getResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw NoBranchException(0)
            }
            // Waits on FlowOperators.first for the object in argument. Whether that completes,
            // fails or is cancelled, the view's composition-context tag is cleared only if it
            // still points at that same object, so a newer one set meanwhile is left in place.
            19 -> {
                val recomposer = argument as z1_2
                val view = captured as View
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // On failure the tag is cleared first and the error is then rethrown
                        // unchanged.
                        if (CompositionContexts.find(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        label = 1
                        val outcome = FlowOperators.first(recomposer.t, w1_2(2, null, 0), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        if (CompositionContexts.find(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                if (CompositionContexts.find(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            // Collects the shared flow with a collector built from captured; if collect ever
            // returns, the branch throws NoBranchException.
            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = argument as SharedFlow<Any?>
                    val collector = r_2(captured, 17)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw NoBranchException(0)
            }
            21 -> {
                return handleCountriesResponse(result)
            }
            // Opens the clicked product card with its id, option id, name and event info.
            22 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = argument as ProductCardViewModel
                    val card = (captured as ProductCardClick).card
                    val productId = card.productId
                    val optionId = card.optionId
                    val name = card.name
                    val eventInfo = card.eventInfo
                    label = 1
                    if (ProductCardViewModel.openProduct(viewModel, productId, optionId, name, eventInfo, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            23 -> {
                return handleStoreCitiesResponse(result)
            }
            // Sends Unit into the captured channel and wraps the outcome: success gives
            // SendResult(Unit), and any throwable gives SendResult(ClosedResult(exception))
            // instead of propagating.
            24 -> {
                val outcome: Result<Unit>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val channel = captured as SendChannel<Any?>
                    outcome = try {
                        label = 1
                        if (channel.send(Unit, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // Example: a send that throws an exception e, either directly or on resume,
                // returns SendResult(ClosedResult(e)).
                val value: Any? = if (outcome.isFailure) ClosedResult(outcome.exceptionOrNull()) else Unit
                return SendResult(value)
            }
            // Starts one DashboardLoadLambda with async in the given scope and waits for it with
            // awaitAll.
            25 -> {
                val scope = argument as Scope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = captured as DashboardViewModel
                    val jobs = arrayListOf(CoroutineSupport.async(scope, null, DashboardLoadLambda(viewModel, null, 1), 3))
                    // Cleared before suspending; the scope is needed only to start the job.
                    argument = null
                    label = 1
                    if (CoroutineSupport.awaitAll(jobs, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Waits 3000 ms, then dismisses the balloon. argument keeps the scope across the
            // delay.
            26 -> {
                val scope = argument
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    argument = scope
                    label = 1
                    if (CoroutineSupport.delay(3000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val balloon = captured as Balloon
                // A throwable from dismiss is caught and discarded, so the branch still returns
                // Unit.
                try {
                    balloon.dismiss()
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                return Unit
            }
            // Collects the captured flow with a collector built from argument and returns Unit
            // once collection ends.
            27 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = captured as Flow<Any?>
                    val collector = r_2(argument, 21)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Collects the shared flow with a ValueCollectorLambda holding an empty ObjectRef and
            // the collector from argument. Like kind 11, it reports suspension right after
            // starting, and a resume throws.
            28 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw Resumption.unexpectedResume(result.getOrThrow())
                }
                result.getOrThrow()
                val collector = argument
                val ref = Ref.ObjectRef<Any?>()
                val flow = captured as SharedFlow<Any?>
                val valueCollector = ValueCollectorLambda(6, ref, collector)
                label = 1
                flow.collect(valueCollector, this)
                return COROUTINE_SUSPENDED
            }
            else -> {
                // Every kind without its own branch runs the captured migrations over the data in
                // argument with MigrationRunner.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val data = argument
                    val migrations = captured
                    label = 1
                    if (MigrationRunner.run(migrations, data, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
