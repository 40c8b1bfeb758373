/*
 * Wraps an adapter callback as a two-argument function with the row position fixed at
 * construction; kind picks which adapter and callback receive the call.
 */
package app.ui.adapter2

import pelriro.ui.PelriRoQuestionAdapter2
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

class ClickHandler(
    private val owner: Any,
    private val position: Int,
    private val kind: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            // Kind 0 casts p1 to the product and p2 to its index; any other kind ignores both
            // arguments.
            0 -> (owner as ProductDetailAdapter).sliderProductsCallback.onSliderProductClick((p1 as ProductBoxUiModel), (p2 as Int), position)
            else -> (owner as PelriRoQuestionAdapter2).onOptionRemove.invoke(position)
        }
    }
}
