/*
 * Effect carrying a product list for a similar-products bottom sheet.
 */
package comment.evaluation

data class OpenSimilarProductListBottomSheet(
    val productList: ArrayList<*>,
) : CommentEffect
