/*
 * Hosts the home screen: a tab strip and view pager built from the view model's menu state, a
 * search button, a chat entry and a back button to the default super app. onViewCreated starts
 * several coroutines in the view's lifecycle scope, so they stop when the view is destroyed and
 * start again for a new view. Effects from the view model's event flow open search, the cookie
 * consent sheet or the force-update dialog. On Android 13 and above, the notification permission
 * is settled before the cookie check is sent.
 */
package app.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.RequestHandler
import app.util.viewBinding
import app.locale.LocalizedStrings
import app.analytics.fragment.navController
import app.store2.LayoutFragmentBase
import com.lcw.navigation.ScreenDestination
import androidx.fragment.app.setFragmentResultListener
import locale.LocaleHelper
import app.ui.animation.DropOldestFlowHolder
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class HomeFragment2 : LayoutFragmentBase(5) {

    val binding by viewBinding(HomeBindingFunction)

    override val viewModel: HomeViewModel by viewModels()
    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started; launching it later from onViewCreated is then
     * allowed.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            ConsentResultListener(this)
        )
    lateinit var pagerAdapter: HomePageAdapter
    lateinit var tracker: LocaleHelper
    lateinit var dataSource: DropOldestFlowHolder
    lateinit var navigationHelper: LocalizedStrings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a fresh adapter with an empty list, and the adapter is attached near
        // the end of setup only if the pager has none yet.
        pagerAdapter = HomePageAdapter(childFragmentManager, 1)
        pagerAdapter.items = ArrayList()

        // Only a true KEY_GET_RESULT_FINE triggers the cookie check; a missing key reads as false,
        // so nothing happens.
        setFragmentResultListener("KEY_SET_RESULT") { _, bundle ->
            if (bundle.getBoolean("KEY_GET_RESULT_FINE")) {
                viewModel.onEvent(CheckCookieSettings)
            }
        }
        // Each long-running view model call gets its own coroutine, because a suspending call
        // would hold back any code after it in the same coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.execute()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.importFlow()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeBadges()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.menuUiState.collect {
                // Another super app's pages get a new pager, whose tabs and pages are then built anew.
                if (it.homePages.isNotEmpty() && pagerAdapter.items.any { page -> page.superAppId != it.homePages[0].superAppId }) {
                    // The old adapter is replaced, not cleared; when the state has no pages, the
                    // current adapter is kept.
                    pagerAdapter = HomePageAdapter(childFragmentManager, 1).apply { items = ArrayList() }
                    binding.viewPager.adapter = pagerAdapter
                }
                // Tabs are rendered on every emission, whether or not the adapter was swapped.
                TabsRenderer(this@HomeFragment2).render(it)
            }
        }

        // 防抖搜索按钮
        binding.searchButton.setDebouncedClickListener(600L, TabEventDispatcher(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            // Each effect is checked against all three cases in turn: equality for the search and
            // cookie effects, and a type check for ShowForceUpdate, which carries the download
            // URL.
            viewModel.eventsFlow.collect { effect ->
                if (effect == HomeSideEffect.NavigateToSearch) navigator.navigateTo(navController, ScreenDestination.Search())
                // The cookie consent sheet, which only a choice closes.
                if (effect == HomeSideEffect.ShowCookieSettings) app.consent.AppConsentBottomSheetFragment().apply { isCancelable = false }
                    .show(childFragmentManager, "AppConsentBottomSheet")
                // The force-update dialog goes to the activity's fragment manager, with the store's link.
                if (effect is ShowForceUpdate) ForceUpdateDialogFragment().apply {
                    // The URL is passed in the arguments bundle, which a fragment keeps when it is
                    // recreated.
                    arguments = Bundle().apply { putString("FORCE_UPDATE_URL", effect.downloadUrl) }
                }.show(requireActivity().supportFragmentManager, "DialogFragment")
            }
        }

        // Swipes are reported to TabPageChangeListener, while the tab listener below moves the
        // pager when a tab is tapped.
        binding.viewPager.addOnPageChangeListener(TabPageChangeListener(this))
        var editMode = false
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                editMode = true
                // Passing false turns off the scroll animation, so a tap jumps straight to the
                // page.
                binding.viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.chatLayout.setDebouncedClickListener(600L, TabEventDispatcher(this, 1))
        // The super app bar's back (the bar shows for an app other than the default one): the default app's home.
        binding.ivBack.setDebouncedClickListener(600L) { viewModel.onEvent(ShowDefaultSuperApp) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // Runtime permission already granted.
                RequestHandler.hasPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS)) -> {
                    viewModel.onEvent(CheckCookieSettings)
                }
                // When a rationale would be shown, the request is skipped and the cookie check
                // runs, the same as when permission was already granted.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    viewModel.onEvent(CheckCookieSettings)
                }
                else -> {
                    // The system dialog is shown only when neither case above applies, and its
                    // outcome goes to ConsentResultListener.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below Android 13, posting notifications needs no runtime permission, so the cookie
            // check runs at once.
            viewModel.onEvent(CheckCookieSettings)
        }
        // The menu collector may already have attached a replacement adapter, so this only fills
        // an empty pager.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeConsent()
        }

        // Results under app_consent_request are delivered only while the view is at least started,
        // and the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "app_consent_request",
            viewLifecycleOwner,
            ConsentResultListener(this)
        )
    }
}
