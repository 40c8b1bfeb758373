/*
 * Action carrying an address to append to the screen's list; equality and hash depend only on that
 * address, as they would in a one-property data class.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class InsertAddress(val address: AddressUiModel) :
    ViewEventFlow {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertAddress) return false
        val that = other as InsertAddress
        if (address != that.address) return false
        return true
    }
    public override fun hashCode(): Int {
        return address.hashCode()
    }
    public override fun toString(): String {
        return "InsertAddress(address=" + address + ")"
    }
}
