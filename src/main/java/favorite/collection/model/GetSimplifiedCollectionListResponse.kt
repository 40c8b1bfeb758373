/*
 * A response that holds a nullable list of simplified collections on top of BaseResponse's status.
 * GetSimplifiedCollectionListResponseSerializer supplies the seen mask, which is passed to
 * BaseResponse together with status. Bit 1 of the mask decides whether the list is kept or left
 * null.
 */
package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

// seen holds one bit per element found in the input; elements without their bit stay null
@Serializable(with = GetSimplifiedCollectionListResponseSerializer::class)
class GetSimplifiedCollectionListResponse(
    seen: Int,
    status: ResponseStatus?,
    simplifiedCollectionList: MutableList<SimplifiedCollectionDto?>?,
) : BaseResponse(seen, status) {
    /**
     * Uses bit 1 because bit 0 belongs to status. For example, input with only the list gives seen
     * = 0b10 = 2, so the list is kept.
     */
    val simplifiedCollectionList: MutableList<SimplifiedCollectionDto?>? =
        if ((seen and 0b10) == 0) null else simplifiedCollectionList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSimplifiedCollectionListResponse) return false
        if (simplifiedCollectionList != other.simplifiedCollectionList) return false
        return true
    }

    override fun hashCode(): Int = simplifiedCollectionList?.hashCode() ?: 0

    override fun toString(): String = "GetSimplifiedCollectionListResponse(simplifiedCollectionDtoList=$simplifiedCollectionList)"

    /**
     * The list serializer sits at index 1 to line up with descriptor element 1, where the
     * serializer reads it with !!.
     */
    companion object {
        // Index 0 is the inherited status element, which has no lazy serializer
        val lazyChildSerializers: Array<Lazy<KSerializer<MutableList<SimplifiedCollectionDto?>>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<MutableList<SimplifiedCollectionDto?>>() },
        )
    }
}
