package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import app.parcel2.ComponentType
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import kotlinx.parcelize.Parcelize

/**
 * One component of the product detail screen. [componentType] says which of the other fields the
 * component shows; the rest keep their empty defaults.
 */
@Parcelize
data class ProductDetailComponentUiModel(
    val id: Long,
    val headerImages: ProductHeaderImageUiModel = ProductHeaderImageUiModel(),
    val priceInfoUiModel: ProductInfoPriceUiModel = ProductInfoPriceUiModel(),
    val sizeOptions: List<SizeUiModel> = emptyList(),
    val productColor: ProductColorUiModel? = null,
    val returnInfo: ProductReturnInfoUiModel? = null,
    val comments: ProductCommentsUiModel? = null,
    val componentType: ComponentType,
    val lormeVexInfos: List<LormeVexInfoUiModel> = emptyList(),
    val sliderProducts: SliderProductsUiModel = SliderProductsUiModel(),
    val productProperties: ProductPropertiesUiModel? = null,
    val shortcuts: List<ProductShortcutUiModel> = emptyList(),
    val choicePayments: List<ProductChoicePaymentUiModel> = emptyList(),
    val reviewSummary: ReviewSummaryUiModel? = null,
    val exploreBody: ProductExploreBodyUiModel? = null,
    val productEventInfo: ProductEventInfoUiModel = ProductEventInfoUiModel(),
    val productPersonalization: ZentaRoUiModel = ZentaRoUiModel(),
    val productCombine: CombineWidgetUiModel = CombineWidgetUiModel(),
) : Parcelable
