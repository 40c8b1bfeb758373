/*
 * Row holder whose list reports scrolling to a ScrollListener built with this holder and the
 * argument 5. Its saved state is the list's layout manager state.
 */
package holder

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.checkout.adapter2.CheckoutAdapter
import app.checkout.orderlist.ScrollListener
import app.home.ui.HomeComponentListener
import app.view.binding.SpinnerContentBinding
import productbox.ParcelableStateHolder
import productlist.ViewActionHandler

class ScrollStateListViewHolder(
    val binding: SpinnerContentBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.root), ParcelableStateHolder {

    var pageState: CheckoutAdapter? = null
    /**
     * Both this and pageState stay null until whoever binds the row assigns them.
     */
    var adapterState: ViewActionHandler? = null

    init {
        // Added once in init, so a recycled holder keeps a single listener instead of gaining one
        // per bind.
        binding.list.addOnScrollListener(
            ScrollListener(
                this,
                5
            )
        )
    }

    override fun saveState(): Parcelable? {
        // Null when the list has no layout manager.
        return binding.list.layoutManager?.onSaveInstanceState()
    }
}
