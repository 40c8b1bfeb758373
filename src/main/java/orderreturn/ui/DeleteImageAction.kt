package orderreturn.ui

import app.checkout.adapter.CheckoutItemAdapter

/**
 * The delete icon of a picked image (kind 1): tells the image list's callback, the form row's
 * delete action, the position of the image to remove.
 */
class DeleteImageAction(private val adapter: CheckoutItemAdapter, private val position: Int, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (adapter.callback as (Int) -> Any?).invoke(position)
    }
}
