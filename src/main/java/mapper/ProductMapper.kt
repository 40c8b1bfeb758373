package mapper

import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import product.dto.ProductDto
import productresponse.SliderProductsResponse

/**
 * Maps a slider products answer to its product boxes; [toSliderProducts] makes the slider of them.
 * A purchased-products answer's products map one by one ([toUiModel]); its favourite products are
 * then adapted ([adaptUiModel]) (app.core.AppHelpers' purchased-products mapping).
 */
interface ProductMapper {
    fun map(response: SliderProductsResponse): List<ProductBoxUiModel>

    /** A product of an answer as the product lists show it (the purchased products' mapping). */
    fun toUiModel(product: ProductDto): ProductItemUiModel

    /** One of the customer's favourite products as the lists show it: marked favourite. */
    fun adaptUiModel(model: ProductItemUiModel): ProductItemUiModel = model.copy(favourite = true)

    companion object {
        fun toSliderProducts(products: List<ProductBoxUiModel>): SliderProductsUiModel =
            SliderProductsUiModel(listCount = products.size, productList = products)
    }
}
