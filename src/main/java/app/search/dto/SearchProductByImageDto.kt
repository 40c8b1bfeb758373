package app.search.dto

import product.dto.ProductDto
import product.dto.FilterDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A serializable class that represents the result of a search for products by image.
 *
 * Built by the serializer; the bits of `seen` mark which fields were present in the input.
 */
@Serializable(with = SearchProductByImageDtoSerializer::class)

class SearchProductByImageDto(
    seen: Int,
    status: ResponseStatus?,
    products: List<ProductDto>?,
    filters: List<FilterDto>?,
    isDiscountedProducts: Boolean?,
    categoryTitle: String?,
    guidKey: String?,
    guidValue: String?,
    ct: String?,
    itemCount: Int?,
    quickFilterName: String?,
    similarProductFlag: Boolean?
) : BaseResponse(seen, status) {

    /**
     * The list of products returned by the search.
     */
    val products: List<ProductDto>? = if ((seen and 0x2) == 0) null else products

    /**
     * The list of available filters for the search results.
     */
    val filters: List<FilterDto>? = if ((seen and 0x4) == 0) null else filters

    /**
     * A flag that indicates whether the products are discounted products.
     */
    val isDiscountedProducts: Boolean? = if ((seen and 0x8) == 0) null else isDiscountedProducts

    /**
     * The title of the category of the results.
     */
    val categoryTitle: String? = if ((seen and 0x10) == 0) null else categoryTitle

    /**
     * The key of the GUID that corresponds to the search.
     */
    val guidKey: String? = if ((seen and 0x20) == 0) null else guidKey

    /**
     * The value of the GUID that corresponds to the search.
     */
    val guidValue: String? = if ((seen and 0x40) == 0) null else guidValue

    /**
     * Each field is kept only if its bit, 1 shl element index, is set in seen. ct is element 7, so
     * its bit is 0x80; itemCount is element 8, so 0x100.
     */
    val ct: String? = if ((seen and 0x80) == 0) null else ct

    /**
     * The number of items in the search results.
     */
    val itemCount: Int? = if ((seen and 0x100) == 0) null else itemCount

    /**
     * The name of the quick filter of the search results.
     */
    val quickFilterName: String? = if ((seen and 0x200) == 0) null else quickFilterName

    /**
     * The similar product flag of the search results.
     */
    val similarProductFlag: Boolean? = if ((seen and 0x400) == 0) null else similarProductFlag

    /**
     * Indexed by element index, with 11 slots to match the descriptor; only 1 and 2 are filled.
     * PUBLICATION lets racing threads each build a serializer, but all of them get the first
     * result published.
     */
    companion object {
        // Lazily created serializers of the list fields, by element index.
        @JvmField
        val lazyChildSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(ProductDto.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(FilterDto.serializer())
            },
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Status from BaseResponse is not compared; only the ten fields of this class take part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProductByImageDto) return false

        if (products != other.products) return false
        if (filters != other.filters) return false
        if (isDiscountedProducts != other.isDiscountedProducts) return false
        if (categoryTitle != other.categoryTitle) return false
        if (guidKey != other.guidKey) return false
        if (guidValue != other.guidValue) return false
        if (ct != other.ct) return false
        if (itemCount != other.itemCount) return false
        if (quickFilterName != other.quickFilterName) return false
        if (similarProductFlag != other.similarProductFlag) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value gives 0 for null. The same fields as equals are folded with
        // multiplier 31.
        var result = products.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + isDiscountedProducts.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + guidKey.hashCode()
        result = 31 * result + guidValue.hashCode()
        result = 31 * result + ct.hashCode()
        result = 31 * result + itemCount.hashCode()
        result = 31 * result + quickFilterName.hashCode()
        result = 31 * result + similarProductFlag.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchProductByImageDto(products=$products, filters=$filters, isDiscountedProducts=$isDiscountedProducts, categoryTitle=$categoryTitle, guidKey=$guidKey, guidValue=$guidValue, ct=$ct, itemCount=$itemCount, quickFilterName=$quickFilterName, similarProductFlag=$similarProductFlag)"
    }
}
