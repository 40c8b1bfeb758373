package app.productdetail2

import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel

// The int selects which widget event this instance sends to the view model.
class ProductDetailWidgetAction(val viewModel1: ProductDetailFragment, val int: Int) : (Any) -> Unit {
    /**
     * Value 0 casts the argument to a combine widget model; any other value casts it to a
     * personalization model. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any) = when (int) {
        0 -> viewModel1.viewModel
            .handleEvent(OnCombineProductsDisplayed(p1  as CombineWidgetUiModel))
        else -> viewModel1.viewModel
            .handleEvent(OnZentaRoDisplayed(p1 as ZentaRoUiModel))
    }
}
