/*
 * Popup event for one return shipping option: cargo name and image, the return method and its
 * title, a nullable store address, refund plans and methods, and two choice flags.
 */
package app.checkout.returns

import checkout.orderdetail.RefundMethodDto
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel

data class RefundPaymentOption(
    val cargoName: String,
    val cargoImage: String,
    val returnMethodTitle: String,
    val returnMethod: ReturnMethod,
    val selectedStoreAddress: String?,
    val refundPlanList: ArrayList<RefundPlanListUiModel>,
    val refundMethodList: ArrayList<RefundMethodDto>,
    val isCustomerRefundMethodChoiceRequired: Boolean,
    val hasSybReturnOptions: Boolean,
    val refundMessage: String
): ReturnPopupEvent
