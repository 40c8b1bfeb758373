package com.belrator.android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import backnav.BackNavigation
import buildinfo.BuildType
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import ui.loading.LoadingDialog
import config.FitSystemManager
import country.CountryHelper
import country.RegionConfig
import app.databinding.ActivityMainBinding
import app.deeplink.ActivityStartedCollector
import app.deeplink.BaseActivity
import app.deeplink.BasketBadgeUpdater
import app.deeplink.BottomNavListener
import app.deeplink.MainActivityLazyProvider
import app.deeplink.MainEffectHandler
import app.deeplink.NavigationEventHandler
import app.deeplink.OnSuperAppClick
import app.deeplink.SelectDefaultSuperApp
import app.deeplink.NavigationSupplier
import app.deeplink.NavDestinationListener
import app.deeplink.OpenLink
import app.deeplink.SuperAppMarker
import mainbanner.MainAppBannerAdapter
import deeplink.ResumeEvent
import app.deeplink.SuperAppViewModel
import app.deeplink.homeInitCoroutine
import app.ui.animation.ConflatedFlowHolder
import app.ui.animation.FlowChannelHolder
import insets.InsetsListener
import kotlinx.coroutines.launch
import app.locale.CountrySettings
import app.locale.LocalizedStrings
import app.navigation2.AppNavigator
import app.navigation2.NavigationContributor
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.splash.NavigateDeeplink
import app.splash.ViewEventFlow
import app.analytics.AnalyticsLogger
import app.tooltip.SuperAppTooltipManager
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import predraw.PreDrawListener
import app.deeplink2.DeeplinkRouter
import scope.CheckoutErrorType
import scope.EventDispatcher
import app.session4.CustomerSessionStore
import app.worker2.SyncScope
import app.session.DispatchTouchEventManager

class MainActivity : BaseActivity() {

    lateinit var basketManager: SyncScope
    lateinit var stringResourceManager: LocalizedStrings
    lateinit var buildType: BuildType
    lateinit var countryHelper: CountryHelper
    lateinit var deeplinkManager: DeeplinkRouter
    lateinit var dispatchTouchEventManager: DispatchTouchEventManager
    lateinit var zendeMexStateManager: EventDispatcher
    lateinit var navigator: AppNavigator
    lateinit var homeDefaultSuperAppBus: ConflatedFlowHolder
    lateinit var homeTooltipBus: FlowChannelHolder
    lateinit var fitSystemManager: FitSystemManager
    lateinit var authManager: CustomerSessionStore
    lateinit var navProviderList: Set<@JvmSuppressWildcards NavigationContributor>
    lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    /**
     * NONE skips locking, so the binding must only be touched from the main thread; it is inflated
     * on first access.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { MainActivityLazyProvider(this, 1)() as ActivityMainBinding }

    val viewModel: SuperAppViewModel by viewModels()

    /**
     * Each reference is built on first read, so nothing here is resolved before onCreate asks for
     * it.
     */
    val navHostFragmentLazy: Lazy<NavHostFragment> = lazy { NavigationSupplier(this, 0)() as NavHostFragment }
    val navControllerReference: Lazy<Any?> = lazy(NavigationSupplier(this, 1))
    val screenReference: Lazy<Any?> = lazy(NavigationSupplier(this, 2))
    val bannerAdapterLazy: Lazy<MainAppBannerAdapter> = lazy { NavigationSupplier(this, 3)() as MainAppBannerAdapter }

    /** Read once the screen is set up: tells the view model that the main screen has started. */
    val startReference: Lazy<Any> = lazy(MainActivityLazyProvider(this, 0))
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(this, R.style.LcwDialogTheme) }

    /** Shows the super app's onboarding tooltips. */
    val winkSuperAppTooltipManager = SuperAppTooltipManager(this)

    /** Where on the screen the super-app menu's overview tooltip points, from the left edge. */
    var superAppCoordinateX = 0

    /**
     * The home tab is the initial selection.
     */
    var selectedItemId: Int? = R.id.navigation_home

    val navItemSelectedListener = BottomNavListener(this)

    /**
     * The cast throws if the provider behind navControllerReference yields anything other than a
     * NavController.
     */
    val navController: NavController
        get() = navControllerReference.value as NavController

    /**
     * Clears focus and hides the keyboard when a touch lands outside the focused text field.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Without a touch observer, every event goes straight to the default dispatch.
        val imm = dispatchTouchEventManager.activeObserver ?: let {
            return super.dispatchTouchEvent(event)
        }
        val activity = dispatchTouchEventManager.backPressHandler

        // Only ACTION_DOWN is checked, so a gesture is judged once at its start.
        if (imm.attached && event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = activity.currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                // rawX/rawY are screen coordinates, matching the global rect. A tap inside the
                // field falls through to normal dispatch.
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    // Consuming the down means the view under the tap never sees this gesture; the
                    // outside tap only dismisses the keyboard.
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 135 is mapped; any other result code posts nothing. super is called in
        // every case.
        if (requestCode == 135) {
            when (resultCode) {
                235 -> zendeMexStateManager.post(CheckoutErrorType.SUCCESS)
                435 -> zendeMexStateManager.post(CheckoutErrorType.FAILURE)
                445 -> zendeMexStateManager.post(CheckoutErrorType.ABORTED)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash theme must be applied before super.onCreate: the splash screen library then
        // switches to the post-splash theme (API 31 and later through the platform's splash view).
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // The cast throws if countryHelper is not a CountrySettings. The region is configured
        // before the graph and collectors below are set up, so they see it.
        val countrySettings = countryHelper as CountrySettings
        val connectionFactory = RegionConfig.connectionFactory
        val countryId = countrySettings.countryId()
        val languageId = countrySettings.languageId()
        val countryCode = countrySettings.countryCode()
        connectionFactory.configure(countryCode, countryId, languageId)

        // Fails early if the build type was not injected.
        buildType

        // The graph is built with Home as its start before the content view exists.
        val route = ScreenDestination.Home.toRoute()
        setNavigationGraph(this, route)
        fitSystemManager.fitSystemWindowsForImmersiveUI(fitSystemWindowInsets = true)

        // Coroutines on lifecycleScope are cancelled when the activity is destroyed.
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 5).collect() }
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 6).collect() }

        BackNavigation.install(this)
        setContentView(binding.root)

        binding.bottomNavigation.visibility = View.VISIBLE

        lifecycleScope.launch { BasketBadgeUpdater(this@MainActivity).startWhenStarted() }
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 0).collect() }
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 1).collect() }
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 2).collect() }
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 3).collect() }
        lifecycleScope.launch { ActivityStartedCollector(this@MainActivity, this@MainActivity, 4).collect() }
        // The home screen's tooltip requests (homeInitCoroutine's index 0, which no case above reaches).
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { homeInitCoroutine(0, this@MainActivity) } }
        // The super apps, as the view model loads them, fill the super-app sheet's list.
        binding.superAppBottomSheetRecyclerView.adapter = bannerAdapterLazy.value
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.superAppState.collect { MainEffectHandler(this@MainActivity).handleSuperAppState(it) }
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation, InsetsListener(7))
        binding.root.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this))
        // Reselection gets its own listener instance; selection uses the shared field.
        binding.bottomNavigation.setOnItemReselectedListener(BottomNavListener(this))
        binding.bottomNavigation.setOnItemSelectedListener(navItemSelectedListener)

        // A newly added listener is told about the current destination right away.
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // Titles are read at call time, so this must run again when login state changes.
        updateMenuTitles()
        startReference.value
        // A link that the app was started with opens once home is the start: it is sent once the
        // screen has started, so the effect collector above (case 4) is waiting for the link's effect.
        intent?.data?.let { lifecycleScope.launch { withStarted {}; bottomNavigationStateManager.emit(NavigateDeeplink(it)) } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without data are ignored. The link is sent once the screen has started again
        // (a stopped screen's effect collector is not waiting, and the view model's channel keeps
        // no event).
        intent.data?.let { lifecycleScope.launch { withStarted {}; viewModel.onEvent(OpenLink(uri = it)) } }
    }

    override fun onResume() {
        super.onResume()
        // ResumeEvent is sent only once the graph has produced a current destination.
        if (navController.currentDestination != null) {
            viewModel.onEvent(ResumeEvent)
        }
    }

    fun updateMenuTitles() {
        val menu = binding.bottomNavigation.menu
        menu.findItem(R.id.navigation_home).title = stringResourceManager.getString(R.string.homePage)
        menu.findItem(R.id.navigation_category).title = stringResourceManager.getString(R.string.categories)
        menu.findItem(R.id.navigation_basket).title = stringResourceManager.getString(R.string.myBasket)
        menu.findItem(R.id.navigation_favorite).title = stringResourceManager.getString(R.string.myFavorites)
        val profileItem = menu.findItem(R.id.navigation_profile)
        // The profile tab reads "my account" when logged in and "login" otherwise.
        profileItem.title = if (authManager.isLoggedIn()) {
            stringResourceManager.getString(R.string.myAccount)
        } else {
            stringResourceManager.getString(R.string.login)
        }
    }

    /** Navigates to [route] through the app's navigator, keeping the bottom-bar tabs single-top. */
    fun navigateToRoute(route: String) = navigator.navigateToRoute(navController, route)

    fun updateBasketBadge(count: Int) = lifecycleScope.launch { BasketBadgeUpdater(this@MainActivity).update(count) }

    /** The view model's one-off effects (links, tooltips); its other events are not the screen's. */
    suspend fun handleUiEffect(effect: Any) {
        if (effect is SuperAppMarker) MainEffectHandler(this).handleEffect(effect)
    }

    suspend fun updateBottomNavigationState(state: BottomNavigationState) =
        MainEffectHandler(this).handleBottomNavigation(state)

    /** The view model's events: the screens that the start sends. */
    fun observeEvents(event: Any) {
        if (event is ViewEventFlow) {
            NavigationEventHandler(this).handle(event)
        }
    }

    /** A request of the view model failed: the error goes to crash reporting. */
    fun handleErrorState(error: Throwable?) {
        error?.let { AnalyticsLogger.logNonFatal(it) }
    }

    /** Lays the content out inside the system bars, or behind them for an immersive screen. */
    fun applyFitSystemWindows(fits: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, fits)
    }

    /** The home screen's tooltip, over the home tab. */
    fun showHomeTooltip(text: Any?) {
        winkSuperAppTooltipManager.showSuperAppOverviewTooltip(text.toString(), binding.bottomNavigation, 0)
    }

    /** The home screen asks for the default app of the super app. */
    fun showDefaultSuperApp(event: Any?) {
        viewModel.onEvent(SelectDefaultSuperApp)
    }

    /** An app of the super-app sheet was tapped. */
    fun onAppClick(position: Int, item: LiveSuperAppUiModel) {
        viewModel.onEvent(OnSuperAppClick(item, position, item.appName))
    }

    companion object {
        /**
         * Builds the navigation graph from all registered contributors, starting at [route].
         */
        @JvmStatic
        fun setNavigationGraph(activity: MainActivity, route: String) {
            val controller = activity.navController
            val builder = NavGraphBuilder(controller.navigatorProvider, route, null)
            // Contributors run in list order against one builder. A later route may depend on an
            // earlier one.
            for (contributor in activity.navProviderList) {
                contributor.contribute(builder)
            }
            val graph = builder.build()
            // Calling setGraph again replaces any previous graph; no start arguments are passed.
            controller.setGraph(graph, null)
        }
    }
}
