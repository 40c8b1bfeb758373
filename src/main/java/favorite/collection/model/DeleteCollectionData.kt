/*
 * Response model for deleting a collection: a nullable deletion flag on top of the base response's
 * status. It is read and written by DeleteCollectionDataSerializer, and its equality, hash and
 * text use the flag alone.
 */
package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = DeleteCollectionDataSerializer::class)
data class DeleteCollectionData internal constructor(
    override val status: ResponseStatus? = null,
    val collectionDeletionResult: Boolean? = null
) : BaseResponse(status) {

    // status belongs to the base response and takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteCollectionData) return false
        return collectionDeletionResult == other.collectionDeletionResult
    }

    /**
     * Matches equals: only the flag is hashed, and a null flag hashes to 0.
     */
    override fun hashCode(): Int = collectionDeletionResult?.hashCode() ?: 0

    override fun toString(): String =
        "DeleteCollectionWithOptionsResponse(collectionDeletionResult=$collectionDeletionResult)"
}
