package app.precheckout.norbevel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Paged request body: customerId, page size, page number and a filter list, all nullable.
 */
@Serializable(with = NorbeVelRequestSerializer::class)
class NorbeVelRequest {
    val customerId: Long?
    val size: Int?
    val page: Int?
    val filters: List<NorbeVelFiltersDto>?

    /**
     * Initializes a new instance from the serializer; a field whose bit in [seen] is not set stays null
     */
    constructor(
        seen: Int,
        customerId: Long?,
        size: Int?,
        page: Int?,
        filters: List<NorbeVelFiltersDto>?
    ) {
        // Bits follow the serializer's element indices: 1 customerId, 2 size, 4 page, 8 filters.
        this.customerId = if ((seen and 1) == 0) null else customerId
        this.size = if ((seen and 2) == 0) null else size
        this.page = if ((seen and 4) == 0) null else page
        this.filters = if ((seen and 8) == 0) null else filters
    }

    /**
     * Initializes a new instance of the [NorbeVelRequest] class
     */
    constructor(
        customerId: Long?,
        size: Int?,
        page: Int?,
        filters: ArrayList<NorbeVelFiltersDto>?
    ) {
        // Filters must be an ArrayList or null, and the reference is stored as List without
        // copying.
        this.customerId = customerId
        this.size = size
        this.page = page
        this.filters = filters
    }

    /**
     * Checks whether the [other] object is equal to this one
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorbeVelRequest) return false
        if (customerId != other.customerId) return false
        if (size != other.size) return false
        if (page != other.page) return false
        // Filter lists are equal only with equal elements in the same order.
        if (filters != other.filters) return false
        return true
    }

    /**
     * Returns a hash code value for the [NorbeVelRequest] object
     */
    override fun hashCode(): Int {
        // Null fields hash to 0, and the 31 multiplier makes field order part of the hash.
        var result = customerId.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + (filters?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the string representation of the [NorbeVelRequest] object
     */
    override fun toString(): String {
        // Filters print under the label filterList, not the property name.
        return "NorbeVelRequest(customerId=$customerId, size=$size, page=$page, filterList=$filters)"
    }

    /**
     * Contains static methods and properties of [NorbeVelRequest.Companion]
     */
    companion object {
        /**
         * Lazily built serializers of the elements that need one, by element index
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(NorbeVelFiltersDtoSerializer) }
        )
    }

}
