/*
 * Runs one of many screen-level suspend bodies, chosen by the integer kind, behind a single
 * two-argument function type. A caller invokes it with an argument and a continuation. invoke(p1,
 * p2) starts a coroutine that calls invoke(argument), which builds a fresh copy through create and
 * then runs invokeSuspend on that copy. The bodies cover several kinds of work: collecting
 * view-model or flow events into fragments and collectors, calling payment and installment APIs
 * and publishing the outcome, building product search requests and mapping their responses,
 * running short animations, and turning a tutorial response into an ApiResult. The four mutable
 * fields are the only state, and create copies them into a new block, so an invocation never
 * changes the fields of the block it was called on.
 */
package app.checkout.remote

import address.AddressEntitiesSelected
import addressform.AddressFormUiState as AddressFormState
import addressform.AddressFormViewModel as CloseEvent
import android.view.textclassifier.TextClassifier
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import androidx.databinding.r_2
import animation.AnimatedItem
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import app.network.model.BaseResponse
import basket.BasketStatus
import extensions.orFalse
import app.masterpass.otp.PaymentSuspendLambda as ApiRequestBlock
import callbacks.CollectLatestBlock
import callbacks.RemoveTextWatcherAction
import listeners.DelegateContainers as ChartDataReceiver
import collectors.InteractionCollector
import com.lcw.feature.checkout.domain.model.address.AddressEntityUiModel
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.precheckout.data.service.TutorialService
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import com.obremex.obremex_sdk.data.model.request.InquiryRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaInstallmentsRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaLoanRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaOffersRequest
import app.masterpass.MasterpassWebViewFragment as DetailsFragment
import app.masterpass.MasterpassWebViewModel as DetailsViewModel
import app.viewmodel.ServiceContainer
import app.network.ErrorModel
import extensions.orZero
import encoding.StringEncoder as StringExtensions
import fetchblocks.FetchBlock
import app.oblevia.ObleviaViewModel
import oblevia.otp.ObleviaOtpViewModel
import frames.FrameAction
import gestures.GestureHandlers
import app.payment.ui.PaymentViewModel as PaymentInquiryViewModel
import app.payment.ui.inquiryRepository
import app.payment.ui.inquiryResult
import app.payment.ui.showError
import app.installment.BankInstallmentViewModel
import interaction.InteractionHandler
import androidx.compose.foundation.interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import app.mapper2.ModelMapper as FilterMapper
import mappers.MapperProvider
import errors.AppError as ResultMessage
import network.ApiCaller
import app.webview.WebViewFragment as OptionsFragment
import app.webview.WebViewModel as OptionsViewModel
import paymentresult.PaymentError
import paymentresult.PaymentResult
import paymentresult.PaymentSuccess
import repository.ProductRepository as ButtonControlEnum
import productbox.ProductBoxClicked
import productsource.ProductListDataSource
import app.productdetail2.ProductDetailViewModel
import app.productdetail2.ShowInfoDialog as ShowMessageEffect
import productmapping.ProductListMapper
import products.ProductRepository as ProductListRemoteSource
import app.quicklook.OutfitSkuSelectedEvent as QuickLookAddedEffect
import app.quicklook.QuickLookUiState
import app.quicklook.QuickLookViewModel
import app.checkout.address.MultiActionSuspendLambda as RequestBlock
import requests.ProductSearchRequest
import network.error.ErrorMapper
import product.dto.ProductsResponse as ProductListResponse
import result.ApiFailure
import result.ApiResult
import result.Failure as ConnectionFailure
import result.RetryResult
import result.Success
import search.ProductSearchParams
import app.creditcard.webview.CreditCardWebViewFragment as SettingsFragment
import app.creditcard.webview.CreditCardWebViewModel as SettingsViewModel
import app.checkout.coroutines.RetryAction as StatusMessage
import summary.SummaryFragment
import summary.SummaryViewModel
import swipe.SwipeHintItem
import app.ixtador.ScrollableProductCardViewHolder as SwipeViewHolder
import textwatchers.TextChangeWatcher
import tracking.AddToCartEvent
import tournament.BlinkState
import androidx.compose.ui.input.pointer.PointerInputScope as GestureScope
import tournament.MessageEventHost
import app.editor.MultiRoleHolder as ProductListController

/**
 * Suspend block shared by several screens. [kind] selects the body that runs;
 * for kind 26 [label] carries the index of the address rule to update.
 */
class SuspendBlock(
    var kind: Int,
    var label: Int,
    var receiver: Any?,
    var captured: Any?
) : Function2<Any?, Any?, Any?> {

    /** The form of the callers that build it like a compiled suspend lambda (kind 19's launch): receiver, captured, no completion, kind. */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, 0, receiver, captured)

    /** The same form with one captured value (kind 28's flow, whose collector comes as the invocation argument). */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, 0, null, captured)

    /** Run as a suspend block of one receiver (a launch's scope, a flow's collector): p1 is the argument, p2 the caller's continuation. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Wraps the suspend invoke(argument) in a lambda so it can be started directly on the
        // caller's continuation.
        val block: suspend () -> Any? = { invoke(p1) }
        // startCoroutineUninterceptedOrReturn returns either the body's result or
        // COROUTINE_SUSPENDED, which lets this block act as the compiled body of a suspend lambda;
        // p2 must be a Continuation or the cast throws.
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }

    /**
     * Maps the tutorial call to an ApiResult. Any exception thrown while making the call becomes
     * ErrorMapper.reportUnexpected's result. Nothing here throws past this method.
     */
    private suspend fun handleResponse(): Any? {
        // Declared outside the first try so the catch block below can still read the response body
        // after a mapping failure.
        val res: retrofit2.Response<*>
        try {
            val service = (captured as ServiceContainer).tutorialService.get() as TutorialService
            res = service.getTutorials() as retrofit2.Response<*>
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return try {
            if (!res.isSuccessful) {
                ErrorMapper.mapResponseError(res)
            } else {
                val body = res.body() as BaseResponse?
                if (body == null) {
                    ErrorMapper.toFailure(res)
                } else {
                    // A null status gives a null code, so a body without a status ends as an
                    // ApiFailure whose message and code are both null.
                    val status = body.status
                    val code = status?.code
                    // Only code 200 is a plain Success. Codes in the set below become a
                    // RetryResult that carries a StatusMessage of kind 24, while any other code,
                    // including null, is handled in the nested branch.
                    if (code == 200) {
                        Success(body)
                    } else if (code == null || code !in setOf(
                            2004, 2014, 2016, 2018, 2028, 2044,
                            2046, 2051, 2053, 2055, 2070,
                            2081, 2082, 2073, 2077, 2078, 2052
                        )
                    ) {
                        // Among codes outside the set, only 2010 still yields a RetryResult, with
                        // a StatusMessage of kind 25. For example, code 2014 gives
                        // RetryResult(body, StatusMessage(body, 24)), code 2010 gives kind 25, and
                        // code 500 gives ApiFailure with code 500 and the status message.
                        if (code == 2010) {
                            RetryResult(body, StatusMessage(body, 25))
                        } else if (code == 2050) {
                            val error = ErrorModel()
                            error.message = status?.message
                            error.code = status?.code
                            ApiFailure(error)
                        } else {
                            val error = ErrorModel()
                            error.message = status?.message
                            error.code = status?.code
                            ApiFailure(error)
                        }
                    } else {
                        // Reached only for a non-null code in the listed set.
                        RetryResult(body, StatusMessage(body, 24))
                    }
                }
            }
        } catch (e: Exception) {
            // If mapping the body throws, an ApiFailure is still built from the body's status
            // where possible. Only a second exception falls back to ErrorMapper.reportUnexpected.
            try {
                val error = ErrorModel()
                error.message = (res.body() as BaseResponse?)?.status?.message
                error.code = (res.body() as BaseResponse?)?.status?.code
                ApiFailure(error)
            } catch (e2: Exception) {
                ErrorMapper.reportUnexpected(e2)
            }
        }
    }

    // Blocks that receive the invocation argument take it as their receiver; the others keep the captured one.
    fun create(argument: Any?): SuspendBlock = when (kind) {
        // These kinds read their subject from the invocation argument, for example a launch scope,
        // a producer scope or a collector, so the argument replaces the stored receiver.
        3, 9, 10, 16, 18, 23, 25 -> SuspendBlock(kind, 0, argument, captured)
        // Kind 26 keeps label as the rule index. For example, SuspendBlock(26, 2, x,
        // vm).create(entity) gives kind 26, label 2 and receiver entity.
        26 -> SuspendBlock(kind, label, argument, captured)
        in 0..27 -> SuspendBlock(kind, 0, receiver, captured)
        else -> SuspendBlock(28, 0, argument, captured)
    }

    /**
     * Each call works on a new block from create, so concurrent or repeated invocations do not
     * share a receiver or label.
     */
    suspend fun invoke(argument: Any?): Any? = create(argument).invokeSuspend(Unit)

    /**
     * input is ignored. Every branch reads only kind, label, receiver and captured, and the value
     * returned is what the suspend block produces.
     */
    suspend fun invokeSuspend(input: Any?): Any? {
        when (kind) {
            // Kind 0 passes animateBy the negated current value (a value of 40 gives -40). Only
            // after that suspend call returns does it clear the container flag and run the
            // captured Runnable.
            0 -> {
                val f = receiver as SwitchCaseRunnable
                val offset = f.offset
                offset.animateBy(0.0f - offset.value)
                (f.container.flag as MutableState<Boolean>).value = false
                (captured as Runnable).run()
                return Unit
            }

            1 -> {
                val selectedSize = captured as String
                val f = receiver as QuickLookViewModel
                val source = f.source
                val model: QuickLookUiModel? = f.getSavedQuickLook()
                val productName = model?.productName ?: ""
                val productCode = model?.productCode ?: ""
                val optionCode = model?.optionCode ?: ""
                val price = model?.amountInfo?.price ?: ""
                // hasNoDiscount is true only when a discounted price exists and is empty. A null
                // discounted price gives false through orFalse.
                val hasNoDiscount = model?.amountInfo?.discountedPrice?.let { it.isEmpty() }.orFalse()
                // Sale price falls back to the regular price when the discounted price is null or
                // empty. For example, a discounted price of "" and a price of "100" give a sale
                // price of "100".
                var salePrice = model?.amountInfo?.discountedPrice ?: ""
                if (salePrice.length == 0) {
                    salePrice = model?.amountInfo?.price ?: ""
                }
                val discountedPrice = model?.amountInfo?.discountedPrice ?: ""
                val imageUrl = (model?.imageUrls?.firstOrNull() as String?) ?: ""
                val productId = model?.productId.orZero()
                val basketModel = AddToBasketUiModel(
                    productId, productName, productCode, optionCode, price,
                    salePrice, discountedPrice, imageUrl, selectedSize, hasNoDiscount
                )
                // The basket model is stored under a fixed key before any event or status is
                // published.
                f.basketStore.values.put("KEY_QUICK_LOOK_BASKET", basketModel)
                val eventInfo = f.getSavedQuickLook()?.eventInfo
                // Analytics is tracked only when the saved quick look carries event info. A null
                // source gives a null label, while a source of "list" gives "list-quicklook".
                if (eventInfo != null) {
                    val sourceValue = source.value as String?
                    val sourceLabel = sourceValue?.plus("-quicklook")
                    val pageName = f.pageName.value as String?
                    f.analytics.track(AddToCartEvent(eventInfo, pageName, sourceLabel))
                }
                f.setBasketStatus(BasketStatus.BASKET_ADDED)
                // The 2-second pause comes after the basket status is set and before the effect is
                // dispatched. The effect then reads the sku and source as they stand after the
                // delay.
                delay(2000L)
                f.effects.dispatch(
                    QuickLookAddedEffect(
                        selectedSize,
                        (f.stateHolder.state.value as QuickLookUiState).sku,
                        source.value as String?
                    )
                )
                return Unit
            }

            2 -> {
                val f = receiver as Flow<Any?>
                // Suspends until the receiver flow completes or the coroutine is cancelled,
                // passing each value to the r_2 collector built from the captured receiver.
                f.collect(r_2(captured as ChartDataReceiver, 0))
                return Unit
            }

            // Runs the captured block with the scope as its argument and returns whatever the
            // block returns.
            3 -> {
                val f = receiver as CoroutineScope
                val block = captured as suspend (CoroutineScope) -> Any?
                return block.invoke(f)
            }

            4 -> {
                val f = receiver as BankInstallmentViewModel
                val s = captured as String
                // The call goes through ApiCaller with request block kind 3, and its result is
                // cast to PaymentResult.
                val result = ApiCaller.call(ApiRequestBlock(f.installmentRepository, s, null, 3)) as PaymentResult
                // Loading is cleared before the outcome is handled, whichever outcome it is. A
                // PaymentResult that is neither success nor error only clears loading.
                f.loading.value = false
                when (result) {
                    is PaymentSuccess -> f.installmentResult.post(result.data)
                    is PaymentError -> f.showError(result.message)
                }
                return Unit
            }

            // Forwards the clicked product's id, option id and name to addToBasket.
            5 -> {
                val f = receiver as ButtonControlEnum
                val product = (captured as ProductBoxClicked).product
                f.addToBasket(product.productId, product.optionId, product.name)
                return Unit
            }

            6 -> {
                // Waits for the next frame before reading the event source.
                withFrameMillis(FrameAction(25))
                // A null event flow ends the block with Unit and collects nothing.
                val events = (receiver as MessageEventHost).messageEvents() ?: return Unit
                return events.collect(r_2(captured as ProductListController, 2))
            }

            7 -> {
                // Kind 7 first cancels the previous job and waits for it to finish, so two blink
                // loops never write alpha at the same time.
                val blinkState = captured as BlinkState
                (receiver as Job?)?.cancelAndJoin()
                try {
                    // Alpha starts fully visible. When not blinking, the body suspends here until
                    // cancelled and keeps alpha at 1.
                    blinkState.alpha.set(1.0f)
                    if (!blinkState.blinking) {
                        awaitCancellation()
                    }
                    // Toggles alpha every 500 ms, which gives a one-second period. The loop ends
                    // only through cancellation.
                    while (true) {
                        delay(500L)
                        blinkState.alpha.set(0.0f)
                        delay(500L)
                        blinkState.alpha.set(1.0f)
                    }
                } catch (e: Throwable) {
                    // On cancellation or any other throwable, alpha is set to 0 and the throwable
                    // is rethrown, so cancellation still reaches the caller.
                    blinkState.alpha.set(0.0f)
                    throw e
                }
            }

            // Hands the gesture scope and the captured block to GestureHandlers and returns its
            // result.
            8 -> {
                return GestureHandlers.handle(receiver as GestureScope, captured as CoroutineBlock)
            }

            9 -> {
                val fragment = captured as SummaryFragment
                val viewModel = fragment.viewModel.value as SummaryViewModel
                // collectLatest cancels the handling of a previous state when a newer one arrives,
                // so only the latest UI state is fully processed.
                viewModel.uiState.collectLatest(CollectLatestBlock(fragment, null, 7))
                return Unit
            }

            10 -> {
                val fragment = captured as DetailsFragment
                val viewModel = fragment.viewModel as DetailsViewModel
                // Suspends for as long as the event flow runs, passing each event to the fragment
                // through r_2 with mode 3.
                viewModel.events.collect(r_2(fragment, 3))
                return Unit
            }

            11 -> {
                val source = receiver as ProductListDataSource
                val mapper = source.mapper as ProductListMapper
                val json = source.json
                val params = captured as ProductSearchParams
                // -1 marks an unset id and becomes null. For example, a categoryId of -1 becomes
                // null and 42 stays 42.
                val categoryId = if (params.categoryId != -1L) params.categoryId else null
                val brandId = if (params.brandId != -1L) params.brandId else null
                val filters = params.filters.map { FilterMapper.toRequest(it as FilterUiModel) }
                val campaignId = params.campaignId
                val validCampaignId = if (campaignId != -1L) campaignId else null
                val listType = params.listType
                val validListType = if (listType.length > 0) listType else null
                val storeId = params.storeId
                // Both null and 0 count as no store, and an empty tag or list type is sent as
                // null.
                val validStoreId = if (storeId != null && storeId != 0L) storeId else null
                val tag = params.tag
                val validTag = if (tag.length > 0) tag else null
                val minPrice = params.minPrice
                // -1 or null for either price bound means no bound. For example, minPrice -1 with
                // maxPrice 500 sends null and 500.
                val validMinPrice = if (minPrice != null && minPrice != -1) minPrice else null
                var maxPrice = params.maxPrice
                if (maxPrice == null || maxPrice == -1) {
                    maxPrice = null
                }
                val request = ProductSearchRequest(
                    categoryId, brandId, params.isDiscounted, params.isNew, filters,
                    params.inStock, params.isFastDelivery, params.isOutlet, params.isBestSeller,
                    params.pageIndex, params.pageSize, validTag, params.includeFacets, params.sortId,
                    params.searchText, validCampaignId, validListType, validStoreId, params.sellerId,
                    params.gender, validMinPrice, maxPrice, params.lastProductId, params.requestTime
                )
                // Re-encode the request with its keys sorted so equal requests give the same query
                val encodedRequest = json.encodeToString(ProductSearchRequest.serializer(), request)
                // toSortedMap orders the fields by key name, so the encoded query text depends
                // only on the field values and not on the order in which they were serialized.
                val sortedFields = json.decodeFromString(JsonObject.serializer(), encodedRequest).toMap().toSortedMap()
                val normalized = JsonObject(sortedFields)
                val query = StringExtensions.encode(json.encodeToString(JsonObject.serializer(), normalized))
                // The request runs on the IO dispatcher and receives both the encoded query and
                // the original request object.
                val result = withContext(
                    Dispatchers.IO,
                    CoroutineBlock(source, null, source, query, request, 10)
                ) as ApiResult<*>
                // Successful and retry results have their response mapped, and a retry result
                // keeps its warning. Both failure types are returned unchanged.
                return when (result) {
                    is Success<*> -> Success(mapper.map(result.data as ProductListResponse))
                    is RetryResult<*> -> RetryResult(mapper.map(result.data as ProductListResponse), result.warning)
                    is ApiFailure, is ConnectionFailure -> result
                }
            }

            // Same result mapping as kind 11, but the ProductListRequest is sent as given, with no
            // normalization or query encoding.
            12 -> {
                val source = receiver as ProductListDataSource
                val mapper = source.mapper as ProductListMapper
                val request = captured as ProductListRequest
                val result = withContext(
                    Dispatchers.IO,
                    RequestBlock(source, null, request, source, 10) as suspend CoroutineScope.() -> Any?
                ) as ApiResult<*>
                return when (result) {
                    is Success<*> -> Success(mapper.map(result.data as ProductListResponse))
                    is RetryResult<*> -> RetryResult(mapper.map(result.data as ProductListResponse), result.warning)
                    is ApiFailure, is ConnectionFailure -> result
                }
            }

            // Follows the kind 4 pattern with request block kind 6. Loading is cleared first, then
            // success data is posted to the result holder or the error message is shown.
            13 -> {
                val f = receiver as ObleviaViewModel
                val request = captured as ObleviaInstallmentsRequest
                val result = ApiCaller.call(ApiRequestBlock(f.obleviaRepository, request, null, 6)) as PaymentResult
                f.loading.value = false
                when (result) {
                    is PaymentSuccess -> f.obleviaResult.post(result.data)
                    is PaymentError -> f.showError(result.message)
                }
                return Unit
            }

            // Same as kind 13 for the offers request, using request block kind 7 and the same
            // result holder.
            14 -> {
                val f = receiver as ObleviaViewModel
                val request = captured as ObleviaOffersRequest
                val result = ApiCaller.call(ApiRequestBlock(f.obleviaRepository, request, null, 7)) as PaymentResult
                f.loading.value = false
                when (result) {
                    is PaymentSuccess -> f.obleviaResult.post(result.data)
                    is PaymentError -> f.showError(result.message)
                }
                return Unit
            }

            15 -> {
                val f = receiver as SwipeViewHolder
                // Waits 100 ms, opens the swipe layout, keeps it open for 1 second and closes it.
                // The hint callback runs only after the close, and it does not run if the
                // coroutine is cancelled during either delay.
                delay(100L)
                (f.binding.swipeLayout as SwipeLayout).open(true)
                delay(1000L)
                (f.binding.swipeLayout as SwipeLayout).close(true)
                ((captured as SwipeHintItem).onHintShown as () -> Any?).invoke()
                return Unit
            }

            // Collects the web view model's event flow into the fragment through r_2 with mode 4,
            // until the flow ends or is cancelled.
            16 -> {
                val fragment = captured as OptionsFragment
                val viewModel = fragment.viewModel as OptionsViewModel
                viewModel.eventFlow.collect(r_2(fragment, 4))
                return Unit
            }

            17 -> {
                val f = receiver as ProductListRemoteSource
                val provider = f.mapperProvider as MapperProvider
                val request = captured as ProductListRequest
                // Runs request block kind 16 on IO, then maps success and retry data with the
                // provider's product list mapper. Failures pass through unchanged.
                val result = withContext(
                    Dispatchers.IO,
                    RequestBlock(f, null, f, request, 16) as suspend CoroutineScope.() -> Any?
                ) as ApiResult<*>
                return when (result) {
                    is Success<*> -> Success(provider.productListMapper.map(result.data as ProductListResponse))
                    is RetryResult<*> -> RetryResult(
                        provider.productListMapper.map(result.data as ProductListResponse),
                        result.warning
                    )
                    is ApiFailure, is ConnectionFailure -> result
                }
            }

            18 -> {
                val view: TextView = captured as EditText
                val f = receiver as ProducerScope<*>
                val watcher = TextChangeWatcher(f, 4)
                // The watcher is registered before awaitClose suspends, so every text change made
                // while the producer is open is delivered to the producer scope.
                view.addTextChangedListener(watcher)
                // awaitClose suspends until the channel closes or the collector cancels, then runs
                // the removal action so the watcher does not stay on the view.
                f.awaitClose(RemoveTextWatcherAction(12, view, watcher))
                return Unit
            }

            // Same pattern as kind 13 with request block kind 9. Success data is posted to the
            // loan result.
            19 -> {
                val f = receiver as ObleviaOtpViewModel
                val request = captured as ObleviaLoanRequest
                val result = ApiCaller.call(ApiRequestBlock(f.obleviaRepository, request, null, 9)) as PaymentResult
                f.loading.value = false
                when (result) {
                    is PaymentSuccess -> f.loanResult.post(result.data)
                    is PaymentError -> f.showError(result.message)
                }
                return Unit
            }

            20 -> {
                val f = receiver as PaymentInquiryViewModel
                val request = captured as InquiryRequest
                val result = ApiCaller.call(ApiRequestBlock(f.inquiryRepository, request, null, 11)) as PaymentResult
                f.loading.value = false
                if (result is PaymentSuccess) {
                    // Unlike the other payment kinds, success is emitted, which suspends until the
                    // emission is accepted.
                    f.inquiryResult.emit(result.data)
                } else if (result is PaymentError) {
                    f.showError(result.message)
                }
                return Unit
            }

            21 -> {
                val f = receiver as ProductDetailViewModel
                // A null message is sent as an empty string. send suspends while the channel
                // cannot take the event.
                f.eventChannel.send(ShowMessageEffect((captured as ResultMessage).message() ?: ""))
                return Unit
            }

            // Runs the captured block only for a non-null classifier and otherwise returns null.
            22 -> {
                val f = receiver as TextClassifier?
                return if (f != null) {
                    (captured as suspend (TextClassifier) -> Any?).invoke(f)
                } else {
                    null
                }
            }

            23 -> {
                val f = receiver as CoroutineScope
                val handler = captured as InteractionHandler
                val interactions = (handler.interactionSource as InteractionSource).interactions
                // Collects the handler's interactions with a collector that also holds the scope.
                // The block suspends until the interaction flow ends or is cancelled.
                return interactions.collect(InteractionCollector(handler, f, 2))
            }

            24 -> {
                val animator = (receiver as AnimatedItem).animator as Animatable<Float, AnimationVector1D>
                // Returns once the animation reaches 0 with the captured spec. Cancellation ends
                // it early with an exception.
                animator.animateTo(0.0f, captured as AnimationSpec<Float>)
                return Unit
            }

            // Collects the card web view model's event flow into the fragment through r_2 with
            // mode 5.
            25 -> {
                val fragment = captured as SettingsFragment
                val viewModel = fragment.viewModel as SettingsViewModel
                viewModel.eventFlow.collect(r_2(fragment, 5))
                return Unit
            }

            26 -> {
                val f = receiver as AddressEntityUiModel
                val s0 = captured as CloseEvent
                // label is taken as the index of the rule whose items are replaced by the entity's
                // items.
                val index = label
                s0.state.update { value ->
                    val state = value as AddressFormState
                    // The update lambda works on a mutable copy, so the state it reads is never
                    // changed in place even if update runs the lambda again.
                    val rules = state.rules.toMutableList()
                    // An index outside the list leaves every rule as it was. For example, with 3
                    // rules, index 1 is replaced and index 5 is ignored.
                    if (index >= 0 && index < rules.size) {
                        rules[index] = (rules[index] as AddressRuleUiModel).copy(items = f.items)
                    }
                    // A new state with a fresh rule list is set even when no rule changed.
                    state.copy(rules = ArrayList(rules))
                }
                // The selection effect is dispatched after the state update, whether or not the
                // index matched a rule.
                s0.effects.dispatch(AddressEntitiesSelected(f.items))
                return Unit
            }

            // Returns the tutorial response mapped by handleResponse as an ApiResult, without
            // throwing.
            27 -> {
                return handleResponse()
            }

            else -> {
                // Kind 28 and any other kind outside 0..27 run this body. The argument is the flow
                // collector that receives the result.
                val f = receiver as FlowCollector<Any?>
                val source = (captured as ProductListController).remoteSource as ProductListRemoteSource
                // The fetch runs on the remote source's own dispatcher, and its result is cast to
                // api.ApiResult.
                val result = withContext(source.dispatcher, FetchBlock(source, null, 2)) as api.ApiResult
                // Exactly one value is emitted per invocation, after the fetch has finished.
                f.emit(result)
                return Unit
            }
        }
    }
}
