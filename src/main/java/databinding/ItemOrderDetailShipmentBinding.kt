package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.qrcode.ShowQRCodeComponentView
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

/** View binding of layout/item_order_detail_shipment.xml: one shipment of the order detail (OrderDetailAdapter mode 0). */
class ItemOrderDetailShipmentBinding(private val rootView: View) : ViewBinding {
    val llOrderSeller: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llOrderSeller)
    val tvSellerNameTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvSellerNameTitle)
    val tvSellerName: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvSellerName)
    val llOrderNumber: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llOrderNumber)
    val tvDispatchNumberTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvDispatchNumberTitle)
    val tvDispatchNumber: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvDispatchNumber)
    val ivDispatchCopy: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivDispatchCopy)
    val llCargoInfo: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llCargoInfo)
    val ivCargoInfo: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivCargoInfo)
    val tvCargoInfo: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvCargoInfo)
    val tvDeliveryAnnouncement: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvDeliveryAnnouncement)
    val rvOrderDeliveryStatus: LcwRecyclerView = rootView.requireViewById<LcwRecyclerView>(R.id.rvOrderDeliveryStatus)
    val rvProductDetail: LcwRecyclerView = rootView.requireViewById<LcwRecyclerView>(R.id.rvProductDetail)
    val requestRejectParent: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.requestRejectParent)
    val tvWarning: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvWarning)
    val llWelteNix: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llWelteNix)
    val tvCargoTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvCargoTitle)
    val tvCargoName: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvCargoName)
    val tvWelteNix: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvWelteNix)
    val llRmaCode: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llRmaCode)
    val tvRmaCodeTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvRmaCodeTitle)
    val tvRmaCode: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvRmaCode)
    val componentQrCode: ShowQRCodeComponentView = rootView.requireViewById<ShowQRCodeComponentView>(R.id.componentQrCode)
    val btnDownloadInvoice: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.btnDownloadInvoice)
    val btnReturnOrder: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.btnReturnOrder)
    val btnCancelReturn: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.btnCancelReturn)
    val btnOrderCancel: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.btnOrderCancel)
    val viewShipment: LcwView = rootView.requireViewById<LcwView>(R.id.viewShipment)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemOrderDetailShipmentBinding(inflater.inflate(R.layout.item_order_detail_shipment, parent, attachToParent))
    }
}
