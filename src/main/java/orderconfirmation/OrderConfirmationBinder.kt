/*
 * Turns an inflated fragment root view into its generated view binding, for use wherever a
 * View-to-binding function is expected.
 */
package orderconfirmation

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderConfirmationBinding

object OrderConfirmationBinder : Function1<View, FragmentOrderConfirmationBinding> {

    override operator fun invoke(viewHolder: View): FragmentOrderConfirmationBinding {
        return FragmentOrderConfirmationBinding.bind(viewHolder)
    }
}
