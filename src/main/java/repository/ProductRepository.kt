package repository

import api.responseResult
import api.ApiResult
import checkout.basket.AddAndGetToShoppingCartRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.product.domain.model.product.SortingOptionUiModel

/** The product list's basket call and the mapping of its sort options to the sort sheet's rows. */
class ProductRepository(private val basketService: BasketService) {

    /** One piece of the product's option into the basket (the quick look's add); [size] names no option of its own. */
    suspend fun addToBasket(productId: Long, optionId: Long, size: String): ApiResult = responseResult("add to basket") {
        basketService.addAndGetToCart(
            AddAndGetToShoppingCartRequest(productId = productId, quantity = 1, optionId = optionId)
        )
    }

    /** One piece of option [optionId] (a size of the quick look's colour) into the basket. */
    suspend fun addToBasket(optionId: Long): ApiResult = responseResult("add to basket") {
        basketService.addAndGetToCart(AddAndGetToShoppingCartRequest(quantity = 1, optionId = optionId))
    }

    companion object {
        /**
         * The sort options a search or listing stored ("SortingOptions") as the sort sheet's rows:
         * each option's key and title; rows that are already selection rows stay as they are.
         */
        @JvmStatic
        fun mapSortingOptions(options: List<Any?>): ArrayList<SelectionListUiModel> =
            options.mapNotNullTo(ArrayList()) {
                when (it) {
                    is SortingOptionUiModel -> SelectionListUiModel(it.key, it.title, it.value)
                    is SelectionListUiModel -> it
                    else -> null
                }
            }
    }
}
