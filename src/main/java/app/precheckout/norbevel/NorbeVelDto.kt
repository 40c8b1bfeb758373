/*
 * Carries five nullable fields: a count, a list of Long ids, a list of NorbeVelFiltersDto and two
 * lists of ProductDto. Equality and hashing cover all five fields, and lists compare element by
 * element in order. NorbeVelSerializer converts the type and takes the list serializers from the
 * companion array.
 */
package app.precheckout.norbevel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import product.dto.ProductDto

@Serializable(with = NorbeVelSerializer::class)
class NorbeVelDto(val itemCount: Int?, val optionIds: List<Long>?, val filters: List<NorbeVelFiltersDto>?, val items: List<ProductDto>?, val favouriteProducts: List<ProductDto>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorbeVelDto) return false

        if (this.itemCount != other.itemCount) return false
        if (this.optionIds != other.optionIds) return false
        if (this.filters != other.filters) return false
        if (this.items != other.items) return false
        if (this.favouriteProducts != other.favouriteProducts) return false

        return true
    }

    /**
     * A null field hashes to 0, so itemCount = 2 with every list null gives 2 * 31^4 = 1847042.
     */
    override fun hashCode(): Int {
        var result = this.itemCount.hashCode()
        result = 31 * result + this.optionIds.hashCode()
        result = 31 * result + this.filters.hashCode()
        result = 31 * result + this.items.hashCode()
        result = 31 * result + this.favouriteProducts.hashCode()
        return result
    }

    /**
     * The labels here (optionIdList, filterList and others) differ from the property and serial
     * names, so this text cannot be used as the serialized form.
     */
    override fun toString(): String = "NorbeVelDto(itemCount=${this.itemCount}, optionIdList=${this.optionIds}, filterList=${this.filters}, itemList=${this.items}, favouriteProductList=${this.favouriteProducts})"

    /**
     * The lazies use PUBLICATION mode: threads that race may each build a list serializer, but
     * only one instance is kept and shared by every later read from NorbeVelSerializer.
     */
    companion object {
        // Indexed by element position; the first element uses the built-in Int serializer instead.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(NorbeVelFiltersDtoSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDto.serializer()) })
    }
}
