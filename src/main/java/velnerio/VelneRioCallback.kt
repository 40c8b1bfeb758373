/*
 * Routes one untyped adapter callback to the fragment's view model, using the kind fixed at
 * construction. Kind 0 posts a detail click, 1 returns a Long id's favourite status, 2 posts a
 * quick look click, and any other kind posts a small preview click for an Int position. Arguments
 * are cast unchecked, so each instance must only receive its own kind's type.
 */
package velnerio

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

class VelneRioCallback(private val viewModel: VelneRioFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                viewModel.viewModel.handleAction(OnProductItemDetailClick(it as ProductBoxUiModel))
                // Action kinds return Unit so the when still yields Any?; only kind 1 returns a
                // real value.
                Unit
            }
            1 -> viewModel.viewModel.favoriteManager.getFavoriteStatus(it as Long)
            2 -> {
                viewModel.viewModel.handleAction(OnProductItemQuickLookClick(it as ProductBoxUiModel))
                Unit
            }
            else -> {
                viewModel.viewModel.handleAction(OnSmallPreviewItemClick(it as Int))
                Unit
            }
        }
    }

    /** A tap on the small preview at [position] (the last kind), as PreviewAdapter calls it. */
    fun onTagFromAdapterClick(position: Int) {
        invoke(position)
    }
}
