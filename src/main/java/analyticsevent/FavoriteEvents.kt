package analyticsevent

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/** A product of the favourites screen went into the basket. */
data class AddToCartEvent(val productName: String?)

/** A product of the favourites screen was opened, from the list named [listName] when one is given. */
data class ProductClickEvent(val eventInfo: ProductEventInfoUiModel, val listName: String?)

/** A product was removed from the favourites. */
data class RemoveFromFavoritesEvent(val eventInfo: ProductEventInfoUiModel?)
