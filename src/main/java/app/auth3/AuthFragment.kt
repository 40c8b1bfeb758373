/*
 * Hosts the auth screen and wires its buttons to view-model actions. While the view is at least
 * STARTED, it collects three view-model flows: tab state and string state go to AuthScreenSync,
 * and effects go to AuthEffectHandler. Both helpers are created anew for every emission and work
 * directly on this fragment's binding, viewModel, navigator and child fragment manager.
 */
package app.auth3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.fragment.navController
import app.store2.LayoutFragmentBase
import app.util.viewBinding
import app.view.binding.FragmentAuthBinding
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import routes.route
import ui.util.setDebouncedClickListener

class AuthFragment : LayoutFragmentBase(25) {

    /**
     * This is public because AuthScreenSync and AuthEffectHandler read its views directly.
     */
    val binding by viewBinding(FragmentAuthBinding::bind)
    override val viewModel by viewModels<AuthViewModel>()

    override fun onStart() {
        super.onStart()
        // The action is sent on every start, including returns from other screens, not only on
        // first creation.
        viewModel.handleAction(ServiceCallContinuation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order tracking is reached both from view g and from the header's right button, and both
        // send the same action.
        binding.g.setDebouncedClickListener {
            viewModel.handleAction(OrderTrackingClickAction)
        }
        binding.f.setDebouncedClickListener {
            viewModel.handleAction(HelpClickAction)
        }

        binding.h.setDebouncedClickListener {
            viewModel.handleAction(HandleLanguageClickAction)
        }

        // Collect tab state
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector when the view drops below STARTED and
            // restarts it on return, so the binding is not updated while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.contentStateFlow().collectLatest {
                    AuthScreenSync(this@AuthFragment).syncTabs(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stringsState.collectLatest {
                    AuthScreenSync(this@AuthFragment).syncViewState(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow().collectLatest {
                    AuthEffectHandler(this@AuthFragment).handle(it)
                }
            }
        }

        // Set previous screen name based on navigation state
        val currentDestination = navController.currentBackStackEntry?.destination?.route
        val isFromFavorite = currentDestination == ScreenDestination.Favorite.route
        // Only the Favorite, Home and Basket routes map to a label. For any other route, or a null
        // back stack entry, no SetPreviousScreenName is sent.
        val screenName = when (navController.currentBackStackEntry?.destination?.route) {
            ScreenDestination.Favorite.route -> "Favoriler"
            ScreenDestination.Home.route -> "Hesabım"
            ScreenDestination.Basket.route -> "Sepet"
            else -> null
        }
        screenName?.let {
            viewModel.handleAction(SetPreviousScreenName(it))
        }

        // Header setup
        binding.b.updateHeader(title = "", rightClickListener = {
            viewModel.handleAction(OrderTrackingClickAction)
        })
    }
}
