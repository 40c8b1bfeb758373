/*
 * Declares four show hooks, one per UI model: campaign properties, cargo and return properties,
 * product description properties, and the whole product detail. Each implementer decides what
 * showing each one means.
 */
package app.productdetail4;

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel;

public interface ProductDetailCallback {
    void showCampaign(PropertiesCampaignUiModel productDetailPropertiesCampaign);

    void showCargoReturn(PropertiesCargoReturnUiModel productDetailPropertiesCargoReturn);

    void showProductDesc(PropertiesProductDescUiModel productDetailPropertiesProductDesc);

    void showProductDetail(ProductDetailUiModel productDetail);
}
