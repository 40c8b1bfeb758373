/*
 * Forwards size-selector and product-detail callbacks to a StoreStockSizeViewModel: each click or
 * detail event becomes one action passed to onAction. The getters read the current selection back
 * from the view model's state. Every call goes through the nullable viewModel, so before it is
 * assigned, actions are silently dropped and the getters return fallbacks. CryptoHelper's
 * companion functions convert between the component models and the view model's models in both
 * directions.
 */
package feature.product.size

import app.decoration.ButtonControlEnum
import app.product.events.ProductDetailListener
import app.sizeselector.adapter.SizeSelectorCallback
import extensions.toIntOrZero
import app.storestock.ContinueAction
import app.storestock.ExploreBodyClick
import app.storestock.HeightClick
import app.storestock.SizeClick
import app.storestock.StoreStockSizeViewModel
import app.util4.CryptoHelper
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel

class ProductSizeController : SizeSelectorCallback, ProductDetailListener {

    /**
     * Must be assigned by the owner before callbacks arrive, or they have no effect.
     */
    var viewModel: StoreStockSizeViewModel? = null
    lateinit var mapper: CryptoHelper

    /**
     * The height is converted to the view model's model, and position and buttonControlEnum pass
     * through unchanged.
     */
    override fun onHeightClick(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) {
        viewModel?.onAction(
            HeightClick(
                height = CryptoHelper.toHeightUiModel(height),
                position,
                buttonControlEnum
            )
        )
    }

    /**
     * Copies each SizeComponentUiModel field into a SizeUiModel by hand and converts every entry
     * of heights with toHeightUiModel. A field added to either model must be added here too, or it
     * is lost on click.
     */
    override fun onSizeClick(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) {
        viewModel?.onAction(
            SizeClick(
                size = SizeUiModel(
                    displayOrder = size.displayOrder,
                    heightList = size.heights.map { heightValue -> CryptoHelper.toHeightUiModel(heightValue) },
                    isExist = size.isExist,
                    productId = size.productId,
                    sizeId = size.sizeId,
                    stock = size.stock,
                    totalStock = size.totalStock,
                    urunId = size.urunId,
                    value = size.value,
                    subHeightValue = size.subHeightValue,
                    heightValue = size.heightValue,
                    pomValue = size.pomValue,
                    isStockActive = size.isStockActive,
                    categoryName = size.categoryName,
                    amountInfoUiModel = size.amountInfoUiModel,
                    isNotifyStockAvailableEnabled = size.isNotifyStockAvailableEnabled,
                    hasSizeBasedCampaign = size.hasSizeBasedCampaign,
                    isSelected = size.isSelected,
                ),
                position,
                buttonControlEnum
            )
        )
    }

    /**
     * A loaded product detail is reported to the view model as an ExploreBodyClick carrying that
     * model.
     */
    override fun onProductDetailLoaded(productDetailUiModel: ProductDetailUiModel) {
        viewModel?.onAction(ExploreBodyClick(productDetailUiModel))
    }

    /**
     * With no view model, state or selected size, an empty SizeUiModel() is converted, so callers
     * always get a SizeComponentUiModel rather than null.
     */
    override fun getSize(): SizeComponentUiModel = CryptoHelper.toSizeComponentUiModel(viewModel?.state?.value?.selectedSize ?: SizeUiModel())
    /**
     * A missing view model, state or position is passed through toIntOrZero instead of returning
     * null.
     */
    override fun getSelectedSizePosition(): Int = viewModel?.state?.value?.selectedSizePosition.toIntOrZero()
    override fun getSelectedHeightPosition(): Int = viewModel?.state?.value?.selectedHeightPosition.toIntOrZero()
    /**
     * Closing the product detail sends the single ContinueAction object.
     */
    override fun onProductDetailClosed() {
        viewModel?.onAction(ContinueAction)
    }
}
