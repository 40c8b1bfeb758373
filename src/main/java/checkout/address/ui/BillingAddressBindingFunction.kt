/*
 * Wraps FragmentAddBillingAddressBinding.bind as a (View) -> binding function object.
 */
package checkout.address.ui

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentAddBillingAddressBinding

object BillingAddressBindingFunction : (View) -> FragmentAddBillingAddressBinding {
    override fun invoke(p0: View) = FragmentAddBillingAddressBinding.bind(p0)
}
