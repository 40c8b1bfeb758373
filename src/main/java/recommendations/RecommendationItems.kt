/*
 * Models one recommended product as a kotlinx.serialization data class, so a JSON payload decodes
 * straight into it and can be encoded back. It gathers naming, pricing, stock, colour, category,
 * brand, supplier and image fields. It also nests AmountInfo, MainCategoryTree, BreadCrump,
 * Supplier, a list of Product and a ProductEventInfoDto, each of which needs a serializer of its
 * own for this class to compile. Price data appears twice, as the flat currentPrice and oldPrice
 * numbers and inside amountInfo, and nothing here keeps the two in step.
 */
package recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.dto.ProductEventInfoDto

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing. Most keys are the PascalCase names given by SerialName. amountInfo,
 * mainCategoryTree, breadCrump, products, imageUrlList and productEventInfo have none, so their
 * keys are the camelCase property names exactly as spelled. Lists may hold null entries, so an
 * imageUrlList of ["a.jpg", null] decodes.
 */
@Serializable
data class RecommendationItems(
    @SerialName("Title")
    val title: String? = null,
    @SerialName("ProductDescription")
    val productDescription: String? = null,
    @SerialName("TitleIsNotAutoGenerate")
    val titleIsNotAutoGenerate: Boolean? = null,
    @SerialName("PrependOptionColor")
    val prependOptionColor: Boolean? = null,
    @SerialName("ImageUrl")
    val imageUrl: String? = null,
    @SerialName("Brand")
    val brand: String? = null,
    @SerialName("SubBrand")
    val subBrand: String? = null,
    @SerialName("CurrentPrice")
    val currentPrice: Double? = null,
    @SerialName("OldPrice")
    val oldPrice: Double? = null,
    val amountInfo: AmountInfo? = null,
    val mainCategoryTree: MainCategoryTree? = null,
    val breadCrump: BreadCrump? = null,
    @SerialName("LowestPriceInLastMonth")
    val lowestPriceInLastMonth: Double? = null,
    @SerialName("IsDiscounted")
    val isDiscounted: Boolean? = null,
    @SerialName("IsNew")
    val isNew: Boolean? = null,
    @SerialName("OptionId")
    val optionId: Long? = null,
    @SerialName("CurrencyCode")
    val currencyCode: String? = null,
    @SerialName("Stock")
    val stock: Int? = null,
    val products: List<Product?>? = null,
    @SerialName("AvailableStock")
    val availableStock: Int? = null,
    @SerialName("DisplayOrder")
    val displayOrder: Int? = null,
    @SerialName("Color")
    val color: String? = null,
    @SerialName("ColorId")
    val colorId: Long? = null,
    @SerialName("ColorCode")
    val colorCode: String? = null,
    @SerialName("SpecialCode")
    val specialCode: String? = null,
    @SerialName("ModelName")
    val modelName: String? = null,
    @SerialName("MainColorName")
    val mainColorName: String? = null,
    @SerialName("DiscountRatio")
    val discountRatio: Int? = null,
    @SerialName("ProductGroupId")
    val productGroupId: Long? = null,
    @SerialName("GenderId")
    val genderId: Long? = null,
    @SerialName("Gender")
    val gender: String? = null,
    @SerialName("CategoryId")
    val categoryId: Long? = null,
    @SerialName("BrandId")
    val brandId: Long? = null,
    @SerialName("ModelId")
    val modelId: Long? = null,
    @SerialName("IsOutlet")
    val isOutlet: Boolean? = null,
    @SerialName("CategoryName")
    val categoryName: String? = null,
    @SerialName("ProductGroup")
    val productGroup: String? = null,
    val imageUrlList: List<String?>? = null,
    @SerialName("MixAndMatchActiveFlag")
    val mixAndMatchActiveFlag: Boolean? = null,
    @SerialName("OptionSpecialProperty")
    val optionSpecialProperty: Int? = null,
    @SerialName("OptionRef")
    val optionRef: Long? = null,
    @SerialName("SubTitleDescription")
    val subTitleDescription: String? = null,
    @SerialName("BrandPropertyDescription")
    val brandPropertyDescription: String? = null,
    @SerialName("SupplierId")
    val supplierId: Long? = null,
    @SerialName("StoreName")
    val storeName: String? = null,
    @SerialName("UrunOptionSizeRefList")
    val urunOptionSizeRefList: List<Long?>? = null,
    @SerialName("Supplier")
    val supplier: Supplier? = null,
    val productEventInfo: ProductEventInfoDto? = null
)
