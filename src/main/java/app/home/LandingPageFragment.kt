/*
 * Hosts the landing page screen. When the view is created it attaches the lazily built component
 * adapter to the recycler view and starts four coroutines in the view lifecycle scope, each
 * collecting one indexed stream through LandingStateCollector. It also wires a debounced back
 * button to the view model. List playback follows the fragment's resumed state through
 * setFragmentResumed.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.store2.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import app.binding.FragmentLandingPageBinding
import app.deeplink2.DeeplinkRouter
import app.util.viewBinding
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import holder.HomeComponentAdapter

class LandingPageFragment : LayoutFragmentBase(6) {

    lateinit var stringResourceManager: LocalizedStrings
    lateinit var verifier: DeeplinkRouter

    /** The deeplink router under the name the landing page's event handling reads it by. */
    val deeplinkManager: DeeplinkRouter get() = verifier


    val binding: FragmentLandingPageBinding by viewBinding(FragmentLandingPageBinding::bind)


    override fun onPause() {
        super.onPause()
        // Playback follows the fragment: it is paused here and resumed in onResume. The list's
        // volume toggle is the adapter's (LandingPageAction passes it).
        binding.recyclerView.setFragmentResumed(false)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.setFragmentResumed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter.value
        // One collector serves all four launches, and the index picks the stream. Each index needs
        // its own coroutine because collect suspends until the view lifecycle is destroyed.
        val stateUpdater = LandingStateCollector(this, this)

        viewLifecycleOwner.lifecycleScope.launch {
            stateUpdater.collect(0)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            stateUpdater.collect(1)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            stateUpdater.collect(2)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            stateUpdater.collect(3)
        }


        // Taps closer together than 600 ms are ignored, so a double tap sends BackClicked only
        // once.
        binding.backButton.setDebouncedClickListener(600L) {
            viewModel.onEvent(HomeUIEvents.BackClicked)
        }
    }

    override val viewModel: LandingPageViewModel by viewModels()

    /**
     * Built on the first read of value, which happens in onViewCreated. EventCollector later
     * submits lists to this same instance.
     */
    val adapter: Lazy<HomeComponentAdapter> = lazy {
        LandingPageAction(this, 1).invoke() as HomeComponentAdapter
    }
}
