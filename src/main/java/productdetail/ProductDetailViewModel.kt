package productdetail

import analytics.events.FeatureFlagReader
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The product detail's state as the feature-state refresh reads it: whether similar products are on. */
data class SimilarProductsState(val isSimilarProductsEnabled: Boolean = false)

/**
 * A product detail view model as the merged suspend lambda calls it (kind 5): it loads its product
 * again for the selected product box (its option) or, with none selected, for option 0.
 */
interface ProductDetailViewModel {
    val selectedProduct: ProductBoxUiModel?

    fun productId(): Long

    fun loadProduct(productId: Long, optionId: Long, product: ProductBoxUiModel)

    /** Its state and the feature flags, as the feature-state refresh reads them (FeatureStateContinuation kind 11). */
    val uiState: MutableStateFlow<SimilarProductsState>
    val featureFlags: FeatureFlagReader
}
