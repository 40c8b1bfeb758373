/*
 * Wraps an OrderDetailFragment as a function that returns that same fragment, whatever switch
 * holds.
 */
package orderdetail.ui

class FragmentLambda(
    val fragment: OrderDetailFragment,
    val `switch`: Int,
) : () -> OrderDetailFragment {
    override fun invoke(): OrderDetailFragment =
        when (`switch`) {
            0 -> fragment
            else -> fragment
        }
}
