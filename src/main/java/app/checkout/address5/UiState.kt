/*
 * Snapshot of the address screen: the list, whether it is empty, and the first address's delivery
 * method.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class UiState(
    val deliveryMethod: String,
    val customerAddressList: List<AddressUiModel>,
    val noAddress: Boolean
) {
    /**
     * Value equality over all three fields, with lists compared element by element in order, so a
     * StateFlow holding UiState doesn't emit a new instance with the same contents.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiState) return false
        val that = other as UiState
        if (customerAddressList != that.customerAddressList) return false
        if (noAddress != that.noAddress) return false
        if (deliveryMethod != that.deliveryMethod) return false
        return true
    }
    public override fun hashCode(): Int {
        var result = customerAddressList.hashCode()
        result = 31 * result + noAddress.hashCode()
        result = 31 * result + deliveryMethod.hashCode()
        return result
    }
    public override fun toString(): String {
        return ("UiState(customerAddressList=" + customerAddressList + ", noAddress=" + noAddress + ", deliveryMethod=" + deliveryMethod + ")")
    }
}
