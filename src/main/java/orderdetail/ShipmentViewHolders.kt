package orderdetail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import com.lcw.widget.LcwTextView
import databinding.ItemOrderDetailShipmentBinding
import databinding.ItemOrderDetailShipmentItemBinding
import databinding.ItemOrderShipmentSellerBinding

/** A shipment row of [OrderDetailAdapter] (mode 0). */
class ShipmentViewHolder(val adapter: OrderDetailAdapter, val binding: ItemOrderDetailShipmentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Shows [button] as its first form ([firstIcon], [firstText]) when [isFirst], else as its second
         * ([secondIcon], [secondText]), the icon before the text.
         */
        fun setupActionButton(
            button: LcwTextView,
            isFirst: Boolean,
            firstIcon: Int,
            secondIcon: Int,
            firstText: String,
            secondText: String,
            stringProvider: StoreActionLambda,
        ) {
            button.text = if (isFirst) firstText else secondText
            val icon = ContextCompat.getDrawable(button.context, if (isFirst) firstIcon else secondIcon)
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }
    }
}

/** An item row of a shipment (mode 1). */
class ShipmentItemViewHolder(val adapter: OrderDetailAdapter, val binding: ItemOrderDetailShipmentItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A seller's group of shipments (mode 2). */
class SellerViewHolder(val adapter: OrderDetailAdapter, val binding: ItemOrderShipmentSellerBinding) :
    RecyclerView.ViewHolder(binding.root)
