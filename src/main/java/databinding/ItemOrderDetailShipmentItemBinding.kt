package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.Group
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

/** View binding of layout/item_order_detail_shipment_item.xml: one item of a shipment (OrderDetailAdapter mode 1). */
class ItemOrderDetailShipmentItemBinding(private val rootView: View) : ViewBinding {
    val ivOrderProduct: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivOrderProduct)
    val tvOrderTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderTitle)
    val tvOrderDesc: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderDesc)
    val llSize: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llSize)
    val tvSizeTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvSizeTitle)
    val tvOrderSize: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderSize)
    val llQuantity: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llQuantity)
    val tvOrderQuantityTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderQuantityTitle)
    val tvOrderQuantity: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderQuantity)
    val llPrice: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llPrice)
    val tvOrderPrice: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderPrice)
    val tvOrderDiscountedPrice: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOrderDiscountedPrice)
    val tvRejectedReasonTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvRejectedReasonTitle)
    val tvRejectedReason: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvRejectedReason)
    val tvRefundReasonTitle: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvRefundReasonTitle)
    val tvRefundReason: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvRefundReason)
    val tvDiscountMessage: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvDiscountMessage)
    val ivReturnableWarningMessage: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivReturnableWarningMessage)
    val tvReturnableWarningMessage: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvReturnableWarningMessage)
    val ivUnReturnableWarningMessage: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivUnReturnableWarningMessage)
    val tvUnReturnableWarningMessage: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvUnReturnableWarningMessage)
    val ivExpiredCommentMessage: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivExpiredCommentMessage)
    val tvExpiredCommentMessage: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvExpiredCommentMessage)
    val ivOutOfStockMessage: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.ivOutOfStockMessage)
    val tvOutOfStockMessage: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvOutOfStockMessage)
    val llFirstEvaluate: LcwLinearLayout = rootView.requireViewById<LcwLinearLayout>(R.id.llFirstEvaluate)
    val tvEvaluate: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvEvaluate)
    val viewDivider: LcwView = rootView.requireViewById<LcwView>(R.id.viewDivider)
    val groupRejectedReason: Group = rootView.requireViewById<Group>(R.id.groupRejectedReason)
    val groupRefundReason: Group = rootView.requireViewById<Group>(R.id.groupRefundReason)
    val groupReturnableWarningMessage: Group = rootView.requireViewById<Group>(R.id.groupReturnableWarningMessage)
    val groupUnReturnableWarningMessage: Group = rootView.requireViewById<Group>(R.id.groupUnReturnableWarningMessage)
    val groupExpiredCommentMessage: Group = rootView.requireViewById<Group>(R.id.groupExpiredCommentMessage)
    val groupOutOfStockMessage: Group = rootView.requireViewById<Group>(R.id.groupOutOfStockMessage)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemOrderDetailShipmentItemBinding(inflater.inflate(R.layout.item_order_detail_shipment_item, parent, attachToParent))
    }
}
