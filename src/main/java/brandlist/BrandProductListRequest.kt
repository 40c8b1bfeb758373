package brandlist

import com.lcw.feature.product.domain.model.product.FilterUiModel

/**
 * A page of a brand's or a supplier's product list (ActionDispatcher kind 1): the listing's
 * category, filters, paging and sort, with the supplier and brand ids in place of the session,
 * profile and campaign a general list sends. One of the two ids is null.
 */
data class BrandProductListRequest(
    val categoryId: Long,
    val listId: Long,
    val filters: List<FilterUiModel>,
    val isFiltered: Boolean,
    val isOutlet: Boolean,
    val isNewSeason: Boolean,
    val isDiscounted: Boolean,
    val pageSize: Long,
    val page: Int,
    val sortKey: String,
    val isCampaign: Boolean,
    val query: String,
    val filterId: Long,
    val filterName: String,
    val parentId: Long,
    val childId: Long,
    val limit: Int,
    val minPrice: Int?,
    val maxPrice: Int?,
    val supplierId: Long?,
    val brandId: Long?,
)
