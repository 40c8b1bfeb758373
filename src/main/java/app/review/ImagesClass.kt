/*
 * Holds one review image entry: star score, size, comment text and date, ids, a user name display
 * flag, body measurements and an image URL. Each property is nullable and defaults to null.
 * ImagesClassSerializer maps the properties, in declaration order, to elements indexed 0 to 10.
 */
package app.review

import kotlinx.serialization.Serializable

/**
 * The custom serializer replaces the default one. Any property added, removed or reordered here
 * needs the same change in ImagesClassSerializer and in the mask bits of the constructor below.
 */
@Serializable(with = ImagesClassSerializer::class)
data class ImagesClass(
    val starScore: Int? = null,
    val size: String? = null,
    val commentText: String? = null,
    val commentDate: String? = null,
    val commentId: Long? = null,
    val userName: String? = null,
    val isUserNameShow: Boolean? = null,
    val optionId: Long? = null,
    val customerWeight: Int? = null,
    val customerHeight: Int? = null,
    val imageUrl: String? = null
) {
    // Each bit of mask tells whether the element with that index was decoded; absent ones stay null.
    constructor(
        mask: Int,
        starScore: Int?,
        size: String?,
        commentText: String?,
        commentDate: String?,
        commentId: Long?,
        userName: String?,
        isUserNameShow: Boolean?,
        optionId: Long?,
        customerWeight: Int?,
        customerHeight: Int?,
        imageUrl: String?
    ) : this(
        if ((mask and 1) == 0) null else starScore,
        if ((mask and 2) == 0) null else size,
        if ((mask and 4) == 0) null else commentText,
        if ((mask and 8) == 0) null else commentDate,
        if ((mask and 16) == 0) null else commentId,
        if ((mask and 32) == 0) null else userName,
        if ((mask and 64) == 0) null else isUserNameShow,
        if ((mask and 128) == 0) null else optionId,
        if ((mask and 256) == 0) null else customerWeight,
        if ((mask and 512) == 0) null else customerHeight,
        if ((mask and 1024) == 0) null else imageUrl
    )
}
