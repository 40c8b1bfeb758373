/*
 * Runnable that updates the product page header. Kind 0 runs updateHeaderVisibility at once, and
 * any other kind posts a kind 0 task to the list, so the update runs after the list's pending
 * work.
 */
package app.productdetail2

class ProductDetailScrollTask(
    val fragment: ProductDetailFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = fragment
                val headerConstraintLayout = fragment.binding.constraintHeader
                val recyclerView = fragment.binding.rvProductDetailComponent
                ProductDetailFragment.updateHeaderVisibility(
                    fragment,
                    headerConstraintLayout,
                    recyclerView,
                )
            }
            else -> fragment.binding.rvProductDetailComponent.post(ProductDetailScrollTask(fragment, 0))
        }
    }
}
