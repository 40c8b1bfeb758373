/*
 * Drives a quick look sheet for one product. It builds the sheet's state from the saved state
 * handle, using either a saved quick look model or one fetched by model and option ids. As rows
 * are tapped it updates the selected size, height, price texts and button state, and it acts on
 * the main button according to that button's current state. State lives in mutableState and is
 * exposed as uiState, while one-off effects go through eventChannel, from which dismissEvent
 * filters the basket-added event. The saved state handle is shared storage: updateButtonState and
 * the out-of-stock paths read the similar product and the exhaustion flag from the saved model,
 * not from uiState.
 */
package app.quicklook

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import country.CountryHelper
import app.header.HeaderType
import basket.BasketStatus
import app.checkout.mapping.CommerceModelMapper
import app.checkout.remote.MultiDelegate
import app.decoration.ButtonControlEnum
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import app.misc.HolderAdapter
import app.stock.StockRepository as NavigationHelper
import app.product.analytics.AddToCartAdjust
import app.product.analytics.FacebookAddToCartEvent
import analytics.productevent.SelectItemEvent
import repository.ProductRepository as ResourceProvider
import analytics.event4.CapiEvent
import ui.loading.LoadingViewModel
import request.requestFlow
import api.SuccessResult
import app.worker2.SyncScope
import checkout.basket.BasketResponse
import app.util8.MetadataDecoder
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

class QuickLookViewModel(
	val analyticsTracker: AnalyticsTracker,
	val resourceProviderField: ResourceProvider,
	val stringResourceManager: LocalizedStrings,
	val tempStore: CheckoutSavedState,
	val userSessionField: MultiDelegate,
	val countryHelper: CountryHelper,
	val uiMapperField: CommerceModelMapper,
	val savedStateHandle: SavedStateHandle,
	val navigationHelperField: NavigationHelper,
	val priceFormatterField: HolderAdapter,
	val basketManager: SyncScope
) : LoadingViewModel() {

	/**
	 * Read from the saved state on first use. productName becomes the list name of the select-item
	 * event, with "-quicklook" added, and goes into the basket-added event; productCode goes into
	 * the select-item event.
	 */
	val productName: String? by lazy { savedStateHandle.get<String>("ProductName") }
	val productCode: String? by lazy { savedStateHandle.get<String>("KEY_PRODUCT_CODE") }

	/**
	 * The MutableStateFlow is not kept anywhere, so this flow's value stays the QuickLookViewState
	 * built here.
	 */
	val stringState: StateFlow<QuickLookViewState> = MutableStateFlow(QuickLookViewState(stringResourceManager)).asStateFlow()

	/**
	 * This is an unlimited channel. trySend and send keep the event until a collector receives
	 * it.
	 */
	val eventChannel = Channel<Any>(Channel.UNLIMITED)
	/**
	 * receiveAsFlow hands each event to one collector only, so collectors of eventFlow and of
	 * dismissEvent draw from the same queue, and an event taken by one is not seen by the other.
	 */
	val eventFlow = eventChannel.receiveAsFlow()

	/**
	 * Assigned in the first init block. uiState is declared after that block because property
	 * initializers and init blocks run in source order, and reading mutableState earlier would
	 * find it unset.
	 */
	val mutableState: MutableStateFlow<QuickLookUiState>

	init {
		// Local lazy values, so each saved-state key is read only when the initial state below is
		// built.
		val pageTitle: String? by lazy { savedStateHandle.get<String>("KEY_PAGE_TITLE") }
		val headerType: HeaderType? by lazy { savedStateHandle.get<HeaderType>("KEY_HEADER_TYPE") }
		// With no saved model, an empty one with no sizes is used so the state always has a model;
		// the second init block may replace it after a fetch.
		var model = getSavedQuickLook()
		if (model == null) {
			model = QuickLookUiModel(
				"", "", "", 0.0F, "", emptyList(), emptyList(), -1L, -1L, false, false, false,
				AmountInfoUiModel(), false, "", "", 0, ProductEventInfoUiModel(), false, false, false,
				SliderProductsUiModel()
			)
		}
		// A missing page title becomes an empty string, a missing header type becomes
		// HeaderType.CLOSE, and the main button starts as ADD_TO_BASKET.
		mutableState = MutableStateFlow(
			QuickLookUiState(
				model,
				"",
				"",
				pageTitle ?: "",
				headerType ?: HeaderType.CLOSE,
				-1,
				SizeUiModel(),
				-1,
				HeightUiModel(),
				ButtonControlEnum.ADD_TO_BASKET,
				"",
				false,
				true,
				false,
				SliderProductsUiModel(),
				""
			)
		)
	}

	/**
	 * Started eagerly in viewModelScope, so value follows mutableState from construction on,
	 * whether or not anything collects.
	 */
	val uiState: StateFlow<QuickLookUiState> = mutableState
		.onStart { emit(mutableState.value) }
		.stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)

	/** Opened with the product's ids only (the product list's long press): its quick look is loaded. */
	init {
		val modelId = savedStateHandle.get<Long>("modelId")
		val optionId = savedStateHandle.get<Long>("optionId")
		// Fetches only when nothing is saved yet and both ids were passed, so a view model
		// restored with a saved model skips the request.
		if (getSavedQuickLook() == null && modelId != null && optionId != null) {
			requestFlow { resourceProviderField.getQuickLook(modelId, optionId) }
				.onEach { result ->
					val model = (result as? SuccessResult)?.args as? QuickLookUiModel ?: return@onEach
					// Non-success results are dropped. Saving the model lets getSavedQuickLook see
					// it, and with it updateButtonState and the out-of-stock paths, and the saved
					// state handle keeps it when the view model is recreated.
					savedStateHandle["KEY_QUICK_LOOK_MODEL"] = model
					mutableState.update { it.copy(quickLookUiModel = model) }
				}
				.launchIn(viewModelScope)
		}
	}

	/** The basket line that the cart opens this quick look for, when it passes one; null otherwise. */
	val basket: StateFlow<AddToBasketUiModel?> = savedStateHandle.getStateFlow("KEY_QUICK_LOOK_BASKET", null)

	/** The products of [basket] that are already in the basket, for the size rows to mark. */
	val basketProducts: StateFlow<List<AddToBasketUiModel>> = basket.map { listOfNotNull(it) }
		.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

	/** The cart quick look's rows: the product's sizes, or no stock when none of them has stock. */
	val quickLookUiModel: Flow<app.quicklook.QuickLookUiModel> = uiState.map { state ->
		val sizes = state.quickLookUiModel.sizeList
		// Example: sizes S (stock 0, one height with stock 0) and M (stock 0, no heights) give
		// NoStockProduct; if that height had stock 2, the result is CartProduct. An empty list
		// always gives CartProduct with no rows.
		if (sizes.isNotEmpty() && sizes.none { it.stock > 0 || it.heightList.any { height -> height.stock > 0 } }) {
			app.quicklook.QuickLookUiModel.NoStockProduct
		} else {
			app.quicklook.QuickLookUiModel.CartProduct(sizes.map { uiMapperField.toSizeComponentUiModel(it) })
		}
	}

	/** Fires once the selected size went into the basket: the sheet closes. */
	val dismissEvent: Flow<OutfitSkuSelectedEvent> = eventFlow.filterIsInstance()

	/**
	 * Returns only the saved-state copy, so it is null while the empty model from init is in use,
	 * even though uiState then holds a model.
	 */
	fun getSavedQuickLook() = savedStateHandle.get<QuickLookUiModel>("KEY_QUICK_LOOK_MODEL")

	/**
	 * What the sheet's add-to-basket block (SuspendBlock kind 1) reads: the list it was opened from,
	 * the page's title, the store the basket model is left in, the tracker, the state and the events.
	 */
	val source = MutableStateFlow(productName)
	/**
	 * Read once here, so later changes to the saved-state key do not reach it.
	 */
	val pageName = MutableStateFlow(savedStateHandle.get<String>("KEY_PAGE_TITLE"))
	val basketStore get() = tempStore
	val analytics get() = analyticsTracker
	/**
	 * stateHolder and effects both return this view model.
	 */
	val stateHolder get() = this
	val state get() = uiState
	val effects get() = this
	val basketStatus = MutableStateFlow<BasketStatus?>(null)

	fun setBasketStatus(status: BasketStatus) {
		basketStatus.value = status
	}

	/**
	 * The effect goes into eventChannel and reaches whichever collector of eventFlow or
	 * dismissEvent receives it first.
	 */
	suspend fun dispatch(effect: Any) = eventChannel.send(effect)

	/**
	 * Maps a tapped row's button state to the one shown. CHOOSE_HEIGHT, CHOOSE_SIZE and
	 * STOCK_REMINDER stay as they are; OUT_OF_STOCK becomes SIMILAR_STROKE when the saved model is
	 * exhausted; anything else, SIMILAR_STROKE included, becomes ADD_TO_BASKET. Before that, the
	 * saved model's similar product is copied into the state.
	 */
	fun updateButtonState(buttonControlEnum: ButtonControlEnum) {
		mutableState.update {
			it.copy(
				similarProduct = getSavedQuickLook()?.similarProduct
			)
		}
		// False when no model is saved, because the null-safe read then compares null with true.
		val hasSimilarProducts = getSavedQuickLook()?.isExhausted == true
		val buttonState = if (buttonControlEnum == ButtonControlEnum.CHOOSE_HEIGHT) {
			ButtonControlEnum.CHOOSE_HEIGHT
		} else if (buttonControlEnum == ButtonControlEnum.CHOOSE_SIZE) {
			ButtonControlEnum.CHOOSE_SIZE
		} else if (hasSimilarProducts && buttonControlEnum == ButtonControlEnum.OUT_OF_STOCK) {
			ButtonControlEnum.SIMILAR_STROKE
		} else if (!hasSimilarProducts && buttonControlEnum == ButtonControlEnum.OUT_OF_STOCK) {
			// The out-of-stock case without exhaustion sets OUT_OF_STOCK and returns here.
			emitControlEvent(ButtonControlEnum.OUT_OF_STOCK)
			return
		} else if (buttonControlEnum == ButtonControlEnum.STOCK_REMINDER) {
			ButtonControlEnum.STOCK_REMINDER
		} else {
			ButtonControlEnum.ADD_TO_BASKET
		}
		emitControlEvent(buttonState)
	}

	fun onEvent(event: QuickLookEvent) {
		when (event) {
			is UiEvent -> {
				// The main button's press acts on the button state last set through
				// emitControlEvent.
				when (mutableState.value.buttonControlEnum) {
					ButtonControlEnum.ADD_TO_BASKET -> {
						// The height's option id is used when valid, otherwise the size's.
						val optionId = if (MetadataDecoder.isValid(uiState.value.height.optionId)) {
							uiState.value.height.optionId
						} else {
							uiState.value.size.optionId
						}
						// With a height name present, the label joins the size and height names
						// through the dashBetweenTwoWord_android string; otherwise it is the size
						// name alone.
						val sizeName = if (mutableState.value.height.name.length > 0) {
							stringResourceManager.getString(
								R.string.dashBetweenTwoWord_android,
								mutableState.value.size.name, mutableState.value.height.name)
						} else {
							mutableState.value.size.name
						}
						// With no valid option id the button switches to CHOOSE_SIZE and the
						// method returns, so nothing is requested and none of the three analytics
						// events is tracked.
						if (MetadataDecoder.isInvalid(optionId)) {
							emitControlEvent(ButtonControlEnum.CHOOSE_SIZE)
							return
						} else {
							// The badge update needs a BasketResponse carrying an item count,
							// while the closing OutfitSkuSelectedEvent needs only a SuccessResult.
							// The three analytics events below are tracked as soon as the request
							// is launched, not when it succeeds.
							requestFlow { resourceProviderField.addToBasket(optionId) }
								.onEach { result ->
									// The basket's item count goes to the bottom bar's badge, as the product page's add does.
									((result as? SuccessResult)?.args as? BasketResponse)?.shoppingCartItemCount?.let(basketManager::updateBasketCount)
									if (result is SuccessResult) eventChannel.send(OutfitSkuSelectedEvent(sizeName, uiState.value.lastUpdatedPrice, productName))
								}
								.launchIn(viewModelScope)
						}
						// Adjust add to basket event
						analyticsTracker.track(
							AddToCartAdjust(countryHelper.countryCode(),
								uiState.value.quickLookUiModel.productEventInfo.itemId,
								uiState.value.quickLookUiModel.title,
								uiState.value.quickLookUiModel.price.amount,
								userSessionField
							)
						)

						// Facebook add to cart event
						analyticsTracker.track(
							FacebookAddToCartEvent(countryHelper.countryCode(),
								uiState.value.quickLookUiModel.productEventInfo,
								uiState.value.quickLookUiModel.price.amount
							)
						)

						// Capi add to basket event
						analyticsTracker.track(CapiEvent(
							eventId = Calendar.getInstance().getTime().getTime().toString(),
							eventName = "AddToCart",
							price = uiState.value.quickLookUiModel.price.amount,
							id = uiState.value.quickLookUiModel.productEventInfo.itemId,
							currency = countryHelper.countryCode()
						))
					}

					ButtonControlEnum.OUT_OF_STOCK -> {
						// Uses the same option id choice as the add-to-basket branch; without a
						// valid id the button turns to CHOOSE_SIZE.
						val optionId = if (MetadataDecoder.isValid(uiState.value.height.optionId)) {
							uiState.value.height.optionId
						} else {
							uiState.value.size.optionId
						}
						if (MetadataDecoder.isInvalid(optionId)) {
							emitControlEvent(ButtonControlEnum.CHOOSE_SIZE)
							return
						}
						val noStockUiModel = NoStockUiModel(
							uiState.value.quickLookUiModel.title,
							uiState.value.size.name,
							uiState.value.height.name,
							optionId,
							uiState.value.quickLookUiModel.colorId,
							uiState.value.quickLookUiModel.productId,
							false,
							uiState.value.quickLookUiModel.isExhausted
						)
						// Both values are put in tempStore before DiffItemCallback is sent, so a
						// receiver of that event can read them. similarProduct is null when no
						// model is saved.
						tempStore.put("KEY_NO_STOCK_MODEL", noStockUiModel)
						tempStore.put("similarProduct", getSavedQuickLook()?.similarProduct)
						eventChannel.trySend(DiffItemCallback)
					}

					ButtonControlEnum.SIMILAR_STROKE -> {
						// Reads the similar product from the saved model, so it is null while only
						// the empty model exists.
						tempStore.put("similarProduct", getSavedQuickLook()?.similarProduct)
						eventChannel.trySend(CheckoutArgs)
					}

					ButtonControlEnum.STOCK_REMINDER -> {
						// Uses the size's option id, and every result of the request, success or
						// not, is sent to the channel unchanged.
						requestFlow { navigationHelperField.addStockReminder(uiState.value.size.optionId) }
							.onEach { eventChannel.send(it) }
							.launchIn(viewModelScope)
					}

					else -> {}
				}
			}

			is OnSizeClick -> {
				// Merges the tapped size's amounts with the product's price, records the new size
				// and its position, and resets the height position to -1.
				mutableState.update {
					val amount = mergeAmountInfo(
						event.size.hasDifferentPrice,
						event.size.amountInfo,
						it.quickLookUiModel.price
					)
					it.copy(
						stockNotificationTitle = amount.first,
						addToCartTitle = amount.second,
						selectedSizePosition = event.position,
						size = event.size,
						selectedHeightPosition = -1,
						addToCartDescription = amount.third
					)
				}
				// Scrolls to the tapped size, then sets the button through updateButtonState.
				eventChannel.trySend(SmoothScrollToPosition(event.position))
				updateButtonState(event.buttonControlEnum)
			}

			is OnHeightClick -> {
				// The raw button state is set first and updateButtonState then sets the mapped
				// one, so an OUT_OF_STOCK tap ends as SIMILAR_STROKE when the saved model is
				// exhausted.
				emitControlEvent(event.buttonControlEnum)
				mutableState.update {
					val amount = mergeAmountInfo(
						event.height.hasDifferentPrice,
						event.height.amountInfo,
						it.quickLookUiModel.price
					)
					it.copy(
						stockNotificationTitle = amount.first,
						addToCartTitle = amount.second,
						selectedHeightPosition = event.position,
						height = event.height,
						addToCartDescription = amount.third
					)
				}
				// A height tap keeps the list at the position of the size already selected.
				eventChannel.trySend(SmoothScrollToPosition(uiState.value.selectedSizePosition))
				updateButtonState(event.buttonControlEnum)
			}

			BasketArgs -> {
				// Tracked only when productEventInfo is present. The list name is productName with
				// "-quicklook" appended, or null when there is no product name.
				uiState.value.quickLookUiModel.productEventInfo?.let {
					val listName = productName?.let { name -> name + "-quicklook" }
					analyticsTracker.track(SelectItemEvent(it, listName, productCode))
				}
				eventChannel.trySend(
					NavigateToProductDetail(
						uiState.value.quickLookUiModel.productId,
						uiState.value.quickLookUiModel.colorId
					)
				)
			}
		}
	}

	/**
	 * The update runs in a coroutine on viewModelScope, so callers do not wait for it.
	 */
	fun emitControlEvent(buttonControlEnum: ButtonControlEnum) {
		viewModelScope.launch {
			mutableState.update { it.copy(buttonControlEnum = buttonControlEnum) }
		}
	}

	companion object {
		// Picks the size/height amount texts when that selection has its own price, else the product's
		@JvmStatic
		fun mergeAmountInfo(
			hasDifferentPrice: Boolean,
			amountInfo: AmountInfoUiModel,
			stateAmountInfo: AmountInfoUiModel?
		): Triple<String, String, String> {
			// Example: hasDifferentPrice true, the selection's reminder empty and title "A", and
			// the product's reminder "R" and title "B" give ("R", "A", "A"). With
			// hasDifferentPrice false both texts come from the product, or are empty when it is
			// null.
			val reminderMessage = if (hasDifferentPrice && amountInfo.stockReminderMessage.length > 0) {
				amountInfo.stockReminderMessage
			} else {
				stateAmountInfo?.stockReminderMessage ?: ""
			}
			val title = if (hasDifferentPrice) {
				amountInfo.addToCartTitle
			} else {
				stateAmountInfo?.addToCartTitle ?: ""
			}
			// The title is returned twice because onEvent uses the second and third values as
			// addToCartTitle and addToCartDescription.
			return Triple(reminderMessage, title, title)
		}
	}
}
