package holderaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.checkout.events.ShipmentActionListener
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import orderdetail.OrderDetailAdapter
import orderdetail.ShipmentViewHolder

/** A shipment row's copy icon ([kind] 5): its shipment number goes to the clipboard, and the listener tells the user. */
class HolderClickAction(
    val holder: ShipmentViewHolder,
    val item: ShipmentUiModel,
    val adapter: OrderDetailAdapter,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(item.shipmentNumber, item.shipmentNumber))
        (adapter.callback as ShipmentActionListener).onMessageShown(adapter.stringProvider(R.string.shipmentNoCopied) as String)
    }
}
