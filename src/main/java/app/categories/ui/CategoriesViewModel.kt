package app.categories.ui

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.checkout.remote.MultiDelegate
import app.core.ResourceHolder
import app.misc.HolderAdapter
import app.preferences.SuperAppPreferences
import app.session4.CustomerSessionStore
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.store.CheckoutSavedState
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

class CategoriesViewModel(
    private val categoriesRepository: HolderAdapter,
    private val configProvider: AnalyticsTracker,
    private val resourceProvider: MultiDelegate,
    private val superAppPreferences: SuperAppPreferences,
    bottomNavigationStateManager: BottomNavigationStateManager,
    private val tempStore: CheckoutSavedState,
    private val authManager: CustomerSessionStore,
    private val resourceHolder: ResourceHolder,
) : LoadingViewModel() {

    private val _uiState = MutableStateFlow<CategoriesUiState>(
        CategoriesUiState(
            categories = emptyList(),
            isVoiceSearchEnabled = true
        )
    )
    /**
     * Eagerly starts sharing as soon as the ViewModel is built and keeps it until viewModelScope
     * is cancelled, so onStart runs once rather than per collector, and late collectors get the
     * latest value.
     */
    val uiState: StateFlow<CategoriesUiState> = _uiState
        .onStart {
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _uiState.value,
        )

    /**
     * The hint text is resolved once at construction and not re-read afterwards. Voice and barcode
     * icons start hidden.
     */
    private val _searchState = MutableStateFlow<CategoriesSearchState>(
        CategoriesSearchState(
            searchText = resourceHolder.stringProvider.getString(R.string.searchProductCategoryBrand),
            isVoiceSearchEnabled = false,
            isBarcodeSearchEnabled = false
        )
    )
    val searchState: StateFlow<CategoriesSearchState> = _searchState
        .onStart {
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _searchState.value,
        )

    /**
     * Rendezvous channel: send suspends until a collector receives, and each event reaches only
     * one collector, unlike the StateFlows.
     */
    private val eventChannel = Channel<NavigationEvent2>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Runs once per ViewModel instance, not on each view recreation.
     */
    init {
        bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
    }
}
