/*
 * Chooses the repository call for the owner's option by kind: 0 loads the product preview, 1 loads
 * the product list by view key, and any other value updates the favourite with the shopper's
 * profile hash.
 */
package velnerio

class VelneRioFlowSource(
    private val owner: VelneRioViewModel,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                owner.repository
                    .getProductPreview(
                        owner.optionId,
                    )

            1 ->
                owner.resources
                    .getProductList(
                        owner.viewKey,
                        owner.optionId,
                    )

            else ->
                owner.productRepository
                    .updateProductFavourite(
                        owner.optionId,
                        owner.shopperProfileHash,
                    )
        }
}
