package app.quicklook

/** What the quick look sheet sends its view model (QuickLookViewModel.onEvent). */
interface QuickLookEvent

/** The footer's "go to product detail" (FragmentCallback 0): the product's page opens. */
object BasketArgs : QuickLookEvent

/** Opens the no-stock screen for the chosen size (UiEventCollector's navigation to ScreenDestination.NoStock). */
object DiffItemCallback : UiEvent

/** The chosen size went into the basket: the sheet hands its result (size, last price, list name) back and closes. */
data class OutfitSkuSelectedEvent(
    @JvmField val selectedSize: String,
    @JvmField val lastUpdatedPrice: String,
    @JvmField val customItemListName: String?,
) : UiEvent

/** The main button's press on the selected size (QuickLookViewModel.onEvent's UiEvent branch): adds it to the basket. */
object MainButtonClick : QuickLookEvent, UiEvent

/** Opens the similar products sheet over the quick look (UiEventCollector). */
object CheckoutArgs : UiEvent
