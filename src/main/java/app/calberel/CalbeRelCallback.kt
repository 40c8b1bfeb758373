/*
 * Turns one item callback into one of three behaviours, chosen by variant and fixed at
 * construction. The param is cast to the type that variant expects, so a wrong type throws.
 */
package app.calberel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

class CalbeRelCallback(
    private val fragment: CalbeRelFragment,
    private val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // Only variant 1 returns a real value, the valueMapper result for a Long; variants 0 and
        // others send an action and return Unit.
        return when (variant) {
            0 -> {
                val product = param as ProductBoxUiModel
                fragment.viewModel.onAction(OnProductClick(product))
                Unit
            }
            1 -> {
                val value = param as Long
                fragment.viewModel.valueMapper.map(value)
            }
            else -> {
                val product = param as ProductBoxUiModel
                fragment.viewModel.onAction(QuickLookClick(product))
                Unit
            }
        }
    }
}
