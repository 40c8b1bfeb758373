/*
 * Popup event that carries what completing a return needs: order, items, contact, refund and
 * return method ids, shipping company, citizenship id with personal number, chosen bank account
 * and store. Most order fields may be null. Citizenship, personal number and account id are
 * required, and text returns citizenshipId unchanged.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnItemUiModel

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel

data class NavigateToCompleteReturn(
    val email: String?,
    val orderId: Long?,
    val orderNumber: String?,
    val returnItemList: List<ReturnItemUiModel>?,
    val refundPaymentMethodId: Long?,
    val returnMethodId: Long?,
    val phoneNumber: String?,
    val shippingCompanyId: Long?,
    val shippingCompanyName: String?,
    val citizenshipId: Long,
    val personalNumber: String,
    val selectedBankAccountId: Long,
    val selectedStore: CustomerReturnStoreAddressUiModel?,
) : ReturnPopupEvent {
    /** The nation whose national id text the return carries, as ReturnOptionViewModel loads its rules. */
    val text: Long get() = citizenshipId
}
