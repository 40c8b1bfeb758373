/*
 * Packs thirty unrelated suspend bodies into one function object: a constructor stores an integer
 * case plus up to five untyped slots, and invoke dispatches on the case, casting the slots and its
 * single argument to whatever that body needs. Network bodies build a request from the slots, call
 * a service obtained from a repository and turn the retrofit Response into Success, Warning or
 * Failure through safeApiCall and mapResponse. Flow bodies switch to a repository dispatcher, run
 * another lambda there and emit its result to the collector passed as the argument. Some bodies
 * create a second instance of this class with another case, run it on Dispatchers.IO and map the
 * raw body into a UI model; the rest drive a Recomposer, a text input session, gesture tracking,
 * basket view model updates or lifecycle-bound collection.
 */
package app.checkout.coroutines

import addressrequest.CountriesRequest
import addressrequest.CountryFilter
import addressrequest.CountryOptions
import addressrequest.StoreAddressRequest
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.r1_2
import androidx.compose.runtime.y1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.o0_2
import androidx.lifecycle.repeatOnLifecycle
import api.ApiErrors
import guestregister.GuestRegisterRequest
import authresponse.GuestRegisterResponse
import base.BaseRepository
import basket.AccountLambda
import basket.BasketRepository
import basket.CountryWarning
import basket.SummaryLambda
import basketevents.CartItemEvent
import basketevents.EmptyBasketEvent
import checkout.basket.BasketResponse
import basketrequest.CouponRequest
import basketui.BasketUiState
import basketui.BasketViewModel
import cartrequest.AddToCartRequest
import checkoutmodel.CheckoutResponse
import checkoutmodel.PaymentMethodsRequest
import com.lcw.feature.checkout.data.service.AddressService
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.user.data.service.AuthService
import datasource.RemoteDataSource
import app.network.ErrorModel
import flags.InputFlags
import gesture.DetectGesturesLambda
import gesture.GestureCallbacks
import gesture.GestureDetection
import gesture.GestureInput
import gesture.GestureNode
import gesture.GestureState
import gesture.PointerScope
import handlers.GestureStartLambda
import invoice.model.InvoiceResponse
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lambdas.ApplyObserverLambda
import lambdas.GestureEndLambda
import lambdas.RunnerScopeLambda
import loginresult.LoginResult
import mapper.BasketMapper
import mapper.OrderMapper
import mapping.UserMappers
import observers.ObserverHandle
import orderrequest.OrderContractRequest
import payment.PayuOrderRequest
import checkout.paymentcomplete.PaymentCompleteResponse
import platform.InputHost
import pointer.PointerInput
import register.RegisterWarning
import repository.AddressRepository
import repository.AddressWarning
import app.checkout.address3.CheckoutRepository
import repository.LookupRepository
import app.checkout.address3.OrderRepository
import repository.OrderWarning
import repository.PaymentMethodsWarning
import repository.PayuWarning
import repository.WishListWarning
import requests.RequestLambda
import result.Failure
import resource.Loading
import resource.Resource
import result.Success
import resource.Warning
import app.network.model.BaseResponse
import retrofit2.Response
import session.SessionLambda
import sets.RunningSet
import snapshot.SnapshotRegistry
import storesource.StoreDataSource
import tasks.TaskLambda
import textinput.InputRequest
import textinput.InputSession
import textinput.InputSource
import textinput.SessionSlot
import textinput.SessionState
import usecase.RemoteUseCase
import usecase.SourceUseCase
import usecase.UseCase
import util.NumberUtils
import app.util8.StringUtils
import viewmodel.AccountViewModel
import viewmodel.GuestViewModel
import viewmodel.SummaryViewModel
import warning.WarningAction
import wishlist.WishListRequest

/**
 * Suspend lambda shared by several call sites; [caseId] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class CheckoutSuspendLambda private constructor(
    private val caseId: Int,
    private val owner: Any?,
    private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Repository-plus-ids form: the repository lands in owner and the Boolean in target, so the
     * two ids and extra become firstArg, secondArg and thirdArg; fetchPaymentComplete and
     * fetchInvoice read the slots in that layout.
     */
    constructor(
        repository: BaseRepository,
        firstId: Long?,
        secondId: Long?,
        flag: Boolean?,
        extra: Any?,
        caseId: Int,
    ) : this(caseId, repository, flag, firstId, secondId, extra)

    /**
     * Form used by fetchBasketModel and fetchCheckout to build a nested instance: holder goes to
     * owner, repository to target and the three values to the argument slots in the order given.
     */
    constructor(
        holder: BaseRepository,
        repository: BaseRepository,
        first: Any?,
        second: Any?,
        third: Serializable?,
        caseId: Int,
    ) : this(caseId, holder, repository, first, second, third)

    /**
     * Fixed to case 29, which invoke sends to its else branch, getOrderContract; type is stored in
     * thirdArg and secondId in secondArg, and getOrderContract reorders them back into orderId,
     * type, secondId for the request.
     */
    constructor(
        holder: BaseRepository,
        repository: OrderRepository,
        orderId: Long?,
        type: Int?,
        secondId: Long?,
    ) : this(29, holder, repository, orderId, secondId, type)

    /**
     * Leaves owner and target null, so it only fits bodies that read nothing but the three
     * argument slots and the invoke argument.
     */
    constructor(first: Any?, second: Serializable?, third: Any?, caseId: Int) :
        this(caseId, null, null, first, second, third)

    /**
     * Same as the form above but with a receiver in target, which the basket, gesture, lifecycle
     * and text input bodies read.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, third: Any?, caseId: Int) :
        this(caseId, null, receiver, first, second, third)

    /**
     * Fixed to case 18, fetchGuestRegistration; the first string goes to target and the other
     * three shift into the argument slots, which that body passes on in the same order.
     */
    constructor(repository: BasketRepository, first: String?, second: String?, third: String?, fourth: String?) :
        this(18, repository, first, second, third, fourth)

    /**
     * Fixed to case 11, detectGestures, which reads the input from target and the two callbacks
     * and the callback set from the argument slots.
     */
    constructor(
        input: PointerInput,
        onGesture: Function3<Any?, Any?, Any?, Any?>,
        onEvent: Function1<Any?, Any?>,
        callbacks: GestureCallbacks,
    ) : this(11, null, input, onGesture, onEvent, callbacks)

    /**
     * Fixed to case 15; the id is stored first, so emitStoreRequest reads the use case from
     * secondArg, the name from thirdArg and the id from firstArg.
     */
    constructor(useCase: UseCase, name: String?, id: Long?) :
        this(15, null, null, id, useCase, name)

    /**
     * The argument means something different per case: a CoroutineScope, a FlowCollector, a
     * PointerScope, a BasketUiModel or an r1_2, and the network cases ignore it; a wrong cast
     * throws ClassCastException. Case 29 and any id outside 0 to 28 fall to getOrderContract.
     */
    override suspend fun invoke(scope: Any?): Any? = when (caseId) {
        0 -> addToCart()
        1 -> runRecomposer(scope as CoroutineScope)
        2 -> startTextInput(scope as CoroutineScope)
        3 -> emitAddressLookup(scope as FlowCollector<Any?>)
        4 -> emitBasketList(scope as FlowCollector<Any?>)
        5 -> emitBasketRequest(scope as FlowCollector<Any?>)
        6 -> emitAccountLogin(scope as FlowCollector<Any?>)
        7 -> emitGuestAccount(scope as FlowCollector<Any?>)
        8 -> emitSummary(scope as FlowCollector<Any?>)
        9 -> emitLookup(scope as FlowCollector<Any?>)
        10 -> trackGesture(scope as PointerScope)
        11 -> detectGestures(scope as CoroutineScope)
        12 -> updateShoppingCartItem(scope as BasketUiModel)
        13 -> updateCartItemQuantity(scope as BasketUiModel)
        14 -> emitDataSource(scope as FlowCollector<Any?>)
        15 -> emitStoreRequest(scope as FlowCollector<Any?>)
        16 -> collectWithLifecycle(scope as r1_2)
        17 -> registerGuest()
        18 -> fetchGuestRegistration()
        19 -> fetchCountries()
        20 -> saveStoreAddress()
        21 -> applyCoupon()
        22 -> fetchBasketModel()
        23 -> createWishList()
        24 -> fetchPaymentComplete()
        25 -> processPayment()
        26 -> getPaymentMethods()
        27 -> fetchCheckout()
        28 -> fetchInvoice()
        else -> getOrderContract()
    }

    /**
     * Builds the add-to-cart request from three Long slots; through mapResponse a warning status
     * yields AddToCartWarning with 0 and status 2010 yields one with 1.
     */
    private suspend fun addToCart(): Any? = safeApiCall(
        call = {
            val service = (target as ProductDetailRepository).service.get() as ProductDetailService
            service.addToCart(AddToCartRequest(firstArg as Long?, secondArg as Long?, thirdArg as Long?))
        },
        warning = { AddToCartWarning(it, 0) },
        redirect = { AddToCartWarning(it, 1) },
    )

    /**
     * Stores this coroutine's job on the recomposer, registers a global snapshot apply observer
     * and adds the recomposer's entry to the shared running set, suspends in the nested scope
     * lambda, and undoes all three registrations in finally whether it ends normally, fails or is
     * cancelled.
     */
    private suspend fun runRecomposer(scope: CoroutineScope): Any {
        // This job is what gets stored on the recomposer and later compared in finally before it
        // is cleared.
        val callingJob: Job = scope.coroutineContext.job
        val recomposer = firstArg as Recomposer
        // The three checks and the assignment share one synchronized block, so two callers can't
        // both pass the already-running check: a stored close cause is rethrown, a state at or
        // below ShuttingDown fails, and an already stored job fails.
        synchronized(recomposer.b) {
            val closeCause = recomposer.d
            if (closeCause != null) {
                throw closeCause
            }
            if (recomposer.t.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.c != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.c = callingJob
            recomposer.w()
        }
        val observer = ApplyObserverLambda(firstArg as Recomposer, 3)
        // The global snapshot is advanced first, then the observer is added to the shared list
        // while holding the registry lock.
        SnapshotRegistry.advanceGlobal(SnapshotRegistry.defaultAction)
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + observer
        }
        // The handle is created before the try, and finally disposes it first, before the
        // recomposer lock is taken again.
        val handle = ObserverHandle(observer)
        val info = recomposer.x
        // Register as running; retry until the set is unchanged or the swap succeeds
        var current: RunningSet
        var updated: RunningSet
        // Lock-free add: reads the shared value, builds a set with info added, and retries only
        // when the compare-and-set loses to another writer; if adding returns the same instance,
        // info is already present and nothing is written.
        do {
            current = Recomposer.y.value as RunningSet
            updated = current.adding(info)
        } while (current !== updated && !Recomposer.y.compareAndSet(current, updated))
        try {
            // The list is taken under the recomposer lock, and t is then called on each entry
            // outside it.
            val compositions = synchronized(recomposer.b) {
                recomposer.z()
            }
            for (index in 0 until compositions.size) {
                (compositions[index] as a0_2).t()
            }
            // Suspends here for the whole run; coroutineScope returns only when the
            // RunnerScopeLambda body and all its children finish, and cancellation goes straight
            // to finally.
            coroutineScope(RunnerScopeLambda(secondArg as y1_2, thirdArg as a1_2, null, 3))
        } finally {
            handle.dispose()
            // Clears the stored job only if it is still the one stored at start, using the same
            // lock as the start checks.
            synchronized(recomposer.b) {
                if (recomposer.c === callingJob) {
                    recomposer.c = null
                }
                recomposer.w()
            }
            var running: RunningSet
            var removed: RunningSet
            // Mirror of the add loop: removing returns the same instance when info is absent,
            // ending the loop without a write.
            do {
                running = Recomposer.y.value as RunningSet
                removed = running.removing(info)
            } while (running !== removed && !Recomposer.y.compareAndSet(running, removed))
        }
        return Unit
    }

    /**
     * The declared Nothing result means host.startInput can only end by throwing, which includes
     * cancellation.
     */
    private suspend fun startTextInput(scope: CoroutineScope): Nothing {
        val slot = secondArg as SessionSlot
        val host = target as InputHost
        val state = SessionState(host.view)
        val session = InputSession(host.view, InputRequest(thirdArg as InputSource), state)
        // The session watcher runs as a child of the given scope only when the flag is set, so it
        // is cancelled along with that scope.
        if (InputFlags.enabled) {
            scope.launch(block = SessionLambda(slot, state, null, 6))
        }
        (firstArg as ((InputSession) -> Unit)?)?.invoke(session)
        slot.session = session
        // If starting throws, the slot is cleared before rethrowing, so it never keeps a session
        // whose start failed.
        try {
            host.startInput(session)
        } catch (e: Throwable) {
            slot.session = null
            throw e
        }
    }

    /**
     * Runs the address request lambda on the repository's own dispatcher and emits its single
     * result; nothing is emitted if the lambda throws.
     */
    private suspend fun emitAddressLookup(collector: FlowCollector<Any?>) {
        val repository = (firstArg as UseCase).source as AddressRepository
        val name = secondArg as String?
        val code = thirdArg as String?
        collector.emit(withContext(repository.dispatcher, RequestLambda(repository, name, code, null, 29)))
    }

    /**
     * Same pattern as emitAddressLookup with a basket repository from a SourceUseCase and an item
     * list as the second value, handled by TaskLambda case 14.
     */
    private suspend fun emitBasketList(collector: FlowCollector<Any?>) {
        val repository = (firstArg as SourceUseCase).source as BasketRepository
        val name = secondArg as String?
        val items = thirdArg as ArrayList<*>?
        collector.emit(withContext(repository.dispatcher, TaskLambda(repository, name, items, null, 14)))
    }

    /**
     * Same pattern with a RemoteUseCase source and two strings, handled by TaskLambda case 3.
     */
    private suspend fun emitBasketRequest(collector: FlowCollector<Any?>) {
        val repository = (firstArg as RemoteUseCase).source as BasketRepository
        val first = secondArg as String?
        val second = thirdArg as String?
        collector.emit(withContext(repository.dispatcher, TaskLambda(repository, first, second, null, 3)))
    }

    /**
     * Shows loading, runs the login lambda on the repository dispatcher and, only on Success,
     * resets the cart to empty with count and counter 0 before storing the user, id, token and
     * logged-in flag; Warning and Failure leave the session as it was. Loading is switched off
     * before the result is emitted.
     */
    private suspend fun emitAccountLogin(collector: FlowCollector<Any?>) {
        val viewModel = firstArg as AccountViewModel
        viewModel.session.setLoading(true)
        val repository = viewModel.repository
        val name = secondArg as String?
        val flag = thirdArg as Boolean?
        val result = withContext(repository.dispatcher, AccountLambda(repository, name, flag, null, 0)) as Resource
        if (result is Success) {
            val login = result.data as LoginResult
            val cartState = viewModel.cartState
            val session = viewModel.session
            cartState.items.set(emptyList())
            viewModel.cartState.setCount(0)
            viewModel.counter.update(0)
            session.setUser(login.user)
            session.setUserId(login.user.id)
            session.setToken(login.token)
            session.setLoggedIn(true)
        }
        viewModel.session.setLoading(false)
        collector.emit(result)
    }

    /**
     * Unlike emitAccountLogin, the result is emitted unchanged with no session updates; only the
     * lambda case differs, 1 instead of 0.
     */
    private suspend fun emitGuestAccount(collector: FlowCollector<Any?>) {
        val viewModel = firstArg as GuestViewModel
        val session = viewModel.session
        session.setLoading(true)
        val repository = viewModel.repository
        val name = secondArg as String?
        val flag = thirdArg as Boolean?
        val result = withContext(repository.dispatcher, AccountLambda(repository, name, flag, null, 1)) as Resource
        session.setLoading(false)
        collector.emit(result)
    }

    /**
     * The summary request runs on the data source dispatcher through SummaryLambda, which is built
     * without a case number.
     */
    private suspend fun emitSummary(collector: FlowCollector<Any?>) {
        val dataSource = (firstArg as SummaryViewModel).dataSource
        val first = secondArg as String?
        val second = thirdArg as String?
        collector.emit(withContext(dataSource.dispatcher, SummaryLambda(dataSource, first, second, null)))
    }

    /**
     * Lookup repository variant, handled by TaskLambda case 16.
     */
    private suspend fun emitLookup(collector: FlowCollector<Any?>) {
        val repository = (firstArg as SourceUseCase).source as LookupRepository
        val first = secondArg as String?
        val second = thirdArg as String?
        collector.emit(withContext(repository.dispatcher, TaskLambda(repository, first, second, null, 16)))
    }

    /**
     * Resolves the gesture target from node and input and stores it in the state before track is
     * called, so both callbacks see it; the job from thirdArg goes to the start callback together
     * with the pointer scope.
     */
    private suspend fun trackGesture(pointerScope: PointerScope): Any {
        val input = secondArg as GestureInput
        val node = firstArg as GestureNode
        val state = target as GestureState
        state.current = GestureNode.resolveTarget(node, input)
        val job = thirdArg as Job
        state.track(
            GestureStartLambda(node, state, job, pointerScope),
            GestureEndLambda(node, state, input, 11),
        )
        return Unit
    }

    /**
     * The calling CoroutineScope is handed to DetectGesturesLambda along with both callbacks and
     * the callback set, and detection runs until GestureDetection.detect returns.
     */
    private suspend fun detectGestures(scope: CoroutineScope): Any {
        val input = target as PointerInput
        GestureDetection.detect(
            input,
            DetectGesturesLambda(
                scope,
                firstArg as Function3<Any?, Any?, Any?, Any?>,
                secondArg as Function1<Any?, Any?>,
                thirdArg as GestureCallbacks,
                null,
            ),
        )
        return Unit
    }

    /**
     * Refreshes summary, basket and badge counter from the new basket, then sends events in a
     * fixed order: a CartItemEvent with 1 and the item's quantity when an item is given, then
     * EmptyBasketEvent when the basket is empty. Example: removing the last item with an item set
     * gives itemCount 0 and sends both events, the item event first.
     */
    private suspend fun updateShoppingCartItem(basket: BasketUiModel): Any {
        val viewModel = target as BasketViewModel
        val events = viewModel.events
        val isEnabled = (viewModel.uiState.value as BasketUiState).isEnabled
        // The third argument is true only when the summary id is neither null nor zero; for id 0
        // it is false.
        BasketViewModel.updateSummary(viewModel, isEnabled, !NumberUtils.isNullOrZero(basket.summary.id), basket)
        BasketViewModel.refreshBasket(viewModel, basket)
        viewModel.counter.update(basket.itemCount)
        val item = firstArg as ShoppingCartItemUiModel?
        if (item != null) {
            events.send(CartItemEvent(item, 1, item.quantity, secondArg as String?, thirdArg as String?))
        }
        if (basket.itemCount == 0) {
            events.send(EmptyBasketEvent)
        }
        return Unit
    }

    /**
     * Same refresh steps as updateShoppingCartItem, but instead of sending events it hands the two
     * Int values and the item to onQuantityChanged after the counter is updated.
     */
    private suspend fun updateCartItemQuantity(basket: BasketUiModel): Any {
        val viewModel = target as BasketViewModel
        val isEnabled = (viewModel.uiState.value as BasketUiState).isEnabled
        BasketViewModel.updateSummary(viewModel, isEnabled, !NumberUtils.isNullOrZero(basket.summary.id), basket)
        BasketViewModel.refreshBasket(viewModel, basket)
        viewModel.counter.update(basket.itemCount)
        BasketViewModel.onQuantityChanged(
            viewModel,
            firstArg as Int?,
            secondArg as Int?,
            thirdArg as ShoppingCartItemUiModel?,
        )
        return Unit
    }

    /**
     * Remote data source variant, handled by TaskLambda case 19.
     */
    private suspend fun emitDataSource(collector: FlowCollector<Any?>) {
        val dataSource = (firstArg as UseCase).source as RemoteDataSource
        val first = secondArg as String?
        val second = thirdArg as String?
        collector.emit(withContext(dataSource.dispatcher, TaskLambda(dataSource, first, second, null, 19)))
    }

    /**
     * Store request through RequestLambda case 4 on the store data source dispatcher; slot order
     * follows the constructor that takes use case, name and id.
     */
    private suspend fun emitStoreRequest(collector: FlowCollector<Any?>) {
        val dataSource = (secondArg as UseCase).source as StoreDataSource
        val name = thirdArg as String?
        val id = firstArg as Long?
        collector.emit(withContext(dataSource.dispatcher, RequestLambda(dataSource, name, id, null, 4)))
    }

    /**
     * Suspends until the lifecycle is destroyed or the caller is cancelled; each time the
     * lifecycle reaches minState the TaskLambda starts with the context, flow and producer, and it
     * is cancelled when the lifecycle drops below that state.
     */
    private suspend fun collectWithLifecycle(producer: r1_2): Any {
        val lifecycle = target as Lifecycle
        val minState = firstArg as Lifecycle.State
        lifecycle.repeatOnLifecycle(
            minState,
            TaskLambda(secondArg as CoroutineContext, thirdArg as Flow<*>, producer, null, 1),
        )
        return Unit
    }

    /**
     * Guest registration goes through the auth service taken from a BasketRepository; warning
     * statuses map to RegisterWarning with 20 and status 2010 to 21.
     */
    private suspend fun registerGuest(): Any? = safeApiCall(
        call = {
            val service = (target as BasketRepository).service.get() as AuthService
            service.guestRegister(
                GuestRegisterRequest(firstArg as String?, secondArg as String?, thirdArg as Boolean?),
            )
        },
        warning = { RegisterWarning(it, 20) },
        redirect = { RegisterWarning(it, 21) },
    )

    /**
     * Runs o0_2 built with the four strings and 20 on Dispatchers.IO, then maps the
     * GuestRegisterResponse body with the register mapper; a Warning keeps its action, and Failure
     * or Loading pass through unmapped.
     */
    private suspend fun fetchGuestRegistration(): Any? {
        val repository = owner as BasketRepository
        val result = withContext(
            Dispatchers.IO,
            o0_2(
                repository,
                null,
                repository,
                target as String?,
                firstArg as String?,
                secondArg as String?,
                thirdArg as String?,
                20,
            ),
        ) as Resource
        val mappers = repository.userMappers as UserMappers
        return when (result) {
            is Success -> Success(mappers.registerMapper.map(result.data as GuestRegisterResponse))
            is Warning -> Warning(mappers.registerMapper.map(result.data as GuestRegisterResponse), result.action)
            is Failure, is Loading -> result
        }
    }

    /**
     * A null third slot defaults to true in CountryOptions, whose second value is always true, and
     * the filter is always built with false.
     */
    private suspend fun fetchCountries(): Any? = safeApiCall(
        call = {
            val service = (target as AddressRepository).service.get() as AddressService
            val request = CountriesRequest(
                firstArg as Long?,
                CountryFilter(false),
                secondArg as Boolean?,
                CountryOptions((thirdArg as Boolean?) ?: true, true),
            )
            service.getCountries(request)
        },
        warning = { CountryWarning(it, 24) },
        redirect = { CountryWarning(it, 25) },
    )

    /**
     * The phone is sent both whole and split through firstPart and secondPart; a null part becomes
     * an empty string, while the whole phone may stay null.
     */
    private suspend fun saveStoreAddress(): Any? = safeApiCall(
        call = {
            val phone = secondArg as String?
            val address = firstArg as AddressUiModel
            val service = (target as AddressRepository).service.get() as AddressService
            val request = StoreAddressRequest(
                address.name,
                address.firstName,
                address.lastName,
                address.cityId,
                address.districtId,
                address.isDefault,
                address.storeId,
                address.addressLine,
                address.postalCode,
                StringUtils.firstPart(phone) ?: "",
                phone,
                StringUtils.secondPart(phone) ?: "",
                thirdArg as String?,
            )
            service.updateStoreAddress(request)
        },
        warning = { AddressWarning(it, 22) },
        redirect = { AddressWarning(it, 23) },
    )

    /**
     * CouponRequest takes the slots in reverse order: thirdArg as the Int, secondArg as the
     * String, firstArg as the list.
     */
    private suspend fun applyCoupon(): Any? = safeApiCall(
        call = {
            val service = (target as BasketRepository).service.get() as BasketService
            service.applyCoupon(CouponRequest(thirdArg as Int?, secondArg as String?, firstArg as List<*>?))
        },
        warning = { AddressWarning(it, 24) },
        redirect = { AddressWarning(it, 25) },
    )

    /**
     * Creates a nested instance with case 21 so applyCoupon runs on Dispatchers.IO with the same
     * three values, then maps the BasketResponse body to a UI model while keeping any warning
     * action.
     */
    private suspend fun fetchBasketModel(): Any? {
        val repository = target as BasketRepository
        val result = withContext(
            Dispatchers.IO,
            CheckoutSuspendLambda(repository, repository, firstArg, secondArg, thirdArg as Serializable?, 21),
        ) as Resource
        val mapper = repository.basketMapper as BasketMapper
        return when (result) {
            is Success -> Success(mapper.map(result.data as BasketResponse))
            is Warning -> Warning(mapper.map(result.data as BasketResponse), result.action)
            is Failure, is Loading -> result
        }
    }

    /**
     * The note and items are mapped to request types before the call; both casts are to non-null
     * types, so a null in secondArg or thirdArg throws inside call and the result comes from
     * handleError.
     */
    private suspend fun createWishList(): Any? = safeApiCall(
        call = {
            val service = (target as BasketRepository).service.get() as BasketService
            val request = WishListRequest(
                firstArg as Long?,
                OrderMapper.toThankYouNote(secondArg as ThankYouNoteUiModel),
                OrderMapper.toWishListItems(thirdArg as ArrayList<*>),
            )
            service.createWishList(request)
        },
        warning = { WishListWarning(it, 2) },
        redirect = { WishListWarning(it, 3) },
    )

    /**
     * The Boolean held in target is passed third and the string fourth to o0_2 with 25; the
     * PaymentCompleteResponse body is mapped through the repository's order mapper.
     */
    private suspend fun fetchPaymentComplete(): Any? {
        val repository = owner as CheckoutRepository
        val result = withContext(
            Dispatchers.IO,
            o0_2(
                repository,
                null,
                repository,
                firstArg as Long?,
                secondArg as Long?,
                target as Boolean?,
                thirdArg as String?,
                25,
            ),
        ) as Resource
        val mapper = repository.orderMapper
        return when (result) {
            is Success -> Success(mapper.toPaymentComplete(result.data as PaymentCompleteResponse))
            is Warning -> Warning(mapper.toPaymentComplete(result.data as PaymentCompleteResponse), result.action)
            is Failure, is Loading -> result
        }
    }

    /**
     * Completes the PayU order through the checkout service; warning statuses give PayuWarning
     * with 10 and status 2010 gives 11.
     */
    private suspend fun processPayment(): Any? = safeApiCall(
        call = {
            val service = (target as CheckoutRepository).checkoutService.get() as CheckoutService
            service.completePayuOrder(PayuOrderRequest(firstArg as String?, secondArg as Boolean?, thirdArg as Int?))
        },
        warning = { PayuWarning(it, 10) },
        redirect = { PayuWarning(it, 11) },
    )

    /**
     * Also run nested by fetchCheckout, which maps its Success or Warning body as a
     * CheckoutResponse.
     */
    private suspend fun getPaymentMethods(): Any? = safeApiCall(
        call = {
            val service = (target as CheckoutRepository).checkoutService.get() as CheckoutService
            service.pickAndOfferedPaymentMethods(
                PaymentMethodsRequest(firstArg as Long?, secondArg as Boolean?, thirdArg as Boolean?),
            )
        },
        warning = { PaymentMethodsWarning(it, 2) },
        redirect = { PaymentMethodsWarning(it, 3) },
    )

    /**
     * Nested case 26 means this runs getPaymentMethods on Dispatchers.IO and then maps the result
     * with the checkout mapper.
     */
    private suspend fun fetchCheckout(): Any? {
        val repository = target as CheckoutRepository
        val result = withContext(
            Dispatchers.IO,
            CheckoutSuspendLambda(repository, repository, firstArg, secondArg, thirdArg as Serializable?, 26),
        ) as Resource
        val mapper = repository.checkoutMapper
        return when (result) {
            is Success -> Success(mapper.map(result.data as CheckoutResponse))
            is Warning -> Warning(mapper.map(result.data as CheckoutResponse), result.action)
            is Failure, is Loading -> result
        }
    }

    /**
     * o0_2 gets the two ids, the Boolean from target and a Long from thirdArg with 27, and the
     * InvoiceResponse body is mapped with OrderMapper.toInvoice.
     */
    private suspend fun fetchInvoice(): Any? {
        val repository = owner as OrderRepository
        val result = withContext(
            Dispatchers.IO,
            o0_2(
                repository,
                null,
                repository,
                firstArg as Long?,
                secondArg as Long?,
                target as Boolean?,
                thirdArg as Long?,
                27,
            ),
        ) as Resource
        return when (result) {
            is Success -> Success(OrderMapper.toInvoice(result.data as InvoiceResponse))
            is Warning -> Warning(OrderMapper.toInvoice(result.data as InvoiceResponse), result.action)
            is Failure, is Loading -> result
        }
    }

    /**
     * Request argument order is firstArg, thirdArg, secondArg, matching the five-argument
     * constructor that stores type in thirdArg.
     */
    private suspend fun getOrderContract(): Any? = safeApiCall(
        call = {
            val service = (target as OrderRepository).orderService.get() as OrderService
            service.getOrderContract(OrderContractRequest(firstArg as Long?, thirdArg as Int?, secondArg as Long?))
        },
        warning = { OrderWarning(it, 0) },
        redirect = { OrderWarning(it, 1) },
    )

    /**
     * Runs [call] and maps its response; failures before a response exists go to the repository's
     * error handler, failures while reading it become an [ErrorModel] built from the body.
     */
    private inline fun safeApiCall(
        call: () -> Any?,
        warning: (BaseResponse) -> WarningAction,
        redirect: (BaseResponse) -> WarningAction,
    ): Any? {
        // Any exception from building the request or calling the service, including a failed cast,
        // makes safeApiCall return handleError's result at once.
        val response = try {
            call() as Response<*>
        } catch (e: Exception) {
            return BaseRepository.handleError(e)
        }
        // If mapping throws, for example when a cast or a warning lambda fails, a Failure is
        // rebuilt from the body's status; if reading the body throws too, handleError takes the
        // inner exception.
        return try {
            mapResponse(response, warning, redirect)
        } catch (e: Exception) {
            try {
                val error = ErrorModel()
                error.message = (response.body() as BaseResponse?)?.status?.message
                error.code = (response.body() as BaseResponse?)?.status?.code
                Failure(error)
            } catch (inner: Exception) {
                BaseRepository.handleError(inner)
            }
        }
    }

    private fun mapResponse(
        response: Response<*>,
        warning: (BaseResponse) -> WarningAction,
        redirect: (BaseResponse) -> WarningAction,
    ): Any? {
        // Order of checks decides the result: HTTP error first, then missing body, then status
        // code. Example: a successful response with status 2014 gives Warning(body,
        // warning(body)), status 2010 gives Warning with redirect(body), status 200 gives
        // Success(body).
        if (!response.isSuccessful) {
            return ApiErrors.fromHttpError(response)
        }
        val body = response.body() as BaseResponse? ?: return ApiErrors.fromEmptyBody(response)
        val status = body.status
        // A null status makes code null, which matches no branch and ends as a Failure with null
        // message and code.
        val code = status?.code
        if (code == 200) {
            return Success(body)
        }
        // 2010 is not in the set, so the warning and redirect branches never overlap.
        if (code != null && code in WARNING_CODES) {
            return Warning(body, warning(body))
        }
        if (code == 2010) {
            return Warning(body, redirect(body))
        }
        // 2050 and every other status code end as an error
        val error = ErrorModel()
        error.message = status?.message
        error.code = status?.code
        return Failure(error)
    }

    /**
     * Membership is all that matters here; the order of the listed codes has no effect.
     */
    private companion object {
        /** Status codes answered with a warning next to the body. */
        private val WARNING_CODES = setOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
            2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
        )
    }
}
