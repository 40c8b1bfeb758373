package analyticsevent

import analytics.event4.FirebaseEvent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/** A product of the favourites screen went into the basket. */
data class AddToCartEvent(val productName: String?) : FirebaseEvent {
    override fun eventName(): String = "add_to_cart"

    override fun toBundle(): Bundle = bundleOf("item_name" to productName)
}

/** A product of the favourites screen was opened, from the list named [listName] when one is given. */
data class ProductClickEvent(val eventInfo: ProductEventInfoUiModel, val listName: String?) : FirebaseEvent {
    override fun eventName(): String = "select_item"

    override fun toBundle(): Bundle = bundleOf("item_list_name" to listName)
}

/** A product was removed from the favourites. */
data class RemoveFromFavoritesEvent(val eventInfo: ProductEventInfoUiModel?) : FirebaseEvent {
    override fun eventName(): String = "remove_from_wishlist"
}
