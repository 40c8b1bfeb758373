/*
 * Holds one favorite-collection entry as it is read from or written to the wire. It has ten
 * nullable fields in element order 0 to 9. The constructor takes a presence mask from
 * FavoriteDtoSerializer.deserialize and keeps a field only when its bit is set, so a field that
 * never appeared stays null. equals, hashCode and toString all work over the ten stored fields.
 * The serializer reads the companion's lazyChildSerializers by index to handle the option list.
 */
package favorite.collection.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import product.dto.AmountInfoDto

// seen holds one bit per element found in the input; elements without their bit stay null
@Serializable(with = FavoriteDtoSerializer::class)
class FavoriteDto(
    seen: Int,
    isEditable: Boolean?,
    collectionName: String?,
    totalOptionsCount: Int?,
    collectionId: String?,
    collectionOptions: MutableList<CollectionOptionDto?>?,
    optionId: Long?,
    categoryName: String?,
    priceStatus: Int?,
    imageUrl: String?,
    amountInfo: AmountInfoDto?,
) {
    /**
     * Bit n of seen matches descriptor element n, so isEditable uses bit 0 and amountInfo uses bit
     * 9. For example, input holding only collectionName and imageUrl gives seen = 0b10 or
     * 0b100000000 = 258, and the other eight fields stay null. If you build one by hand with seen
     * = 0, every field is null whatever values you pass; 0b1111111111 (1023) keeps all of them.
     */
    val isEditable: Boolean? = if ((seen and 0b1) == 0) null else isEditable
    val collectionName: String? = if ((seen and 0b10) == 0) null else collectionName
    val totalOptionsCount: Int? = if ((seen and 0b100) == 0) null else totalOptionsCount
    val collectionId: String? = if ((seen and 0b1000) == 0) null else collectionId
    val collectionOptions: MutableList<CollectionOptionDto?>? = if ((seen and 0b10000) == 0) null else collectionOptions
    val optionId: Long? = if ((seen and 0b100000) == 0) null else optionId
    val categoryName: String? = if ((seen and 0b1000000) == 0) null else categoryName
    val priceStatus: Int? = if ((seen and 0b10000000) == 0) null else priceStatus
    val imageUrl: String? = if ((seen and 0b100000000) == 0) null else imageUrl
    val amountInfo: AmountInfoDto? = if ((seen and 0b1000000000) == 0) null else amountInfo

    /**
     * Compares the ten stored fields one by one. collectionOptions uses the list's own equals, so
     * element order inside the list matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteDto) return false
        if (isEditable != other.isEditable) return false
        if (collectionName != other.collectionName) return false
        if (totalOptionsCount != other.totalOptionsCount) return false
        if (collectionId != other.collectionId) return false
        if (collectionOptions != other.collectionOptions) return false
        if (optionId != other.optionId) return false
        if (categoryName != other.categoryName) return false
        if (priceStatus != other.priceStatus) return false
        if (imageUrl != other.imageUrl) return false
        if (amountInfo != other.amountInfo) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31 and counts null as 0, so
     * objects that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = isEditable?.hashCode() ?: 0
        result = 31 * result + (collectionName?.hashCode() ?: 0)
        result = 31 * result + (totalOptionsCount?.hashCode() ?: 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (collectionOptions?.hashCode() ?: 0)
        result = 31 * result + (optionId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (priceStatus?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (amountInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FavoriteDto(isEditable=$isEditable, collectionName=$collectionName, totalOptionsCount=$totalOptionsCount, collectionId=$collectionId, " +
                "collectionOptionList=$collectionOptions, optionId=$optionId, categoryName=$categoryName, priceStatus=$priceStatus, imageUrl=$imageUrl, " +
                "amountInfo=$amountInfo)"

    /**
     * Entry i belongs to descriptor element i. Only index 4 (collectionOptions) is filled, and the
     * serializer reads it with !!, so moving the entry to another slot throws on first use.
     * PUBLICATION mode may build the serializer on several threads at once but publishes a single
     * result.
     */
    companion object {
        // Only the option list element needs a lazily built serializer
        val lazyChildSerializers: Array<Lazy<KSerializer<MutableList<CollectionOptionDto?>>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<MutableList<CollectionOptionDto?>>() },
            null,
            null,
            null,
            null,
            null,
        )
    }
}
