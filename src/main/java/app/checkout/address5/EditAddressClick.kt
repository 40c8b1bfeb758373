/*
 * Action asking to edit one address; the hand-written equals, hashCode and toString make two
 * instances equal, with equal hashes, exactly when their addresses are equal.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class EditAddressClick(val address: AddressUiModel) :
    ViewEventFlow {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditAddressClick) return false
        val that = other as EditAddressClick
        if (address != that.address) return false
        return true
    }
    public override fun hashCode(): Int {
        return address.hashCode()
    }
    public override fun toString(): String {
        return "OnEditAddressClick(addressUiModel=" + address + ")"
    }
}
