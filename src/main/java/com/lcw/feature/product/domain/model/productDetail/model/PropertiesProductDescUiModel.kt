package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertiesProductDescUiModel(
    val headerTitle: String,
    val productCode: String,
    val productDesc: String,
    val productMannequin: ProductMannequinUiModel,
    val productContentFeatureUiModel: ProductContentFeatureUiModel,
    val fabricGuide: String,
    val fabricGuideUrl: String,
    val isFabricEnabled: Boolean,
    val maintenanceInformation: String,
    val propertiesWashClothesUiModel: PropertiesWashClothesUiModel,
    val productCodeText: String,
    val supplierDescriptionUiModel: SupplierDescriptionUiModel,
) : Parcelable {
    /**
     * The positional defaults must follow the primary constructor order, and isFabricEnabled is
     * false. PropertiesWashClothesUiModel has no no-arg constructor, so its blank title, URL and
     * empty list are passed explicitly.
     */
    constructor() : this(
        "",
        "",
        "",
        ProductMannequinUiModel(),
        ProductContentFeatureUiModel(),
        "",
        "",
        false,
        "",
        PropertiesWashClothesUiModel("", "", listOf()),
        "",
        SupplierDescriptionUiModel(),
    )
}
