package app.weltenix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.address.HiltBaseFragment
import app.locale.LocalizedStrings
import app.util.viewBinding
import kotlinx.coroutines.launch

/**
 * The cargo tracking screen (HiltBaseFragment index 13, layout fragment_cargo_tracking, route
 * ScreenDestination.WelteNix): binds the layout and collects the view model's two states and its
 * events through WelteNixSuspendLambda's three kinds.
 */
class WelteNixFragment : HiltBaseFragment(13) {

    lateinit var stringResources: LocalizedStrings

    override val viewModel: WelteNixViewModel by viewModels()

    val binding by viewBinding(WelteNixBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    WelteNixSuspendLambda(this@WelteNixFragment, kind).invoke(this)
                }
            }
        }
    }
}
