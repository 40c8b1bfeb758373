package productdetail.events

import app.productdetail2.OnBrandClick
import app.productdetail2.DiffItemCallback
import app.productdetail2.OnPropertiesCampaignClick
import app.productdetail2.OnPropertiesDescClick
import app.productdetail2.OnPropertiesReturnExChange
import app.productdetail2.OnPropertiesStoreStock
import app.productdetail2.OnSeeAllCommentsClick
import app.productdetail2.ProductDetailViewModel
import app.productdetail2.OnStoreClick
import app.productdetail4.ProductDetailCallback
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel

/**
 * Forwards product detail callbacks to ProductDetailViewModel as events.
 */
class ProductDetailEventForwarder : AmountInfoDtoSerializer, ProductDetailCallback {
    
    /**
     * Stays null until the owner assigns it; before that, every callback below is silently
     * dropped.
     */
    var dispatcher: ProductDetailViewModel? = null

    /** The product detail screen's name for [dispatcher], and the call that sets it. */
    var viewModel: ProductDetailViewModel?
        get() = dispatcher
        set(value) {
            dispatcher = value
        }

    fun setup(viewModel: ProductDetailViewModel) {
        dispatcher = viewModel
    }

    override fun showProduct(productInfoPriceUiModel: ProductInfoPriceUiModel) {
        // The price model is sent as a see-all-comments event, so handlers of that event receive a
        // ProductInfoPriceUiModel.
        dispatcher?.handleEvent(OnSeeAllCommentsClick(productInfoPriceUiModel))
    }

    /** The price row's tap without its model: the product's comments open, as the row's link does. */
    fun onPriceClicked() {
        dispatcher?.handleEvent(OnSeeAllCommentsClick())
    }

    override fun showAttributes(propertiesProductDescUiModel: PropertiesProductDescUiModel) {
        dispatcher?.handleEvent(OnPropertiesDescClick(propertiesProductDescUiModel))
    }

    /** ProductDetailCallback's name for the attributes row's callback. */
    override fun showProductDesc(productDetailPropertiesProductDesc: PropertiesProductDescUiModel) {
        showAttributes(productDetailPropertiesProductDesc)
    }

    override fun showCargoReturn(propertiesCargoReturnUiModel: PropertiesCargoReturnUiModel) {
        dispatcher?.handleEvent(OnPropertiesReturnExChange(propertiesCargoReturnUiModel))
    }

    override fun showCampaign(propertiesCampaignUiModel: PropertiesCampaignUiModel) {
        dispatcher?.handleEvent(OnPropertiesCampaignClick(propertiesCampaignUiModel))
    }

    override fun showProductDetail(productDetailUiModel: ProductDetailUiModel) {
        // The full product detail model is forwarded as a store-stock event.
        dispatcher?.handleEvent(OnPropertiesStoreStock(productDetailUiModel))
    }

    override fun resetSelection() {
        dispatcher?.handleEvent(DiffItemCallback)
    }

    override fun selectProperty(propertyId: Long, propertyValue: String) {
        // OnBrandClick takes the value first and the id second, the reverse of this method's
        // parameter order.
        dispatcher?.handleEvent(OnBrandClick(propertyValue, propertyId))
    }

    override fun selectStore(storeId: Long, storeName: String) {
        dispatcher?.handleEvent(OnStoreClick(storeId, storeName))
    }
}
