/*
 * Event asking the screen to open the address dialog, with a null address meaning a new address.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class ShowAddAddressDialog(
    val address: AddressUiModel?,
    val deliveryMethod: String
) : ViewEvent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowAddAddressDialog) return false
        val that = other as ShowAddAddressDialog
        if (address != that.address) return false
        if (deliveryMethod != that.deliveryMethod) return false
        return true
    }
    public override fun hashCode(): Int {
        // A null address counts as 0, so without an address the hash is just deliveryMethod's hash
        // (0 * 31 + h).
        var result = if (address == null) 0 else address.hashCode()
        result = result * 31 + deliveryMethod.hashCode()
        return result
    }
    public override fun toString(): String {
        return "ShowAddAddressDialog(address=" + address + ", deliveryMethod=" + deliveryMethod + ")"
    }
}
