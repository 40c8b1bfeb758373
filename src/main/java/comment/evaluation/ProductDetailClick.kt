/*
 * Event carrying the option, model, title and list position of a clicked product.
 */
package comment.evaluation

data class ProductDetailClick(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val position: Int,
) : CommentEvent
