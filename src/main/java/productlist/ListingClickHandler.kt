package productlist

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R

/**
 * Single-argument UI callback used inside ProductListFragment.
 *
 * The [type] selects the handled interaction:
 * * 0: product click
 * * 1: combine click
 * * 2: favorite lookup for a product id
 * * 3: quick look click
 * * 5: long press on a product (its quick look sheet)
 * * otherwise: accessibility text for a quick filter
 *
 * Product interactions are converted into actions and forwarded
 * to the view model.
 */
internal class ListingClickHandler(
    private val fragment: ProductListFragment,
    private val type: Int
) : (Any?) -> Any? {

    /**
     * The result is Unit for the action types, the isFavorite result for type 2, and a formatted
     * string for the default branch. Callers cast it themselves.
     */
    override fun invoke(raw: Any?): Any? {

        return when (type) {

            0 -> {
                val product = raw as ProductBoxUiModel
                fragment.viewModel.handleAction(
                    OnProductClick(product)
                )
                Unit
            }

            1 -> {
                val product = raw as ProductBoxUiModel
                fragment.viewModel.handleAction(
                    OnCombineClick(product)
                )
                Unit
            }

            // Raw must be a boxed Long; an Int id fails the cast.
            2 -> {
                fragment.viewModel.favoriteManager.isFavorite(
                    raw as Long
                )
            }

            3 -> {
                val product = raw as ProductBoxUiModel
                fragment.viewModel.handleAction(
                    QuickLookClick(product)
                )
                Unit
            }

            5 -> fragment.viewModel.handleAction(OnProductLongClick(raw as ProductBoxUiModel))

            else -> {
                // Raw is the quick filter text substituted into the accessibility string.
                fragment.stringResourceManager.getString(
                    R.string.accessibilityQuickFilter,
                    raw as String
                )
            }
        }
    }
}
