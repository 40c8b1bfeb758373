package app.click

import app.checkout.adapter.CheckoutItemAdapter
import app.checkout.adapter.CommentImagesCallBack
import app.weltenix.WelteNixUrlCallBack
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel

/**
 * A tapped row of CheckoutItemAdapter, told to the adapter's callback: kind 4 a comment photo,
 * kind 20 a shipment action.
 */
class ItemClickAction(private val kind: Int, private val adapter: CheckoutItemAdapter, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (adapter.callback as CommentImagesCallBack).onCommentImageClick(item as CommentImagesUiModel)
            else -> (adapter.callback as WelteNixUrlCallBack).onShipmentActionClick(item as ShipmentActionsUiModel)
        }
    }
}
