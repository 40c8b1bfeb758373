package comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of CommentService.deleteComment: the product and the comment to delete, as
 * app.checkout.address3.CustomerRequestTask sends them, or the comment and its customer, as the
 * evaluations tab's delete (comments.CommentRepository) sends them.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.comment.DeleteCommentRequest")
data class DeleteCommentRequest(
    val productCode: Long? = null,
    val commentId: Long? = null,
    val customerId: Long? = null,
)
