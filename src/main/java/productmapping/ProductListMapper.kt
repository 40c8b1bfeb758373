package productmapping

import app.amount.mapping.UiModelMapper.Companion.toAmountInfo
import app.mapper2.ModelMapper.Companion.mapProductEventInfo
import app.parcel.ProductsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import extensions.orFalse
import extensions.orZero
import product.dto.ProductDto
import product.dto.ProductsResponse

/**
 * A product list answer as the list screen shows it (the merged suspend block's product list and
 * search loads, SuspendBlock kinds 12 and 17): its products as boxes, its title, count, price range
 * and flags. A missing value takes the model's default.
 */
class ProductListMapper {

    fun map(response: ProductsResponse): ProductsUiModel = ProductsUiModel(
        isDiscountedProducts = response.isDiscountedProducts.orFalse(),
        guidValue = response.guidValue.orEmpty(),
        guidKey = response.guidKey.orEmpty(),
        categoryTitle = response.categoryTitle.orEmpty(),
        itemCount = response.itemCount ?: -1,
        minPrice = response.minPrice ?: -1,
        maxPrice = response.maxPrice ?: -1,
        priceRangeTitle = response.priceRangeTitle.orEmpty(),
        filterDiscountedProductsJustSelected = response.filterDiscountedProductsJustSelected.orFalse(),
        searchInfoText = response.searchInfoText.orEmpty(),
        isMixAndMatchProducts = response.isMixAndMatchProducts.orFalse(),
        isOnlyOnlineProducts = response.isOnlyOnlineProducts.orFalse(),
        isOverSizeProducts = response.isOverSizeProducts.orFalse(),
        overSizes = response.overSizes.orEmpty(),
        message = response.message.orEmpty(),
        isMaternityProducts = response.isMaternityProducts.orFalse(),
        products = response.productList.orEmpty().filterNotNull().map { toProductBox(it) },
    )

    /** One product of the list as a box: its texts, pictures, ids, prices and event info. */
    fun toProductBox(product: ProductDto): ProductBoxUiModel = ProductBoxUiModel(
        title = product.title.orEmpty(),
        brandName = product.brandPropertyDescription.orEmpty(),
        stockAvailable = product.stockAvailable.orFalse(),
        imageUrlList = product.imageUrlList.orEmpty().map { url -> url.orEmpty() }.toMutableList(),
        imageUrl = product.imageUrl.orEmpty(),
        optionId = product.optionId.orZero(),
        modelId = product.modelId.orZero(),
        supplierId = product.supplierId.orZero(),
        optionRef = product.optionRef.orZero(),
        amountInfoUiModel = toAmountInfo(product.amountInfo),
        categoryName = product.categoryName.orEmpty(),
        productEventInfo = mapProductEventInfo(product.productEventInfo),
        colorImageUrl = product.colorImageUrl.orEmpty(),
    )
}
