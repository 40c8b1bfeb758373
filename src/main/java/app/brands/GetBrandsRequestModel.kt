/*
 * Describes a serializable request for a brand listing whose 26 properties are all nullable and
 * default to null, so callers set only the criteria they need. The secondary constructor takes
 * every property except hideMaternityProducts and q, and forwards them positionally to the primary
 * one. The companion object builds element serializers by property position, and only the filters
 * list gets one.
 */
package app.brands

import product.dto.FilterDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Because every property has a null default, a key missing from the input decodes to null instead
 * of failing.
 */
@Serializable
data class GetBrandsRequestModel(
    val categoryId: Long? = null,
    val clusterId: Long? = null,
    val filterDiscountedProducts: Boolean? = null,
    val filterDiscountedProductsJustSelected: Boolean? = null,
    val filters: List<FilterDto>? = null,
    val hasClusterId: Boolean? = null,
    val hideMaternityProducts: Boolean? = null,
    val isMixAndMatchProducts: Boolean? = null,
    val isOnlyOnlineProducts: Boolean? = null,
    val isOverSizeProducts: Boolean? = null,
    val menuType: Int?=null,
    val page: Int?=null,
    val q: String? = null,
    val sort: String? = null,
    val seeAllMenuItem: Boolean? = null,
    val superAppId: Long? = null,
    val tagPage: String? = null,
    val treeId: Long? = null,
    val urlPath: String? = null,
    val genderId: Long? = null,
    val productGroupId: Long? = null,
    val size: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val strategySpecificId:Long? = null,

    val strategySpecificEnum:Long? = null

) {
    // Request that never hides maternity products and carries an empty query.
    constructor(
        categoryId: Long?,
        clusterId: Long?,
        filterDiscountedProducts: Boolean?,
        filterDiscountedProductsJustSelected: Boolean?,
        filters: List<FilterDto>?,
        hasClusterId: Boolean?,
        isMixAndMatchProducts: Boolean?,
        isOnlyOnlineProducts: Boolean?,
        isOverSizeProducts: Boolean?,
        menuType: Int?,
        page: Int?,
        sort: String?,
        seeAllMenuItem: Boolean?,
        superAppId: Long?,
        tagPage: String?,
        treeId: Long?,
        urlPath: String?,
        genderId: Long?,
        productGroupId: Long?,
        size: Int?,
        minPrice: Int?,
        maxPrice: Int?,
        strategySpecificId: Long?,
        strategySpecificEnum: Long?
    ) : this(
        categoryId,
        clusterId,
        filterDiscountedProducts,
        filterDiscountedProductsJustSelected,
        filters,
        hasClusterId,
        false,
        isMixAndMatchProducts,
        isOnlyOnlineProducts,
        isOverSizeProducts,
        menuType,
        page,
        "",
        sort,
        seeAllMenuItem,
        superAppId,
        tagPage,
        treeId,
        urlPath,
        genderId,
        productGroupId,
        size,
        minPrice,
        maxPrice,
        strategySpecificId,
        strategySpecificEnum
    )

    /**
     * The array size 26 matches the primary constructor's property count, and the indexes follow
     * declaration order: categoryId 0, clusterId 1, filterDiscountedProducts 2,
     * filterDiscountedProductsJustSelected 3, filters 4.
     */
    companion object {
        /** The element serializers the hand-written serializer reads by index: only filters (4) has one. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = Array(26) { index ->
            lazy<KSerializer<*>> {
                // Reading the value at any other index, such as 0, throws
                // IllegalArgumentException. A Lazy whose initializer throws stays uninitialized,
                // so every later read throws again.
                require(index == 4) { "element $index has no lazy serializer" }
                // After the first read of index 4, later reads return the same cached serializer.
                ListSerializer(FilterDto.serializer())
            }
        }
    }
}
