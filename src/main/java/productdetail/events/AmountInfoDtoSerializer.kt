package productdetail.events

import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel

/**
 * The product detail rows' callbacks (price row, attributes, property and store choices), under
 * the name the shrinker gave the interface; ProductDetailEventForwarder hands them to the view
 * model as events.
 */
interface AmountInfoDtoSerializer {
    fun showProduct(productInfoPriceUiModel: ProductInfoPriceUiModel)
    fun showAttributes(propertiesProductDescUiModel: PropertiesProductDescUiModel)
    fun resetSelection()
    fun selectProperty(propertyId: Long, propertyValue: String)
    fun selectStore(storeId: Long, storeName: String)

    /** The product detail screen's names for the price row's callbacks. */
    fun onPropertyValueSelected(optionId: Long, propertyValue: String) = selectProperty(optionId, propertyValue)
    fun onStoreNameSelected(modelId: Long, storeName: String) = selectStore(modelId, storeName)
    fun onPriceInfoSelected(productInfoPriceUiModel: ProductInfoPriceUiModel) = showProduct(productInfoPriceUiModel)
}
