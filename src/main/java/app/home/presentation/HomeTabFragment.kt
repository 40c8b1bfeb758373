package app.home.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.deeplink2.DeeplinkRouter
import app.splash.BottomNavigationStateManager
import app.home.CheckTooltip
import app.home.HomeViewModel
import holder.HomeComponentAdapter
import app.locale.LocalizedStrings
import app.ui.animation.DropOldestFlowHolder
import app.util.viewBinding
import app.store2.LayoutFragmentBase
import com.lcw.feature.precheckout.presentation.databinding.FragmentHomeTabBinding
import javax.inject.Inject
import bottomnav.ScrollToTop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Tab inside a parent fragment: home-wide signals go through the parent's HomeViewModel, and
 * tab-specific UI goes through HomeTabViewModel.
 */
class HomeTabFragment : LayoutFragmentBase(16) {

    val binding by viewBinding(FragmentHomeTabBinding::bind)

    /**
     * Scoped to the parent fragment, so this tab shares one HomeViewModel instance with the parent
     * and its other children.
     */
    private val homeViewModel by viewModels<HomeViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    override val viewModel by viewModels<HomeTabViewModel>()

    @Inject
    lateinit var tracker: DeeplinkRouter

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var router: DropOldestFlowHolder

    @Inject
    lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    /**
     * Created once per fragment instance and reused when the view is recreated; item actions go
     * to the view model (HomeTabProvider builds it with the tab's listeners).
     */
    private val productAdapterLazy by lazy { HomeTabProvider(this, 1)() as HomeComponentAdapter }

    companion object {
        fun newInstance(): HomeTabFragment = HomeTabFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is made before the view's collectors are queued: it reads its texts from
        // LocalizedStrings, whose blocking load runs queued coroutines, and a collector reaching
        // the view model while it is being made would make a second one that the fragment drops.
        viewModel
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees video resources when the system reports low memory; the list rebuilds them as
        // items are bound again.
        binding.videoRecyclerView.releaseAllVideoResources()
    }

    override fun onPause() {
        super.onPause()
        // Tells the list the tab is no longer resumed; onResume sets the flag back.
        binding.videoRecyclerView.setFragmentResumed(false)
        viewModel.handleAction(ShowBottomNavigation)
    }

    override fun onResume() {
        super.onResume()
        binding.videoRecyclerView.setFragmentResumed(true)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleAction(ShowBottomNavigation)

        // Sent on every start, so the parent sees returns from the background as well as the first
        // display.
        homeViewModel.onEvent(CheckTooltip)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.videoRecyclerView.apply {
            adapter = productAdapterLazy
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed, not when
        // the fragment stops.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.refreshLayout.isRefreshing = state.isRefreshing
                productAdapterLazy.submitComponentList(state.banners.template.components)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events emitted while no view is collecting are lost, because the flow keeps no
            // replay.
            viewModel.uiFlow.collect { event ->
                tracker.navigate(this@HomeTabFragment, event)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { texts ->
                productAdapterLazy.viewState = texts
            }
        }

        // Uses whatever items the adapter holds at this point.
        binding.videoRecyclerView.initVolumeState(productAdapterLazy.items)

        binding.refreshLayout.apply {
            // Pull-to-refresh starts only when the list cannot scroll further up, meaning it is at
            // the first item.
            setOnChildScrollUpCallback { _, _ -> binding.videoRecyclerView.canScrollVertically(-1) }
            setOnRefreshListener {
                viewModel.handleAction(Refresh)
            }
        }

        binding.videoRecyclerView.addOnScrollListener(
            PinScrollListener(this)
        )

        // Any result posted under this key reloads the page; the result bundle is ignored.
        setFragmentResultListener("FRAGMENT_RESULT_KEY") { _, _ ->
            viewModel.handleAction(Refresh)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The bottom bar's home item tapped again while home shows (BottomNavListener).
            bottomNavigationStateManager.events.filterIsInstance<ScrollToTop>().collect {
                binding.videoRecyclerView.scrollToPosition(0)
            }
        }
    }
}
