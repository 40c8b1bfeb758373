/*
 * Runs one of about thirty suspend bodies behind a single function value, chosen by the case index
 * fixed at construction. Each body casts the captured receiver and argument, plus the input passed
 * to invoke, to the types it expects. It then does one job: collecting a flow into a handler,
 * emitting a data-source result, sending an event to a channel, running a payment call and
 * reporting the outcome, or folding a selection into a view model's state flow. The class keeps no
 * mutable state of its own; all changes land in the captured objects. A case index that does not
 * match the captured types fails at the first cast.
 */
package app.checkout.flow

import actor.MessageActor
import androidx.databinding.r_2
import androidx.lifecycle.viewModelScope
import apierrors.ApiErrorHandler
import paymentresult.PaymentFailure as ApiFailure
import paymentresult.PaymentResult as ApiResult
import paymentresult.PaymentSuccess as ApiSuccess
import app.auth3.AuthViewModel
import app.auth3.ShowSlideDownSuccess as ShowAuthMessage
import calls.DataSourceCall
import app.db.PaymentSuspendLambda as SaveCardCall
import channelflow.OperatorFlow
import channelflow.ProducerFlow
import checkout.AddressSelection
import app.checkout6.AddressType
import checkout.CheckoutMessage
import checkout.CheckoutViewModel
import checkoutevents.AddressSelectionEvent
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.CheckoutTemplateUiModel
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.feature.precheckout.domain.model.pelriRo.StyleQuestionsByShopperProfileUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.multilanguage.data.ApiService
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.card.OmanNetConfirmOtpRequest
import com.obremex.obremex_sdk.data.model.request.card.SaveCardRequest
import com.obremex.obremex_sdk.data.model.request.post_pay.PayPostPayRequest
import com.obremex.obremex_sdk.data.model.request.tabby.TabbyPayRequest
import orderconfirmation.OrderConfirmationViewModel
import orderconfirmation.OrderConfirmationType
import datasource.RemoteDataSource
import pelriro.PelriRoViewModel
import pelriro.QuestionsUpdated
import app.network.ErrorModel as ErrorInfo
import errors.AppError
import eventbus.EventChannels
import eventbus.NavigationEvent
import eventbus.RefreshEvent
import eventbus.UpdateEvent
import geoblocking.observeGeoBlocking
import handlers.FlowEventHandler
import imageloading.ImageExecutor
import coil3.request.ImageRequest as ImageLoadRequest
import holders.ValueHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import listing.ListingEventCollector
import listing.ListingFragment
import localdata.LocalDataSource
import message.MessageViewModel
import message.ShowMessage
import apicall.safeApiCall
import obremex.otp.OmanNetOtpViewModel as OmanNetViewModel
import app.masterpass.otp.PaymentSuspendLambda as PaymentCall
import postpay.PostPayViewModel
import preferences.AcceptAll
import preferences.ClosedPage
import preferences.DetailsPage
import preferences.Dismiss
import preferences.GoBack
import preferences.InfoPage
import preferences.MainPage
import app.consent.ConsentViewModel
import app.consent.FilterUiBase
import preferences.PreferencesDetailFragment
import preferences.PreferencesFragment
import preferences.PreferencesViewModel
import preferences.RejectAll
import preferences.SaveSelection
import preferences.ShowDetails
import preferences.ShowInfo
import preferences.ShowMain
import preferences.ToggleAnalytics
import preferences.ToggleFunctional
import preferences.ToggleMarketing
import productcard.ProductCardViewModel
import profile.ProfileAction
import profile.ProfileViewModel
import providers.RepositoryHolder
import resource.ErrorResource
import resource.HandledErrorResource
import resource.LoadingResource
import resource.Resource
import resource.SuccessResource
import responseactions.ResponseAction
import responses.ResponseErrors
import retrofit2.Response
import app.card.CardValidator as SaveCardViewModel
import services.StringResourcesService
import session.UserSession
import app.translation.JsonValuesResponse as StringResourcesResponse
import summary.SummaryFragment
import app.payment.tabby.TabbyViewModel
import webcontent.OpenUrl
import webcontent.WebContentViewModel

/**
 * Suspend lambda bodies shared by several screens: [caseIndex] selects the body,
 * [receiver] and [argument] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class CheckoutLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    /** The form of the callers that build it like a compiled suspend lambda: the captured values, no completion, the case. */
    constructor(receiver: Any?, argument: Any?, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, receiver, argument)

    /**
     * Leaves receiver null and ignores completion, so it only suits cases that never read
     * receiver; a case that casts receiver fails on the null.
     */
    constructor(argument: Any?, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, null, argument)

    /**
     * Most bodies return Unit; cases 0, 15 and 20 return the result of the call they make. Any
     * index not listed, negative ones included, reaches the final branch, which treats argument as
     * a SummaryFragment.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            // The receiver is itself a suspend function; it is called with the value unwrapped
            // from the holder, and its result is returned unchanged.
            0 -> (receiver as suspend (Any?) -> Any?).invoke((argument as ValueHolder).value)
            // Input must be a ProcessorEvent; the processor's result is discarded.
            1 -> {
                (argument as EventProcessor).process(input as ProcessorEvent)
                Unit
            }
            2 -> {
                val actor = argument as MessageActor
                // The loop decrements before it compares with zero. Entering with a count of zero
                // would step to -1 and never stop, so the check throws IllegalStateException
                // first. With a count of 3, three messages are received and consumed, and the
                // count ends at 0.
                check(actor.remainingMessages.value.get() > 0)
                // Keep consuming queued messages until the pending count drops to zero.
                do {
                    // Throws CancellationException once the actor's scope is cancelled, so no
                    // further message is taken off the queue.
                    actor.scope.coroutineContext.ensureActive()
                    // receive suspends until the queue has a message.
                    actor.consumeMessage(actor.messageQueue.receive())
                } while (actor.remainingMessages.value.decrementAndGet() != 0)
                Unit
            }
            3 -> {
                val viewModel = argument as OrderConfirmationViewModel
                val template = input as CheckoutTemplateUiModel
                viewModel.updateOrderSummary()
                // Items are read after updateOrderSummary returns, so the mapping sees whatever
                // state that call left.
                val items = viewModel.orderConfirmationFlow.value.orderConfirmationList.map { model ->
                    if (model.orderConfirmationType == OrderConfirmationType.ORDER_SUMMARY) {
                        // The first template component becomes the summary entry's banner; with no
                        // components, getOrNull gives null instead of throwing.
                        val summaryComponent = template.components.getOrNull(0)
                        model.copy(orderConfirmationSummaryUiModel = model.orderConfirmationSummaryUiModel.copy(bannerComponent = summaryComponent))
                    } else {
                        model
                    }
                }
                // The second component becomes the popup. With components [A], the banner is A and
                // the popup is null.
                viewModel.orderConfirmationState.update {
                    it.copy(
                        orderConfirmationList = items,
                        popupComponent = template.components.getOrNull(1),
                    )
                }
                Unit
            }
            // Input is the flow collector, so this case works as a flow-builder body that emits
            // exactly one Resource.
            4 -> {
                val collector = input as FlowCollector<Any?>
                val dataSource = (argument as RepositoryHolder).repository as RemoteDataSource
                // withContext runs the call on the data source's dispatcher and returns before
                // emit. The emit then happens in the collecting coroutine's context, not on that
                // dispatcher. The cast throws if the call yields anything other than a Resource.
                val result = withContext(dataSource.dispatcher, DataSourceCall(dataSource, null, 17)) as Resource
                collector.emit(result)
                Unit
            }
            5 -> {
                // The receiver is the product card view model; the identifiers and event info are
                // copied from the captured card model.
                val model = argument as ScrollableProductCardUiModel
                (receiver as ProductCardViewModel).handleProductCard(
                    model.productId,
                    model.optionId,
                    model.productName,
                    model.eventInfo,
                )
                Unit
            }
            6 -> {
                val fragment = argument as ListingFragment
                // collectLatest cancels a handler still running when a newer event arrives, and
                // suspends until the flow ends or this coroutine is cancelled.
                fragment.viewModel.events.collectLatest(ListingEventCollector(fragment, null))
                Unit
            }
            7 -> {
                val viewModel = argument as WebContentViewModel
                val events = viewModel.events
                val appUrls = viewModel.configRepository.getAppUrls()
                // trySend never suspends; if the channel cannot take the event, the open request
                // is not delivered and the result is not checked.
                events.trySend(OpenUrl(appUrls.contentUrl))
                Unit
            }
            8 -> {
                val fragment = argument as PreferencesFragment
                // Same pattern as the listing case, but the handler is a FlowEventHandler built
                // around the preferences fragment.
                fragment.viewModel.events.collectLatest(FlowEventHandler(fragment, null, 12))
                Unit
            }
            9 -> {
                // Here receiver is the action and argument is the consent view model.
                val action = receiver as FilterUiBase
                val viewModel = argument as ConsentViewModel
                // selection is a state flow read at the moment each branch runs, so SaveSelection
                // applies whatever the toggles have left in it.
                val selection = viewModel.selection
                when (action) {
                    ShowMain -> viewModel.navigate(MainPage)
                    ShowDetails -> viewModel.navigate(DetailsPage)
                    ShowInfo -> viewModel.navigate(InfoPage)
                    AcceptAll -> {
                        // The flags are passed in the order functional, analytics, marketing, as
                        // the SaveSelection branch shows.
                        viewModel.applySelection(true, true, true)
                        viewModel.navigate(ClosedPage)
                    }
                    RejectAll -> {
                        viewModel.applySelection(false, false, false)
                        viewModel.navigate(ClosedPage)
                    }
                    // Closing without applySelection leaves any unsaved toggles only in selection.
                    Dismiss -> viewModel.navigate(ClosedPage)
                    GoBack -> viewModel.navigate(MainPage)
                    // The toggle branches only change selection; nothing is applied until
                    // SaveSelection. After ToggleAnalytics(true) and then SaveSelection,
                    // applySelection receives the current functional flag, true and the current
                    // marketing flag. An action not listed in this when does nothing.
                    SaveSelection -> {
                        viewModel.applySelection(
                            selection.value.functionalEnabled,
                            selection.value.analyticsEnabled,
                            selection.value.marketingEnabled,
                        )
                        viewModel.navigate(ClosedPage)
                    }
                    is ToggleFunctional -> selection.update { it.copy(functionalEnabled = action.enabled) }
                    is ToggleAnalytics -> selection.update { it.copy(analyticsEnabled = action.enabled) }
                    is ToggleMarketing -> selection.update { it.copy(marketingEnabled = action.enabled) }
                }
                Unit
            }
            10 -> {
                val fragment = argument as PreferencesDetailFragment
                // Collects the view model's effects flow, not its events, with the latest-wins
                // cancellation described for the listing case.
                fragment.viewModel.effects.collectLatest(FlowEventHandler(fragment, null, 13))
                Unit
            }
            // Input is a producer scope, so this serves as the body of a channel-backed flow that
            // forwards the captured flow into it.
            11 -> {
                (argument as ProducerFlow<Any?>).collectTo(input as ProducerScope<Any?>)
                Unit
            }
            // The captured operator flow collects into the collector given as input.
            12 -> {
                (argument as OperatorFlow<Any?>).flowCollect(input as FlowCollector<Any?>)
                Unit
            }
            // Argument is a downstream collector, and each input value is emitted to it unchanged.
            13 -> {
                (argument as FlowCollector<Any?>).emit(input)
                Unit
            }
            14 -> {
                // A null error message is sent as an empty string. send suspends while the channel
                // cannot accept the message.
                val messages = (receiver as MessageViewModel).messages
                messages.send(ShowMessage((argument as AppError).message() ?: ""))
                Unit
            }
            // Returns the executor's result directly instead of Unit.
            15 -> (receiver as ImageExecutor).execute(argument as ImageLoadRequest, 1)
            16 -> {
                val viewModel = receiver as SaveCardViewModel
                val repository = viewModel.repository
                // The card source must be set before this runs, or !! throws NullPointerException.
                val source = viewModel.cardSource!!
                // The request takes the card number, holder name, expiry month and expiry year, in
                // that order, from the card source.
                val request = SaveCardRequest(source.getCardNumber(), source.getCardHolderName(), source.getExpiryMonth(), source.getExpiryYear())
                // The captured argument must be a String; it is passed to the save call alongside
                // the repository and request.
                val result = safeApiCall(SaveCardCall(repository, request, argument as String, null, 1)) as ApiResult
                // Loading is cleared once the call returns; a failed save shows its message.
                viewModel.isLoading.value = false
                // A successful save raises no event here.
                if (result is ApiFailure) viewModel.showError(result.message)
                Unit
            }
            17 -> {
                val viewModel = receiver as PostPayViewModel
                val repository = viewModel.repository
                val result = safeApiCall(
                    PaymentCall(repository, argument as PayPostPayRequest, null, 18)
                ) as ApiResult
                // Loading is cleared before the outcome is handled, so the spinner stops even when
                // the error path runs. Success emits the payment data and failure shows its
                // message.
                viewModel.isLoading.value = false
                when (result) {
                    is ApiSuccess -> viewModel.paymentEvents.emit(result.data)
                    is ApiFailure -> viewModel.showError(result.message)
                }
                Unit
            }
            18 -> {
                val viewModel = argument as AuthViewModel
                val configRepository = viewModel.configRepository
                val validators = viewModel.validators
                // The selected tab is copied into the UI state only when it is not LOGIN;
                // otherwise the state's tab stays as it was.
                if (viewModel.selectedTab() != AuthTabs.LOGIN) {
                    viewModel.uiState.update { it.copy(selectedTab = viewModel.selectedTab()) }
                }
                val message = viewModel.launchArguments.message
                // A null or empty launch message shows nothing. tryEmit does not suspend, and its
                // result is ignored.
                message?.takeIf { it.isNotEmpty() }?.let { viewModel.messageEvents.tryEmit(ShowAuthMessage(it)) }
                val regexValidator = validators.regexValidator
                // The common config's validation pattern is compiled here; an invalid pattern
                // throws PatternSyntaxException.
                regexValidator.regex = Regex(configRepository.getCommonConfig().validationRules.pattern)
                val patternValidator = validators.patternValidator
                // The same pattern also goes to the pattern validator, read from the config a
                // second time.
                patternValidator.updatePattern(configRepository.getCommonConfig().validationRules.pattern)
                Unit
            }
            19 -> {
                val viewModel = argument as PelriRoViewModel
                val profile = input as StyleQuestionsByShopperProfileUiModel
                viewModel.setResource(LoadingResource(false))
                val question = profile.data.question
                // The history grows by one question on each call. After three calls it holds 3
                // questions, answeredCount is 3 and currentIndex is 2.
                viewModel.questionHistory.add(question)
                viewModel.uiState.update {
                    // totalCount fills both the total question count and the progress maximum.
                    it.copy(
                        questions = viewModel.questionHistory.toList(),
                        totalQuestionCount = profile.data.totalCount,
                        answeredCount = viewModel.questionHistory.size,
                        progressMax = profile.data.totalCount,
                        currentIndex = viewModel.questionHistory.lastIndex,
                    )
                }
                // The effect is sent after the state update, so observers reacting to it see the
                // new question list.
                viewModel.effectChannel.send(QuestionsUpdated)
                Unit
            }
            20 -> {
                val errorHandler = receiver as ApiErrorHandler
                // Any exception from getting the service or making the request goes to the error
                // handler, and its result is returned.
                try {
                    val service = (argument as StringResourcesService).apiService.get() as ApiService
                    val response = service.getStringResources() as Response<*>
                    try {
                        // This return leaves invoke itself, giving the unsuccessful-response
                        // result.
                        if (!response.isSuccessful) {
                            return ResponseErrors.unsuccessful(response)
                        }
                        val body = response.body() as StringResourcesResponse?
                            ?: return ResponseErrors.emptyBody(response)
                        val status = body.status
                        // A null status gives a null code, which falls to the else branch and an
                        // ErrorResource with null message and code.
                        when (status?.code) {
                            200 -> SuccessResource(body)
                            // Each listed status code maps to a handled error whose action wraps
                            // the same body.
                            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                            2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                                HandledErrorResource(body, ResponseAction(body, 14))
                            // This single code gets its own action variant.
                            2010 -> HandledErrorResource(body, ResponseAction(body, 15))
                            // Builds the same ErrorResource as the else branch, from the status
                            // message and code.
                            2050 -> {
                                val errorInfo = ErrorInfo()
                                errorInfo.message = status?.message
                                errorInfo.code = status?.code
                                ErrorResource(errorInfo)
                            }
                            else -> {
                                val errorInfo = ErrorInfo()
                                errorInfo.message = status?.message
                                errorInfo.code = status?.code
                                ErrorResource(errorInfo)
                            }
                        }
                    } catch (e: Exception) {
                        // If mapping the body throws, the error is rebuilt from the body's status;
                        // with a null body, both fields stay null.
                        val errorInfo = ErrorInfo()
                        errorInfo.message = (response.body() as StringResourcesResponse?)?.status?.message
                        errorInfo.code = (response.body() as StringResourcesResponse?)?.status?.code
                        ErrorResource(errorInfo)
                    }
                } catch (e: Exception) {
                    errorHandler.handleException(e)
                }
            }
            21 -> {
                val viewModel = receiver as OmanNetViewModel
                val repository = viewModel.repository
                val result = safeApiCall(
                    PaymentCall(repository, argument as OmanNetConfirmOtpRequest, null, 4)
                ) as ApiResult
                viewModel.isLoading.value = false
                when (result) {
                    is ApiSuccess -> viewModel.paymentEvents.emit(result.data)
                    is ApiFailure -> viewModel.showError(result.message)
                }
                Unit
            }
            22 -> {
                val viewModel = receiver as TabbyViewModel
                val repository = viewModel.repository
                val result = safeApiCall(
                    PaymentCall(repository, argument as TabbyPayRequest, null, 19)
                ) as ApiResult
                viewModel.isLoading.value = false
                when (result) {
                    is ApiSuccess -> viewModel.paymentEvents.emit(result.data)
                    is ApiFailure -> viewModel.showError(result.message)
                }
                Unit
            }
            // send suspends until the navigation channel accepts the event.
            23 -> {
                (receiver as EventChannels).navigationEvents.send(argument as NavigationEvent)
                Unit
            }
            // Cases 24 to 28 use the private helpers below, which read the same captured values.
            24 -> loadStore()
            25 -> refreshAddresses()
            26 -> updatePhoneNumber(input)
            27 -> collectBalance()
            28 -> collectUpdates(input)
            else -> {
                // collect, unlike collectLatest, handles each item fully and in order before
                // taking the next.
                val fragment = argument as SummaryFragment
                fragment.viewModel.items.collect(r_2(fragment, 27))
                Unit
            }
        }
    }

    /**
     * Sends the captured UpdateEvent on the receiver's update channel, suspending until it is
     * accepted.
     */
    private suspend fun loadStore(): Any {
        (receiver as EventChannels).updateEvents.send(argument as UpdateEvent)
        return Unit
    }

    /**
     * Sends the captured RefreshEvent on the receiver's refresh channel.
     */
    private suspend fun refreshAddresses(): Any {
        (receiver as EventChannels).refreshEvents.send(argument as RefreshEvent)
        return Unit
    }

    /**
     * Input must be the user session; the view model is the captured argument.
     */
    private suspend fun updatePhoneNumber(input: Any?): Any {
        val viewModel = argument as ProfileViewModel
        val session = input as UserSession
        // StateFlow.update may run this lambda more than once under concurrent updates, so the
        // string lookup can repeat.
        viewModel.uiState.update { state ->
            val user = session.user
            val isPhoneVerified = user.isPhoneVerified
            val phoneNumber = user.phoneNumber
            // An unverified, non-empty phone number gets the confirm-or-change title. A verified
            // number, or an empty one, gets the add-and-confirm title.
            val title = viewModel.resourceProvider.getString(
                if (!isPhoneVerified && phoneNumber.length > 0) R.string.confirmOrChangePhoneNumber
                else R.string.addAndConfirmPhoneNumber
            )
            // The model's first argument is true exactly when the phone is not verified.
            state.copy(
                changePassword = ChangePasswordUiModel(
                    !isPhoneVerified,
                    phoneNumber,
                    title,
                    false,
                    user.phoneCountryCode,
                )
            )
        }
        // Geo-blocking is observed only when the flag is on. Each call with the flag on launches
        // another collection in the view model's scope, which runs until that scope is cancelled.
        if (viewModel.featureFlags.isEnabled("isGeoBlockingEnabled")) {
            viewModel.observeGeoBlocking(null, ProfileAction(viewModel, 1))
                .onEach(FlowEventHandler(viewModel, null, 19))
                .launchIn(viewModel.viewModelScope)
        }
        return Unit
    }

    /**
     * Despite its name, this applies an address selection to the checkout state and then decides
     * whether checkout can continue.
     */
    private suspend fun collectBalance(): Any {
        val selection = argument as AddressSelection
        val viewModel = receiver as CheckoutViewModel
        val resourceProvider = viewModel.resourceProvider
        val events = viewModel.events
        val state = viewModel.state
        // Tracking runs before any validation, so every call is recorded.
        viewModel.analytics.track(AddressSelectionEvent(viewModel.checkoutSource))
        // The flag is read once and drives both the invoice id in the state update and the routing
        // after it.
        val isBillingAddressSelectable = viewModel.featureFlags.isEnabled("isBillingAddressSelectable")
        state.update { current ->
            var updated = current
            // An index of -1 leaves the state unchanged.
            val stepIndex = CheckoutViewModel.currentStepIndex(current)
            val steps = current.steps
            if (stepIndex != -1) {
                val type = selection.type
                val deliveryAddresses = selection.deliveryAddresses
                val invoiceAddresses = selection.invoiceAddresses
                // Only InvoiceAddress picks the invoice list; every other type picks the delivery
                // list.
                val addresses = when (type) {
                    AddressType.InvoiceAddress -> invoiceAddresses
                    else -> deliveryAddresses
                }
                val selected = addresses.firstOrNull { it.id == selection.addressId }
                // The selection is applied only when the id is found in the chosen list and is
                // positive.
                if (!addresses.isEmpty() && selected != null && selected.id > 0L) {
                    // applyAddress writes the selected address into the step's address info for
                    // the given type.
                    val addressInfo = CheckoutViewModel.applyAddress(steps[stepIndex].addressInfo, selected, type)
                    val invoiceAddress = addressInfo.invoiceAddress
                    // Steps after the current one are dropped. With steps [a, b, c] and index 1,
                    // the result is [a, b'].
                    val updatedSteps = steps.take(stepIndex) + steps[stepIndex].copy(addressInfo = addressInfo)
                    val deliveryAddress = addressInfo.deliveryAddress
                    val deliveryAddressId = deliveryAddress.id
                    // Without a selectable billing address the invoice follows the delivery address.
                    val invoiceAddressId = if (isBillingAddressSelectable) invoiceAddress.id else deliveryAddressId
                    updated = current.copy(
                        steps = updatedSteps,
                        deliveryAddressId = deliveryAddressId,
                        invoiceAddressId = invoiceAddressId,
                        addressMessage = "",
                        deliveryAddresses = deliveryAddresses,
                        invoiceAddresses = invoiceAddresses,
                        invoiceDistrictId = invoiceAddress.districtId,
                        isCorporateAddress = deliveryAddress.isCorporate,
                    )
                } else {
                    // The selected address is unknown: clear the address slot of the selected type.
                    val currentInfo = steps[stepIndex].addressInfo
                    val addressInfo = currentInfo.copy(
                        deliveryAddress = if (type != AddressType.ShippingAddress && type != AddressType.PickPoint) {
                            currentInfo.deliveryAddress
                        } else {
                            AddressUiModel()
                        },
                        invoiceAddress = if (type == AddressType.InvoiceAddress) {
                            AddressUiModel()
                        } else {
                            currentInfo.invoiceAddress
                        },
                    )
                    val step = steps[stepIndex].copy(addressInfo = addressInfo)
                    // Truncates the later steps in the same way as the success branch.
                    val updatedSteps = steps.subList(0, stepIndex) + step
                    val deliveryAddress = step.addressInfo.deliveryAddress
                    val invoiceAddress = step.addressInfo.invoiceAddress
                    // The ids come from the step after clearing, so a cleared slot contributes its
                    // empty model's id.
                    updated = current.copy(
                        steps = updatedSteps,
                        deliveryAddressId = deliveryAddress.id,
                        invoiceAddressId = invoiceAddress.id,
                        addressMessage = "",
                        deliveryAddresses = deliveryAddresses,
                        invoiceAddresses = invoiceAddresses,
                        invoiceDistrictId = invoiceAddress.districtId,
                        isCorporateAddress = deliveryAddress.isCorporate,
                    )
                }
            }
            updated
        }
        // Routing reads the selection's lists, not the updated state. The id may match in either
        // list, unlike the state branch, which searches only the list for the type.
        val deliveryAddresses = selection.deliveryAddresses
        val invoiceAddresses = selection.invoiceAddresses
        val allAddresses = deliveryAddresses + invoiceAddresses
        // Checkout continues only when the id matches a positive id in either list and address
        // selection is enabled; otherwise the choose-address message is sent.
        if (!allAddresses.isEmpty() &&
            allAddresses.any { it.id == selection.addressId && it.id > 0L } &&
            state.value.addressSelectionEnabled
        ) {
            if (isBillingAddressSelectable) {
                // A required but unconfirmed billing address opens the confirmation and stops
                // here.
                if (state.value.requiresBillingConfirmation && !state.value.billingConfirmed) {
                    viewModel.showBillingConfirmation(state.value.checkoutId, state.value.basketId)
                    return Unit
                }
                // With no invoice addresses, any checkout type other than 2 gets the
                // choose-address message instead of continuing.
                if (invoiceAddresses.isEmpty() && viewModel.uiState.value.checkoutType != 2L) {
                    events.trySend(
                        CheckoutMessage(resourceProvider.getString(R.string.pelsaBexChooseDeliveryAddressTitle), 6)
                    )
                    return Unit
                }
                viewModel.continueCheckout()
                return Unit
            }
            // With billing selection off, a valid selection continues directly.
            viewModel.continueCheckout()
            return Unit
        }
        // Shows the same message as the empty-invoice case when the selection check fails.
        events.trySend(CheckoutMessage(resourceProvider.getString(R.string.pelsaBexChooseDeliveryAddressTitle), 6))
        return Unit
    }

    /**
     * Mirrors the remote data-source case, but uses a local data source and a different call
     * variant before emitting a single Resource.
     */
    private suspend fun collectUpdates(input: Any?): Any {
        val collector = input as FlowCollector<Any?>
        val dataSource = (argument as RepositoryHolder).repository as LocalDataSource
        val result = withContext(dataSource.dispatcher, DataSourceCall(dataSource, null, 14)) as Resource
        collector.emit(result)
        return Unit
    }
}
