package app.product

import app.parcel2.CollapseType
import app.productdetail4.DetailViewHolder
import app.productdetail4.ProductDetailCallback
import com.lcw.feature.product.domain.model.productDetail.model.ProductCollapseUiModel

/**
 * A tapped section of the product's properties (CheckoutItemAdapter, kind 5): the adapter's
 * callback opens the section the row's type names, with the row's model of it.
 */
class PropertyClickAction(private val kind: Int, private val holder: DetailViewHolder, private val item: ProductCollapseUiModel) : () -> Unit {
    override fun invoke() {
        val callback = holder.adapter.callback as ProductDetailCallback
        when (item.propertiesModelType) {
            CollapseType.PROPERTIES_PRODUCT_DESC -> callback.showProductDesc(item.productDescUiModel)
            CollapseType.PROPERTIES_CARGO_RETURN -> callback.showCargoReturn(item.propertiesCargoReturnUiModel)
            CollapseType.PROPERTIES_CAMPAIGN -> callback.showCampaign(item.propertiesCampaignUiModel)
            CollapseType.PROPERTIES_STORE_STOCK -> callback.showProductDetail(item.productDetailUiModel)
        }
    }
}
