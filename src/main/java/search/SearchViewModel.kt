package search

import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.flows.MultiStepSuspendLambda
import app.locale.LocalizedStrings
import app.mapper2.ModelMapper
import com.belrator.android.R
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.CatalogUseCase
import favorite.model.AddOrRemoveFavoriteRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.StringsProvider
import result.Success
import ui.loading.LoadingViewModel

/**
 * The search screen's view model (SearchFragment): suggestions for the text typed, from the search
 * service; the searches made, newest first; and the screen's navigation as events.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchService: SearchService,
    private val favoriteService: FavoriteService,
    private val strings: LocalizedStrings,
    val interactor: SearchInteractor,
    savedStateHandle: SavedStateHandle,
    /** The empty search page's recommendations (app.checkout.flows.MultiStepSuspendLambda kind 2). */
    private val recommendationUseCase: CatalogUseCase,
) : LoadingViewModel() {

    /** The screen's arguments; the feature-state refresh loads the trend searches of their gender. */
    val arguments = SearchArguments(savedStateHandle.get<Int>("productGender"))

    /** The options favourited from this screen (the product boxes draw their heart from it). */
    private val favorites = mutableSetOf<Long>()

    private val state = MutableStateFlow(SearchUiState(okayText = strings.getString(R.string.okey)))
    val screenState: StateFlow<SearchUiState> = state.asStateFlow()

    /** The screen state, as the feature-state refresh (FeatureStateContinuation) updates it. */
    val uiState: MutableStateFlow<SearchUiState> get() = state

    /** The strings, as the no-results tips read them (app.checkout.orderlist.MultiStepSuspendLambda kind 21). */
    @JvmField
    val resourceProvider = StringsProvider(strings)

    val events = Channel<SearchScreenEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    private var query = ""

    /** The analytics details of a product box's favourite toggle. */
    val productEventMapper = tracking.ProductEventMapper()

    /** The search made, as the search events report it. */
    val searchParams: String get() = query
    private var suggestionJob: Job? = null

    fun onAction(action: SearchScreenAction) {
        when (action) {
            AppboyLifecycleObserver.onFragmentStart -> if (state.value.recommendations.listCount < 0) loadRecommendations()
            is AppboyLifecycleObserver.onFetchProductList -> fetchSuggestions(action.query?.toString().orEmpty())
            // The search text watcher's forms: suggestions for the typed text, or none for a text too short.
            is GetSearchSuggestions -> fetchSuggestions(action.text)
            app.search.ClearSuggestions -> fetchSuggestions("")
            is NavigateProductList -> search(action.searchText)
            is WidgetSearchWidgetClickEvent -> onItemClick(action.item)
            is OnSearchComponentClick -> onItemClick(action.item)
            is OnClearComponentClick -> forget(action.item, action.clearAll == true)
            RemindMeLaterCTAHandler -> remember(query)
            CommentThreeName -> events.trySend(PhoneVerificationFragment)
            WidgetRupeeCheckBtnClickEvent -> events.trySend(PhotoWatchlistFragment)
            CardInfoAdapter -> events.trySend(RegisterFragment())
            is OnWidgetInfoClick -> events.trySend(ShowInfoDialog(action.message))
            // The lifecycle, focus, touch and home signals change nothing the screen shows.
            else -> Unit
        }
    }

    /** A search of fewer than [MIN_LENGTH] characters is refused with a warning. */
    private fun search(text: String) {
        val trimmed = text.trim()
        if (trimmed.length < MIN_LENGTH) {
            events.trySend(ShowInfoDialog(strings.getString(R.string.tryUsingMoreGeneralSearchWords)))
            return
        }
        query = trimmed
        events.trySend(NavigateProductList(trimmed))
    }

    /** A suggestion or recent search: its link when it has one, else a search of its title. */
    private fun onItemClick(item: LcwComponentItem) {
        val link = item.redirectURL.ifEmpty { item.mobilePath }
        if (link.isNotEmpty()) events.trySend(NavigateDeeplink(link.toUri())) else search(item.title.text)
    }

    private fun fetchSuggestions(text: String) {
        query = text.trim()
        suggestionJob?.cancel()
        if (query.length < MIN_LENGTH) {
            state.update { it.copy(components = emptyList()) }
            return
        }
        val asked = query
        suggestionJob = viewModelScope.launch {
            val response = runCatching { searchService.getSearchSuggestions(asked).body() }.getOrNull()
            val items = ModelMapper.toSearchSuggestions(response).suggestions.map {
                LcwComponentItem(id = it.id, title = LcwText(text = it.text), searchTag = it.text)
            }
            state.update {
                it.copy(components = if (items.isEmpty()) emptyList() else listOf(LcwComponent(typeId = SUGGESTIONS, items = ArrayList(items))))
            }
        }
    }

    /** The recommendations of the empty search page, ranked; a failure leaves the widget empty. */
    private fun loadRecommendations() {
        viewModelScope.launch {
            val load = MultiStepSuspendLambda(recommendationUseCase, emptyList<Long>(), true, null, null, 2)
            val result = (load as suspend (CoroutineScope) -> Any?).invoke(this)
            if (result is Success<*>) state.update { it.copy(recommendations = result.data as SliderProductsUiModel) }
        }
    }

    /** A search that failed shows no suggestions. */
    fun onSearchFailed() {
        suggestionJob?.cancel()
        state.update { it.copy(components = emptyList()) }
    }

    fun isFavorite(optionId: Long): Boolean = optionId in favorites

    fun onProductCombineClick(product: ProductBoxUiModel) {
        events.trySend(ServiceCallContinuation(product.modelId, product.optionId))
    }

    fun onProductDetailClick(product: ProductBoxUiModel) {
        events.trySend(CategoryClickAction(product.modelId, product.optionId))
    }

    /** Adds or removes the option on the favourites service; the box is drawn again once it is done. */
    fun onProductFavoriteClick(product: ProductBoxUiModel, position: Int) {
        viewModelScope.launch {
            val request = AddOrRemoveFavoriteRequest(optionId = product.optionId, modelId = product.modelId)
            val adding = product.optionId !in favorites
            val done = runCatching {
                if (adding) favoriteService.addFavorite(request).isSuccessful
                else favoriteService.removeFavorite(request).isSuccessful
            }.getOrDefault(false)
            if (!done) return@launch
            if (adding) favorites.add(product.optionId) else favorites.remove(product.optionId)
            events.trySend(FilterUiBase(position, product.optionId))
        }
    }

    /** A recent search's clear button drops that search; the list's clear-all drops them all. */
    private fun forget(item: LcwComponentItem?, clearAll: Boolean) {
        state.update { previous ->
            previous.copy(recentSearches = if (clearAll) emptyList() else previous.recentSearches.filter { it != item })
        }
    }

    /** The last [RECENT_COUNT] searches, newest first, without repeats. */
    private fun remember(text: String) {
        if (text.isEmpty()) return
        state.update { previous ->
            val recent = listOf(LcwComponentItem(title = LcwText(text = text), searchTag = text, typeId = RECENT)) +
                previous.recentSearches.filter { it.title.text != text }
            previous.copy(recentSearches = recent.take(RECENT_COUNT))
        }
    }

    private companion object {
        const val MIN_LENGTH = 2
        const val RECENT_COUNT = 5
        /** The component type of the search suggestions block. */
        const val SUGGESTIONS = 1012
        /** The row type of a recent search in the recent list (its title, with the bold parts). */
        const val RECENT = 2002
    }
}
