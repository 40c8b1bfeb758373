/*
 * Popup event listing return shipping companies with a description message and return option
 * messages; the company list may be null, but the message list may not.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel

data class ShowReturnCargo(
    val returnCargoList: List<ReturnShippingCompanyListUiModel>?,
    val shippingCompanyDescriptionMessage: String,
    val returnOptionMessageList: List<ReturnOptionMessageUiModel>,
) : ReturnPopupEvent
