/*
 * Maps an inflated edit-address view to its generated view binding, so it works wherever a
 * view-to-binding function is expected.
 */
package app.checkout.address7

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderDetailEditAddressBinding

object AddressEditBinder : (View) -> FragmentOrderDetailEditAddressBinding {
    override fun invoke(view: View): FragmentOrderDetailEditAddressBinding = FragmentOrderDetailEditAddressBinding.bind(view)
}
