/*
 * Serves a product showcase bottom sheet in two roles. Built with no arguments, it is the sheet's
 * product box delegate, and each box callback reads the nullable viewModel field at call time.
 * Built with a sheet and a kind, it is a zero-argument function. Its invoke either dismisses the
 * sheet or builds the sheet's card list adapter, so it can be handed to anything that expects a
 * deferred action or a lazily built value.
 */
package app.product

import androidx.lifecycle.lifecycleScope
import app.functions.DispatchingFunctionReference
import app.ixtador.ScrollableProductCardAdapter
import app.peltedor.ui2.FeedActionReference
import app.peltedor.ui2.ReferenceCallback
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import favorites.ui.FavoritesViewModel
import favorites.ui.MostLikedFavoriteClicked
import favorites.ui.MostLikedProductClicked

class BottomSheetActions(
    private val owner: ProductShowcaseSheet?,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * The sheet's product box delegate: the box callbacks go to the favourites view model that the
     * sheet sets in onViewCreated and clears in onDestroy; with none they are ignored.
     */
    constructor() : this(null, -1)

    var viewModel: FavoritesViewModel? = null

    /**
     * Comparing with true makes a missing view model count as not favourite instead of yielding
     * null.
     */
    fun isFavorite(productId: Long): Boolean = viewModel?.isFavoriteById(productId) == true

    fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) {
        // The event carries the box's product id, option id and event info under the fixed source
        // label BottomShowcase.
        viewModel?.processAction(
            MostLikedFavoriteClicked(productBoxUiModel.productId, productBoxUiModel.optionId, "BottomShowcase", productBoxUiModel.productEventInfo)
        )
    }

    fun onProductClick(productBoxUiModel: ProductBoxUiModel) {
        viewModel?.processAction(MostLikedProductClicked(productBoxUiModel))
    }

    /** The favourites view model sends no impression of a box; a box coming into view changes nothing. */
    fun onProductImpression(productBoxUiModel: ProductBoxUiModel, position: Int, index: Int) = Unit

    /**
     * Both branches need a non-null owner, so invoking the no-argument instance throws
     * NullPointerException here. Kind 0 dismisses and returns Unit, and every other kind returns a
     * new adapter.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            owner!!.dismiss()
            Unit
        }
        else -> {
            val owner = owner!!
            // Each callback names a method of this sheet together with its JVM signature. This
            // ties card taps, add-to-cart, size, delete, similar-product and swipe-animation
            // events to those methods on this owner.
            val adapter = ScrollableProductCardAdapter(
                owner.localizedStrings,
                owner.lifecycleScope,
                ReferenceCallback(1, owner, ProductShowcaseSheet::class.java, "onProductCardCallback", "onProductCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 17),
                ReferenceCallback(1, owner, ProductShowcaseSheet::class.java, "onAddToCardCallback", "onAddToCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 18),
                ReferenceCallback(1, owner, ProductShowcaseSheet::class.java, "onSizeClickCallback", "onSizeClickCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 19),
                DispatchingFunctionReference(2, owner, ProductShowcaseSheet::class.java, "onDeleteClick", "onDeleteClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;I)V", 0, 24),
                ReferenceCallback(1, owner, ProductShowcaseSheet::class.java, "onSimilarProductClick", "onSimilarProductClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 20),
                null,
                FeedActionReference(0, owner, ProductShowcaseSheet::class.java, "onSwipeAnimationShown", "onSwipeAnimationShown()V", 0, 18),
                false,
                null,
            )
            adapter
        }
    }
}
