package orderdetail

import app.checkout.events.ShipmentActionListener
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel

/**
 * A tap on one of a shipment row's views (OrderDetailAdapter mode 0), told to the adapter's listener by
 * [code]: 0 the rejected return items, 1 the return's QR code, 2 the invoice, 3 the cargo tracking,
 * 4 the return (or, for a reshippable shipment, the easy return), 5 the return's cancel (or the easy
 * return's), 6 the order's cancel.
 */
class ShipmentClickAction(val adapter: OrderDetailAdapter, val item: ShipmentUiModel, val code: Int) : () -> Unit {
    /** The return and its cancel (codes 4 and 5) take the shipment first. */
    constructor(item: ShipmentUiModel, adapter: OrderDetailAdapter, code: Int) : this(adapter, item, code)

    override fun invoke() {
        val listener = adapter.callback as ShipmentActionListener
        val component = item.shipmentDetail.shipmentComponent
        when (code) {
            0 -> listener.onItemsLoaded(item.rejectedReturnItems)
            1 -> listener.onQrResultReceived(item.qrResultUiModel, item.rmaCode)
            2 -> listener.onReturnRequested(item.shipmentId, item.orderId, item.shipmentNumber, item.isBillingActive)
            3 -> listener.onAddressSelected(item.shipmentId, item.cargoCompanyName, item.rmaCode)
            4 -> if (component.isReshippable) {
                listener.onOptionToggled(item.shipmentNumber, item.orderId, true)
            } else {
                listener.onSelectionChanged(item.isSellerStore, item.shipmentId, item.orderId)
            }
            5 -> if (component.isDortaVanCancellable) {
                listener.onItemStatusUpdated(item.shipmentNumber, item.orderId, false)
            } else {
                listener.onItemRemoved(item.returnId)
            }
            else -> listener.onQuantityChanged(item.orderNumber, item.orderId, item.shipmentId)
        }
    }
}

/** A tap on a shipment item (mode 1): its image opens the product; its evaluate link, built with the adapter first, asks for a comment. */
class ShipmentItemClickAction private constructor(
    val adapter: OrderDetailAdapter,
    val item: ShipmentItemUiModel,
    val opensProduct: Boolean,
) : () -> Unit {
    constructor(adapter: OrderDetailAdapter, item: ShipmentItemUiModel) : this(adapter, item, false)
    constructor(item: ShipmentItemUiModel, adapter: OrderDetailAdapter) : this(adapter, item, true)

    override fun invoke() {
        val listener = adapter.callback as ShipmentActionListener
        if (opensProduct) listener.onShipmentItemClicked(item) else listener.onShipmentItemRemoved(item)
    }
}
