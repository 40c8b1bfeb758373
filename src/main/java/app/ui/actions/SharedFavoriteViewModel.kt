package app.ui.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.core.ServiceHolder
import analytics.events.FeatureFlagReader
import extensions.onError
import extensions.onSuccess
import app.favorite2.FavoriteRepository
import app.navigation2.Navigator
import app.core.ResourceProvider
import app.navigation.getNavigationArgs
import app.locale.LocalizedStrings
import app.ui.actions.sideeffect.FavoriteSideEffect
import base.BaseViewModel
import request.flowRequest
import request.suspendFlowRequest
import app.config.prefs.FavoriteManager
import app.checkout.remote.MultiDelegate
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import api.SuccessResult
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import favorite.model.SharedFavoriteListResponse
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** View model of the shared favorite list screen. */
class SharedFavoriteViewModel(
	private val productRepository: FavoriteRepository,
	private val analytics: AnalyticsTracker,
	private val viewModelLazy: ViewModelLazy<*>,
	private val dataStore: ServiceHolder,
	private val resourceProvider: ResourceProvider,
	@JvmField val favoriteManager: FavoriteManager,
	private val secondaryResourceProvider: ResourceProvider,
	private val navigator: Navigator,
	internal val stringResourceManager: LocalizedStrings,
	private val savedStateHandle: SavedStateHandle,
	private val toggleManager: FeatureFlagReader,
) : BaseViewModel() {

	private val route = savedStateHandle.getNavigationArgs<ScreenDestination.SharedFavorite>()
	/**
	 * Last page loaded; advanced only after the next page's request succeeds, so a failed load
	 * asks for the same page again.
	 */
	private var page: Int = 1

	/** The running next-page load, if any; a further load-more waits until it ends. */
	private var loadMoreJob: Job? = null

	/** The repository, the page and the route under the names the merged list load reads them by (app.dispatch5.ActionDispatcher kind 20). */
	val repository: FavoriteRepository get() = productRepository
	val pageIndex: Int get() = page
	val favoriteList: ScreenDestination.SharedFavorite get() = route

	/** The tracker and the Adjust helper of the favorite events, under the names FavoriteSideEffect reads them by. */
	@JvmField val eventTracker: AnalyticsTracker = analytics
	@JvmField val screenName = MultiDelegate()


	private val _uiState = MutableStateFlow(
		ShareFavoriteUiState(
			emptyList(),
			stringResourceManager.getString(R.string.shareFavoriteList),
			false,
			false
		)
	)
	/**
	 * With SharingStarted.Lazily the upstream starts on the first collector and stays active for
	 * viewModelScope, so onStart fetches the first page once, not on every restart.
	 */
	internal val uiState: StateFlow<ShareFavoriteUiState> = _uiState
		.onStart { (productRepository.getSharedFavorites(route, page) as? SuccessResult)?.let { showPage(it.args) } }
		.stateIn(viewModelScope, SharingStarted.Lazily, _uiState.value)
	/**
	 * An unlimited buffer: trySend queues each event until a collector receives it. Each event
	 * reaches one collector.
	 */
	internal val _eventChannel: Channel<Event> = Channel(Channel.UNLIMITED)
	internal val eventFlow: Flow<Event> = _eventChannel.receiveAsFlow()
	/** View configuration built from string resources and feature toggles. */
	val viewState: StateFlow<SharedFavoriteViewState> =
		MutableStateFlow(SharedFavoriteViewState(stringResourceManager, toggleManager)).asStateFlow()

	/** Adds the cards of a page of the shared list's [answer] to those shown; more pages follow while the list holds more. */
	private fun showPage(answer: Any?) {
		val list = (answer as? SharedFavoriteListResponse)?.sharedFavoriteModelDto ?: return
		_uiState.update { state ->
			val products = state.productList + list.items.orEmpty().map {
				ScrollableProductCardUiModel(
					modelId = it.modelId ?: -1L, optionId = it.optionId ?: -1L, brand = it.brandName.orEmpty(),
					description = it.title.orEmpty(), color = it.colorTitle.orEmpty(), imageUrl = it.imageUrl.orEmpty(),
					price = it.productPrice.orEmpty(), discountedPrice = it.discountedPrice.orEmpty(),
				)
			}
			state.copy(productList = products, isItemStillExist = (list.itemCount ?: 0) > products.size)
		}
	}

	private suspend fun addToBasket(
		productId: Long,
		optionId: Long,
		size: String,
		eventInfo: ProductEventInfoUiModel,
	) {
		val result = suspendFlowRequest { productRepository.addToBasket(productId, optionId, size) }
		result
			.onSuccess { analytics.trackAddToBasket(eventInfo) }
			.launchIn(viewModelScope)
	}

	/** A card's favourite toggle on the shared list: the card is a favourite, so it is removed at its position. */
	fun onEvent(uiEvent: AddOrRemoveToFavorite) = onEvent(FavoriteSideEffect.RemoveProduct(uiEvent.scrollableProductCardUiModel, uiEvent.position))

	/** Handles the user events of the screen. */
	fun onEvent(uiEvent: FavoriteSideEffect) {
		when (uiEvent) {
			FavoriteSideEffect.BackClick -> {
				_eventChannel.trySend(Event.NavigateBack)
			}
			is FavoriteSideEffect.ProductClick -> {
				val product = uiEvent.product
				_eventChannel.trySend(Event.OpenProductDetail(product.productId, product.optionId))
			}
			is FavoriteSideEffect.AddToBasket -> {
				viewModelScope.launch {
					addToBasket(uiEvent.productId, uiEvent.optionId, uiEvent.size, uiEvent.eventInfo)
				}
			}
			is FavoriteSideEffect.RemoveProduct -> {
				val product = uiEvent.product
				val position = uiEvent.position
				// Both onSuccess steps run in order on success. The minus removes only the first
				// item equal to product.
				flowRequest { favoriteManager.removeFavorite(product) }
					.onSuccess { _uiState.update { state -> state.copy(productList = state.products - product) } }
					.onError { analytics.trackRemoveFavoriteError(position) }
					.onSuccess { analytics.trackRemoveFavorite(product) }
					.launchIn(viewModelScope)
			}
			FavoriteSideEffect.LoadMore -> {
				// Example: with page 1 loaded, this requests page 2 and page becomes 2 on success.
				if (_uiState.value.hasNextPage && loadMoreJob?.isActive != true) {
					loadMoreJob = flowRequest { productRepository.getSharedFavorites(route, page + 1) }
						.onSuccess { page++; showPage(it) }
						.launchIn(viewModelScope)
				}
			}
			is FavoriteSideEffect.ListRequest -> {
				val items = uiEvent.data.items
				flowRequest { productRepository.addAll(items) }
					.onSuccess { }
					.launchIn(viewModelScope)
			}
			FavoriteSideEffect.Swipe -> {
				// Written before the update so the read below yields true for every product; the
				// saved state also keeps it across process recreation.
				savedStateHandle["sharedFavouriteSwipeShownState"] = true
				_uiState.update { state ->
					state.copy(
						productList = state.products.map { product ->
							product.withSwipeAnimationShown(
								savedStateHandle.get<Boolean>("sharedFavouriteSwipeShownState") ?: false
							)
						}
					)
				}
			}
		}
	}

}
