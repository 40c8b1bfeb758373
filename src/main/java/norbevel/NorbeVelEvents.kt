package norbevel

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * What the purchased-products screen does on the view model's word (navigation); the screen's
 * event handler (ProductDetailEventHandler) carries it out with its other events.
 */
interface NorbeVelEvent : ProductDetailEvent

/** Back to the previous screen. */
object NavigateBackEvent : NorbeVelEvent

/** To the home tab, from the empty or error layout. */
object NavigateHomeEvent : NorbeVelEvent

/** The product list, loaded anew, is drawn. */
object NorbeVelRefreshEvent : NorbeVelEvent

/** The quick look of one card, from the product screen's result. */
data class ShowQuickLook(val scrollableProductCardUiModel: ScrollableProductCardUiModel) : PopUpState

/** A card's delete button: asks for confirmation before the purchase is taken off. */
data class DeleteToNorbeVel(val scrollableProductCardUiModel: ScrollableProductCardUiModel) : PopUpState

/** A card's favourite button at a list position. */
data class AddOrRemoveFavorite(val scrollableProductCardUiModel: ScrollableProductCardUiModel, val position: Int) : PopUpState

/** Back from the similar-products sheet: the list is reloaded. */
object OnSimilarProductsResume : PopUpState

/** A tap on the dimmed overlay behind the filter panel: the panel closes. */
object QuickLookFilterOverlayClick : PopUpState

/** The list scrolled to its end: the next page is loaded while more remain. */
object LoadMorePurchasedProducts : PopUpState
