package explore.result

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

/** What the explore result dialog and its host send to its view model. */
sealed interface ExploreResultAction

/** The close and "explore again" buttons. */
data object ExploreResultClose : ExploreResultAction

/** The action button: adds the product found to the basket when the button says so, else closes. */
data object ExploreResultCancel : ExploreResultAction

/** The product the explorer found, kept for the dialog. */
data class ProductLoadedEvent(val productModel: ProductDetailUiModel) : ExploreResultAction
