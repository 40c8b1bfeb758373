/*
 * Holds the search result screen's product list and labels, and turns the fragment's actions into
 * analytics, favourite toggles and one-shot navigation events. uiState starts from the list kept
 * in tempStore under "SearchProductResult", while viewState resolves its labels once, at
 * construction. Outcomes that need the fragment go through an unlimited channel exposed as
 * eventsFlow, which the fragment collects.
 */
package app.product.state

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.analytics.SelectItemEvent
import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings
import loading.LoadingType
import ui.loading.LoadingViewModel
import androidx.lifecycle.viewModelScope
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import util.onSuccess

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    labelsProvider: SearchResultLabelsProvider,
    private val favoriteManager: FavoriteRepository,
    private val productRepository: ProductRepository,
    private val savedStateHandle: SavedStateHandle,
    private val stringResourceManager: LocalizedStrings,
    private val analytics: AnalyticsTracker,
    private val tempStore: CheckoutSavedState
) : LoadingViewModel() {

    /**
     * stateIn with Eagerly and the flow's own current value gives readers a read-only StateFlow
     * that holds the stored list at once, or an empty list when none is stored. Favourite toggles
     * change products inside this list in place.
     */
    val uiState = MutableStateFlow(
        UiState(
            productList = tempStore.get<ArrayList<ProductBoxUiModel>>("SearchProductResult") ?: ArrayList()
        )
    ).let { state -> state.stateIn(viewModelScope, SharingStarted.Eagerly, state.value) }

    /**
     * Reads the image and labels through labelsProvider's own tempStore and stringResourceManager,
     * not through the view model's fields of the same names.
     */
    val viewState = MutableStateFlow(
        ViewState(
            image = labelsProvider.tempStore.get<String>("UploadedImage") ?: "",
            titleText = labelsProvider.stringResourceManager.getString(R.string.searchProductCategoryBrand),
            descriptionText = labelsProvider.stringResourceManager.getString(R.string.listingSimilarProducts),
            newPhotoButtonText = labelsProvider.stringResourceManager.getString(R.string.searchWithNewPhoto),
            changeSelectionText = labelsProvider.stringResourceManager.getString(R.string.changeSelection),
            listAdapterStrings = buildMap {
                // Each label is keyed by its own resource id; the fragment hands this map to the
                // adapter as its strings.
                put(R.string.addToCart, labelsProvider.stringResourceManager.getString(R.string.addToCart))
                put(R.string.plusFormat, labelsProvider.stringResourceManager.getString(R.string.plusFormat))
                put(R.string.wordInParentheses, labelsProvider.stringResourceManager.getString(R.string.wordInParentheses))
                put(R.string.productCountFormat, labelsProvider.stringResourceManager.getString(R.string.productCountFormat))
                put(R.string.getCombine, labelsProvider.stringResourceManager.getString(R.string.getCombine))
                put(
                    R.string.accessibilityFavoriteSelected,
                    labelsProvider.stringResourceManager.getString(R.string.accessibilityFavoriteSelected)
                )
                put(
                    R.string.accessibilityFavoriteNotSelected,
                    labelsProvider.stringResourceManager.getString(R.string.accessibilityFavoriteNotSelected)
                )
                put(R.string.quickLook, labelsProvider.stringResourceManager.getString(R.string.quickLook))
            }
        )
    ).let { state -> state.stateIn(viewModelScope, SharingStarted.Eagerly, state.value) }

    /**
     * This is an unlimited channel. send and trySend keep the event until the fragment collects
     * it.
     */
    private val eventChannel = Channel<ProductListUiEvent>(Channel.UNLIMITED)

    /**
     * Each event reaches one collector, once. Events sent while the fragment is below STARTED wait
     * in the channel until collection resumes.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Returns as soon as the load flow is launched in viewModelScope. Only a successful load sends
     * the quick look marker, which the fragment turns into top-level navigation.
     */
    suspend fun loadProduct(productId: Long, optionId: Long, key: String) {
        loadContentSuspend { productRepository.getProduct(productId, optionId, key) }
            .onSuccess<Any?> { eventChannel.send(OnQuickLookClickMarker) }
            .launchIn(viewModelScope)
    }

    fun handleAction(action: UiEvent) {
        when (action) {

            BasketArgs -> {
                // Sent from the fragment's onDestroy, so a later read of this key from tempStore
                // finds nothing.
                tempStore.remove("SearchProductResult")
            }

            is OnProductClick -> {
                val product = action.product
                // Tracking is skipped when the product has no event info; navigation happens
                // either way.
                product.productEventInfo?.let {
                    analytics.track(SelectItemEvent(it, null))
                }
                // On an unlimited, open channel trySend neither suspends nor drops, so this
                // non-suspending path still delivers the event.
                eventChannel.trySend(NavigateToProductDetail(product.productId, product.variantId))
            }

            is OnCombineClick -> {
                val product = action.product
                eventChannel.trySend(NavigateToCombine(product.productId, product.variantId))
            }

            is OnFavoriteClick -> {
                val product = action.product
                val index = action.position
                // onCompletion runs after success and after failure, so the fragment gets a status
                // event either way. It carries the toggled value on success and the unchanged old
                // value on failure, together with the position used for notifyItemChanged.
                loadContent(LoadingType.None) { favoriteManager.toggleFavorite(product) }
                    .onSuccess<Boolean> { isFavorite -> product.isFavorite = isFavorite }
                    .onCompletion { eventChannel.trySend(ProductFavoriteStatus(product.isFavorite, index)) }
                    .launchIn(viewModelScope)
            }

            is OnQuickLookClick -> {
                action.product.productEventInfo?.let {
                    // Tagged "QuickLook" here, where a plain product tap tracks the same event
                    // with null.
                    analytics.track(SelectItemEvent(it, "QuickLook"))
                }

                // Launched because send is a suspend call, and handleAction must not block.
                viewModelScope.launch {
                    // This is the same marker loadProduct sends, so both paths end in quick look
                    // navigation.
                    eventChannel.send(OnQuickLookClickMarker)
                }
            }
        }
    }
}
