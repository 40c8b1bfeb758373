/*
 * Row rooted at firstRecyclerView whose secondRecyclerView reports scrolling to a ScrollListener
 * built with this holder and the argument 3. It saves that list's layout manager state.
 */
package holder

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.DoubleRecyclerBinding
import app.checkout.adapter2.CheckoutAdapter
import app.checkout.orderlist.ScrollListener
import app.home.ui.HomeComponentListener
import productbox.ParcelableStateHolder
import productlist.ViewActionHandler

class ScrollStateViewHolder(
    val binding: DoubleRecyclerBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.firstRecyclerView),ParcelableStateHolder{

    var pageState: CheckoutAdapter? = null
    /**
     * Both this and pageState stay null until whoever binds the row assigns them.
     */
    var adapterState: ViewActionHandler? = null
    init {


        // Registered once per holder in init, not on each bind, so scroll events are not reported
        // twice.
        binding.secondRecyclerView.addOnScrollListener(
            ScrollListener(
                this,
                3
            )
        )
    }
    override fun saveState(): Parcelable? {

        // Null when secondRecyclerView has no layout manager.
        return binding.secondRecyclerView.layoutManager?.onSaveInstanceState()
    }

}
