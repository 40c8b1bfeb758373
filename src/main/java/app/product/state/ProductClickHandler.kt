/*
 * Function object whose action is fixed by the index given at construction. Each call casts its
 * argument to the type that branch needs, then either sends a ui event through the fragment's view
 * model or returns an id lookup.
 */
package app.product.state

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

// index selects the action: 0 product click, 1 combine click, 2 id lookup, otherwise quick look
class ProductClickHandler(private val viewModel: SearchResultFragment, private val index: Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                // An argument of another type throws ClassCastException. Each event branch returns
                // Unit so the `when` still yields a value.
                viewModel.getViewModel().send(OnProductClick(p1 as ProductBoxUiModel))
                Unit
            }
            1 -> {
                viewModel.getViewModel().send(OnCombineClick(p1 as ProductBoxUiModel))
                Unit
            }
            // This is the only branch that returns a real value: the result of resolve for a Long
            // id.
            2 -> viewModel.getViewModel().idResolver.resolve(p1 as Long)
            else -> {
                viewModel.getViewModel().send(OnQuickLookClick(p1 as ProductBoxUiModel))
                Unit
            }
        }
}
