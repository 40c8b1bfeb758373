package app.product.state

/**
 * What the search result screen's view model asks its fragment to do: open a product or its
 * combine, open the quick look, or redraw a product's favourite state.
 */
interface OutfitSkuSelectedEvent

/** The same events under the name that the view model and the fragment's collector use. */
typealias ProductListUiEvent = OutfitSkuSelectedEvent

/** Opens the quick look of the product that was loaded for it. */
object OnQuickLookClickMarker : OutfitSkuSelectedEvent

/** Drops the stored search result, so that a later search does not show it again. */
object BasketArgs : UiEvent
