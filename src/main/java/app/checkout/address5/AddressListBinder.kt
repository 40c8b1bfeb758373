/*
 * Turns a root view into its FragmentAddressListBinding through bind, as a function object the
 * binding delegate can take.
 */
package app.checkout.address5

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentAddressListBinding

object AddressListBinder : (View) -> FragmentAddressListBinding {
    override fun invoke(p0: View): FragmentAddressListBinding =
        FragmentAddressListBinding.bind(p0)
}
