package app.precheckout.home

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import product.dto.AmountInfoDto
import product.dto.DiscountInfoDto
import product.dto.ProductEventInfoDto

/**
 * The model class representing a pin product.
 **/
@Serializable(with = PinProductDtoSerializer::class)
class PinProduct(seen: Int, optionId: Long?, brand: String?, modelTitle: String?, firstPrice: String?, price: String?, discountInfo: DiscountInfoDto?, pictures: ArrayList<String>?, searchOptionSummary: PinSearchOptionSummary?, color: String?, optionRef: Int?, supplierId: Long?, productEventInfo: ProductEventInfoDto?, amountInfo: AmountInfoDto?) {
    /**
     * Each property is null unless its bit in seen is set. The bits follow parameter order:
     * optionId is 0x1, brand 0x2, and so on up to amountInfo at 0x1000 (13 bits).
     */
    val optionId: Long?
    val brand: String?
    val modelTitle: String?
    val firstPrice: String?
    val price: String?
    val discountInfo: DiscountInfoDto?
    val pictures: ArrayList<String>?
    val searchOptionSummary: PinSearchOptionSummary?
    val color: String?
    val optionRef: Int?
    val supplierId: Long?
    val productEventInfo: ProductEventInfoDto?
    val amountInfo: AmountInfoDto?
    init {
        // A non-null argument is still dropped when its bit is clear. For example, seen = 0x3
        // keeps only optionId and brand and nulls the other eleven.
        if (0 == (seen and 0x1)) {
            this.optionId = null
        } else {
            this.optionId = optionId
        }
        if (0 == (seen and 0x2)) {
            this.brand = null
        } else {
            this.brand = brand
        }
        if (0 == (seen and 0x4)) {
            this.modelTitle = null
        } else {
            this.modelTitle = modelTitle
        }
        if (0 == (seen and 0x8)) {
            this.firstPrice = null
        } else {
            this.firstPrice = firstPrice
        }
        if (0 == (seen and 0x10)) {
            this.price = null
        } else {
            this.price = price
        }
        if (0 == (seen and 0x20)) {
            this.discountInfo = null
        } else {
            this.discountInfo = discountInfo
        }
        if (0 == (seen and 0x40)) {
            this.pictures = null
        } else {
            this.pictures = pictures
        }
        // Bit 0x80 is the seventh-index element, searchOptionSummary.
        if (0 == (seen and 0x80)) {
            this.searchOptionSummary = null
        } else {
            this.searchOptionSummary = searchOptionSummary
        }
        if (0 == (seen and 0x100)) {
            this.color = null
        } else {
            this.color = color
        }
        if (0 == (seen and 0x200)) {
            this.optionRef = null
        } else {
            this.optionRef = optionRef
        }
        if (0 == (seen and 0x400)) {
            this.supplierId = null
        } else {
            this.supplierId = supplierId
        }
        if (0 == (seen and 0x800)) {
            this.productEventInfo = null
        } else {
            this.productEventInfo = productEventInfo
        }
        if (0 == (seen and 0x1000)) {
            this.amountInfo = null
        } else {
            this.amountInfo = amountInfo
        }
    }

    /**
     * All 13 properties take part in equality. pictures compares element by element through
     * ArrayList equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinProduct) return false

        if (optionId != other.optionId) return false
        if (brand != other.brand) return false
        if (modelTitle != other.modelTitle) return false
        if (firstPrice != other.firstPrice) return false
        if (price != other.price) return false
        if (discountInfo != other.discountInfo) return false
        if (pictures != other.pictures) return false
        if (searchOptionSummary != other.searchOptionSummary) return false
        if (color != other.color) return false
        if (optionRef != other.optionRef) return false
        if (supplierId != other.supplierId) return false
        if (productEventInfo != other.productEventInfo) return false
        if (amountInfo != other.amountInfo) return false

        return true
    }

    /**
     * This uses the usual 31-multiplier hash, with null counting as 0. It must cover the same
     * properties as equals, or equal products could land in different hash buckets.
     */
    override fun hashCode(): Int {
        var result = optionId?.hashCode() ?: 0
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (modelTitle?.hashCode() ?: 0)
        result = 31 * result + (firstPrice?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (discountInfo?.hashCode() ?: 0)
        result = 31 * result + (pictures?.hashCode() ?: 0)
        result = 31 * result + (searchOptionSummary?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (optionRef?.hashCode() ?: 0)
        result = 31 * result + (supplierId?.hashCode() ?: 0)
        result = 31 * result + (productEventInfo?.hashCode() ?: 0)
        result = 31 * result + (amountInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PinProduct(" +
                "optionId=$optionId, " +
                "brand=$brand, " +
                "modelTitle=$modelTitle, " +
                "firstPrice=$firstPrice, " +
                "price=$price, " +
                "discountInfo=$discountInfo, " +
                "pictures=$pictures, " +
                "searchOptionSummary=$searchOptionSummary, " +
                "color=$color, " +
                "optionRef=$optionRef, " +
                "supplierId=$supplierId, " +
                "productEventInfo=$productEventInfo, " +
                "amountInfo=$amountInfo" +
                ")"
    }

    /**
     * There is one slot per element (13). Only index 6, pictures, needs a list serializer. The
     * other slots are null because their serializers are obtained directly.
     */
    companion object {
        @JvmField
        val serializers = arrayOf(
            null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }, null, null, null, null, null, null
        )
    }
}
