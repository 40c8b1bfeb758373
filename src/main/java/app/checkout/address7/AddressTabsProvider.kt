/*
 * Supplies the edit-address fragment with either its two tab titles or a pager adapter holding a
 * shipping and a billing address form. The forms are built from the fragment's stored checkout
 * addresses and the view model's cart arguments. The return type is Any, so callers must cast to
 * the form their index asks for.
 */
package app.checkout.address7

import app.checkout.address.OrderDetailAddressChildFragment
import tabs.pager.TabPagerAdapter
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.belrator.android.R

// Index 0 yields the tab titles, any other index the pager adapter holding both address forms.
class AddressTabsProvider(private val owner: OrderDetailEditAddressFragment, private val index: Int) : () -> Any {
    override operator fun invoke(): Any = if (index == 0) {
        arrayOf(
            owner.stringResourceManager.getString(R.string.deliveryAddress),
            owner.stringResourceManager.getString(R.string.billingAddress)
        )
    } else {
        with(OrderDetailAddressChildFragment) {
            // Each form receives the other address's id, and a missing stored address counts as an
            // empty AddressUiModel. Only the shipping form is marked as coming from checkout. It
            // is flagged as the same address when both stored ids match, which includes the case
            // where both are absent.
            val shippingFragment = newAddressFragment(
                addressToEdit = owner.tempStore.get("SHIPPING_ADDRESS_KEY") ?: AddressUiModel(),
                cartId = owner.viewModel.cartId,
                recaptchaToken = owner.viewModel.recaptchaToken,
                limitDate = owner.viewModel.limitDate,
                otherAddressId = (owner.tempStore.get<AddressUiModel>("BILLING_ADDRESS_KEY") ?: AddressUiModel()).id,
                isFromCheckout = true,
                isSameAddress = owner.tempStore.get<AddressUiModel>("SHIPPING_ADDRESS_KEY")?.id ==
                        owner.tempStore.get<AddressUiModel>("BILLING_ADDRESS_KEY")?.id
            )
            val billingFragment = newAddressFragment(
                addressToEdit = owner.tempStore.get("BILLING_ADDRESS_KEY") ?: AddressUiModel(),
                cartId = owner.viewModel.cartId,
                recaptchaToken = owner.viewModel.recaptchaToken,
                limitDate = owner.viewModel.limitDate,
                otherAddressId = (owner.tempStore.get<AddressUiModel>("SHIPPING_ADDRESS_KEY") ?: AddressUiModel()).id,
                isFromCheckout = false,
                isSameAddress = false
            )
            TabPagerAdapter(listOf(shippingFragment, billingFragment), owner.childFragmentManager, owner.viewLifecycleOwner.lifecycle)
        }
    }
}
