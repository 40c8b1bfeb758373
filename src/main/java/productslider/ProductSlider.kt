package productslider

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/** What a product box tap goes to. */
fun interface ProductClickListener {
    fun onProductClick(model: ProductBoxUiModel)
}

/** Binds the product boxes of a slider and hands their taps to [clickListener]. */
class ProductBoxBinder(val clickListener: ProductClickListener)

/** Tells [onValueChanged] the current value (a slider's page) whenever it changes. */
class ValueChangeNotifier(private val valueProvider: () -> Int) {
    var onValueChanged: ((Int) -> Unit)? = null

    fun currentValue(): Int = valueProvider()
}
