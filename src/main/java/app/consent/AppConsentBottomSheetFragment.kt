/*
 * Shows the consent flow in a bottom sheet and owns the ConsentViewModel that child pages share
 * when they resolve it from their parent fragment. On first creation it adds ConsentInfoFragment
 * to the sheet's container and sends AddressRepository to the view model.
 */
package app.consent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.creditcard.webview.BaseBottomSheetFragment
import app.util.viewBinding
import com.belrator.android.R
import kotlinx.coroutines.launch

internal class AppConsentBottomSheetFragment :
    BaseBottomSheetFragment(5) {

    companion object

    private val binding by viewBinding(BottomSheetAppConsentBinder)
    private val viewModel: ConsentViewModel by viewModels()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The empty collector keeps the state flow subscribed only while this view exists, because
        // the view lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.state.collect { } }
        // Only the first creation starts the consent flow, on its first page; a restored state keeps it.
        if (bundle == null) {
            childFragmentManager.beginTransaction().add(R.id.bottomSheetFragmentContainer, ConsentInfoFragment()).commit()
            viewModel.penetrate(AddressRepository)
        }
    }
}
