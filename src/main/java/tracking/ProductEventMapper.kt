package tracking

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/**
 * The analytics details of a product from its codes and the list it is shown in (the search,
 * product list and cart screens' favourite toggles read them); a missing list leaves its name
 * empty and its index zero.
 */
class ProductEventMapper {
    fun map(productCode: String, optionCode: String, listName: String?, listIndex: Int?): ProductEventInfoUiModel =
        ProductEventInfoUiModel().copy(
            itemId = productCode,
            itemVariant = optionCode,
            itemListName = listName.orEmpty(),
            index = listIndex ?: 0
        )
}
