package app.ui.actions.sideeffect

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * What the shared favorite list screen asks its view model to do (SharedFavoriteViewModel.onEvent).
 * It stands in this subpackage because app.ui.actions.FavoriteSideEffect is the view model's
 * analytics coroutine under the same name.
 */
sealed class FavoriteSideEffect {
    /** The back button was pressed. */
    object BackClick : FavoriteSideEffect()

    /** A product card was tapped. */
    class ProductClick(val product: ScrollableProductCardUiModel) : FavoriteSideEffect()

    /** A card's add-to-basket button was pressed with a size chosen. */
    class AddToBasket(
        val productId: Long,
        val optionId: Long,
        val size: String,
        val eventInfo: ProductEventInfoUiModel,
    ) : FavoriteSideEffect()

    /** A card was removed from the list at [position]. */
    class RemoveProduct(val product: ScrollableProductCardUiModel, val position: Int) : FavoriteSideEffect()

    /** The list was scrolled to its end. */
    object LoadMore : FavoriteSideEffect()

    /** A page of the list arrived and is to be kept. */
    class ListRequest(val data: ShareFavoritePage) : FavoriteSideEffect()

    /** The swipe hint was shown on the cards. */
    object Swipe : FavoriteSideEffect()
}

/** A page of the shared favorite list: its product cards. */
class ShareFavoritePage(val items: List<ScrollableProductCardUiModel>)
