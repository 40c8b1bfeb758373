/*
 * Holds the state and one-shot results for the order-lookup screen. The initial ViewState is built
 * from localized strings, the phone code and the navigation arguments, and uiState adds the
 * configured phone countries the first time it is collected. handleEvent handles three cases. A
 * country-list request becomes location models on the events channel. Geo data for the phone field
 * updates the phone settings in the state. An order lookup runs trackOrder through loadContent
 * and, on success, sends a ShowOrderDetail through orderDetails, which the fragment turns into
 * navigation.
 */
package app.ordertracking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel

import analytics.AnalyticsTracker

import app.product.CheckoutHelper

import com.lcw.navigation.ScreenDestination
import com.belrator.android.R

import config.ConfigProvider

import country.CountryHelper

import extensions.onSuccess

import analytics.events.FeatureFlagReader

import java.util.ArrayList

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import contactform.LoginFlagsRepository

import navargs.args

import order.OrderRepository

import app.locale.LocalizedStrings
import resources.PhoneCodeProvider

import validation.Validations

import app.session4.CustomerSessionStore

import app.checkoutstate.CheckoutSavedState

import app.validation.TextFieldValidator

import ui.loading.LoadingViewModel

class OrderTrackingViewModel(
    private val navigator: AnalyticsTracker,
    private val orderRepository: OrderRepository,
    private val orderService: LoginFlagsRepository,
    private val tempStore: CheckoutSavedState,
    private val resourceHelper: TextFieldValidator,
    private val configProvider: ConfigProvider,
    private val listFormatter: CheckoutHelper,
    private val countryHelper: CountryHelper,
    val stringResourceManager: LocalizedStrings,
    private val urlProvider: Validations,
    private val authManager: CustomerSessionStore,
    private val toggleManager: FeatureFlagReader,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Every label is resolved once, when the view model is built. Later state updates copy these
     * strings rather than reading them again.
     */
    private val _uiState = MutableStateFlow(
        ViewState(
            baseConstraints = orderService.stringResources.getString(R.string.orderTrackingDescription),
            dataBindingLazy = orderService.stringResources.getString(R.string.phoneNumberTitle),
            fdbBuilder = orderService.stringResources.getString(R.string.emailAddress),
            preferredPairFactory = orderService.stringResources.getString(R.string.phone),
            hasMore = orderService.stringResources.getString(R.string.email),
            monitorGifLayoutVisible = orderService.stringResources.getString(R.string.orderTracking),
            actualPrice = orderService.stringResources.getString(R.string.yourOrderNumber),
            checkButtonText = orderService.stringResources.getString(R.string.check),
            depersonalizationThreshold = orderService.stringResources.getString(R.string.pleaseEnterYourPhoneNumber),
            defaultLocale = orderService.stringResources.getString(R.string.pleaseEnterValidPhoneNumber),
            baseSpecCode = (orderService.phoneCodeProvider as PhoneCodeProvider).getPhoneCode(),
            orderNumber = savedStateHandle.args<ScreenDestination.OrderTracking>().email,
            phone = savedStateHandle.args<ScreenDestination.OrderTracking>().phoneNumber
        )
    )
    /**
     * With SharingStarted.Lazily, the upstream starts at the first subscriber and then runs for
     * the whole life of viewModelScope. So onStart fills geoPhoneList once per view model, not on
     * every fragment restart. The first value a collector sees can still be the state from before
     * that update.
     */
    val uiState = _uiState
        .onStart {
            // Stores a copy of the configured phone countries as they are at the moment of the
            // update.
            _uiState.update { it.copy(geoPhoneList = ArrayList(configProvider.getPhoneCountries())) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, _uiState.value)

    /**
     * This is an unlimited channel, so trySend always succeeds. Events sent while the fragment is
     * below STARTED are queued, not dropped.
     */
    private val _events = Channel<AddressListEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to exactly one collector, and only once. A view that is
     * recreated does not get earlier events again.
     */
    val events: Flow<AddressListEvent> = _events.receiveAsFlow()

    /** The order found by the lookup, whose detail the screen opens (kept until the screen takes it). */
    private val _orderDetails = Channel<ShowOrderDetail>(Channel.BUFFERED)
    val orderDetails: Flow<ShowOrderDetail> = _orderDetails.receiveAsFlow()

    private fun navigateToOrderDetail(email: String, phone: String, orderNumber: String) {
        // trySend does not suspend, so this can be called from the onSuccess callback, which is
        // not a coroutine.
        _orderDetails.trySend(ShowOrderDetail(null, null, email, phone, orderNumber))
    }

    fun handleEvent(event: OrderTrackingEvent) {
        when (event) {
            // Reads uiState.value at the time of the event. If uiState has never been collected,
            // onStart has not run yet and geoPhoneList still holds its initial value.
            BasketArgs -> {
                @Suppress("UNCHECKED_CAST")
                _events.trySend(AddressListEvent(listFormatter.toLocationModels(uiState.value.geoPhoneList as List<FenriLixUiModel>)))
            }
            is OnUpdatePhoneFieldWithGeoData -> {
                // Replaces the area code, pattern and regex in a single atomic update and hides
                // both option flags.
                _uiState.update {
                    it.copy(
                        areaCode = event.phonePrefix,
                        phonePattern = event.pattern,
                        phoneRegex = event.phoneRegex,
                        isShowPhoneOpt = false,
                        isShowEmailOpt = false
                    )
                }
            }
            is OnOrderDetail -> {
                val orderNumber = event.orderNumber
                val isEmail = event.isEmailVerified
                // The branches depend only on the flags in the event. For example, isEmailVerified
                // true, isEmailValid false and isOrderNumberValid true starts a phone lookup with
                // an empty email. isEmailVerified true, isEmailValid true and isPhoneValid true
                // starts an email lookup with an empty phone. Any other combination, including
                // isEmailVerified false, starts nothing and sends nothing back.
                if (isEmail && !event.isEmailValid && event.isOrderNumberValid) {
                    val phone = event.phone
                    // loadContent returns a flow, and launchIn starts it in viewModelScope, so the
                    // lookup is not tied to the fragment's view. Each tap launches its own lookup,
                    // and nothing here cancels an earlier one.
                    loadContent {
                        orderRepository.trackOrder("", phone, orderNumber)
                    }.onSuccess {
                        // Navigation is sent only on success. The values passed are the same ones
                        // the lookup used, with the email left empty.
                        navigateToOrderDetail("", phone, orderNumber)
                    }.launchIn(viewModelScope)
                } else if (isEmail && event.isEmailValid && event.isPhoneValid) {
                    val email = event.email
                    loadContent {
                        orderRepository.trackOrder(email, "", orderNumber)
                    }.onSuccess {
                        // This mirrors the phone branch, with the phone left empty.
                        navigateToOrderDetail(email, "", orderNumber)
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

}
