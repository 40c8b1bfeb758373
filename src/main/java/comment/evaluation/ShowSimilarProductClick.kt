/*
 * Event carrying option IDs and list position for a similar-products request.
 */
package comment.evaluation

data class ShowSimilarProductClick(
    val optionId: List<*>,
    val position: Int,
) : CommentEvent
