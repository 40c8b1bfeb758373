package mapper

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import productresponse.SliderProductsResponse

/** Maps a slider products answer to its product boxes; [toSliderProducts] makes the slider of them. */
interface ProductMapper {
    fun map(response: SliderProductsResponse): List<ProductBoxUiModel>

    companion object {
        fun toSliderProducts(products: List<ProductBoxUiModel>): SliderProductsUiModel =
            SliderProductsUiModel(listCount = products.size, productList = products)

        /** toSliderProducts, under the name the merged use-case lambda calls it by. */
        fun toUiModel(products: List<ProductBoxUiModel>): SliderProductsUiModel = toSliderProducts(products)
    }
}
