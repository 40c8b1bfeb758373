/*
 * Runs one of eight coroutine bodies picked by switchIndex, behind a single suspend function type.
 * The three constructor slots hold values captured for that body, and each branch casts them to
 * its own types, so the captured values must match the index. Each call to invoke first builds a
 * fresh copy through create, which stores the call argument in extra, and then runs invokeSuspend
 * on that copy. The branches handle a profile-creation result, a favourite toggle, turning an HTTP
 * response into cache data, queuing a data update, starting input and effect collectors, routing
 * after login, and two payment-complete paths.
 */
package app.profile

import analytics.event2.RemoveFromWishList
import analytics.events4.LoginEvent
import app.auth3.AuthViewModel
import app.auth3.NavigateToOtp
import app.auth3.NavigateToPhoneVerification
import app.cache2.DataRepository
import app.cache2.DataUpdateType
import app.cache2.InternalData
import app.cache2.InternalMetaData
import app.cache2.QueueNode
import app.checkout.event.ShoppingCartViewModel
import app.checkout.model.MasterPassCreditCardUiModel
import app.checkout6.CheckoutViewModel
import app.checkout6.OnMpValidationSuccess
import app.checkout6.ShowInsufficientFundsErrorDialog
import app.datasource.DataSource
import app.datasource.HttpResponse
import app.datasource.RequestCallbacks
import app.datasource.ResultHolder
import app.effects.EffectTask
import app.datasource.ProductFetcher
import app.input.InputCollectTask
import app.input.InputSource
import app.layout.LayoutSource
import app.logging.SdkLogger
import app.login.model.Login
import app.queue.QueueTask
import app.splash.BottomNavigationState
import app.state.StateHolder
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.CreateProfilePelriRoUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.belrator.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.ApiFailure

/**
 * What subject, owner and payload mean depends only on switchIndex; if a captured value has a
 * different type, the matching cast in invokeSuspend throws ClassCastException.
 */
class CoroutineTaskLambda(
    private val subject: Any?,
    private val owner: Any?,
    private val payload: Any?,
    private val switchIndex: Int,
) : suspend (Any?) -> Unit {

    // The value the task was invoked with; for task 3 it holds the repository instead.
    private var extra: Any? = null

    /**
     * Builds a branch 3 task: type goes to subject, onStart to owner and onComplete to payload,
     * and the index is fixed at 3. The repository has no primary slot, so it is kept in extra.
     */
    constructor(
        repository: DataRepository,
        type: DataUpdateType,
        onStart: (() -> Unit)?,
        onComplete: (() -> Unit)?,
    ) : this(type, onStart, onComplete, 3) {
        extra = repository
    }

    /**
     * A new instance per call means two calls never share extra. For index 3 the argument is
     * ignored and the repository from extra is carried over, because extra there is not the call
     * value.
     */
    fun create(value: Any?): CoroutineTaskLambda {
        if (switchIndex == 3) {
            return CoroutineTaskLambda(
                extra as DataRepository,
                subject as DataUpdateType,
                owner as (() -> Unit)?,
                payload as (() -> Unit)?,
            )
        }
        val task = CoroutineTaskLambda(subject, owner, payload, switchIndex)
        task.extra = value
        return task
    }

    /**
     * The copy, not this instance, receives the argument, so the same lambda can be passed to
     * several collectors.
     */
    override suspend fun invoke(value: Any?) {
        create(value).invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any {
        when (switchIndex) {
            // extra is the creation result; an empty id sends the name warning effect, otherwise
            // the captured profile and its position go back as ReturnCreatedProfileEffect.
            0 -> {
                val profile = extra as CreateProfilePelriRoUiModel
                val editor = subject as ProfileEditViewModel
                // Loading is switched off before either effect is sent, so it ends whatever the
                // outcome.
                editor.setLoading(ApiFailure(false))
                if (profile.data.id.isEmpty()) {
                    val noName = editor.stringResourceManager.getString(R.string.profile_name_warning)
                    editor.sendEffect(ShowCreateErrorEffect(noName))
                } else {
                    val createdProfile = owner as ProfileUiModel
                    val pid = payload as Int?
                    editor.sendEffect(ReturnCreatedProfileEffect(createdProfile, pid))
                }
                return Unit
            }
            // extra is the favourite result for the captured cart item; onSuccess in payload runs
            // after either branch.
            1 -> {
                val stylish = owner as ShoppingCartItemUiModel
                val checkout = subject as ShoppingCartViewModel
                val fav = extra as AddOrRemoveFavoriteUiModel
                if (fav.data.isFavorite) {
                    checkout.trackProductList(stylish, stylish.productEventInfoUiModel)
                } else {
                    // Only the option id is sent with the wish-list removal; a true isFavorite
                    // records the product list instead.
                    val pbid = stylish.optionId.toString()
                    checkout.events.emit(RemoveFromWishList(pbid))
                }
                val onSuccess = payload as () -> Unit
                onSuccess.invoke()
                return Unit
            }
            // Wraps a finished HTTP response into InternalData and hands it to resultCallback,
            // with metadata stored for later cache checks.
            2 -> {
                val callbacks = payload as RequestCallbacks
                val defaultService = owner as ProductFetcher
                val res = subject as HttpResponse
                SdkLogger.log("Network response is ready with code: " + res.statusCode)
                var src: DataSource
                var response: String?
                var toBeSaved = false
                // Status 304 reuses the cached body, marks the source as ETag and keeps the cached
                // hasWritten flag. Without cached data only the fallback runs and resultCallback
                // is not called.
                if (res.statusCode == 304) {
                    val cached = defaultService.cachedData as InternalData?
                    val cachedData = cached?.data
                    if (cached == null || cachedData == null) {
                        callbacks.fallback?.invoke("API data load failed: Local cache not found: 304}")
                        return Unit
                    }
                    src = DataSource.ETag
                    response = cachedData
                    toBeSaved = cached.hasWritten
                } else {
                    src = DataSource.Network
                    response = res.response
                }
                val eTag = res.header?.get("Etag")
                // Expiry is the current time plus ttl in milliseconds; with no max-age, a response
                // at time 1,000,000 expires at 1,180,000.
                val ttl = res.cacheControlMaxAge ?: 180000L
                // A null body becomes an empty string, so data is never null.
                val data = InternalData(
                    data = response ?: "",
                    dataSource = src,
                    internalMetaData = InternalMetaData(
                        eTag,
                        System.currentTimeMillis() + ttl,
                        defaultService.cacheHash(),
                    ),
                    hasWritten = toBeSaved
                )
                // With no resultCallback the built data is simply dropped.
                val resultCallback = callbacks.resultCallback
                if (resultCallback != null) {
                    val holder = ResultHolder()
                    holder.source = defaultService.dispatcher as DataUpdateType
                    holder.fallback = data
                    resultCallback.invoke(holder)
                }
                return Unit
            }
            3 -> {
                val session = extra as DataRepository
                // With an empty peltedorId nothing is queued and neither callback is ever invoked.
                if (session.initConfig.peltedorId.length > 0) {
                    val type = subject as DataUpdateType
                    val success = owner as (() -> Unit)?
                    val error = payload as (() -> Unit)?
                    val element = QueueNode(
                        dataUpdateType = type,
                        syncSuccess = success,
                        syncFail = error
                    )
                    val requestQueue = session.requestQueue
                    val queue = listOf(element)
                    // The lock makes the removals, the append and the decision to start one atomic
                    // step against other users of requestQueue.
                    val runnable: QueueNode? = synchronized(requestQueue) {
                        // The batch holds one node, so the loop runs once and the next link is
                        // never set.
                        queue.forEachIndexed { idx, item ->
                            if (idx < queue.size - 1) {
                                item.next = queue.getOrNull(idx + 1)
                            }
                            // Drops pending requests that the new request supersedes.
                            when (item.dataUpdateType.ordinal) {
                                // Ordinals 4, 6 and anything above 7 match no case, so they remove
                                // nothing.
                                0 -> requestQueue.removeType(DataUpdateType.PeltedorLocalData)
                                1 -> requestQueue.removeType(null)
                                2 -> requestQueue.removeType(DataUpdateType.ProductFallbackUpdate)
                                3 -> requestQueue.removeType(DataUpdateType.UserDataUpdate)
                                5 -> requestQueue.removeType(DataUpdateType.ProductDataUpdate)
                                7 -> requestQueue.removeType(DataUpdateType.ClientAutomatedTelvetecUpdate)
                            }
                            // The node is appended after the removals, so it cannot remove itself.
                            requestQueue.items.add(item)
                            SdkLogger.log(
                                item.dataUpdateType.name + " request added to queue, current items in queue: " +
                                    requestQueue.items.map { it.dataUpdateType.name }
                            )
                        }
                        // Only start processing when the queue holds nothing but the new requests.
                        if (requestQueue.items.size == queue.size) {
                            // For example, an empty queue plus the new node gives size 1, which
                            // equals the batch size of 1, so the node starts. One other pending
                            // node gives size 2, returns null and launches nothing. The start
                            // callback runs while the lock is still held.
                            val first = requestQueue.items.firstOrNull()
                            if (first != null) {
                                first.state = 1
                                first.syncSuccess?.invoke()
                            }
                            // current marks the node being processed, which is set before
                            // QueueTask launches.
                            requestQueue.current = first
                            first
                        } else {
                            null
                        }
                    }
                    // The launch happens outside the lock; a null result means an earlier node is
                    // already running.
                    if (runnable != null) {
                        session.scope.launch(block = QueueTask(runnable, session, null, 19))
                    }
                }
                return Unit
            }
            // Starts two independent collectors in the scope given to invoke; both launches return
            // at once, so this branch does not wait for them.
            4 -> {
                val scope = extra as CoroutineScope
                val holder = subject as StateHolder
                val input = owner as InputSource
                scope.launch(start = CoroutineStart.DEFAULT, block = InputCollectTask(holder, input, null, 0))
                val layout = payload as LayoutSource
                scope.launch(start = CoroutineStart.DEFAULT, block = EffectTask(holder, layout, null, 7))
                return Unit
            }
            // extra is the login result; owner and payload are the entered email and password.
            5 -> {
                val auth = subject as AuthViewModel
                val login = extra as Login
                val customer = login.customer
                // Testers get the email OTP type and go to the OTP screen with both the entered
                // and the account credentials.
                if (customer.isEcomTester) {
                    auth.otpType = OtpType.LOGIN_EMAIL
                    val loginType = auth.otpType
                    val email = owner as String?
                    val password = payload as String?
                    auth.events.tryEmit(
                        NavigateToOtp(
                            loginType,
                            email,
                            password,
                            customer.email,
                            customer.phoneNumber,
                        )
                    )
                } else {
                    auth.analyticsTracker.logCustomerEvent(
                        LoginEvent(
                            "Email|Click",
                            auth.pageName,
                            auth.userSession.customerId().toString(),
                        )
                    )
                    // Without a confirmation email, the bottom navigation is set to reload and the
                    // user goes to phone verification; otherwise only login analytics are sent.
                    if (!customer.isConfirmationEmailSent) {
                        auth.sessionHolder.setState(BottomNavigationState.RELOAD)
                        auth.events.tryEmit(NavigateToPhoneVerification(customer))
                    } else
                        auth.sendLoginAnalytics(false)
                }
                return Unit
            }
            // The payment message is stored before any check, so even the insufficient-funds path
            // shows it.
            6 -> {
                val outfit = extra as PaymentCompleteUiModel
                val vm = subject as CheckoutViewModel
                vm.checkoutState.update { it.copy(paymentMessage = outfit.paymentMessage) }
                if (outfit.hasInsufficientFunds) {
                    vm.uiEventChannel.dispatch(ShowInsufficientFundsErrorDialog(outfit))
                    return Unit
                }
                val card = owner as MasterPassCreditCardUiModel
                // MasterPass payments clear errorMessage and add the card number and the token
                // String from payload before completing.
                if (card.isMasterPass) {
                    vm.onPaymentComplete(
                        outfit.copy(errorMessage = null, cardNumber = card.cardNumber, token = payload as String)
                    )
                    return Unit
                }
                vm.onPaymentComplete(outfit)
                return Unit
            }
            else -> {
                // Any index from 7 up lands here: it is like branch 6, but it skips the message
                // update and takes the token from OnMpValidationSuccess.
                val vm = subject as CheckoutViewModel
                val outfit = extra as PaymentCompleteUiModel
                if (outfit.hasInsufficientFunds) {
                    vm.uiEventChannel.dispatch(ShowInsufficientFundsErrorDialog(outfit))
                    return Unit
                }
                val card = owner as MasterPassCreditCardUiModel
                if (card.isMasterPass) {
                    val token = payload as OnMpValidationSuccess
                    vm.onPaymentComplete(
                        outfit.copy(errorMessage = null, cardNumber = card.cardNumber, token = token.token)
                    )
                    return Unit
                }
                vm.onPaymentComplete(outfit)
                return Unit
            }
        }
    }
}
