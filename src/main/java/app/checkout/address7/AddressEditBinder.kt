package app.checkout.address7

import android.view.View
import databinding.FragmentOrderDetailEditAddressBinding

/**
 * Binds an already inflated view and does not inflate one.
 */
object AddressEditBinder : (View) -> FragmentOrderDetailEditAddressBinding {
    override fun invoke(view: View): FragmentOrderDetailEditAddressBinding = FragmentOrderDetailEditAddressBinding.bind(view)
}
