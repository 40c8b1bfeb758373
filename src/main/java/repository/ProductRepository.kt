package repository

import api.responseResult
import api.ApiResult
import app.brands.GetBrandsRequestModel
import app.mapper2.ModelMapper
import app.product.GetQuickLookUseCase
import brandlist.BrandProductListRequest
import com.lcw.feature.precheckout.data.service.ProductListService
import app.productlist.coroutine.BrandSupplierIdMode
import checkout.basket.AddAndGetToShoppingCartRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.product.domain.model.product.SortingOptionUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The product list's and the quick look's basket calls, the quick look's product, its brand and supplier pages, and the mapping of its sort options to the sort sheet's rows. */
class ProductRepository(
    private val basketService: BasketService,
    private val productListService: ProductListService,
    private val quickLook: GetQuickLookUseCase? = null,
) {

    /** The quick look of model [modelId] in colour [optionId] (the product list's long press opens it with the ids only). */
    suspend fun getQuickLook(modelId: Long, optionId: Long): ApiResult = quickLook!!(modelId, optionId, "")

    /** One piece of the product's option into the basket (the quick look's add); [size] names no option of its own. */
    suspend fun addToBasket(productId: Long, optionId: Long, size: String): ApiResult = responseResult("add to basket") {
        basketService.addAndGetToCart(
            AddAndGetToShoppingCartRequest(productId = productId, quantity = 1, optionId = optionId)
        )
    }

    /** One piece of size [optionId] (a size of the quick look's colour: the size's product id) into the basket. */
    suspend fun addToBasket(optionId: Long): ApiResult = responseResult("add to basket") {
        basketService.addAndGetToCart(AddAndGetToShoppingCartRequest(productId = optionId, quantity = 1))
    }

    /**
     * One page of a brand's or a supplier's products from the brand/supplier list endpoint: the
     * strategy is the supplier when a supplier id is given, else the brand; one result.
     */
    fun getBrandProducts(request: BrandProductListRequest): Flow<ApiResult> = flow {
        val isSupplier = request.supplierId != null
        emit(
            responseResult("brand products") {
                productListService.getBrands(
                    "",
                    GetBrandsRequestModel(
                        categoryId = request.categoryId.takeIf { it != -1L },
                        filterDiscountedProducts = request.isDiscounted,
                        filters = request.filters.map { ModelMapper.toFilterDto(it) },
                        page = request.page,
                        sort = request.sortKey.takeIf { it.isNotEmpty() },
                        size = request.limit,
                        minPrice = request.minPrice.takeIf { it != -1 },
                        maxPrice = request.maxPrice.takeIf { it != -1 },
                        strategySpecificId = request.supplierId ?: request.brandId,
                        strategySpecificEnum = (if (isSupplier) BrandSupplierIdMode.SUPPLIER else BrandSupplierIdMode.BRANDS).ordinal.toLong(),
                    ),
                )
            }
        )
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
