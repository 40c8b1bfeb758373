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
) {
    /** The store flag and product as the view model builds the state from the temp store. */
    constructor(isOwnStore: Boolean, data: ProductDetailUiModel) : this(isLcwStore = isOwnStore, productDetailUiModel = data)

    /** The same fields under the names the view model, the screen and its renderer read them by. */
    val isOwnStore: Boolean get() = isLcwStore
    val data: ProductDetailUiModel get() = productDetailUiModel
    val productDetail: ProductDetailUiModel get() = productDetailUiModel
    val buttonControl: ButtonControlEnum get() = buttonControlEnum

    /** copy under the name the view model sets the button state by. */
    fun copy(
        selectedSizePosition: Int = this.selectedSizePosition,
        selectedSize: SizeUiModel = this.selectedSize,
        selectedHeightPosition: Int = this.selectedHeightPosition,
        selectedHeight: HeightUiModel = this.selectedHeight,
        buttonControl: ButtonControlEnum,
    ): StoreStockSizeState = copy(
        selectedSizePosition = selectedSizePosition,
        selectedSize = selectedSize,
        selectedHeightPosition = selectedHeightPosition,
        selectedHeight = selectedHeight,
        buttonControlEnum = buttonControl,
    )
}
