/*
 * Wraps one address as a list transform. Case 0 appends it, and case 1 replaces every entry that
 * shares its customerAddressId.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class AddressListUpdater(
    private val it: AddressUiModel,
    private val _case: Int,
) : (List<AddressUiModel>) -> List<AddressUiModel> {
    private fun case0(s: List<AddressUiModel>): List<AddressUiModel> = s + listOf(it)

    private fun case1(s: List<AddressUiModel>): List<AddressUiModel> =
        s.map { if (it.customerAddressId == this.it.customerAddressId) this.it else it }

    /**
     * Any other case also swaps in the matching address and marks it as default shipping. Every
     * address loses default billing, and if no id matches, no address is left as default shipping.
     */
    private fun case2(s: List<AddressUiModel>): List<AddressUiModel> =
        s.map { if (it.customerAddressId == this.it.customerAddressId) this.it.copy(isDefaultBillingAddress = false, isDefaultShippingAddress = true) else it.copy(isDefaultBillingAddress = false, isDefaultShippingAddress = false) }

    override fun invoke(p1: List<AddressUiModel>): List<AddressUiModel> = when (_case) {
        0 -> case0(p1)
        1 -> case1(p1)
        else -> case2(p1)
    }
}
