package app.weltenix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.address.HiltBaseFragment
import app.prirorel.WelteNixAdapter
import app.locale.LocalizedStrings
import app.util.viewBinding
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel
import kotlinx.coroutines.launch

/**
 * The cargo tracking screen (HiltBaseFragment index 13, layout fragment_cargo_tracking, route
 * ScreenDestination.WelteNix): binds the layout and collects the view model's two states and its
 * events through WelteNixSuspendLambda's three kinds; its list (WelteNixAdapter) shows the tracking
 * events, and a tapped event action is told to the view model as a tracking link.
 */
class WelteNixFragment : HiltBaseFragment(13), WelteNixActions {

    lateinit var stringResources: LocalizedStrings

    override val viewModel: WelteNixViewModel by viewModels()

    val binding by viewBinding(WelteNixBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvWelteNix.adapter = WelteNixAdapter(this)
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    WelteNixSuspendLambda(this@WelteNixFragment, kind).invoke(this)
                }
            }
        }
    }

    override fun onShipmentActionClick(action: ShipmentActionsUiModel) =
        viewModel.handleEvent(WelteNixUrlEvent(action.actionTitle, action.actionURL, action.actionTitle))
}
