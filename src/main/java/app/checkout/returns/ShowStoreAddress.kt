/*
 * Popup event holding the messages and return store addresses to show, plus a selected store that
 * may be null.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel

data class ShowStoreAddress(
    val returnOptionMessageList: List<ReturnOptionMessageUiModel>,
    val customerReturnStoreAddressList: List<CustomerReturnStoreAddressUiModel>,
    val selectStore: CustomerReturnStoreAddressUiModel?
) : ReturnPopupEvent
