/*
 * Routes product-slider callbacks to whichever view model is stored in delegate, with kind
 * choosing the screen: 0 similar products, 1 shopping cart, 2 add to cart, and any other value
 * product detail. Each callback casts delegate with as? to its kind's type. A missing or
 * mismatched delegate therefore makes the call do nothing, or makes isFavorite return false.
 * delegate must be set directly, through viewModel or through setup, before events arrive.
 */
package app.productdetail

import app.cart.AddOrRemoveFavorite as CartAddOrRemoveFavorite
import app.cart.AddToCartDismissAction
import app.cart.AddToCartViewModel
import app.cart.OnProductDetailClick as CartOnProductDetailClick
import app.cart.OnQuickLookClick as CartOnQuickLookClick
import app.checkout.event.AddOrRemoveFavorite as CheckoutAddOrRemoveFavorite
import app.checkout.event.CheckoutEvent
import app.checkout.event.OnQuickLookClick as CheckoutOnQuickLookClick
import app.checkout.event.OnRecommendedProductDetailClick
import app.checkout.event.ShoppingCartViewModel
import app.productdetail2.OnAddToCartClick
import app.productdetail2.OnProductBoxAddOrRemoveFavClick
import app.productdetail2.OnProductDetailClick as DetailOnProductDetailClick
import app.productdetail2.ProductDetailViewModel
import app.productdetail2.ProductEvent
import app.productdetail2.DismissDetailEvent
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import app.productbox.SliderEventListener

/**
 * The kind is fixed at construction, so one router never switches screens.
 */
class SliderEventRouter(
    private val kind: Int
) : SliderEventListener {
    /**
     * Untyped so that one router class can hold any of the four view model types; it is null until
     * set.
     */
    var delegate: Any? = null

    /** The product detail screen's name for [delegate], and the call that sets it. */
    var viewModel: Any?
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * Only the non-0, non-1, non-2 kind casts delegate to ProductDetailViewModel in the listener
     * callbacks.
     */
    fun setup(viewModel: ProductDetailViewModel) {
        delegate = viewModel
    }

    /** Whether the product detail's colour [optionId] is still in stock; false on the other screens. */
    fun hasStockFor(optionId: Long): Boolean =
        (delegate as? ProductDetailViewModel)?.productDetail?.optionList?.any { it.optionId == optionId && !it.isExhausted } ?: false

    /** The product detail's campaigns changed: the product is loaded again. */
    fun onCampaignRefresh() {
        (delegate as? ProductDetailViewModel)?.load()
    }

    /**
     * Asks the kind's favoriteManager. Returns false when delegate is null or of another type, or
     * when the manager is null.
     */
    override fun isFavorite(id: Long): Boolean = when (kind) {
        0 -> (delegate as? SimilarProductsViewModel)?.favoriteManager?.isFavorite(id) ?: false
        1 -> (delegate as? ShoppingCartViewModel)?.favoriteManager?.isFavorite(id) ?: false
        2 -> (delegate as? AddToCartViewModel)?.favoriteManager?.isFavorite(id) ?: false
        else -> (delegate as? ProductDetailViewModel)?.favoriteManager?.isFavorite(id) ?: false
    }

    /**
     * Kinds 0 to 2 build their own detail-click event by copying optionId, modelId, title and
     * event info from the box model. The product detail branch passes the whole model instead.
     */
    override fun onAddToCart(productBoxUiModel: ProductBoxUiModel) {
        when (kind) {
            0 -> (delegate as? SimilarProductsViewModel)?.handleAction(
                OnProductDetailClick(
                optionId = productBoxUiModel.optionId,
                modelId = productBoxUiModel.modelId,
                title = productBoxUiModel.title,
                productEventInfo = productBoxUiModel.productEventInfo
                )
            )
            1 -> (delegate as? ShoppingCartViewModel)?.onAction(
                OnRecommendedProductDetailClick(
                    optionId = productBoxUiModel.optionId,
                    modelId = productBoxUiModel.modelId,
                    title = productBoxUiModel.title,
                    productEventInfoUiModel = productBoxUiModel.productEventInfo
                )
            )
            2 -> (delegate as? AddToCartViewModel)?.handleEvent(
                CartOnProductDetailClick(
                    optionId = productBoxUiModel.optionId,
                    modelId = productBoxUiModel.modelId,
                    title = productBoxUiModel.title,
                    productEventInfo = productBoxUiModel.productEventInfo
                )
            )
            else -> (delegate as? ProductDetailViewModel)?.handleEvent(
                DetailOnProductDetailClick(productBoxUiModel)
            )
        }
    }

    /**
     * Kinds 0 to 2 send a quick-look event carrying the box model; the product detail branch sends
     * OnAddToCartClick.
     */
    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) {
        when (kind) {
            0 -> (delegate as? SimilarProductsViewModel)?.handleAction(
                OnQuickLookClick(productBoxUiModel)
            )
            1 -> (delegate as? ShoppingCartViewModel)?.onAction(
                CheckoutOnQuickLookClick(productBoxUiModel)
            )
            2 -> (delegate as? AddToCartViewModel)?.handleEvent(
                CartOnQuickLookClick(productBoxUiModel)
            )
            else -> (delegate as? ProductDetailViewModel)?.handleEvent(
                OnAddToCartClick(productBoxUiModel)
            )
        }
    }

    /**
     * Each branch passes both the box model and its position to that screen's favourite
     * add-or-remove event.
     */
    override fun onItemClick(productBoxUiModel: ProductBoxUiModel, position: Int) {
        when (kind) {
            0 -> (delegate as? SimilarProductsViewModel)?.handleAction(
                AddOrRemoveFavorite(productBoxUiModel, position)
            )
            1 -> (delegate as? ShoppingCartViewModel)?.onAction(
                CheckoutAddOrRemoveFavorite(productBoxUiModel, position)
            )
            2 -> (delegate as? AddToCartViewModel)?.handleEvent(
                CartAddOrRemoveFavorite(productBoxUiModel, position)
            )
            else -> (delegate as? ProductDetailViewModel)?.handleEvent(
                OnProductBoxAddOrRemoveFavClick(productBoxUiModel, position)
            )
        }
    }

    /**
     * Each screen gets its own dismiss event, and no product data is passed.
     */
    override fun onDismiss() {
        when (kind) {
            0 -> (delegate as? SimilarProductsViewModel)?.handleAction(UiMarker.Dismiss.INSTANCE)
            1 -> (delegate as? ShoppingCartViewModel)?.onAction(CheckoutEvent.Dismiss.INSTANCE)
            2 -> (delegate as? AddToCartViewModel)?.handleEvent(AddToCartDismissAction)
            else -> (delegate as? ProductDetailViewModel)?.handleEvent(DismissDetailEvent)
        }
    }
}
