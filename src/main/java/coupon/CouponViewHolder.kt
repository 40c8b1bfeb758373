package coupon

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDiscountBinding

/** One coupon row; it keeps the adapter that made it, whose strings and click handler it binds with. */
class CouponViewHolder(
    val adapter: CouponAdapter,
    val binding: ItemDiscountBinding,
) : RecyclerView.ViewHolder(binding.root)
