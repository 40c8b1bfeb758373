/*
 * Backs the bottom navigation screen by telling the shared state manager to show the bar at
 * construction, exposing country, store and region text as flows, and passing the app and search
 * actions to the event channel as matching events. Country and store start as empty strings and
 * are filled by onStart blocks. The region states are computed once at construction and never
 * change.
 */
package app.home.bottomnav

import androidx.lifecycle.viewModelScope
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import com.belrator.android.R
import country.CountryHelper
import locale.LocaleHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class BottomNavViewModel(
  private val eventChannel: BottomNavEventChannel,
  bottomNavigationStateManager: BottomNavigationStateManager,
  stringResourceManager: StringResourceManager,
  countryHelper: CountryHelper,
  localeHelper: LocaleHelper,
) : LoadingViewModel() {

  /**
   * Placeholder with an empty id and code until a collector of countryState triggers the lookup.
   */
  private val mutableCountryState = MutableStateFlow(CountryUiState("", ""))

  // Resolves the current country once a collector starts listening.
  val countryState: Flow<CountryUiState> = mutableCountryState.onStart {
    // This assignment runs before the upstream flow is subscribed and again for every new
    // collector, so each collector's first value is already the resolved country.
    mutableCountryState.value = CountryUiState(countryHelper.countryId().toString(), countryHelper.countryCode())
  }

  private val mutableStoreState =
    MutableStateFlow(
      ContainerBottomNavViewState(
        "",
        "",
        "",
      )
    )


  /**
   * Eager sharing in viewModelScope starts collection at creation, so this onStart runs once then.
   * Only the address text is replaced, and the other two fields stay empty strings.
   */
  val storeState: StateFlow<ContainerBottomNavViewState> = mutableStoreState.onStart {
    val strings = stringResourceManager.localizedStrings()
    mutableStoreState.update {
      it.updateAddressText(strings.changeCountrySelectStoreText())
    }
  }.stateIn(viewModelScope, SharingStarted.Eagerly, mutableStoreState.value)


  /** The region screen's titles, as RegionFragment reads them. */
  val viewState: StateFlow<RegionViewState> = MutableStateFlow(
    RegionViewState(
      regionTitle = stringResourceManager.getString(R.string.countryAndRegion),
      countryTitle = stringResourceManager.getString(R.string.country),
      languageTitle = stringResourceManager.getString(R.string.language),
    )
  )

  /** The current country (its name in its own language) and language, as RegionFragment reads them. */
  val uiState: StateFlow<RegionUiState> = MutableStateFlow(
    RegionUiState(
      country = countryHelper.getSupportedCountries().firstOrNull { it.countryId == countryHelper.countryId() }
        ?.countryNativeName ?: countryHelper.countryCode(),
      language = localeHelper.getCurrentLanguage(),
    )
  )

  init {
    bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
  }

  fun onAction(action: BottomNavFragmentAction) {
    when (action) {
      is BottomNavFragmentAction.PressedApp -> eventChannel.handleEvent(BottomNavFragmentEvent.PressedApp)

      is BottomNavFragmentAction.PressedSearch -> eventChannel.handleEvent(BottomNavFragmentEvent.PressedSearch)
    }
  }

}
