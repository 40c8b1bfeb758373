/*
 * Describes one collapsible section of product detail, keyed by a CollapseType. It holds optional
 * description lines and nested models that default to freshly constructed instances, and all of
 * them are written to the parcel in a fixed order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import app.product.parcel.ProductModelCreator
import app.parcel2.CollapseType

data class ProductCollapseUiModel(
    val title: String,
    val descriptionList: List<String> = emptyList(),
    val propertiesModelType: CollapseType,
    val productDescUiModel: PropertiesProductDescUiModel = PropertiesProductDescUiModel(),
    val propertiesCargoReturnUiModel: PropertiesCargoReturnUiModel = PropertiesCargoReturnUiModel(),
    val propertiesCampaignUiModel: PropertiesCampaignUiModel = PropertiesCampaignUiModel(),
    val imageUrl: String = "",
    val isProductCollapse: Boolean = false,
    val productDetailUiModel: ProductDetailUiModel = ProductDetailUiModel(),
    val supplierDescriptionUiModel: SupplierDescriptionUiModel = SupplierDescriptionUiModel()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(descriptionList)
        // The enum goes out by its constant name, so rebuilding it from this string depends on a
        // constant with that name still existing.
        dest.writeString(propertiesModelType.name)
        // Nested models are written inline in exactly this order, and each one's length sets where
        // the next begins.
        productDescUiModel.writeToParcel(dest, flags)
        propertiesCargoReturnUiModel.writeToParcel(dest, flags)
        propertiesCampaignUiModel.writeToParcel(dest, flags)
        dest.writeString(imageUrl)
        dest.writeInt(if(isProductCollapse) 1 else 0)
        productDetailUiModel.writeToParcel(dest, flags)
        supplierDescriptionUiModel.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<ProductCollapseUiModel>(16)
    }
}
