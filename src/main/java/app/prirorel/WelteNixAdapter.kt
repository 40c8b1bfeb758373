/*
 * Shows shipment tracking events as a vertical timeline. Each row reads its status from
 * processStatus and takes its colour, icon, font weight and dashed connector from the matching
 * CargoStatus. It then loads the logo, shows the key and the HTML date, and fills a nested
 * CheckoutItemAdapter with the event's shipment actions. Both comparisons passed to DiffCallback
 * use data equality, so a change in any field makes the item differ.
 */
package app.prirorel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.weltenix.CargoStatus
import app.weltenix.WelteNixActions
import app.checkout.adapter.CheckoutItemAdapter
import app.diff2.DiffCallback
import app.font.TypefaceProvider
import app.image6.loadImage
import app.util8.fromHtml
import app.view.binding.OrderItemBinding
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentEventItemUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

class WelteNixAdapter(
    private val actions: WelteNixActions
) : ListAdapter<ShipmentEventItemUiModel, WelteNixViewHolder>(
    DiffCallback(
        { oldItem: ShipmentEventItemUiModel, newItem: ShipmentEventItemUiModel -> oldItem == newItem },
        { oldItem: ShipmentEventItemUiModel, newItem: ShipmentEventItemUiModel -> oldItem == newItem }
    )
) {

    // The binding's field names do not match the view IDs. The casts below show which kind of view
    // each field must hold, and a different one throws ClassCastException.
    override fun onBindViewHolder(holder: WelteNixViewHolder, position: Int) = with(holder) {
        val item = getItem(position)
        // Unknown statuses fall back to PASSIVE
        val icon = CargoStatus.fromString(item.processStatus)

        // The colour is resolved through the row's own context on every bind, and both text views
        // share it.
        val color = binding.root.context.getColor(icon.colorRes)

        (binding.shippingTimeView as ImageView).loadImage(item.logoUrl)

        (binding.selectIconView as TextView).text = item.uiKey
        (binding.selectIconView as TextView).setTextColor(color)
        (binding.selectIconView as TextView).typeface = TypefaceProvider.getTypeface(
            icon.fontWeight.id, binding.root.context
        )
        (binding.dateAreaView as TextView).text = item.dateInfo.fromHtml()
        (binding.dateAreaView as TextView).setTextColor(color)
        (binding.descriptionView as ImageView).setImageResource(icon.icon)
        // With three events, positions 0 and 1 keep the line and position 2 hides it. Because
        // visibility is set on every bind, a recycled row that was last shows its line again.
        binding.titleView.setBackgroundResource(icon.dashedLine)
        // The connecting line is hidden for the last event
        binding.titleView.isVisible = position != this@WelteNixAdapter.itemCount.minus(1)

        // A fresh nested adapter is built on every bind, and it receives the same actions as this
        // adapter, so taps inside nested rows reach them.
        val actionAdapter = CheckoutItemAdapter(this@WelteNixAdapter.actions)
        (binding.shippingTimeTitleView as RecyclerView).adapter = actionAdapter
        actionAdapter.submitList(item.shipmentActions)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WelteNixViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cargo_tracking, parent, false)
        // All child views are found once per created holder. A missing ID throws a
        // NullPointerException naming its resource, and a root that is not an LcwConstraintLayout
        // throws ClassCastException.
        return WelteNixViewHolder(
            this,
            OrderItemBinding(
                view as LcwConstraintLayout,
                view.findViewById<LcwTextView>(R.id.cargoStatusTitleView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cargoStatusTitleView))),
                view.findViewById<LcwImageView>(R.id.clockImageView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.clockImageView))),
                view.findViewById<LcwTextView>(R.id.dateTimeTextView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.dateTimeTextView))),
                view.findViewById<LcwImageView>(R.id.ivCargoStatus) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivCargoStatus))),
                view.findViewById<LcwRecyclerView>(R.id.rvCargoShipmentAction) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvCargoShipmentAction))),
                view.findViewById<LcwView>(R.id.viewLineBottom) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.viewLineBottom)))
            )
        )
    }

}
