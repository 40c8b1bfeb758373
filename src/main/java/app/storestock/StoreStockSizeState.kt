package app.storestock

import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel

/*

Selected size and height state for the store stocks.
  * */

data class StoreStockSizeState(
    val isLcwStore: Boolean = false,
    val productDetailUiModel: ProductDetailUiModel = ProductDetailUiModel(),
    val selectedSizePosition: Int = -1,
    val selectedSize: SizeUiModel = SizeUiModel(),
    val selectedHeightPosition: Int = -1,
    val selectedHeight: HeightUiModel = HeightUiModel(),
    val buttonControlEnum: ButtonControlEnum = ButtonControlEnum.CHOOSE_SIZE
)
