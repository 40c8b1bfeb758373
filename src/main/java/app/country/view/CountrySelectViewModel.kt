/*
 * Drives the country selection screen through one state flow. It starts with fixed strings and no
 * selection, then gets the supported countries and current language once the view model is
 * created. Taps go to handleAction, which changes the selection and enabled flag or sends one-off
 * events through a channel. On CountryBackEvent the chosen country is logged to analytics and
 * stored in the checkout saved state before navigation is asked for. A separate flow says whether
 * the screen was opened from an address.
 */
package app.country.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.belrator.android.R

import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.locale.LocalizedStrings
import analytics.AnalyticsTracker
import analytics.country.CountrySelectEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel
import country.CountryHelper
import locale.LocaleHelper
import app.checkoutstate.CheckoutSavedState

@HiltViewModel
class CountrySelectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    stringResourceManager: LocalizedStrings,
    private val countryHelper: CountryHelper,
    private val localeHelper: LocaleHelper,
    private val analytics: AnalyticsTracker,
    private val tempStore: CheckoutSavedState
) : LoadingViewModel() {

    /**
     * Null when the argument is absent; it is read once, on first access, which happens when
     * showBottom below is built.
     */
    private val isFromAddressKey: Boolean? by lazy { appState.get() }

    /** Reads the from-address argument from the saved state; the lazy flag above holds its first read. */
    val appState = javax.inject.Provider { savedStateHandle.get<Boolean>(CheckoutArgs.CountrySelectIsFromAddressKey) }

    /**
     * A countryIndex of -1 means nothing is chosen, and isEnabled false keeps the continue button
     * off until a row is tapped.
     */
    private val mutableState = MutableStateFlow(
        CountryUiState(
            countryIndex = -1,
            supportedCountries = ArrayList(),
            searchQuery = null,
            currentLabel = "",
            continueButtonTitle = stringResourceManager.getString(R.string.continueText),
            countryTitle = stringResourceManager.getString(R.string.countryAndRegion),
            searchTextHint = stringResourceManager.getString(R.string.search),
            selectCountryText = stringResourceManager.getString(R.string.selectCountryText),
            isEnabled = false
        )
    )

    /**
     * Eager sharing starts collection in viewModelScope at once, so onStart loads the countries
     * and language right after construction; until then the value is the placeholder with an empty
     * list.
     */
    val state =
        mutableState.onStart {
            mutableState.update {
                it.copy(
                    supportedCountries = ArrayList(countryHelper.getSupportedCountries()),
                    currentLabel = localeHelper.getCurrentLanguage()
                )
            }
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                mutableState.value
            )

    /**
     * The channel is unlimited, so trySend keeps an event until a collector receives it.
     * receiveAsFlow hands each event to only one collector.
     */
    /** The state under the name the fragment reads it by. */
    val uiState get() = state

    private val uiEvents = Channel<CountryUiEvent>(Channel.UNLIMITED)
    val eventFlow = uiEvents.receiveAsFlow()
    /**
     * Declared after appState, so the lazy flag can already read it here; a missing argument
     * counts as false.
     */
    private val showBottom = MutableStateFlow(CountryViewState(isFromAddressKey == true))
    val showBottomBar = showBottom.asStateFlow()

    init {
        bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
    }

    /** handleAction under the names the list's tap handler and the header and footer taps call. */
    fun onEvent(action: AdapterAction) = handleAction(action)

    fun onAction(action: AdapterAction) = handleAction(action)

    fun handleAction(action: AdapterAction) {
        when (action) {
            is CountryBackEvent -> {
                // getOrNull gives null for the initial index -1 or an index past the list, so this
                // event does nothing until a valid row is chosen.
                val item = state.value.supportedCountries.getOrNull(state.value.countryIndex)
                if (item != null) {
                    val event = CountrySelectEvent(item.countryName)
                    analytics.handleEvent(event)
                    // The country is stored before NavigateToLanguage is sent.
                    tempStore.put("KEY_COUNTRY", item)
                    uiEvents.trySend(NavigateToLanguage)
                }
            }

            is CountryClickEvent -> {
                uiEvents.trySend(CountryNavigateBack)
            }

            is AdapterItemClick -> {
                uiEvents.trySend(ClearSearchText)
                // The tapped position becomes the index looked up on the back event.
                mutableState.update {
                    it.copy(countryIndex = action.position, isEnabled = true)
                }
            }

            is CardPointInfoSerializer -> {
                // Only the button is turned off; countryIndex stays, so a later back event still
                // finds the last tapped country.
                mutableState.update {
                    it.copy(isEnabled = false)
                }
            }

            AddressListEvent -> {
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }
        }

    }
}
