package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel

/** A return store address was picked. */
data class ReturnStoreClick(val store: CustomerReturnStoreAddressUiModel) : ReturnClickEvent
