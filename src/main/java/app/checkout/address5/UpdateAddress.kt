/*
 * Action carrying an edited address that replaces the list entry with the same id; equality and
 * hash depend only on that address.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class UpdateAddress(val address: AddressUiModel) :
    ViewEventFlow {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAddress) return false
        val that = other as UpdateAddress
        if (address != that.address) return false
        return true
    }
    public override fun hashCode(): Int {
        return address.hashCode()
    }
    public override fun toString(): String {
        return "UpdateAddress(address=" + address + ")"
    }
}
