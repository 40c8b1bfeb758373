package productcard

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/** Maps product boxes to the product cards that show them (each the same product and option). */
class ProductCardMapper {
    fun map(items: List<*>): List<ScrollableProductCardUiModel> = items.filterIsInstance<ProductBoxUiModel>().map { box ->
        ScrollableProductCardUiModel(
            modelId = box.modelId,
            optionId = box.optionId,
            brand = box.brandName,
            description = box.title,
            reviewCount = box.ratingCount,
            ratingValue = box.rating,
            imageUrl = box.imageUrl,
            discountedPrice = box.amountInfoUiModel.discountedPrice,
            price = box.amountInfoUiModel.productPrice,
            supplierId = box.supplierId,
            optionRef = box.optionRef,
            productEventInfo = box.productEventInfo,
        )
    }
}
