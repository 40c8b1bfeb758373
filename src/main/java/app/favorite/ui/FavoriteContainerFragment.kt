/*
 * Hosts a tab pager that cannot be swiped and two buttons whose clicks go to the view model. On
 * view creation it marks the touch observer attached, shows the bottom navigation and installs the
 * pager adapter. It then starts five collectors, case indexes 0 to 4, each run by
 * RepeatOnStartedLauncher while the view is started.
 */
package app.favorite.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.viewBinding
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import com.lcw.feature.precheckout.presentation.databinding.FragmentFavoriteContainerBinding
import ui.util.setDebouncedClickListener
import app.config.prefs.ConfigPreferencesStore
import app.store2.LayoutFragmentBase
import kotlinx.coroutines.launch
import app.session.FragmentTouchObserver
import app.session4.CustomerSessionStore

class FavoriteContainerFragment : LayoutFragmentBase(13) {

    /**
     * dispatchTouchEventDelegate and bottomNavigationStateManager are read in onViewCreated, so
     * they must be assigned before it, or access throws UninitializedPropertyAccessException.
     */
    lateinit var dispatchTouchEventDelegate: FragmentTouchObserver
    lateinit var tabSelector: CustomerSessionStore
    lateinit var tabController: ConfigPreferencesStore
    lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    override val viewModel: TabViewModel by viewModels()

    val binding by viewBinding(FragmentFavoriteContainerBinding::bind)

    /**
     * Built on first use in onViewCreated, so childFragmentManager is only read once the fragment
     * has a view.
     */
    private val adapter by lazy { TabPagerAdapter(childFragmentManager, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchTouchEventDelegate.attached = true
        bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.pagingEnabled = false
        // Launching in the view lifecycle scope cancels all five collectors when the view is
        // destroyed.
        repeat(5) { viewLifecycleOwner.lifecycleScope.launch { RepeatOnStartedLauncher(this@FavoriteContainerFragment, this@FavoriteContainerFragment, it).launch() } }
        // Clicks closer together than 600 ms are dropped, so one tap reaches the view model once.
        binding.primaryButton.setDebouncedClickListener(600L) { viewModel.onPrimaryButtonClicked() }
        binding.secondaryButton.setDebouncedClickListener(600L) { viewModel.onSecondaryButtonClicked() }
    }
}
