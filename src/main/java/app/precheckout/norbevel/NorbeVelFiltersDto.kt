/*
 * Holds one filter entry for the request and response models here, with every field nullable and
 * child filters nested in items to any depth. NorbeVelFiltersDtoSerializer builds instances
 * through the mask constructor, which keeps only the fields whose element appeared in the payload;
 * other code uses the plain constructor, which stores values as given. The companion's serializers
 * array gives the serializer its list serializer for element 7. The array's slots and the
 * serializer's element indices must keep the same layout.
 */
package app.precheckout.norbevel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Instances are read and written only through NorbeVelFiltersDtoSerializer, which relies on the
 * eight fields holding element indices 0 to 7 in declaration order.
 */
@Serializable(with = NorbeVelFiltersDtoSerializer::class)
class NorbeVelFiltersDto {
    /**
     * All fields are immutable after construction, so equality and hash codes stay stable once an
     * instance is stored in a set or used as a map key.
     */
    val title: String?
    val isLastFilter: Boolean?
    val id: String?
    val isSelected: Boolean?
    val isActive: Boolean?
    val isOpen: Boolean?
    val filterType: Int?
    val items: List<NorbeVelFiltersDto>?

    /**
     * Initializes a new instance from the serializer; a field whose bit in [seen] is not set stays null
     */
    constructor(
        seen: Int,
        title: String?,
        isLastFilter: Boolean?,
        id: String?,
        isSelected: Boolean?,
        isActive: Boolean?,
        isOpen: Boolean?,
        filterType: Int?,
        items: List<NorbeVelFiltersDto>?
    ) {
        // Each field owns one bit, in element order. For example, seen = 0x81 keeps title and
        // items and forces the other six to null, even if non-null values were passed for them.
        this.title = if ((seen and 1) == 0) null else title
        this.isLastFilter = if ((seen and 2) == 0) null else isLastFilter
        this.id = if ((seen and 4) == 0) null else id
        this.isSelected = if ((seen and 8) == 0) null else isSelected
        this.isActive = if ((seen and 0x10) == 0) null else isActive
        this.isOpen = if ((seen and 0x20) == 0) null else isOpen
        this.filterType = if ((seen and 0x40) == 0) null else filterType
        this.items = if ((seen and 0x80) == 0) null else items
    }

    /**
     * Initializes a new instance of the [NorbeVelFiltersDto] class
     */
    constructor(
        title: String?,
        isLastFilter: Boolean?,
        id: String?,
        isSelected: Boolean?,
        isActive: Boolean?,
        isOpen: Boolean?,
        filterType: Int?,
        items: ArrayList<NorbeVelFiltersDto>?
    ) {
        // No mask is checked here. The items parameter asks for an ArrayList, but it is stored as
        // a read-only List.
        this.title = title
        this.isLastFilter = isLastFilter
        this.id = id
        this.isSelected = isSelected
        this.isActive = isActive
        this.isOpen = isOpen
        this.filterType = filterType
        this.items = items
    }

    /**
     * Checks whether the [other] object is equal to this one
     */
    override fun equals(other: Any?): Boolean {
        // Compares all eight fields. Items compare through List equality, which calls this method
        // again on each nested filter, so two trees are equal only if they match at every level.
        if (this === other) return true
        if (other !is NorbeVelFiltersDto) return false
        if (title != other.title) return false
        if (isLastFilter != other.isLastFilter) return false
        if (id != other.id) return false
        if (isSelected != other.isSelected) return false
        if (isActive != other.isActive) return false
        if (isOpen != other.isOpen) return false
        if (filterType != other.filterType) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Returns a hash code value for the [NorbeVelFiltersDto] object
     */
    override fun hashCode(): Int {
        // The nullable hashCode extension returns 0 for null, so an instance with all fields null
        // hashes to 0.
        var result = title.hashCode()
        result = 31 * result + isLastFilter.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isOpen.hashCode()
        result = 31 * result + filterType.hashCode()
        // Recurses into each nested filter's hashCode through the list's own hash, matching the
        // deep comparison in equals.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the string representation of the [NorbeVelFiltersDto] object
     */
    override fun toString(): String {
        // Prints the items field under the label itemList, and nested filters print through this
        // same method.
        return "NorbeVelFiltersDto(" +
                "title=$title, " +
                "isLastFilter=$isLastFilter, " +
                "id=$id, " +
                "isSelected=$isSelected, " +
                "isActive=$isActive, " +
                "isOpen=$isOpen, " +
                "filterType=$filterType, " +
                "itemList=$items" +
                ")"
    }

    /**
     * Contains static methods and properties of [NorbeVelFiltersDto.Companion]
     */
    companion object {
        /**
         * Lazily built serializers of the elements that need one, by element index
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(NorbeVelFiltersDtoSerializer) }
        )
    }
}
