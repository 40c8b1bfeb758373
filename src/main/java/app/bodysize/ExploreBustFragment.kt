/*
 * Shows a dialog with two debounced buttons and starts three view-lifecycle collectors.
 * LifecycleCollector passes variants 0, 1 and 2 on to ExploreStateCollector, which collects the
 * view model's state, effect and event flows in that order. Event values reach
 * ExploreEventHandler, which uses this fragment's configManager and its navigation members. The
 * collectors run in the view lifecycle scope, so they end with the view.
 */
package app.bodysize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ComponentDialogFragment
import app.config2.ConfigRepository
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import com.lcw.feature.precheckout.presentation.databinding.FragmentExploreBustBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExploreBustFragment : ComponentDialogFragment() {

    val binding: FragmentExploreBustBinding by viewBinding(ExploreBustViewBinder)

    @Inject
    lateinit var configManager: ConfigRepository

    override val viewModel by viewModels<ProductBodySizeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeat taps within 600 ms are ignored. The two listeners share one action class and
        // differ only in the second argument, 0 or 1.
        binding.findBody.setDebouncedClickListener(600L, FindBodyClickAction(this, 0))
        binding.skip.setDebouncedClickListener(600L, FindBodyClickAction(this, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(
                host = this@ExploreBustFragment,
                fragment = this@ExploreBustFragment,
                variant = 0,
            ).invoke(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(
                host = this@ExploreBustFragment,
                fragment = this@ExploreBustFragment,
                variant = 1,
            ).invoke(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(
                host = this@ExploreBustFragment,
                fragment = this@ExploreBustFragment,
                variant = 2,
            ).invoke(this)
        }
    }

    override fun onDestroyView() {
        // The view model is scoped to the fragment, not to its view, so without this call the
        // temporary store would outlive the destroyed view.
        viewModel.tempStore.clear()
        super.onDestroyView()
    }

    companion object
}
