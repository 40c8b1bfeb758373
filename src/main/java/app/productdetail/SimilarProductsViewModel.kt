/*
 * Backs the similar products sheet. It reads the product list stored under "similarProduct" in the
 * temp store and publishes it through a state flow, sending a view-item-list analytics event when
 * it does. Strings for the title and the info dialog are resolved once into a separate view state.
 * Slider actions become analytics events, one-off UI events and favourite requests. Product taps
 * navigate, quick look taps load the quick look and emit it on success, and favourite taps report
 * success or failure with the box's position. Events wait in an unlimited channel until a
 * collector takes them.
 */
package app.productdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import extensions.onError
import extensions.onSuccess
import loading.LoadingType
import request.requestFlow
import ui.loading.LoadingViewModel
import app.favorite.FavoriteManager
import app.filter2.StringResourceHolder
import app.product.GetQuickLookUseCase
import analytics.event.SelectItemEvent
import analytics.event.ViewItemListEvent
import app.locale.LocalizedStrings as StringResourceManager
import app.checkoutstate.CheckoutSavedState as TempStore
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SimilarProductsViewModel(
    val stringResourceManager: StringResourceManager,
    val viewModelLazy: ViewModelLazy<*>,
    val tempStore: TempStore,
    val favoriteManager: FavoriteManager,
    val quickLookUseCase: GetQuickLookUseCase,
    val analyticsManager: AnalyticsManager,
    stringResourceHolder: StringResourceHolder,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * When nothing is stored under the key, the nullable cast yields null and an empty model is
     * used.
     */
    val similarProduct: SliderProductsUiModel =
        tempStore.data["similarProduct"] as SliderProductsUiModel? ?: SliderProductsUiModel()

    /**
     * Null when no custom list name was passed; every call site then skips buildListName and uses
     * null as the list name.
     */
    val customItemListName: String? = savedStateHandle.get<String>("CUSTOM_ITEM_LIST_NAME")

    /**
     * Strings are resolved once at construction, so the title, info message and button text stay
     * fixed for the view model's lifetime.
     */
    val mutableViewState: MutableStateFlow<SimilarProductsViewState> =
        stringResourceHolder.stringResourceManager.let { strings ->
            MutableStateFlow(
                SimilarProductsViewState(
                    strings.getString(R.string.similarProducts),
                    strings.getString(R.string.personalizationInfoMessage),
                    strings.getString(R.string.okey)
                )
            )
        }
    val viewState: StateFlow<SimilarProductsViewState> = mutableViewState.asStateFlow()

    /**
     * Unlimited channel: trySend keeps an event until a collector receives it. receiveAsFlow hands
     * each event to a single collector.
     */
    val eventChannel = Channel<UiEvent>(Channel.UNLIMITED)
    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()

    /**
     * Starts with an empty product list; the stored list is written in when the state flow starts.
     */
    val mutableState = MutableStateFlow(SimilarProductsState(similarProduct = SliderProductsUiModel()))

    /**
     * Eager sharing starts collection in viewModelScope right after construction. Because the
     * upstream state flow never completes, onStart runs once per view model, and the initial value
     * is the empty model.
     */
    val state: StateFlow<SimilarProductsState> = mutableState.onStart {
        // This write must come before the analytics call. buildListName reads the first product
        // from this state, and with the empty list its location id would print as "null".
        mutableState.value = mutableState.value.copy(similarProduct = similarProduct)
        analyticsManager.sendEvent(
            ViewItemListEvent(
                similarProduct.productList,
                customItemListName?.let { buildListName(it) }?.let { buildListName(it) }
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)

    /**
     * launchIn starts collection in viewModelScope, so this returns without waiting for the
     * request. Nothing in this chain reacts to an error.
     */
    private suspend fun loadQuickLook(modelId: Long, optionId: Long, title: String, customItemListId: String?) {
        val quickLookFlow = requestFlow(block = { quickLookUseCase(modelId, optionId, title) })
        quickLookFlow
            .onSuccess { quickLook ->
                quickLook as QuickLookUiModel
                // The event's title comes from the loaded quick look, not from the tapped box's
                // name.
                eventChannel.trySend(
                    NavigateToQuickLook(quickLook, quickLook.title, customItemListName, customItemListId)
                )
            }
            .launchIn(viewModelScope)
    }

    // The argument only decides whether a name is built at all.
    fun buildListName(value: String?): String? {
        if (value == null) return null
        // Null when the list is empty or the first product has no event info; string templating
        // then prints it as "null".
        val locationId = mutableState.value.similarProduct.productList.firstOrNull()?.productEventInfo?.locationId
        // Example: location id 12 and custom name "Summer" give "12-Summer".
        return "$locationId-$customItemListName"
    }

    /** The slider's name for [onUiMarkerSender]. */
    fun handleAction(action: UiMarker) = onUiMarkerSender(action)

    /**
     * Routes each slider action. Depending on the action, it sends analytics, a channel event or a
     * favourite request, or a mix of them.
     */
    fun onUiMarkerSender(action: UiMarker) {
        when (action) {
            is OnProductDetailClick -> {
                // The select-item analytics goes out before the navigation event is queued.
                analyticsManager.sendEvent(
                    SelectItemEvent(action.productEventInfo, customItemListName?.let { buildListName(it) })
                )
                eventChannel.trySend(
                    NavigateToProductDetail(
                        modelId = action.modelId,
                        optionId = action.optionId,
                        title = action.title,
                    )
                )
            }

            is OnQuickLookClick -> {
                // Analytics is sent only when the box has event info, but the quick look loads
                // either way.
                action.productBoxUiModel.productEventInfo?.let {
                    analyticsManager.sendEvent(
                        SelectItemEvent(it, customItemListName?.let { name -> buildListName(name) })
                    )
                }
                // loadQuickLook is a suspend function, so it needs a coroutine even though it only
                // starts a collection.
                viewModelScope.launch {
                    loadQuickLook(
                        action.productBoxUiModel.modelId,
                        action.productBoxUiModel.optionId,
                        action.productBoxUiModel.name,
                        customItemListName?.let { buildListName(it) }
                    )
                }
            }

            is OnInfoClick -> {
                // Message and button text come from the view state resolved at construction.
                viewModelScope.launch {
                    eventChannel.trySend(
                        ShowInfoDialog(
                            mutableViewState.value.personalizationInfoMessage,
                            mutableViewState.value.personalizationInfoButton
                        )
                    )
                }
            }

            is AddOrRemoveFavorite -> {
                val productBox = action.productBoxUiModel
                // The position is kept so that a failed toggle can be reported at the right slider
                // item.
                val position = action.position
                // Success confirms the favorite, and an error reverts it at the recorded position.
                request(LoadingType.None) { favoriteManager.toggleFavorite(productBox) }
                    .onSuccess { favoriteManager.onFavoriteChanged(productBox) }
                    .onError { favoriteManager.onFavoriteFailed(productBox, position) }
                    .launchIn(viewModelScope)
            }
        }
    }
}
