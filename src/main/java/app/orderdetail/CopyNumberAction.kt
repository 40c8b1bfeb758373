/*
 * A click handler for order detail info: each call reads the root view's context at that moment,
 * copies one string, and then shows a localized confirmation through the callback.
 */
package app.orderdetail

import app.util.MathUtils
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel
import com.lcw.feature.checkout.presentation.orderdetail.component.detailinfo.OrderDetailInfoComponentView
import com.belrator.android.R

/**
 * Copies the order number (action type 0) or the consolidated shipment number
 * to the clipboard and reports it through the callback.
 */
class CopyNumberAction(
    val componentView: OrderDetailInfoComponentView,
    val model: OrderInfoDetailUiModel,
    val callback: OrderDetailInfoCallBack,
    val stringProvider: Function1<Int, String>,
    val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        // Any actionType other than 0 takes the shipment path.
        if (actionType == 0) {
            val context = componentView.rootView.context
            MathUtils.copyToClipboard(context, model.orderNumber)
            callback.showMessage(stringProvider.invoke(R.string.orderNoCopied))
            return
        }
        val context = componentView.rootView.context
        // With no consolidated order, an empty string is copied and the shipment message is still
        // shown.
        MathUtils.copyToClipboard(context, model.consolidatedOrder?.consolidatedShipmentNumber ?: "")
        callback.showMessage(stringProvider.invoke(R.string.shipmentNoCopied))
    }
}
