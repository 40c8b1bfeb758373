/*
 * Row holder over a SpinnerContentBinding that carries the listener and a CheckoutAdapter assigned
 * after creation.
 */
package holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.checkout.adapter2.CheckoutAdapter
import app.home.ui.HomeComponentListener
import app.view.binding.SpinnerContentBinding

class ListViewHolder(
    val binding: SpinnerContentBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.root) {

    /**
     * Null until whoever binds the row assigns it.
     */
    var pageState: CheckoutAdapter? = null

}
