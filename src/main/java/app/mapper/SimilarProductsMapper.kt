package app.mapper

import app.locale.LocalizedStrings
import badge.BadgeType
import com.belrator.android.R
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import javax.inject.Inject

/**
 * The similar products of an out-of-stock product as the no-stock screen's slider shows them, mapped
 * as the product detail's similar products are.
 */
class SimilarProductsMapper @Inject constructor(private val strings: LocalizedStrings) {

    fun map(products: Any?): SliderProductsUiModel {
        val list = (products as? SimilarProductsResponseUiModel)?.productList.orEmpty()
        return SliderProductsUiModel(
            title = strings.getString(R.string.similarProducts),
            listCount = list.size,
            productList = list.map { product ->
                ProductBoxUiModel(
                    title = product.title,
                    brandName = product.optionProductTitle.ifEmpty { product.brandName },
                    stockAvailable = product.stockAvailable,
                    imageUrlList = product.imageUrlList.toMutableList(),
                    imageUrl = product.imageUrl,
                    optionId = product.optionId,
                    modelId = product.modelId,
                    stockAlertText = product.stockAlertText,
                    badgeList = product.badges.map {
                        BadgesUiModel(text = it.description, imageUrl = it.mobileApp, type = BadgeType.BADGE)
                    }.filter { it.imageUrl.isNotEmpty() }.toMutableList(),
                    supplierId = product.supplierId,
                    amountInfoUiModel = product.amountInfoUiModel,
                    productEventInfo = product.productEventInfo,
                    colorImageUrl = product.colorImageUrl,
                )
            },
        )
    }
}
