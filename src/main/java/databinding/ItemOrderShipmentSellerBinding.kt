package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R

/** View binding of layout/item_order_shipment_seller.xml: one seller group of the order detail (OrderDetailAdapter mode 2). */
class ItemOrderShipmentSellerBinding(private val rootView: View) : ViewBinding {
    val rvOrderDetailSeller: LcwRecyclerView = rootView.requireViewById<LcwRecyclerView>(R.id.rvOrderDetailSeller)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemOrderShipmentSellerBinding(inflater.inflate(R.layout.item_order_shipment_seller, parent, attachToParent))
    }
}
