/*
 * Packs many suspend bodies into one Function2, and the kind fixed by the constructor picks which
 * body execute runs. Callers hand an instance to coroutine code as a suspend lambda: invoke wraps
 * execute(p1) in a suspend block and starts it with p2 as the continuation. The four slots arg0 to
 * arg3 hold captured values, and each kind reads its own fixed subset of them by casting. Most
 * kinds run a repository block on that repository's dispatcher and emit the result to a
 * FlowCollector receiver. Three kinds call an HTTP service and map the response status into
 * Success, PartialSuccess or Failure.
 */
@file:Suppress("UNCHECKED_CAST")

package app.checkout.remote

import account.CustomerQueryUseCase
import account.GetCustomerUseCase
import app.checkout.address.AddressEvent as AddressAction
import app.checkout.address.AddressEvent.Selected as AddressSelected
import app.checkout.address.AddressViewModel
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c1_2
import androidx.lifecycle.o0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import badge.BadgeState
import basketrequest.BasketRequest
import basketresponse.BasketResponse
import app.brands.GetBrandsRequestModel
import cart.CartBlock
import product.data.dto.AddToCartResponseDto as CartResponse
import product.data.dto.VoteRequestDto as VoteRequest
import productsource.ProductListDataSource as ProductListRepository
import checkoutaddress.AddressUseCase
import classifier.ClassifierLoader
import com.google.crypto.tink.internal.s_2
import app.checkout.event.CartOptionRepository as t_2
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.domain.model.search.SearchSuggestionsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToCartUiModel
import customer.AddressRepository
import customer.CustomerBlock
import datasource.RemoteDataSource
import app.network.ErrorModel
import filter.FilterUseCase
import gesture.DragConfig
import gesture.DragState
import androidx.compose.ui.graphics.toAndroidRect
import responses.ResponseErrors
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import lookup.LookupBlock
import app.phoneverification.ViewEventFlow as NavigateBack
import app.phoneverification.NavigateToOtp
import app.phoneverification.PhoneVerificationViewModel
import app.phoneverification.ShowSlideDownError as ShowError
import product.ProductRepository
import app.core.PersonalFilterRepository
import kotlinx.coroutines.flow.first
import app.checkout.coroutines.ProductDetailRepository
import product.RepositoryBlock
import app.checkout.coroutines.RetryAction as ResponseAction
import provider.ServiceProvider
import query.QueryBlock
import result.ApiResult
import result.Failure
import result.ApiFailure as Loading
import result.RetryResult as PartialSuccess
import result.Success
import search.SearchBlock
import search.SearchRepository
import search.SearchTermBlock
import searchterm.SearchTermUseCase
import searchusecase.SearchResultsUseCase
import searchusecase.SearchUseCase
import session.BasketSession
import app.settings.AppSettings
import suggestion.SuggestionBlock
import suggestionsource.SuggestionRepository
import textclassification.ClassifierHolder
import usecase.UseCaseBundle
import app.basket.BasketManager
import usecasebase.CommonUseCase
import userdata.QueryUseCase
import extensions.orFalse
import extensions.orZero
import verificationresult.VerificationResult

/**
 * Suspend block shared by several call sites: [kind] selects which body runs and how the
 * captured arguments are read.
 */
class CheckoutCoroutine private constructor(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 7 puts the lifecycle in arg1, the state in arg2 and the block in arg3, the slots the
     * kind 7 branch casts; arg0 stays null.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: Function2<Any?, Any?, Any?>) :
        this(7, null, lifecycle, state, block)

    /**
     * Kind 6 puts the mutex in arg2 and the block in arg3; arg0 and arg1 stay null because that
     * branch never reads them.
     */
    constructor(mutex: Mutex, block: Function2<Any?, Any?, Any?>) : this(6, null, null, mutex, block)

    /**
     * Kind 28 fills only arg3, and recordSearchHistory reaches every other input through the
     * fields of that one object.
     */
    constructor(session: s_2) : this(28, null, null, null, session)

    /**
     * Kind 16 puts the holder in arg2 and the block in arg3, the two slots awaitClassifierAndDelay
     * casts.
     */
    constructor(holder: ClassifierHolder, block: Function2<Any?, Any?, Any?>) :
        this(16, null, null, holder, block)

    /**
     * The kind is passed last but stored first, so dataSource lands in arg0 and repository in
     * arg1, with first and second in arg2 and arg3.
     */
    constructor(dataSource: RemoteDataSource, repository: RemoteDataSource, first: Any?, second: Any?, kind: Int) :
        this(kind, dataSource, repository, first, second)

    /**
     * Keeps the slot order as given and moves kind from the last parameter to the first, so the
     * caller alone decides which slots are filled.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) : this(kind, arg0, arg1, arg2, arg3)

    /**
     * The form of the callers that build it like a compiled suspend lambda (two captured values and
     * no completion: the saved filters' delete, kind 23; the image search's suggestions, kind 21;
     * the cart's options, kind 14): the first in arg2, the second in arg3, as those kinds read them.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, null, null, first, second)

    /**
     * Leaves arg0 null, for kinds that read only arg1 to arg3, such as fetchBrands, the two review
     * and vote calls and the verification fallback.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) : this(kind, null, arg1, arg2, arg3)

    /**
     * Leaves arg0 and arg1 null, for kinds that read only arg2 and arg3, which covers most of the
     * FlowCollector loaders.
     */
    constructor(arg2: Any?, arg3: Any?, kind: Int) : this(kind, null, null, arg2, arg3)

    /**
     * p1 becomes the receiver that execute reads, and p2 must be a Continuation or the cast throws
     * before any body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The block captures p1, so execute sees the same receiver however many times the block
        // suspends and resumes.
        val block: suspend () -> Any? = { execute(p1) }
        // The block starts at once on the caller's thread with no dispatch; the call returns the
        // body's value if it finishes without suspending, otherwise the suspended marker, and p2
        // is resumed later with the result.
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }

    /**
     * Every kind reads its inputs by casting fixed slots. A constructor that fills the wrong slot
     * for a kind fails with ClassCastException only when this runs. receiver is the p1 passed to
     * invoke: a FlowCollector for the loader kinds, CustomerAddresses for kind 1, a CoroutineScope
     * for kind 7, a PointerInputScope for kind 9 and a VerificationResult for the fallback branch.
     */
    private suspend fun execute(receiver: Any?): Any? {
        // Any kind outside 0 to 28, including a negative one, falls to the else branch, which
        // expects a PhoneVerificationViewModel in arg1.
        return when (kind) {
            0 -> {
                // Kind 0 reads all four slots: the capture callback in arg0, the session in arg1,
                // the bounds in arg2 and the result consumer in arg3.
                val rect = arg2 as Rect
                // Bounds go in as an IntRect and come back to the consumer as an android Rect.
                val bounds = (arg0 as ScrollCaptureCallback).captureImage(
                    arg1 as ScrollCaptureSession,
                    IntRect(rect.left, rect.top, rect.right, rect.bottom),
                )
                (arg3 as Consumer<Rect>).accept(bounds.toAndroidRect())
                // The captured rectangle goes only to the consumer, so the coroutine's own result
                // is Unit.
                Unit
            }
            1 -> {
                val viewModel = arg2 as AddressViewModel
                val stateFlow = viewModel.mutableUiState
                // For kind 1 the receiver carries the freshly loaded address list, and arg3 is the
                // address the caller wants selected.
                val customerAddresses = receiver as CustomerAddresses
                val target = arg3 as AddressUiModel
                // The target is kept only if an address with the same addressId is still in the
                // new list; otherwise the earlier selection stays. Example: target id 7 and list
                // ids 3 and 7 select address 7; list ids 3 and 5 keep whatever selectedAddress
                // held before, even when it is null or not in the new list.
                val selected = customerAddresses.addresses.firstOrNull { it.addressId == target.addressId }
                    ?: stateFlow.value.selectedAddress
                // List and selection are written in one update, so collectors of the state see
                // them change together and never the new list beside the old selection.
                stateFlow.update { it.copy(addresses = customerAddresses.addresses, selectedAddress = selected) }
                // The flag is read on every run, so switching it changes which selection handler
                // runs without rebuilding this object.
                if (viewModel.featureFlags.isEnabled("isGeoBlockingEnabled")) {
                    viewModel.onAddressSelectedWithGeoBlocking(selected)
                } else {
                    viewModel.onAddressSelected(selected)
                }
                Unit
            }
            2 -> {
                val viewModel = arg2 as AddressViewModel
                val action = arg3 as AddressAction
                // Kind 2 looks the id up in the current UI state's list; with no match it returns
                // Unit at once, so neither the state nor a selection handler is touched.
                val selected = viewModel.uiState.value.addresses
                    .firstOrNull { it.addressId == (action as AddressSelected).addressId }
                    ?: return Unit
                // Only selectedAddress changes here; the address list itself is left as it was.
                viewModel.mutableUiState.update { it.copy(selectedAddress = selected) }
                if (viewModel.featureFlags.isEnabled("isGeoBlockingEnabled")) {
                    viewModel.onAddressSelectedWithGeoBlocking(selected)
                } else {
                    viewModel.onAddressSelected(selected)
                }
                Unit
            }
            3 -> {
                // Kind 3 takes the repository from arg0 and three nullable Long values from arg1
                // to arg3, which it hands to the repository block in that order.
                val repository = arg0 as ProductDetailRepository
                // The add-to-cart request runs on IO. Only the basket's item count survives the
                // mapping, and a null cart or null count becomes 0. Failure and Loading pass
                // through unchanged.
                val outcome = withContext(
                    Dispatchers.IO,
                    RepositoryBlock(repository, null, repository, arg1 as Long?, arg2 as Long?, arg3 as Long?, 0)
                        as suspend CoroutineScope.() -> Any?,
                ) as ApiResult<*>
                // The switch is exhaustive over the four result types, so a new ApiResult subtype
                // will not compile here until it is handled.
                when (outcome) {
                    is Success<*> -> {
                        // Example: a cart with shoppingCartItemCount 4 gives AddToCartUiModel(4),
                        // and a null cart gives AddToCartUiModel(0).
                        val cart = outcome.data as CartResponse?
                        Success(AddToCartUiModel(cart?.shoppingCartItemCount.orZero()))
                    }
                    is PartialSuccess<*> -> {
                        // The handler of the partial result is carried over to the mapped value,
                        // so its retry action still applies to the item count.
                        val cart = outcome.data as CartResponse?
                        PartialSuccess(AddToCartUiModel(cart?.shoppingCartItemCount.orZero()), outcome.handler)
                    }
                    is Failure, is Loading -> outcome
                }
            }
            4 -> {
                // Kind 4: an exception while getting the service or making the call returns a
                // Failure from toFailure at once, before any status mapping.
                val response = try {
                    // The provider is asked for the service on every run rather than once per
                    // object.
                    val service: ProductDetailService = (arg1 as ProductDetailRepository).productDetailServiceProvider.get()
                    val page = arg2 as Int
                    val productId = arg3 as String?
                    service.getReviewImages(productId ?: "", 11, page)
                } catch (e: Exception) {
                    return RemoteDataSource.toFailure(e)
                }
                try {
                    try {
                        // A non-successful HTTP response returns straight out of execute through
                        // ResponseErrors, so the status-code mapping below never sees it.
                        if (!response.isSuccessful) {
                            return ResponseErrors.unsuccessful(response)
                        }
                        // A successful response with no body is also handed to ResponseErrors and
                        // returned directly.
                        val body = response.body() ?: return ResponseErrors.emptyBody(response)
                        val status = body.status
                        // The body's own status code, not the HTTP code, picks the result; a null
                        // status or a null code falls to else and gives a Failure whose message
                        // and code are null.
                        when (status?.code) {
                            200 -> Success(body)
                            // Each listed code keeps the body as data and attaches a RetryAction
                            // of kind 16; kind 5 attaches 18 and fetchBrands 24 for the same
                            // codes.
                            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073,
                            2077, 2078, 2052,
                            -> PartialSuccess(body, ResponseAction(body, 16))
                            // Code 2010 alone gets RetryAction kind 17, so a caller can tell it
                            // apart from the codes in the list above.
                            2010 -> PartialSuccess(body, ResponseAction(body, 17))
                            2050 -> {
                                val error = ErrorModel()
                                error.message = status?.message
                                error.code = status?.code
                                Failure(error)
                            }
                            else -> {
                                val error = ErrorModel()
                                error.message = status?.message
                                error.code = status?.code
                                Failure(error)
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown while mapping becomes a Failure built by reading the
                        // body's status again; the outer catch turns an exception thrown while
                        // building that Failure into a toFailure result.
                        val error = ErrorModel()
                        error.message = response.body()?.status?.message
                        error.code = response.body()?.status?.code
                        Failure(error)
                    }
                } catch (e: Exception) {
                    RemoteDataSource.toFailure(e)
                }
            }
            5 -> {
                val response = try {
                    val service: ProductDetailService = (arg1 as ProductDetailRepository).productDetailServiceProvider.get()
                    // Kind 5 builds the vote request from a nullable Long in arg2 and a nullable
                    // Int in arg3, with the same cast slots as kind 4.
                    val request = VoteRequest(arg2 as Long?, arg3 as Int?)
                    service.setVote(request)
                } catch (e: Exception) {
                    return RemoteDataSource.toFailure(e)
                }
                try {
                    try {
                        if (!response.isSuccessful) {
                            return ResponseErrors.unsuccessful(response)
                        }
                        val body = response.body() ?: return ResponseErrors.emptyBody(response)
                        val status = body.status
                        when (status?.code) {
                            // Apart from the request sent, kind 5 maps the response exactly as
                            // kind 4 does, with RetryAction kinds 18 and 19 in place of 16 and 17.
                            200 -> Success(body)
                            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073,
                            2077, 2078, 2052,
                            -> PartialSuccess(body, ResponseAction(body, 18))
                            2010 -> PartialSuccess(body, ResponseAction(body, 19))
                            2050 -> {
                                val error = ErrorModel()
                                error.message = status?.message
                                error.code = status?.code
                                Failure(error)
                            }
                            else -> {
                                val error = ErrorModel()
                                error.message = status?.message
                                error.code = status?.code
                                Failure(error)
                            }
                        }
                    } catch (e: Exception) {
                        val error = ErrorModel()
                        error.message = response.body()?.status?.message
                        error.code = response.body()?.status?.code
                        Failure(error)
                    }
                } catch (e: Exception) {
                    RemoteDataSource.toFailure(e)
                }
            }
            6 -> {
                // The block runs inside a fresh coroutineScope while the mutex is held, so the
                // scope's child coroutines finish before the lock is released, and runs that share
                // the mutex go one at a time.
                val mutex = arg2 as Mutex
                val block = arg3
                mutex.withLock {
                    coroutineScope(ScopedBlock(block, null, 3) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            7 -> {
                // Main.immediate skips a redispatch when the caller is already on the main thread;
                // the receiver scope, lifecycle, state and block from arg3 are all passed into the
                // block built for that context.
                withContext(
                    Dispatchers.Main.immediate,
                    o0_2(
                        arg1 as Lifecycle,
                        arg2 as Lifecycle.State,
                        receiver as CoroutineScope,
                        arg3 as Function2<Any?, Any?, Any?>,
                        null,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            8 -> {
                // The result is produced on the repository's dispatcher, but emit runs after
                // withContext returns, so the flow emits in its collector's context as flows
                // require.
                val collector = receiver as FlowCollector<Any?>
                val repository = (arg2 as AddressUseCase).repository as AddressRepository
                val address = arg3 as AddressUiModel?
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        LookupBlock(repository, address, null, 12) as suspend CoroutineScope.() -> Any?,
                    ),
                )
                Unit
            }
            // The block is typed to return Nothing, so this branch has no normal result and ends
            // only by an exception such as cancellation.
            9 -> coroutineScope(
                RepositoryBlock(
                    receiver as PointerInputScope,
                    arg1 as (Any?) -> Any?,
                    arg2 as DragState,
                    arg3 as DragConfig,
                    null,
                    2,
                ) as suspend CoroutineScope.() -> Nothing,
            )
            // fetchBrands reads the repository from arg1, the path from arg2 and the request model
            // from arg3.
            10 -> fetchBrands()
            11 -> {
                val collector = receiver as FlowCollector<Any?>
                val useCase = arg2 as FilterUseCase
                val repository = useCase.repository
                // The selected values are read from the use case's filter state before the
                // dispatcher switch, together with the position from arg3.
                val selectedValues = useCase.filterState.selectedValues
                val position = arg3 as Int?
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        LookupBlock(repository, selectedValues, position, null, 13) as suspend CoroutineScope.() -> Any?,
                    ),
                )
                Unit
            }
            12 -> {
                val collector = receiver as FlowCollector<Any?>
                // Kinds 12 and 13 differ only in the use case cast from arg2 and in the block
                // kind, 0 or 1, passed with the same repository and query.
                val repository = (arg2 as UseCaseBundle).source as SearchRepository
                val query = arg3 as String?
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        CustomerBlock(repository, query, null, 0) as suspend CoroutineScope.() -> Any?,
                    ),
                )
                Unit
            }
            13 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = (arg2 as CommonUseCase).repository as SearchRepository
                val query = arg3 as String?
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        CustomerBlock(repository, query, null, 1) as suspend CoroutineScope.() -> Any?,
                    ),
                )
                Unit
            }
            14 -> {
                // The object in arg2 supplies the repository in b, the basket session in c and the
                // settings in d, each read by a cast.
                val holder = arg2 as t_2
                val collector = receiver as FlowCollector<Any?>
                val repository = holder.b as SearchRepository
                val items = arg3 as List<*>?
                val summary = (holder.c as BasketSession).preferences.basketSummary()
                // With no basket summary or a null flag, eligible is false, so the cart block
                // always receives a non-null value.
                val eligible = summary?.isEligible.orFalse()
                val settings = holder.d as AppSettings
                val storeCode = settings.storeCode
                collector.emit(
                    withContext(
                        repository.dispatcher,
                        CartBlock(repository, items, eligible, storeCode, null, 5) as suspend CoroutineScope.() -> Any?,
                    ),
                )
                Unit
            }
            // Kind 15 reads all four slots: the target value in arg0, the Animatable in arg1 and
            // two MutableState holders in arg2 and arg3.
            15 -> notifyStateChanged()
            16 -> awaitClassifierAndDelay()
            17 -> loadProductSection(receiver)
            18 -> loadCategorySection(receiver)
            19 -> loadRecommendations(receiver)
            20 -> loadSearchSuggestions(receiver)
            21 -> loadProductSuggestions(receiver)
            22 -> loadBrandDetails(receiver)
            23 -> loadTopSellers(receiver)
            24 -> loadRelatedBrands(receiver)
            25 -> loadCouponList(receiver)
            26 -> loadPromotions(receiver)
            27 -> loadWishlist(receiver)
            28 -> recordSearchHistory()
            else -> {
                // Every kind not handled above ends here, with the view model in arg1 and two
                // nullable strings in arg2 and arg3.
                val viewModel = arg1 as PhoneVerificationViewModel
                val events = viewModel.events
                val destination = viewModel.destination
                val verification = receiver as VerificationResult
                // The branch follows the status's enum ordinal: 0 goes to the OTP screen, 5 shows
                // the error and every other value navigates back, so reordering the enum's
                // constants changes which branch runs.
                when (verification.status.ordinal) {
                    // trySend does not suspend and drops the event if the channel is full or
                    // closed, while the else branch uses send, which suspends until the event is
                    // taken.
                    0 -> events.trySend(
                        NavigateToOtp(
                            destination.email,
                            arg2 as String?,
                            viewModel.uiState.value.phoneNumber,
                            arg3 as String?,
                            destination.firstName,
                            destination.lastName,
                            destination.dateOfBirth,
                            destination.languageId,
                            destination.firstName,
                            destination.updateCustomerBeginRequestType,
                            destination.email,
                        ),
                    )
                    5 -> events.trySend(ShowError(verification.errorMessage))
                    else -> events.send(NavigateBack)
                }
                Unit
            }
        }
    }

    /**
     * Works like kinds 4 and 5: call errors become toFailure, HTTP errors and empty bodies go to
     * ResponseErrors, and the status codes map to Success, PartialSuccess with RetryAction 24 or
     * 25, or Failure.
     */
    private suspend fun fetchBrands(): Any? {
        val response = try {
            // A wrong type in either cast throws ClassCastException inside the try, so it too
            // comes back as a toFailure result rather than escaping.
            val service = ((arg1 as ProductListRepository).serviceProvider as ServiceProvider).get() as ProductListService
            val path = arg2 as String?
            val request = arg3 as GetBrandsRequestModel?
            service.getBrands(path, request)
        } catch (e: Exception) {
            return RemoteDataSource.toFailure(e)
        }
        return try {
            try {
                if (!response.isSuccessful) {
                    return ResponseErrors.unsuccessful(response)
                }
                val body = response.body() ?: return ResponseErrors.emptyBody(response)
                val status = body.status
                when (status?.code) {
                    200 -> Success(body)
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073,
                    2077, 2078, 2052,
                    -> PartialSuccess(body, ResponseAction(body, 24))
                    2010 -> PartialSuccess(body, ResponseAction(body, 25))
                    2050 -> {
                        val error = ErrorModel()
                        error.message = status?.message
                        error.code = status?.code
                        Failure(error)
                    }
                    else -> {
                        val error = ErrorModel()
                        error.message = status?.message
                        error.code = status?.code
                        Failure(error)
                    }
                }
            } catch (e: Exception) {
                val error = ErrorModel()
                error.message = response.body()?.status?.message
                error.code = response.body()?.status?.code
                Failure(error)
            }
        } catch (e: Exception) {
            RemoteDataSource.toFailure(e)
        }
    }

    /**
     * Animates the Animatable in arg1 toward the value in arg0, using the spec held in arg2's
     * state, and then hands the settled value to the optional callback held in arg3's state.
     */
    private suspend fun notifyStateChanged(): Any? {
        val animated = arg1 as Animatable<Any?, AnimationVector>
        // When the target already equals arg0 the call returns early, so neither an animation nor
        // the callback runs.
        if (arg0 == animated.targetValue) {
            return Unit
        }
        // Spec and callback are read from their states only at this point, so the latest values
        // set before the run are used; if the animation is cancelled, animateTo throws and the
        // callback is skipped.
        animated.animateTo(arg0, (arg2 as MutableState<Any?>).value as AnimationSpec<Any?>)
        ((arg3 as MutableState<Any?>).value as ((Any?) -> Any?)?)?.invoke(animated.value)
        return Unit
    }

    /**
     * Under the holder's mutex, a current classifier that is not destroyed is reused; otherwise
     * the loader runs with a 300 millisecond limit and gives null on timeout. The mutex keeps two
     * runs from loading at once. The block from arg3 then gets that classifier, which may be null,
     * under a 200 millisecond limit, and null is returned on timeout.
     */
    private suspend fun awaitClassifierAndDelay(): Any? {
        val holder = arg2 as ClassifierHolder
        val classifier = holder.mutex.withLock {
            val current = holder.classifier
            if (current != null && !current.isDestroyed) {
                current
            } else {
                withTimeoutOrNull(
                    300L,
                    ClassifierLoader(holder, null, 10) as suspend CoroutineScope.() -> TextClassifier?,
                )
            }
        }
        return withTimeoutOrNull(
            200L,
            ScopedBlock(classifier, arg3 as Function2<Any?, Any?, Any?>, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    /**
     * Loads with the ProductListRepository from arg2's use case and the nullable basket request in
     * arg3, running ScopedBlock kind 11 on the repository's dispatcher and emitting its result.
     */
    private suspend fun loadProductSection(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (arg2 as CommonUseCase).repository as ProductListRepository
        val request = arg3 as BasketRequest?
        collector.emit(
            withContext(
                repository.dispatcher,
                ScopedBlock(repository, request, null, 11) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    private suspend fun loadCategorySection(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        // Same pattern as the other loaders, with the repository taken from a GetCustomerUseCase
        // and QueryBlock kind 11.
        val repository = (arg2 as GetCustomerUseCase).repository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                QueryBlock(repository, query, null, 11) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    private suspend fun loadRecommendations(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (arg2 as CustomerQueryUseCase).repository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                LookupBlock(repository, query, null, 15) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    /**
     * Unlike the other loaders this one maps the result before emitting: Success and
     * PartialSuccess data become the list returned for the query and suggestions, the partial
     * handler is kept, and Failure or Loading is emitted unchanged.
     */
    private suspend fun loadSearchSuggestions(receiver: Any?): Any? {
        val query = arg3 as String?
        val viewModel = arg2 as c1_2
        val collector = receiver as FlowCollector<Any?>
        val repository = viewModel.c as ProductRepository
        val outcome = withContext(
            repository.dispatcher,
            SuggestionBlock(repository, query, null, 1) as suspend CoroutineScope.() -> Any?,
        ) as ApiResult<*>
        val mapped = when (outcome) {
            is Success<*> -> {
                val suggestions = outcome.data as SearchSuggestionsUiModel
                Success(c1_2.f(viewModel, query, suggestions) as ArrayList<*>)
            }
            is PartialSuccess<*> -> {
                val suggestions = outcome.data as SearchSuggestionsUiModel
                PartialSuccess(c1_2.f(viewModel, query, suggestions) as ArrayList<*>, outcome.handler)
            }
            is Failure, is Loading -> outcome
        }
        collector.emit(mapped)
        return Unit
    }

    private suspend fun loadProductSuggestions(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        // This reads productSource from the bundle, where kind 12 reads source from the same
        // bundle type.
        val repository = (arg2 as UseCaseBundle).productSource as ProductRepository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                SuggestionBlock(repository, query, null, 3) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    private suspend fun loadBrandDetails(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        // Kinds 22 and 24 pass the same SearchTermBlock, first argument 0 here and 1 there, each
        // with its own use case type.
        val repository = (arg2 as UseCaseBundle).source as SuggestionRepository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                SearchTermBlock(0, query, repository, null) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    /**
     * Kind 23 is the saved filters screen's delete (SwitchInvoker kind 15 builds it): the named saved
     * filter is deleted on the repository's dispatcher and the answer (the filters left) emitted.
     */
    private suspend fun loadTopSellers(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = arg2 as PersonalFilterRepository
        // A null filter name is sent as an empty string, and first() emits only the delete flow's
        // first value.
        val filterName = arg3 as String?
        collector.emit(withContext(repository.dispatcher) { repository.deletePersonalFilter(filterName.orEmpty()).first() })
        return Unit
    }

    private suspend fun loadRelatedBrands(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (arg2 as QueryUseCase).repository as SuggestionRepository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                SearchTermBlock(1, query, repository, null) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    private suspend fun loadCouponList(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        // Kinds 25, 26 and 27 share SearchBlock, with block kinds 0, 1 and 2 and a repository
        // taken from a different use case each time.
        val repository = (arg2 as SearchUseCase).repository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                SearchBlock(repository, query, null, 0) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    private suspend fun loadPromotions(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (arg2 as SearchTermUseCase).repository as SearchRepository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                SearchBlock(repository, query, null, 1) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    private suspend fun loadWishlist(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val repository = (arg2 as SearchResultsUseCase).repository
        val query = arg3 as String?
        collector.emit(
            withContext(
                repository.dispatcher,
                SearchBlock(repository, query, null, 2) as suspend CoroutineScope.() -> Any?,
            ),
        )
        return Unit
    }

    /**
     * Every input comes from the fields of the object in arg3: the badge, the basket session, the
     * repository, the string passed last to the block, and the basket manager.
     */
    private suspend fun recordSearchHistory(): Any? {
        val session = arg3 as s_2
        val badge = session.d as BadgeState
        val basketSession = session.c as BasketSession
        val repository = session.b as SearchRepository
        // Customer id, stored key and stored basket id are read before the dispatcher switch and
        // passed to the repository block in that order.
        val customerId = basketSession.customerId().toString()
        val preferences = basketSession.preferences
        val storedCustomerKey = preferences.storedCustomerKey
        val storedBasketId = preferences.storedBasketId
        val outcome = withContext(
            repository.dispatcher,
            RepositoryBlock(repository, customerId, storedCustomerKey, storedBasketId, session.a as String?, null)
                as suspend CoroutineScope.() -> Any?,
        ) as ApiResult<*>
        // Only a Success updates the session; a PartialSuccess or Loading leaves both the session
        // and the badge as they were.
        if (outcome is Success<*>) {
            val basket = outcome.data as BasketResponse
            val summary = basket.summary
            val itemCount = summary.itemCount
            // With itemCount 0 the badge is cleared, and the summary and count store are left
            // untouched. With 3 the badge shows "3" and the store receives 3.
            if (summary.itemCount < 1L) {
                badge.setBadge(null)
            } else {
                basketSession.setSummary(summary)
                basketSession.setItems(basket.details.items)
                badge.setBadge(itemCount.toString())
                (session.e as BasketManager).updateBasketCount(itemCount.toInt())
            }
            // Basket id and items are written on every Success, including an empty basket, so the
            // session still follows the server's basket id when the count is zero.
            basketSession.setBasketId(basket.basketId)
            basketSession.setItems(basket.details.items)
        }
        if (outcome is Failure) {
            // A Failure clears the badge but keeps the stored basket id and items.
            badge.setBadge(null)
        }
        // The repository result goes back to the caller unchanged, whichever branch ran.
        return outcome
    }
}
