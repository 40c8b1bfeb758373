/*
 * Carries one comment image as a serializable value; each field defaults to null, so absent keys
 * decode as null, and the Bitmap is encoded through BitmapSerializer.
 */
package app.review

import android.graphics.Bitmap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.product.data.model.commentSummary.CommentImagesDto")
data class CommentImagesDto(
    val status: Int? = null,
    val imageUrl: String? = null,
    val imageId: Long? = null,
    val updateTime: String? = null,
    val createTime: String? = null,
    @Serializable(with = BitmapSerializer::class)
    val imageBitmap: Bitmap? = null,
)
