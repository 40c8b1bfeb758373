/*
 * Describes the body of a product-list request as a serializable value. Every property is nullable
 * and defaults to null, so a caller fills in only the criteria it needs, such as category, tag
 * page, search text, price bounds or paging. The companion's helper derives a new request from an
 * existing one.
 */
package app.precheckout.products

import product.dto.FilterDto
import kotlinx.serialization.Serializable

/**
 * Because each property has a default, a decoder accepts input that leaves any of them out.
 */
@Serializable
data class ProductsRequest(
    val categoryId: Long? = null,
    val clusterId: Long? = null,
    val filterDiscountedProducts: Boolean? = null,
    val filterDiscountedProductsJustSelected: Boolean? = null,
    val filterList: List<FilterDto>? = null,
    val hasClusterId: Boolean? = null,
    val hideMaternityProducts: Boolean? = null,
    val isMixAndMatchProducts: Boolean? = null,
    val isOnlyOnlineProducts: Boolean? = null,
    val isOverSizeProducts: Boolean? = null,
    val menuType: Int? = null,
    val page: Int? = null,
    val seeAllMenuItem: Boolean? = null,
    val superAppId: Long? = null,
    val tagPage: String? = null,
    val treeId: Long? = null,
    val urlPath: String? = null,
    val isOutlet: Boolean? = null,
    val genderId: Long? = null,
    val productGroupId: Long? = null,
    val sort: String? = null,
    val searchText: String? = null,
    val size: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val deeplinkRequestType: String? = null,
    val eventData: EventDataRequest? = null,
    val queryStringFilter: String? = null,
    val campaignId: Long? = null,
    val abSettings: String? = null,
) {
    /**
     * The request passed in stays as it was, since copy builds a new instance. A null sort
     * argument clears any sort the request carried.
     */
    companion object {
        /**
         * The request with its request type ("Tag", "SearchTag", "Category"), the event data that
         * names what the list shows, and the sort, as the filter screen's list load sends it.
         */
        fun copyWith(request: ProductsRequest, requestType: String, eventData: EventDataRequest, sort: String?): ProductsRequest =
            request.copy(deeplinkRequestType = requestType, eventData = eventData, sort = sort)
    }
}
