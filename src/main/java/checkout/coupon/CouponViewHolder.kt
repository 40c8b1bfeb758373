package checkout.coupon

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SizeComponentBinding

/** A coupon row of [adapter]'s list, bound through [binding] (the item_coupons views). */
class CouponViewHolder(
    val adapter: CouponAdapter,
    val binding: SizeComponentBinding,
) : RecyclerView.ViewHolder(binding.rootView) {

    /** The fragment manager of the screen that shows the list, for the row's info dialog. */
    fun getFragmentManager(): FragmentManager = itemView.findFragment<androidx.fragment.app.Fragment>().childFragmentManager
}
