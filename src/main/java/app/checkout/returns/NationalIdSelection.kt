/*
 * Popup event that lists refund buyers for choosing a national id, with a flag for showing the
 * country picker and the method's title.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.CustomerRefundBuyerUiModel

data class NationalIdSelection(
    val customerRefundBuyerUiModel: ArrayList<CustomerRefundBuyerUiModel>,
    val showCountrySelection: Boolean,
    val returnMethodTitle: String,
) : ReturnPopupEvent
