package app.categories.ui

import androidx.lifecycle.viewModelScope
import adjust.AdjustHelper
import analytics.AnalyticsTracker
import api.SuccessResult
import app.checkoutstate.CheckoutSavedState
import app.session4.CustomerSessionStore
import app.splash.BottomNavigationState
import app.session.IdProvider
import app.splash.BottomNavigationStateManager
import clicks.events.MenuClick
import com.belrator.android.R
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import menu.SuperAppMenuRepository
import search.StringResourceHolder
import superapp.SuperAppPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

class CategoriesViewModel(
    private val categoriesRepository: SuperAppMenuRepository,
    val analyticsTracker: AnalyticsTracker,
    private val superAppPreferences: SuperAppPreferences,
    bottomNavigationStateManager: BottomNavigationStateManager,
    private val tempStore: CheckoutSavedState,
    val authManager: CustomerSessionStore,
    private val resourceHolder: StringResourceHolder,
    /** The country's Adjust set-up that the middle-category click is tracked under. */
    val pageInfo: AdjustHelper,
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
            loadCategories()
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
            searchText = resourceHolder.stringResourceManager.getString(R.string.searchProductCategoryBrand),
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
     * The screen's navigation events; one waits in the buffer until the fragment collects it, and
     * an event sent while nothing collects is dropped.
     */
    val navigationEvents = MutableSharedFlow<NavigationEvent2>(extraBufferCapacity = 1)
    val eventFlow = navigationEvents.asSharedFlow()

    /** The saved state, under the name the category row's tap stores its arguments by. */
    val argumentStore: CheckoutSavedState get() = tempStore

    /** The menu's repository and the selected super app's id, as the categories' load (ActionDispatcher kind 18) reads them. */
    val repository: SuperAppMenuRepository get() = categoriesRepository
    val idProvider: IdProvider get() = IdProvider { superAppPreferences.selectedAppId() }

    /**
     * Runs once per ViewModel instance, not on each view recreation.
     */
    init {
        bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
    }

    /** Loads the menu's categories of the selected super app into the list. */
    private fun loadCategories() {
        loadContent { categoriesRepository.getCategories(superAppPreferences.selectedAppId()) }
            .onEach { result ->
                if (result is SuccessResult) {
                    @Suppress("UNCHECKED_CAST")
                    _uiState.update { it.copy(categories = result.args as List<CategoryComponent>) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A tapped category opens its page (CategoryFragment, its menus): the category and its name are
     * kept in the temporary store for the next screen before the navigation event is sent. A partner category
     * (its URL names "elsiva") needs a logged-in customer and sends a guest to the sign-in choice.
     */
    fun onCategoryClick(category: CategoryComponent) {
        analyticsTracker.handleEvent(MenuClick("OpenMainCategory", category.title, ""))
        if (category.url.contains("elsiva") && !authManager.isLoggedIn()) {
            navigationEvents.tryEmit(NavigateToAuthSelection())
            return
        }
        tempStore.values["Category"] = category
        tempStore.values["CategoryNames"] = arrayListOf(category.title)
        navigationEvents.tryEmit(OpenCategoryProducts)
    }
}
