/*
 * Holds the product description section, including code, text, mannequin, content features, fabric
 * and care details and supplier data. Computed getters expose nested values under the names its
 * readers use.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, so the computed getters below are rebuilt
 * from them after unparcelling.
 */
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
    val sizeGuide: String = "",
) : Parcelable {
    /**
     * Fills strings with empty values, isFabricEnabled with false and each nested model with an
     * empty instance, and leaves sizeGuide at its default.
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

    // The names ProductDescriptionFragment reads the description by.
    val productInfoText: String get() = productDesc
    val subPropertiesProductDescUiModelList: List<String> get() = productContentFeatureUiModel.descriptionList
    /**
     * Holds zero or one entry: an empty supplierName gives an empty list, and any other name gives
     * a list with the one supplier model.
     */
    val supplierInfoUiModel: List<SupplierDescriptionUiModel>
        get() = listOf(supplierDescriptionUiModel).filter { it.supplierName.isNotEmpty() }
    val getSuplierTitle: String get() = supplierDescriptionUiModel.supplierPartyTitle
    val washCareWithIconsListCaChe: List<OptionCareInstructionsUiModel> get() = propertiesWashClothesUiModel.washClothesList
}
