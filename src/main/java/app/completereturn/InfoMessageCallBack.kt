package app.completereturn

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel

/** Told that the link part of an info message was tapped (CheckoutItemAdapter, kind 3). */
interface InfoMessageCallBack {
    fun onInfoMessageLinkClick(message: InfoMessageUiModel)
}
