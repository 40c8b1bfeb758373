package images

/**
 * The product image list's comparisons (ProductImagesAdapter's diff): kind 3 tells whether two rows are the same
 * item, kind 4 whether their contents are the same; both compare the rows' models.
 */
class ImageDiffLambdas(private val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(oldItem: Any?, newItem: Any?): Boolean = when (kind) {
        3 -> oldItem == newItem
        else -> oldItem == newItem
    }
}
