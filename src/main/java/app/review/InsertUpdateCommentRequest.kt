/*
 * Serializable request body for inserting or updating a comment. Every property is nullable and
 * defaults to null, so a caller can set only the fields it needs.
 */
package app.review

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class InsertUpdateCommentRequest(
    val commentText: String? = null,
    val commentTitle: String? = null,
    val id: Long? = null,
    val isUserNameShow: Boolean? = null,
    val isShowProductSize: Boolean? = null,
    val customerHeight: Int? = null,
    val customerWeight: Int? = null,
    val isUserNameShowSaplingProject: Boolean? = null,
    val starScore: Int? = null,
    val userName: String? = null,
    val userEmail: String? = null,
    val imageList: List<CommentImagesDto>? = null,
    val deleteImageIds: List<Long>? = null
) {
    /**
     * Holds one lazy slot for each of the thirteen properties, in declaration order.
     */
    companion object {
        /** The element serializers the hand-written serializer reads by index: the two lists (11, 12). */
        val serializers: Array<Lazy<KSerializer<*>>> = Array(13) { index ->
            lazy<KSerializer<*>> {
                // Only slots 11 (imageList) and 12 (deleteImageIds) resolve. Reading value on any
                // other slot throws IllegalArgumentException, and a failed slot keeps throwing on
                // every later read.
                when (index) {
                    // Lazy means each list serializer is built on first access and then reused.
                    11 -> ListSerializer(CommentImagesDto.serializer())
                    12 -> ListSerializer(Long.serializer())
                    else -> throw IllegalArgumentException("element $index has no lazy serializer")
                }
            }
        }
    }
}
