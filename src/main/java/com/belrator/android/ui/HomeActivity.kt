/*
 * Drives the main screen: a five-tab bottom bar where the basket tab starts a separate activity,
 * while each of the other four tabs owns a fragment stack in Navigator, so tab positions 3 and 4
 * map to stacks 2 and 3. Tab changes flow through selectTab, which repaints the icons, switches
 * the Navigator stack and records the tab in TabStack history that onBackPressed later walks.
 * Links arrive through the launch or new intent (handleIntent), the deferred app-link fetch in
 * onCreate, or EventBus, and end in the open* helpers that push fragments or start activities.
 * Those helpers set the keepTabOnBack flag, and the next pop consumes it; EventBus registration
 * lasts from onStart to onDestroy.
 */
package com.belrator.android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.applinks.AppLinkData
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belrator.android.LcwApplication
import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.model.combine.CombineItem
import com.belrator.android.ui.basket.BasketActivity
import com.belrator.android.ui.pelriro.StylistUtils
import com.belrator.android.ui.guestcheckout.NonUserOrderActivity
import com.belrator.android.ui.home.HomeFragment
import com.belrator.android.ui.homev2.VideoPlayerRecyclerView
import com.belrator.android.ui.productdetail.ProductDetailFragment
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.search.SearchActivity
import com.belrator.android.ui.search.camerasearch.SearchWithCameraActivity
import com.belrator.android.util.bottomnavigationbehavior.BottomNavigationViewBehavior
import accountentry.AccountEntryFragment
import base.BaseFragment
import base.ConfigTypeProvider
import campaigns.CampaignFragment
import categories.CategoryListFragment
import categoryv2.CategoryV2ListFragment
import categoryv2.SubCategoryDetailFragment
import categoryv2.SubCategoryFragment
import combine.CombineDetailFragment
import combine.CombineListFragment
import combine.ShopToLookFragment
import comments.ProductCommentFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ItemNavigationBottomBinding
import emailvalidation.EmailValidationFragment
import events.ActivityResultEvent
import events.CartCountEvent
import events.CartRefreshEvent
import events.DeepLinkEvent
import events.DeepLinkUrlEvent
import events.ExtraEvent
import events.FavoriteCountEvent
import events.GiftCardEvent
import events.HomeReturnEvent
import events.RefreshEvent
import events.ShopComeAndGetEvent
import events.ShopFromStoreEvent
import events.StackClearEvent
import events.StepAndWinEvent
import events.StylistEvent
import favorites.FavoriteListFragment
import favorites.FavoritesV1Fragment
import favorites.FavoritesV2Fragment
import feed.BaseProductFragment
import giftcard.GiftCardFragment
import giftcard.GiftCardFragmentV2
import helpers.ConfigHelper
import helpers.StartupHelper
import homepage.HomeV2Fragment
import brirodex.BriroDexFragment
import localization.ResourceStringResolver
import login.AccountFragment
import navigation.Navigator
import navigation.TransactionOptions
import orders.OrdersFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import password.ResetPasswordFragment
import productdetailv2.ProductDetailV2Fragment
import productlistv2.ProductListV2Fragment
import savedfilters.SavedFiltersFragment
import shop.CheckoutBasketFragment
import shop.ShopFragmentV2
import stylist.StylistDetailFragment
import stylist.StylistFragment
import stylistv2.StylistFragmentV2
import subpage.SubPageFragment
import support.SupportFragment
import tabs.TabStack
import views.resetTranslation
import webcontent.WebContentFragment

/**
 * Burada amaç bottom navigation dan tıklanan item'ın altına bağlanan fragmanları yönetmek
 */

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), Navigator.Host, Navigator.Listener, BaseFragment.NavigatorListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Built in onCreate and holds one fragment stack per non-basket tab; most methods reach it
     * through ?. so calls made before it exists do nothing.
     */
    var navigator: Navigator? = null
    /**
     * Tab history used by back navigation and by the basket return; selectTab force-unwraps its
     * rootTabIndex, so it must be set before the first selectTab call, as onCreate does.
     */
    var tabStack: TabStack? = null
    /**
     * One-shot flag handed to the next Navigator.popFragment in onBackPressed or in the
     * basket-return loop and then reset to false; most open* helpers for link targets set it to
     * true.
     */
    var keepTabOnBack: Boolean = false
    /**
     * Link cached by handleDeepLinkUri when its host is present; it is replayed one second after
     * an ExtraEvent and cleared once routed or when a shop-from-store or come-and-get link is
     * handled.
     */
    var pendingDeepLink: Uri? = null
    /**
     * Request code for BasketActivity; onActivityResult compares against the literal 2222, so
     * changing this value alone would bypass the basket-return handling there.
     */
    var basketRequestCode = 2222

    /**
     * Unselected icons, indexed by tab position 0 to 4; it needs one entry per title in tabTitles
     * because updateTabIcons indexes both with the same loop counter.
     */
    lateinit var mTabIconsNoSelected: Array<Int>
    /**
     * Selected icons with the same indexing; only entry 0 depends on a stored design preference.
     */
    lateinit var mTabIconsSelected: Array<Int>

    /**
     * Tab labels in display order; the size sets how many tabs are built and, minus one for the
     * basket, how many Navigator stacks exist.
     */
    val tabTitles = arrayListOf<String>()

    /**
     * Written by selectTab from TabStack's root tab shifted into stack numbering and floored at 0;
     * nothing in this class reads it back.
     */
    var currentTabIndex: Int = -1
    /**
     * Last stack index requested through selectTab, for example 3 after selecting tab 4.
     */
    var lastRequestedTab: Int = -1


    /**
     * On a CartRefreshEvent, moves to a usable tab: the previous tab when the selected tab is not
     * TabStack's root, otherwise the fallback tab, with a null or negative result becoming 0, so a
     * previousTabIndex of -1 selects tab 0. The switch adds no history, and the following
     * highlight runs with the listener attached, so it also reaches onTabSelected or
     * onTabReselected.
     */
    @Subscribe
    fun closeBasketActivity(data: CartRefreshEvent) {
        val currentTab = findViewById<TabLayout>(R.id.navigationBottom).selectedTabPosition

        val isRoot = tabStack?.rootTabIndex == currentTab

        val targetTab = if (!isRoot) {
            tabStack?.previousTabIndex
        } else {
            tabStack?.fallbackTabIndex
        }?.let { if (it < 0) 0 else it } ?: 0

        selectTab(targetTab, false)
        highlightTab(targetTab)
    }

    /**
     * Hides the soft keyboard when a press starts outside the focused text field: on ACTION_DOWN
     * it tests the raw screen coordinates against the field's global visible rectangle, and on a
     * miss it clears focus and hides input for the field's window.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (currentFocus as? EditText)?.apply {
                val outRect = Rect()
                getGlobalVisibleRect(outRect)
                if (!outRect.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                ) {
                    clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }

        // Always forwards the event, so the keyboard handling never swallows the touch meant for
        // the view underneath.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Passes the Navigator's root state to the action bar; returns quietly when either the action
     * bar or the navigator is missing.
     */
    fun updateActionBar() {
        val actionBar = supportActionBar ?: return
        val navigator = this.navigator ?: return

        actionBar.n(navigator.isRootFragment())
        actionBar.n(navigator.isRootFragment())
    }

    /**
     * Order matters: the tabs and TabStack must exist before selectTab(0) runs, and the tab
     * listener is added only after that first selection so the initial selection does not fire
     * onTabSelected or add history.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        StartupHelper.setup(this)

        mTabIconsNoSelected = arrayOf(
            R.drawable.home, R.drawable.category, R.drawable.basket, R.drawable.detail_fav,
            R.drawable.profil_icon
        )

        // The selected home icon follows a stored design preference; a missing value or any
        // unrecognised string, including the default "Control", falls back to the standard
        // selected home icon.
        mTabIconsSelected = arrayOf(
            when(getSharedPreferences("", Context.MODE_PRIVATE).getString("SET_CHANGING_HOMEPAGE_DESIGN_IN_TAB_BAR", "Control")?:"Control") {
                "lcwText" -> R.drawable.ic_home_variant_1
                "lcwTextWithBackground" -> R.drawable.ic_home_variant_2
                "worldIcon" -> R.drawable.ic_home_variant_3
                else -> R.drawable.home_selected
            }, R.drawable.category_selected, R.drawable.basket_selected,
            R.drawable.detail_fav_selected, R.drawable.profil_icon_selected
        )

        // Resets HOMETAG on every creation; the tagged-home and landing-page link handlers later
        // set it back to true.
        val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
        editor.putBoolean("HOMETAG", false).apply()

        // Titles are added in the same order as the icon arrays, so position i pairs title i with
        // icon i.
        tabTitles.add(ResourceStringResolver.resolve(this, R.string.homePage))
        tabTitles.add(ResourceStringResolver.resolve(this, R.string.categories))
        tabTitles.add(ResourceStringResolver.resolve(this, R.string.myBasket))
        tabTitles.add(ResourceStringResolver.resolve(this, R.string.favorites))
        tabTitles.add(ResourceStringResolver.resolve(this, R.string.profile))

        // Each tab gets an inflated custom view instead of the tab's own icon and text, because
        // updateTabIcons and the badge handlers look up imageItemTab, textItemTab and
        // notificationsBadgeTextView inside that view.
        for (i in 0..tabTitles.size - 1) {

            findViewById<TabLayout>(R.id.navigationBottom)?.addTab(findViewById<TabLayout>(R.id.navigationBottom).newTab())

            findViewById<TabLayout>(R.id.navigationBottom).getTabAt(i)?.apply {
                val binding: ItemNavigationBottomBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@HomeActivity),
                    R.layout.item_navigation_bottom, null, false
                )

                binding.imageItemTab
                    .setImageDrawable(ContextCompat.getDrawable(this@HomeActivity, mTabIconsNoSelected[i]))
                binding.textItemTab.text =
                    tabTitles[i]

                this.customView = binding.root
            }
        }

        // Tab stack
        this.tabStack = TabStack(9)

        // Seçili tabı dikkate alan yeni bir Navigation objesi oluyoruz
        val builder = Navigator.Builder(savedInstanceState, supportFragmentManager, R.id.navHost)
        builder.listener = this
        // The host gets tabTitles.size - 1 stacks, here 4, because the basket tab has no stack;
        // createFragment is therefore asked for roots 0 to 3.
        builder.setHost(this, tabTitles.size - 1)
        navigator = builder.build()


        // Opens the home stack while no listener is attached yet, so this selection is silent and
        // adds no history.
        selectTab(0, false)

        findViewById<TabLayout>(R.id.navigationBottom)
            .addOnTabSelectedListener(this)

        // The "tab" extra defaults to 2, which matches neither case below, so a plain launch opens
        // no account screen.
        val tabNav = this.intent.getIntExtra("tab", 2)

        val intentBundle = Bundle()
        when (tabNav) {
            0 -> {
                openAccountFragment(intentBundle, null)
            }

            1 -> {
                openRegister(intentBundle)
            }
        }
        val previousScreen = this.intent.getStringExtra("PREVIOUS_SCREEN")
        val checkoutBundle = Bundle()
        // When started from the checkout basket, pushes CheckoutBasketFragment with back-stack
        // entry and forwards the stock message extra unchanged.
        if (previousScreen == "CHECKOUT_BASKET_ACTIVITY") {
            val fragment = CheckoutBasketFragment()
            checkoutBundle.putString("PREVIOUS_SCREEN", "CHECKOUT_BASKET_ACTIVITY")
            checkoutBundle.putSerializable("STOCK_MESSAGE", intent.getSerializableExtra("STOCK_MESSAGE"))
            fragment.arguments = checkoutBundle
            showFragment(fragment, true)
        }

        // Routes the launch intent after the home stack exists, so any fragment it pushes lands on
        // top of it.
        handleIntent(intent)

        // Asks the Facebook SDK for a deferred app link; its target uri, null when no link is
        // found, goes to handleDeepLinkUri, which does nothing for null.
        AppLinkData.fetchDeferredAppLinkData(this, AppLinkData.CompletionHandler { appLinkData ->

            var uri = appLinkData?.targetUri

            handleDeepLinkUri(uri)
        })
    }

    /**
     * Position 2 is the basket: icons are repainted for the current selection and BasketActivity
     * starts after 250 ms without calling selectTab, so the Navigator stays on the previous stack.
     * Other positions switch stacks with history and log a tab-bar analytics event.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.position == 2) {
            updateTabIcons(null)
            Handler(this.mainLooper).postDelayed({ openBasket() }, 250)
        } else {
            tab?.let {
                selectTab(it.position, true)
                when (it.position) {
                    0 -> {
                        val bundle = Bundle()
                        FirebaseAnalytics.getInstance(this).logEvent("tabbar_home", bundle)
                        Log.v("FIREBASE_LOG", "tabbar_home" + "\t" + bundle)
                    }
                    1 -> {
                        val bundle = Bundle()
                        FirebaseAnalytics.getInstance(this).logEvent("tabbar_category", bundle)
                        Log.v("FIREBASE_LOG", "tabbar_category" + "\t" + bundle)
                    }
                    3 -> {
                        val bundle = Bundle()
                        FirebaseAnalytics.getInstance(this).logEvent("tabbar_favourite", bundle)
                        Log.v("FIREBASE_LOG", "tabbar_favourite" + "\t" + bundle)
                    }
                    4 -> {
                        val bundle = Bundle()
                        FirebaseAnalytics.getInstance(this).logEvent("tabbar_profile", bundle)
                        Log.v("FIREBASE_LOG", "tabbar_profile" + "\t" + bundle)
                    }
                }

            }
        }
    }

    /**
     * Re-runs selectTab only while the network flag is set, then always calls navigator.clear()
     * and sets the flag back to true, so only the first reselect after the flag drops skips the
     * selection.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            if (LcwApplication.networkAvailable)
                selectTab(it.position, true)
            navigator?.clear()
            LcwApplication.networkAvailable = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Passes the index straight to Navigator.selectTabIndex without updating the tab bar, icons or
     * TabStack history.
     */
    override fun navigateToTab(index: Int) {
        navigator?.selectTabIndex(index, null, false)
    }

    /**
     * Both Navigator callbacks only refresh the action bar and skip it until both the action bar
     * and the navigator exist.
     */
    override fun onFragmentChanged(fragment: Fragment, state: Navigator.State) {
        if (supportActionBar == null || navigator == null) return

        updateActionBar()
    }

    override fun onFragmentPopped(fragment: Fragment, stackIndex: Int) {
        if (supportActionBar == null || navigator == null) return

        updateActionBar()
    }

    /**
     * Builds the root fragment for a Navigator stack, so the index is a stack number: 0 home, 1
     * categories, 2 favourites (tab 3), 3 account entry (tab 4); any other index also gets the
     * home fragment.
     */
    override fun createFragment(tabIndex: Int): Fragment {
        return when (tabIndex) {
            0 -> HomeV2Fragment()
            1 -> {
                // The new category menu is used only for country id "1" with the config flag
                // explicitly true; a null config or a null flag gives the classic list.
                if (ConfigHelper.getCountryId(this)=="1") {
                    val config = ConfigHelper.getConfig(this)
                    if (config != null && config.isNewCategoryMenu == true) {
                        CategoryV2ListFragment()
                    }else{
                        CategoryListFragment()
                    }
                }
                else
                    CategoryListFragment()
            }
            2 -> {
                // The country id defaults to "1", and a stored "null" or empty string also counts
                // as "1"; for example "null" picks FavoritesV1Fragment while "2" picks
                // FavoritesV2Fragment. The same rule chooses the detail and list versions further
                // down.
                val countryId = applicationContext.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
                if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") {
                    FavoritesV1Fragment()
                }else{
                    FavoritesV2Fragment()
                }
            }

            3 -> {
                AccountEntryFragment()
            }

            else -> HomeV2Fragment()
        }
    }

    /**
     * Returns the top entry of the current Navigator stack, or null when there is no navigator or
     * no current stack.
     */
    fun getCurrentFragment(): Fragment? {
        val fragmentList = navigator?.currentStack()

        return if (fragmentList == null) {
            null
        } else {
            fragmentList[fragmentList.size - 1]
        }
    }

    override fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        navigator?.push(fragment, addToBackStack)
    }

    /**
     * At the root of a stack whose current fragment is HomeFragment it returns without changing
     * anything. Otherwise it calls navigator.clear(), selects tab 0 with history and then runs the
     * full onBackPressed logic on the resulting state.
     */
    fun navigateBack() {

        if (navigator?.isRootFragment() == true && navigator?.currentFragment() is HomeFragment) {
            tabStack?.previousTabIndex
            return
        }

        navigator?.clear()
        selectTab(0, true)
        onBackPressed()
    }

    /**
     * Empties the category stack (index 1) directly, without popping through the Navigator or
     * changing the selected tab.
     */
    fun clearCategoryStack() {
        navigator?.stacks?.get(1)?.clear()
    }

    /**
     * Zeroes the basket badge through CartCountEvent and posts a sticky RefreshEvent, so a
     * subscriber registering later still receives it, before leaving through navigateBack.
     */
    fun clearBasketAndReturn() {
        EventBus.getDefault().post(CartCountEvent(0))
        EventBus.getDefault().postSticky(RefreshEvent(1, "", 0))
        navigateBack()
    }

    /**
     * Repaints every tab as unselected (grey text, plain icon) and then paints one tab as
     * selected; a null position means the TabLayout's current selection, which is how the basket
     * tap calls it.
     */
    fun updateTabIcons(position: Int?) {
        val selectedTabPosition =
            position ?: findViewById<TabLayout>(R.id.navigationBottom).selectedTabPosition

        for (i in 0..tabTitles.size - 1) {
            findViewById<TabLayout>(R.id.navigationBottom).getTabAt(i)?.customView?.let { customView ->
                customView.findViewById<ImageView>(R.id.imageItemTab)
                    ?.setImageDrawable(ContextCompat.getDrawable(this, mTabIconsNoSelected[i]))
                customView.findViewById<BaseTextViewRegular>(R.id.textItemTab)
                    ?.setTextColor(ContextCompat.getColor(this, R.color.lcwGrey))
            }
        }

        // A position outside the tab range yields no tab from getTabAt, so only the reset pass
        // takes effect.
        findViewById<TabLayout>(R.id.navigationBottom).getTabAt(selectedTabPosition)?.customView?.let { customView ->
            customView.findViewById<ImageView>(R.id.imageItemTab)
                ?.setImageDrawable(ContextCompat.getDrawable(this, mTabIconsSelected[selectedTabPosition]))
            customView.findViewById<BaseTextViewRegular>(R.id.textItemTab)
                ?.setTextColor(ContextCompat.getColor(this, R.color.lcwBlue))
        }
    }

    /**
     * Central tab switch: repaints the icons, converts the tab position to a stack index (tabs 3
     * and 4 become stacks 2 and 3 because the basket tab has no stack), scrolls a list to the top
     * when the target is the root tab's stack, switches the Navigator and optionally records the
     * tab position in TabStack history.
     */
    fun selectTab(index: Int, addToHistory: Boolean) {
        updateTabIcons(index)

        val rootTab = tabStack?.rootTabIndex
        // Sepet tabının stack'i olmadığı için sonraki tablar bir geri kaydırılır
        val stackIndex = if (index > 2) index - 1 else index
        // The root tab is shifted into stack numbering the same way, so root tab 4 gives 3 and
        // root tab 1 stays 1; the !! makes a non-null tabStack a precondition.
        val lastTabIndex = if (rootTab == 3 || rootTab == 4) rootTab!! - 1 else rootTab!!

        currentTabIndex = if (lastTabIndex < 0) 0 else lastTabIndex
        lastRequestedTab = stackIndex

        val options = TransactionOptions.builder()

        // Aynı taba tekrar basılınca liste başa kaydırılır
        if (stackIndex == 0 && stackIndex == lastTabIndex && navigator?.currentFragment() is HomeFragment) {
            findViewById<RecyclerView>(R.id.recyclerHome)?.smoothScrollToPosition(0)
        } else if (stackIndex == 0 && stackIndex == lastTabIndex && navigator?.currentFragment() is HomeV2Fragment) {
            findViewById<VideoPlayerRecyclerView>(R.id.recyclerHomeV2)?.smoothScrollToPosition(0)
        } else if (stackIndex == 2 && stackIndex == lastTabIndex) {
            findViewById<RecyclerView>(R.id.recyclerFavoriteList)?.smoothScrollToPosition(0)
        } else if (lastTabIndex == -1 && findViewById<RecyclerView>(R.id.recyclerHome) != null) {
            findViewById<RecyclerView>(R.id.recyclerHome)?.smoothScrollToPosition(0)
        } else if (lastTabIndex == -1 && findViewById<VideoPlayerRecyclerView>(R.id.recyclerHomeV2) != null) {
            findViewById<VideoPlayerRecyclerView>(R.id.recyclerHomeV2)?.smoothScrollToPosition(0)
        }

        // Both branches switch to stackIndex; only when the target is not below the root's stack
        // and the tab is 4 does AccountFragment.falseFlag reset first.
        if (lastTabIndex > stackIndex) {
            tabStack?.previousTabIndex
            navigator?.switchTab(stackIndex, options.build())
        } else {
            if (index == 4) {
                AccountFragment.falseFlag = false
            }
            tabStack?.previousTabIndex
            navigator?.switchTab(stackIndex, options.build())
        }

        // History stores tab positions, not stack indices, and a position is appended only when
        // TabStack does not already contain it, so revisiting a tab keeps its original place in
        // the history.
        if (addToHistory) {
            val stack = tabStack
            if (stack != null && !stack.containsTab(index)) {
                stack.history.add(index)
            }
        }
    }

    /**
     * Makes the bar's selection follow a programmatic selectTab. With this activity registered as
     * listener, select() also dispatches onTabSelected, or onTabReselected when that tab is
     * already selected, which is why onBackPressed and onActivityResult detach the listener around
     * it.
     */
    fun highlightTab(index: Int) {
        for (i in 0..tabTitles.size - 1) {
            val tab = findViewById<TabLayout>(R.id.navigationBottom).getTabAt(i)
            if (index == i && tab != null) {
                tab.select()
            }
        }
    }

    /**
     * Skipped while a stylist screen is on top. A logged-in user, meaning a stored user id that
     * parses to a non-zero Long, gets a sticky StylistEvent; otherwise account entry opens with
     * request code 1885, which openAccountFragment turns into the FROM_DIGITAL_STYLIST_DEEPLINK
     * flag.
     */
    fun openHomeTagged(bundle: Bundle) {
        val nav = navigator
        if (nav != null && nav.currentFragment() !is StylistFragment && nav.currentFragment() !is StylistDetailFragment) {
            val userId = ConfigHelper.getUserId(this)?.toLong()
            if (userId != null && userId != 0L) {
                EventBus.getDefault().postSticky(StylistEvent())
            } else {
                openAccountFragment(bundle, 1885)
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Subscribe(sticky = true)
    fun onEvent(data: ExtraEvent) {
        // The sticky ExtraEvent is not removed here; it replays pendingDeepLink after one second
        // with isPending true, the only path in this class that actually opens a screen for a link
        // with a host.
        Handler(Looper.getMainLooper()).postDelayed({
            handleDeepLinkUri(pendingDeepLink, true)
        }, 1000L)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: GiftCardEvent) {
        // Removing the sticky event first means the gift card screen opens once per post; the
        // fragment is then shown without a back-stack entry and marked as opened from a universal
        // link.
        EventBus.getDefault().removeStickyEvent(event)
        val bundle =
            Bundle()

        bundle.putString("PREVIOUS_SCREEN", "deeplink")
        bundle.putBoolean("IS_OPENNED_VIA_UNIVERSALLINK", true)
        val fragment =
            GiftCardFragmentV2()
        fragment.arguments = bundle
        showFragment(fragment, false)
    }

    @Subscribe
    fun onEvent(event: StackClearEvent) {
        // Empties the home stack (index 0) directly.
        navigator?.stacks?.get(0)?.clear()
    }

    @Subscribe
    fun onEvent(event: DeepLinkUrlEvent) {
        // Parses the posted URL and hands it over as a fresh link, so a URL with a host is
        // announced and cached rather than opened at once.
        handleDeepLinkUri(Uri.parse(event.url), false)
    }

    /**
     * Back handling runs in a fixed order: fragment-specific cleanup first (account flag, title
     * stacks, tab bar for link-opened screens), then one routing choice based on the current
     * fragment, and only at a stack root does it move between tabs or finish.
     */
    override fun onBackPressed() {

        val nav = navigator ?: return

        // AccountFragment.falseFlag is reset whenever back leaves an account screen, the same
        // reset selectTab does for tab 4.
        if (nav.currentFragment() is AccountFragment) {
            AccountFragment.falseFlag = false
        }

        // Title stacks are trimmed before the pop so the title shown afterwards belongs to the
        // screen underneath.
        if (nav.currentFragment() is SubCategoryDetailFragment) {
            val subCategoryDetailFragment = (nav.currentFragment() as SubCategoryDetailFragment)
            subCategoryDetailFragment.titleStack?.removeLast()
        }

        if (nav.currentFragment() is SubCategoryFragment) {
            val subCategoryFragment = (nav.currentFragment() as SubCategoryFragment)
            subCategoryFragment.titleStack?.removeLast()
        }

        if (nav.currentFragment() is ProductListV2Fragment) {
            val productListFragment = (nav.currentFragment() as ProductListV2Fragment)
            productListFragment.titleStack?.removeLast()
        }

        // Screens opened from a deep link or universal link carry one of these argument keys;
        // leaving one detaches the scroll behaviour and shows the tab bar, so the bar comes back
        // fixed and visible.
        nav.currentFragment()?.let {
            if (it.arguments != null && (it.arguments!!.containsKey("IS_OPENNED_VIA_DEEPLINK") || it.arguments!!.containsKey("IS_OPENNED_VIA_UNIVERSALLINK"))) {
                detachBottomNavBehavior()
                showTabBar()
            }
        }

        resetTranslation(
            getNavigationBottom()
        )

        // ShopFragmentV2, StylistFragmentV2 and EmailValidationFragment are not popped; back calls
        // navigateToTab with a fixed index instead. SubPageFragment pops through
        // setNavigatorState, which passes true rather than keepTabOnBack.
        if (nav.currentFragment() is ShopFragmentV2) {
            navigateToTab(2)
        } else if (nav.currentFragment() is SubPageFragment){
            setNavigatorState()
        } else if (nav.currentFragment() is StylistFragmentV2) {
            navigateToTab(4)
        } else if (nav.currentFragment() is EmailValidationFragment) {
            navigateToTab(3)
        } else if (nav.currentFragment() is SavedFiltersFragment) {
            val fragment = (nav.currentFragment() as SavedFiltersFragment)
            val fragmentManager = fragment.childFragmentManager
            // SavedFiltersFragment first unwinds its own child back stack up to and including the
            // named product-list entry; the Navigator pops it only when that child stack is empty.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(
                    "PRODUCT_LIST_FRAGMENT_FOR_SAVED_FILTER_FRAGMENT",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else {
                setNavigatorState()
            }
        } else if (!nav.isRootFragment()) {
            // Aksiyonu koruyup, devam etmesini sağlıyoruz
            nav.popFragment(keepTabOnBack)
            // The flag covers a single pop, so the next back press pops normally.
            keepTabOnBack = false
        } else {
            // Aksiyona göre, geriye basınca alttaki tablara taşıyoruz
            // Eğer ana tabdaysak çıkış işlemini yapıyoruz
            tabStack?.let {
                if (it.isOnRootTab) {
                    // En sondaki fragmentın içindeki audiovideoplayerın duracağı işlemi yazdık
                    if (nav.currentFragment() is HomeV2Fragment) {
                        (nav.currentFragment() as HomeV2Fragment).binding.recyclerHomeV2?.stop()
                    }
                    if (nav.currentFragment() is BaseProductFragment) {
                        (nav.currentFragment() as BaseProductFragment).binding.videoPlayerRecyclerView?.stop()
                    }
                    // Finishing on the root tab comes after the video lists are stopped, so
                    // playback does not continue as the activity closes.
                    super.onBackPressed()
                } else {

                    // AccountFragment kendi geri işlemini önce yapar
                    if (
                        nav.currentFragment() is AccountFragment &&
                        (nav.currentFragment() as AccountFragment).isSubPageOpen
                    ) {
                        (nav.currentFragment() as AccountFragment).closeSubPage()
                        // Returning here keeps this press from also switching tabs.
                        return
                    }

                    // Eğer history'de önceki page'ler varsa onlara yönlendiriyoruz
                    if (it.history.size > 1) {
                        // The listener is removed around selectTab and highlightTab so the
                        // programmatic selection does not re-enter onTabSelected and push the tab
                        // back into history.
                        findViewById<TabLayout>(R.id.navigationBottom)
                            .removeOnTabSelectedListener(this)

                        // A bar selection different from TabStack's root goes to the previous tab;
                        // when the root itself is selected the fallback tab is used.
                        val selectTo =
                            if (findViewById<TabLayout>(R.id.navigationBottom).selectedTabPosition != it.rootTabIndex)
                                it.previousTabIndex
                            else
                                it.fallbackTabIndex

                        selectTab(selectTo, false)
                        highlightTab(selectTo)
                        findViewById<TabLayout>(R.id.navigationBottom)
                            .addOnTabSelectedListener(this)

                    } else {
                        findViewById<TabLayout>(R.id.navigationBottom)
                            .removeOnTabSelectedListener(this)

                        // With at most one history entry, back goes to the home tab and the
                        // history is cleared.
                        selectTab(0, false)
                        highlightTab(0)

                        it.history.clear()
                        findViewById<TabLayout>(R.id.navigationBottom)
                            .addOnTabSelectedListener(this)
                    }
                }
            } ?: super.onBackPressed()
        }
    }

    /**
     * Persistent-state variant; writes the navigator state into the regular outState bundle.
     */
    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        navigator?.saveState(outState)
    }

    /**
     * The superclass saves first, then the Navigator adds its own state to the same bundle, which
     * onCreate later passes to Navigator.Builder as savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigator?.saveState(outState)
    }

    /**
     * The guard is needed because onStart runs on every return to the foreground while
     * unregistering waits for onDestroy, so the activity also receives events while stopped.
     * Registering also delivers pending sticky ExtraEvent and GiftCardEvent posts to the matching
     * subscribers here.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A new intent for the running activity goes through the same routing as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Routes an http or https link by scanning its path segments in order; the first matching case
     * that does not continue decides the screen and usually returns true. All cases share one
     * bundle marked as coming from a universal link. If the scan ends without a completed action,
     * the method leaves through navigateBack and returns false; the "kombin" case instead marks
     * completion and keeps scanning.
     */
    fun handleUniversalLink(intent: Intent): Boolean {
        var completedAction = false
        val bundle =
            Bundle()
        bundle.putString("PREVIOUS_SCREEN", "deeplink")
        bundle.putBoolean("IS_OPENNED_VIA_UNIVERSALLINK", true)

        val data = intent.data
        var pathSegments: List<String>? = null
        if (data != null) {
            pathSegments = data.pathSegments
        }

        if (pathSegments != null) {
            for (path in pathSegments) {
                when {
                    // /etiket/{tagName}
                    path == "etiket" -> {

                        // Takes the segment right after this one as the tag; for a path
                        // /etiket/summer the tag is "summer", and a path that ends at the keyword
                        // continues the scan.
                        val tagName =
                            (intent.data?.pathSegments ?: continue).getOrNull(
                                (intent.data?.pathSegments?.indexOf(path) ?: continue) + 1
                            )

                        if (tagName != null) {
                            bundle.putStringArrayList("INSIDER_DATA", arrayListOf(tagName))
                        } else {
                            continue
                        }

                        // The tag becomes the search tag only when the link has no searchtag query
                        // parameter, since openProductList prefers the query value.
                        openProductList(intent.data ?: continue, bundle, tagName)

                        return true
                    }

                    path == "favoripaylasimlistem" -> {

                        // The list id comes from absolute segment index 3, not relative to the
                        // keyword, so it needs at least four segments; otherwise the scan
                        // continues.
                        val favListId = intent.data?.pathSegments?.getOrNull(3) ?: continue
                        bundle.putString("listId", favListId)

                        val fragment = FavoriteListFragment()
                        fragment.arguments = bundle
                        showFragment(fragment, true)
                        keepTabOnBack = true

                        return true
                    }

                    path == "lcw-home" ->
                        if (intent.data == null ||
                            intent.data?.pathSegments == null
                        ) {
                            continue
                        } else {
                            bundle.putString("UNIVERSAL_LINK_URL", intent.dataString)

                            openProductList(intent.data!!, bundle, null)

                            return true
                        }

                    path == "elsiva" -> {

                        // Leaves the current screen through navigateBack before marking the home
                        // page as tagged and running the stylist check in openHomeTagged.
                        navigateBack()

                        val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("HOMETAG", true).apply()

                        openHomeTagged(bundle)

                        return true
                    }

                    path == "yeni-gelenler" ->
                        if (intent.data == null ||
                            intent.data?.pathSegments == null
                        ) {
                            continue
                        } else {
                            bundle.putString("UNIVERSAL_LINK_URL", intent.dataString)

                            openProductList(intent.data!!, bundle, null)

                            return true
                        }

                    path == "siparislerim" -> {

                        // Logged-in means a stored user id that parses to a non-zero Long; guests
                        // go to account entry. The other login-gated cases repeat this check.
                        val userId = ConfigHelper.getUserId(this)?.toLong()
                        if (userId != null && userId != 0L) {
                            val fragment = OrdersFragment()
                            showFragment(fragment, false)
                            keepTabOnBack = true
                        } else {
                            openAccountFragment(bundle, null)
                        }
                        return true
                    }

                    path == "uye-ol" -> {

                        val userId = ConfigHelper.getUserId(this)?.toLong()
                        if (userId != null && userId != 0L) {
                            openHome(bundle)
                        } else {
                            openRegister(bundle)
                        }
                        return true
                    }

                    path == "arama" ->
                        if (intent.data == null ||
                            intent.data!!.getQueryParameter("q") == null
                        ) {
                            continue
                        } else {
                            // Requires a q query parameter to be present; an empty q still opens
                            // search.
                            openSearch(intent.data!!.getQueryParameter("q") ?: continue)
                            return true
                        }

                    path == "degerlendirmelerim" -> {

                        val userId = ConfigHelper.getUserId(this)?.toLong()
                        if (userId != null && userId != 0L) {
                            val fragment = ProductCommentFragment()
                            fragment.arguments = bundle
                            showFragment(fragment, false)
                        } else {
                            openAccountFragment(bundle, null)
                        }
                        return true
                    }

                    path == "favorilistem" -> {

                        openFavorites(bundle)

                        return true
                    }

                    path == "kategori" ->
                        if (intent.data == null ||
                            intent.data?.pathSegments == null
                        ) {
                            continue
                        } else {
                            bundle.putString("UNIVERSAL_LINK_URL", intent.dataString)

                            openProductList(intent.data!!, bundle, null)

                            return true
                        }

                    path == "kombin" -> {
                        var combineId: String?
                        val pathList = intent.data?.pathSegments ?: continue
                        // The segment after "kombin" is a view key and the next one, if present, a
                        // combine id; /kombin/casual/42 opens the detail for id 42, /kombin/casual
                        // opens the list with view key "casual", and /kombin/42 opens nothing.
                        var combineOrViewKey = pathList.getOrNull(
                            pathList.indexOf(path) + 1
                        ) ?: continue

                        combineId = intent.data?.pathSegments?.getOrNull(pathList.indexOf(path) + 2)
                        if (combineId != null) {

                            var combineIdIsValid: Boolean = false
                            var combineOrViewKeyIsValid: Boolean = false
                            if (combineId.isEmpty()) {
                                combineIdIsValid = false
                            } else {
                                combineIdIsValid = combineId.matches(Regex("-?\\d+"))
                            }

                            if (combineOrViewKey.isEmpty() || combineOrViewKey.matches(Regex("-?\\d+"))) {
                                combineOrViewKeyIsValid = false
                            } else {
                                combineOrViewKeyIsValid = combineOrViewKey.trim().isNotEmpty()
                            }

                            if (combineIdIsValid && combineOrViewKeyIsValid) {
                                if (combineId.toInt() > 0) {
                                    bundle.putSerializable(
                                        "CombineKeyword_COMBINE_ITEM",
                                        CombineItem("", combineId.toInt())
                                    )

                                    val fragment =
                                        CombineDetailFragment()
                                    fragment.arguments = bundle
                                    showFragment(fragment, true)
                                }
                            }
                        } else if (combineOrViewKey.isNotEmpty() &&
                            !combineOrViewKey.matches(Regex("-?\\d+")) &&
                            combineOrViewKey.trim().isNotEmpty()
                        ) {
                            bundle.putString("CombineKeyword_VIEW_KEY", combineOrViewKey)
                            val fragment =
                                CombineListFragment()
                            fragment.arguments = bundle
                            showFragment(fragment, false)
                        }
                        // Set even when neither screen opened, so the final navigateBack is
                        // skipped, and the loop moves on to the remaining segments.
                        completedAction = true
                    }

                    path == "outlet" ->
                        if (intent.data == null ||
                            intent.data?.pathSegments == null
                        ) {
                            continue
                        } else {
                            bundle.putString("UNIVERSAL_LINK_URL", intent.dataString)
                            openProductList(intent.data!!, bundle, null)

                            return true
                        }

                    // Product links whose path also contains the mix-and-match segment are left to
                    // that case later in the scan.
                    path == "urun" ->
                        if (intent.data == null ||
                            intent.data!!.pathSegments == null ||
                            intent.data!!.pathSegments!!.contains("mix-and-match")
                        ) {
                            continue
                        } else {

                            // The second-to-last segment is the model id and the last the option
                            // id; for /urun/shirt/123/456 both are positive integers and the
                            // detail opens with model 123 and option 456. Any other shape returns
                            // false at once, skipping the final navigateBack.
                            val categoryId = intent.data!!.pathSegments.getOrNull(
                                intent.data!!.pathSegments.lastIndex - 1
                            )
                            val productId = intent.data!!.pathSegments.lastOrNull()

                            var categoryIdIsValid: Boolean = false
                            var productIdIsValid: Boolean = false

                            if (categoryId.isNullOrEmpty()) {
                                categoryIdIsValid = false
                            } else {
                                categoryIdIsValid = categoryId.matches(Regex("-?\\d+"))
                            }

                            if (productId.isNullOrEmpty()) {
                                productIdIsValid = false
                            } else productIdIsValid = productId.matches(Regex("-?\\d+"))

                            if (categoryIdIsValid && productIdIsValid && categoryId!!.toInt() > 0 && productId!!.toInt() > 0) {
                                openProductDetail(bundle, categoryId, productId)

                                return true
                            }

                            return false
                        }

                    path == "urun-grubu" ->
                        if (intent.data == null ||
                            intent.data?.pathSegments == null
                        ) {
                            continue
                        } else {
                            bundle.putString("UNIVERSAL_LINK_URL", intent.dataString)
                            openProductList(intent.data!!, bundle, null)

                            return true
                        }


                    path == "sepetim" -> {

                        openBasket()

                        return true
                    }

                    path == "sifre-belirle" -> {

                        // A missing RCode parameter becomes an empty token, and the reset screen
                        // still opens.
                        val token: String = intent.data?.getQueryParameter("RCode") ?: ""
                        openResetPassword(token)

                        return true
                    }

                    path == "emailvalidationcomplate" -> {

                        val activationCode: String = intent.data?.getQueryParameter("ActivationCode") ?: ""
                        openEmailValidation(activationCode)

                        return true
                    }

                    path == "mix-and-match" -> {

                        if (intent.data == null ||
                            intent.data?.pathSegments == null
                        ) {
                            continue
                        } else {
                            // Mirrors the product case: the last segment is the option id and the
                            // second-to-last the model id; both must be positive integers,
                            // otherwise false is returned without navigateBack.
                            val optionId = intent.data!!.pathSegments.lastOrNull()
                            val modelId = intent.data!!.pathSegments.getOrNull(
                                intent.data!!.pathSegments.lastIndex - 1
                            )

                            var optionIdIsValid: Boolean = false
                            var modelIdIsValid: Boolean = false

                            if (optionId.isNullOrEmpty()) {
                                optionIdIsValid = false
                            } else optionIdIsValid = optionId.matches(Regex("-?\\d+"))

                            if (modelId.isNullOrEmpty()) {
                                modelIdIsValid = false
                            } else modelIdIsValid = modelId.matches(Regex("-?\\d+"))

                            if (optionIdIsValid && modelIdIsValid && modelId!!.toInt() > 0 && optionId!!.toInt() > 0) {
                                openVelneRio(optionId, modelId)

                                return true
                            }

                            return false
                        }


                    }

                    path == "giris" -> {
                        val userId = ConfigHelper.getUserId(this)?.toLong()
                        if (userId != null && userId != 0L) {
                            openHome(bundle)
                        } else {
                            openAccountFragment(bundle, null)
                        }
                        return true
                    }

                    path == "hediye-kart" -> {

                        val userId = ConfigHelper.getUserId(this)?.toLong()
                        if (userId != null && userId != 0L) {
                            val fragment =
                                GiftCardFragmentV2()
                            fragment.arguments = bundle
                            showFragment(fragment, false)
                        } else {
                            openAccountFragment(bundle, 1886)
                        }

                        return true
                    }

                    path == "lcwpara" -> {

                        val userId = ConfigHelper.getUserId(this)?.toLong()
                        if (userId != null && userId != 0L) {
                            val fragment = BriroDexFragment()
                            fragment.arguments = bundle
                            showFragment(fragment, false)
                        } else {
                            openAccountFragment(bundle, null)
                        }
                        return true
                    }

                    path == "lp" -> {

                        val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("HOMETAG", true).apply()

                        // Forces the mobile flag: if isMobile is not already "1", another
                        // isMobile=1 is appended, so a link carrying isMobile=0 ends up with both
                        // values.
                        var endUrl = intent.data.toString()

                        if (intent.data?.getQueryParameter("isMobile") != "1") {
                            endUrl = intent.data!!.buildUpon().appendQueryParameter("isMobile", "1").build().toString()
                        }

                        openLandingPage(endUrl)

                        return true
                    }


                }
            }
        }

        // Reached only when no case returned; a "kombin" match skips navigateBack but still
        // returns false.
        if (!completedAction)
            navigateBack()
        return false
    }

    /**
     * Dispatches an incoming intent: web schemes go to handleUniversalLink, whose result is
     * ignored here; the "shortcuts" action picks a screen from the data string; other intents with
     * data are stored and routed as deep links; otherwise a previously stored link is read back
     * and routed.
     */
    fun handleIntent(intent: Intent?) {
        if (intent?.scheme == "https") {
            handleUniversalLink(intent)
        } else if (intent?.scheme == "http") {
            handleUniversalLink(intent)
        } else {
            if (intent?.action == "shortcuts") {

                // Shortcut names are compared with the data's toString, so missing data gives
                // "null" and matches none of them.
                if (intent?.data.toString() == "myOrders") {
                    // Moves to the account tab first and pushes OrdersFragment only for a
                    // logged-in user; guests stay on the account tab.
                    selectTab(4, false)
                    highlightTab(4)
                    val userId = ConfigHelper.getUserId(this)?.toLong()
                    if (userId != null && userId != 0L) {
                        val fragment = OrdersFragment()

                        showFragment(fragment, false)

                    }
                } else if (intent?.data.toString() == "favorites") {


                    selectTab(3, false)
                    highlightTab(3)

                } else if (intent?.data.toString() == "basket") {

                    openBasket()

                } else if (intent?.data.toString() == "search") {
                    val bundle = Bundle()
                    bundle.putString("page", "home")
                    FirebaseAnalytics.getInstance(this).logEvent("search_click", bundle)
                    Log.v("FIREBASE_LOG", "search_click" + "\t" + bundle)

                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(
                        "PREVIOUS_SCREEN",
                        "deeplink"
                    )
                    startActivity(intent)
                    // Activities started from this class use the same slide-in-from-top entry and
                    // static fade exit animations.
                    overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
                }
            } else if (intent?.data != null && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                // Intents relaunched from the recents list still carry their original data, so
                // they are excluded to avoid replaying an old link.
                val deepLink = intent.dataString

                // The link is written to DEEPLINK_URI before routing, and the intent's data is
                // cleared afterwards so handling the same intent again finds nothing.
                getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit()
                    .putString("DEEPLINK_URI", deepLink)
                    .apply()

                handleDeepLinkUri(intent.data, false)
                intent.data = null

            } else {
                // Consumes the stored link: a stored "null" or empty value is normalised to empty,
                // and the key is reset before routing so each stored link is read once.
                var deepLink =
                    getSharedPreferences("", Context.MODE_PRIVATE).getString("DEEPLINK_URI", "")

                if (deepLink == "null" || deepLink.isNullOrEmpty()) {
                    deepLink = ""
                }

                getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit()
                    .putString("DEEPLINK_URI", "")
                    .apply()

                if (deepLink != null) {
                    handleDeepLinkUri(Uri.parse(deepLink), false)
                }
            }
        }
    }

    /**
     * Routes an app deep link by its host. A fresh link with a host (isPending false) is only
     * posted as a sticky DeepLinkEvent and cached in pendingDeepLink before returning; the screen
     * opens when the link is replayed with isPending true, which clears the cache first. A null
     * uri does nothing, and a host matching no case opens nothing.
     */
    fun handleDeepLinkUri(deepLinkUri: Uri?, isPending: Boolean = false) {

        if (deepLinkUri != null) {
            if (deepLinkUri.host != null) {
                if (!isPending) {
                    EventBus.getDefault().postSticky(DeepLinkEvent(deepLinkUri))
                    pendingDeepLink = deepLinkUri
                }
                if (!isPending) {
                    return // deeplink cached
                } else {
                    // nulled deeplink if you no longer want it

                    pendingDeepLink = null
                }
            }

            var bundle =
                Bundle()
            // Screens given this bundle carry the deep-link marker that onBackPressed checks to
            // restore the tab bar.
            bundle.putBoolean("IS_OPENNED_VIA_DEEPLINK", true)
            bundle.putString("previousScreen", "deeplink")
            val deepLinkUrl = deepLinkUri.host

            if (deepLinkUrl == "pelriro") {
                val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
                editor.putBoolean("HOMETAG", true).apply()
                openHomeTagged(bundle)
            } else if (deepLinkUri.host == "shopFromStore") {
                // The cache is cleared before posting, and these events are not sticky, so only
                // subscribers registered at that moment react.
                pendingDeepLink = null
                EventBus.getDefault().post(ShopFromStoreEvent())

            } else if (deepLinkUri.host == "shopComeAndGet") {
                pendingDeepLink = null
                EventBus.getDefault().post(ShopComeAndGetEvent())

            } else if (deepLinkUri.host == "searchbyphoto") {
                // Image search opens only when the stored config JSON parses and has the
                // image-search flag true; a stored "null" or empty config, or no config type,
                // skips it without feedback.
                val gson = Gson()
                val sharedPreferences =
                    getSharedPreferences("", Context.MODE_PRIVATE)
                val value = sharedPreferences.getString("SharedConfig", "")
                val valor = if (value == "null" || value.isNullOrEmpty()) "" else value
                val json = ConfigTypeProvider.configType()
                var obj : GetConfigEntity? = null
                if (json != null && valor.isNotEmpty()) {
                    obj = gson.fromJson(valor, json)
                }


                if (obj != null && obj.isPhotoByImageSearchActive == true) {
                    val event_params = Bundle()
                    event_params.putString("event_action", "image")
                    event_params.putString("event_label", "home | searchbar")
                    FirebaseAnalytics.getInstance(this).logEvent("search_click", event_params)
                    Log.v("FIREBASE_LOG", "search_click" + "\t" + event_params)
                    val intent = Intent(
                        this,
                        SearchWithCameraActivity::class.java
                    )
                    // Request code 5555 has no case of its own in onActivityResult, so only the
                    // result-code cases there can react to this activity.
                    startActivityForResult(
                        intent,
                        5555
                    )

                    overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
                }

            } else if (deepLinkUri.host == "briroDex") {
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    val fragment =
                        BriroDexFragment()
                    fragment.arguments = bundle
                    showFragment(fragment, false)
                } else {
                    openAccountFragment(bundle, null)
                }
            } else if (deepLinkUri.host == "login") {
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    openHome(bundle)
                } else {
                    openAccountFragment(bundle, null)
                }

            } else if (deepLinkUri.host == "myOrders") {
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    val fragment = OrdersFragment()
                    showFragment(fragment, false)
                    keepTabOnBack = true
                } else {
                    openAccountFragment(bundle, null)
                }

            } else if (deepLinkUri.host == "register") {
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    openHome(bundle)
                } else {
                    openRegister(bundle)
                }
            } else if (deepLinkUri.host == "productComment") {
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    val fragment = ProductCommentFragment()
                    fragment.arguments = bundle
                    showFragment(fragment, false)
                } else {
                    openAccountFragment(bundle, null)
                }
            } else if (deepLinkUri.host == "favoritelistitems") {
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    openFavorites(bundle)
                } else {
                    openAccountFragment(bundle, null)
                }

            } else if (deepLinkUri.host == "product.list") {

                // The searchtag parameter goes into INSIDER_DATA as a one-element list whose
                // element is null when the parameter is absent.
                bundle.putStringArrayList(
                    "INSIDER_DATA",
                    arrayListOf(deepLinkUri.getQueryParameter("searchtag"))
                )
                openProductList(deepLinkUri, bundle, null)

            } else if (deepLinkUri.host == "shopping.cart") {
                openBasket()

            } else if (deepLinkUri.host == "product.detail") {
                // Both ids must be present, digits with an optional minus sign, and greater than
                // zero; modelId=12 with optionId=34 opens the detail with those values, while
                // optionId=0 opens nothing.
                val modelId = deepLinkUri.getQueryParameter("modelId")
                val optionId = deepLinkUri.getQueryParameter("optionId")
                var isProductDetailIdsValid = false

                if (modelId.isNullOrEmpty()
                    || optionId.isNullOrEmpty()
                ) {
                    isProductDetailIdsValid = false
                } else if (modelId.matches(Regex("-?\\d+"))
                    && optionId.matches(Regex("-?\\d+"))
                    && modelId.toInt() > 0
                    && optionId.toInt() > 0
                ) {
                    isProductDetailIdsValid = true
                }


                if (isProductDetailIdsValid) {
                    openProductDetail(bundle, modelId, optionId)
                }
            } else if (deepLinkUri.host == "search") {
                val query =
                    deepLinkUri.getQueryParameter("text")

                // A missing text parameter opens search with an empty query.
                openSearch(query ?: "")
            } else if (deepLinkUri.host == "support") {
                val fragment =
                    SupportFragment()
                fragment.arguments = bundle
                showFragment(fragment, true)
                keepTabOnBack = true
            } else if (deepLinkUri.host == "homepage") {
                openHome(bundle)
            } else if (deepLinkUri.host == "product.group") {
                // Missing or non-numeric ids become 0 rather than stopping the navigation.
                val productGroupId = deepLinkUri.getQueryParameter("productGroupId")?.toIntOrNull() ?: 0
                bundle.putInt("CATEGORY_ID_KEY", productGroupId)
                val genderId = deepLinkUri.getQueryParameter("genderId")?.toIntOrNull() ?: 0
                bundle.putInt("CATEGORY_GENDER_ID_KEY", genderId)
                val fragment = CategoryListFragment()
                fragment.arguments = bundle
                showFragment(fragment, true)
                keepTabOnBack = true
            } else if (deepLinkUri.host == "campaigns") {
                // This case counts the user as logged in when the stored id string is non-empty
                // and not "0", without parsing it to a number.
                if ((ConfigHelper.getUserId(this) == "0")
                        .not() and (ConfigHelper.getUserId(this)?.isNotEmpty() == true)
                ) {
                    val fragment =
                        CampaignFragment()
                    fragment.arguments = bundle
                    showFragment(fragment, false)
                    // Unlike most pushes here, this one leaves keepTabOnBack false.
                    keepTabOnBack = false
                } else {
                    openAccountFragment(bundle, null)
                }
            } else if (deepLinkUri.host == "category") {
                // Missing or non-numeric ids become 0 and missing tags become empty strings before
                // the product list opens.
                val categoryId = deepLinkUri.getQueryParameter("categoryId")?.toIntOrNull() ?: 0
                bundle.putInt("CATEGORY_ID", categoryId)
                val genderId = deepLinkUri.getQueryParameter("genderId")?.toIntOrNull() ?: 0
                bundle.putInt("CATEGORY_GENDER_ID_KEY", genderId)
                val productGroupId = deepLinkUri.getQueryParameter("productGroupId")?.toIntOrNull() ?: 0
                bundle.putInt("CATEGORY_PRODUCT_GROUP_ID_KEY", productGroupId)
                val tag = deepLinkUri.getQueryParameter("tag") ?: ""
                bundle.putString("tag", tag)
                val searchTag = deepLinkUri.getQueryParameter("searchtag") ?: ""
                bundle.putString("searchtag", searchTag)
                openProductListFragment(bundle)
            } else if (deepLinkUri.host == "combine.list") {
                var viewKey = deepLinkUri.getQueryParameter("viewKey")
                viewKey = viewKey?:""
                bundle.putString("CombineKeyword_VIEW_KEY", viewKey)
                val fragment = CombineListFragment()
                fragment.arguments = bundle
                showFragment(fragment, false)
            } else if (deepLinkUri.host == "combine.detail") {
                // Opens the detail only when combineId parses as an Int; unlike the universal-link
                // path, zero and negative ids are accepted.
                val combineId = deepLinkUri.getQueryParameter("combineId")
                val combineIdInt = combineId?.toIntOrNull()
                if(combineId != null && combineIdInt != null) {
                    bundle.putSerializable(
                        "CombineKeyword_COMBINE_ITEM",
                        CombineItem("", combineIdInt)
                    )
                    val fragment = CombineDetailFragment()
                    fragment.arguments = bundle
                    showFragment(fragment, true)
                }
            } else if (deepLinkUri.host == "mixandmatch") {

                // Same validation as product.detail; openVelneRio takes the option id first.
                val modelId = deepLinkUri.getQueryParameter("modelId")
                val optionId = deepLinkUri.getQueryParameter("optionId")
                var isVelneRioModelIdsValid = false

                if (modelId.isNullOrEmpty()
                    || optionId.isNullOrEmpty()
                ) {
                    isVelneRioModelIdsValid = false
                } else if (modelId.matches(Regex("-?\\d+"))
                    && optionId.matches(Regex("-?\\d+"))
                    && modelId.toInt() > 0
                    && optionId.toInt() > 0
                ) {
                    isVelneRioModelIdsValid = true
                }
                if(isVelneRioModelIdsValid) {
                    openVelneRio(optionId, modelId)
                }
            } else if (deepLinkUri.host == "resetPassword") {
                val token = deepLinkUri.getQueryParameter("RCode") ?: ""
                openResetPassword(token)
            } else if (deepLinkUri.host == "emailvalidationcomplate") {
                val activationCode = deepLinkUri.getQueryParameter("ActivationCode") ?: ""

                openEmailValidation(activationCode)
            } else if (deepLinkUri.host == "landing.page") {
                // Marks the home page as tagged even without a viewKey; the landing page itself
                // opens only for a non-empty viewKey, placed in the path of a fixed web address
                // with isMobile=1.
                val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
                editor.putBoolean("HOMETAG", true).apply()
                val viewKey = deepLinkUri.getQueryParameter("viewKey")
                if (!viewKey.isNullOrEmpty()) {
                    openLandingPage("https://www.shop.example/tr-TR/TR/lp/$viewKey?isMobile=1")
                }
            } else if (deepLinkUri.host == "brands") {

                // Opens the newer category list with its init argument set to brands.
                bundle.putString("init", "brands")
                val fragment = CategoryV2ListFragment()
                fragment.arguments = bundle
                showFragment(fragment, false)

            } else if (deepLinkUri.host == "MyFavoriList" || deepLinkUri.host == "myFavoriteList") {
                // Both spellings of the host open the same list; a missing Id is stored as null.
                val listId = deepLinkUri.getQueryParameter("Id")
                bundle.putString("listId",listId)
                val fragment = FavoriteListFragment()
                fragment.arguments = bundle
                showFragment(fragment, true)
                keepTabOnBack = true
            } else if (deepLinkUri.host == "digitalgiftcard"){
                // Guests go to NonUserOrderActivity with request code 3823, and a RESULT_OK from
                // it opens GiftCardFragment in onActivityResult.
                val userId = ConfigHelper.getUserId(this)?.toLong()
                if (userId != null && userId != 0L) {
                    val fragment = GiftCardFragment()
                    fragment.arguments = bundle
                    showFragment(fragment, false)
                } else {
                    val intent = Intent(this, NonUserOrderActivity::class.java)
                    intent.putExtra("signUp", false)
                    startActivityForResult(intent, 3823)
                    overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
                }
            } else if (deepLinkUri.host == "takeStepandWin") {

                // Needs Android 10 or later plus the activity permission checked by StylistUtils;
                // failing either, or without a login, account entry opens with request code 1887.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && StylistUtils.hasActivityPermission(this)) {
                    val userId = ConfigHelper.getUserId(this)?.toLong()
                    if (userId != null && userId != 0L) {
                        // The step day from the application config is stored as text, so a missing
                        // value becomes the string "null".
                        val stepDay = LcwApplication.configEntity?.stepAndWin?.stepAndWinDay
                        bundle.putString("stepDay", stepDay.toString())

                        val currentUserId = ConfigHelper.getUserId(this)?.toLong()
                        if (currentUserId != null && currentUserId != 0L) {
                            EventBus.getDefault().postSticky(StepAndWinEvent())
                        } else {
                            openAccountFragment(bundle, 1887)
                        }
                    } else {
                        openAccountFragment(bundle, 1887)
                    }
                } else {
                    openAccountFragment(bundle, 1887)
                }
            }

        }
    }

    /**
     * Chooses the favourites version with the same country rule as createFragment, pushes it with
     * a back-stack entry and keeps the tab for the next back press.
     */
    fun openFavorites(bundle: Bundle) {

        val countryId = applicationContext.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        val fragment = if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") {
            FavoritesV1Fragment()
        } else {
            FavoritesV2Fragment()
        }
        fragment.arguments = bundle
        showFragment(fragment, true)
        keepTabOnBack = true
    }

    /**
     * Pushes a new home fragment onto the current stack rather than switching to the home tab.
     */
    fun openHome(bundle: Bundle) {

        val fragment =
            HomeV2Fragment()
        fragment.arguments = bundle
        showFragment(fragment, true)
        keepTabOnBack = true
    }

    /**
     * Switches to and highlights the home tab without recording history.
     */
    fun resetToHomeTab() {

        selectTab(0, false)
        highlightTab(0)
    }

    /**
     * The basket runs as a separate activity with basketRequestCode; the tab bar keeps its
     * previous stack, and onActivityResult realigns the tabs when the basket returns.
     */
    fun openBasket() {
        val bundle = Bundle()

        FirebaseAnalytics.getInstance(this).logEvent("tabbar_shoppincart", bundle)
        Log.v("FIREBASE_LOG", "tabbar_shoppincart" + "\t" + bundle)

        val intent =
            Intent(this, BasketActivity::class.java)
        intent.putExtra("PREVIOUS_SCREEN", "deeplink")
        startActivityForResult(intent, basketRequestCode)
        overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
    }

    /**
     * Uses its own bundle, so the screen receives only AUTH_CODE and no deep-link marker.
     */
    fun openEmailValidation(activationCode: String) {

        val bundle =
            Bundle()
        val fragment =
            EmailValidationFragment()
        bundle.putString("AUTH_CODE", activationCode)
        fragment.arguments = bundle
        showFragment(fragment, false)
        keepTabOnBack = true
    }

    /**
     * Stores the first id as modelId and the second as optionId, each 0 if it does not parse;
     * universal links pass the category and product segments in that order. Country "1", or no
     * usable country, gets ProductDetailV2Fragment.
     */
    fun openProductDetail(bundle: Bundle, categoryId: String?, productId: String?) {
        bundle.putInt(
            "modelId",
            categoryId?.toIntOrNull() ?: 0
        )
        bundle.putInt(
            "optionId",
            productId?.toIntOrNull() ?: 0
        )

        val countryId = getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        val fragment = if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") {
            ProductDetailV2Fragment()
        } else {
            ProductDetailFragment()
        }
        fragment.arguments = bundle
        showFragment(fragment, true)
        keepTabOnBack = true
    }

    /**
     * The category id comes from id, then newdiscountid, then newarrivalid, each later one winning
     * only when it parses; id=5, newdiscountid=7 and newarrivalid=9 gives 9, id=5 with
     * newarrivalid=abc stays 5, and no usable id gives 0.
     */
    fun openProductList(
        deepLinkUri: Uri,
        bundle: Bundle,
        givenSearchTag: String?
    ) {
        var categoryId = deepLinkUri.getQueryParameter("id")
            ?.toIntOrNull() ?: 0

        val newDiscountId = deepLinkUri.getQueryParameter("newdiscountid")
        if (newDiscountId != null) {
            categoryId = newDiscountId.toIntOrNull() ?: categoryId
        }

        val newArrivalId = deepLinkUri.getQueryParameter("newarrivalid")
        if (newArrivalId != null) {
            categoryId = newArrivalId.toIntOrNull() ?: categoryId
        }

        bundle.putInt("CATEGORY_ID", categoryId)

        val tag = deepLinkUri.getQueryParameter("tag") ?: ""
        bundle.putString("tag", tag)
        // A searchtag query parameter wins over the tag passed by the caller, and both missing
        // give an empty string.
        val searchTag = deepLinkUri.getQueryParameter("searchtag") ?: (givenSearchTag ?: "")
        bundle.putString("searchtag", searchTag)
        openProductListFragment(bundle)
    }

    /**
     * Adds the default list title and picks the V2 list for country "1" or no usable country; the
     * push uses addToBackStack false.
     */
    fun openProductListFragment(bundle: Bundle) {
        bundle.putString(
            "CATEGORY_TITLE",
            getString(R.string.productList)
        )

        val countryId = getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        val fragment = if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") {
            ProductListV2Fragment()
        } else {
            ProductListFragment()
        }

        fragment.arguments = bundle
        showFragment(fragment, false)

    }

    /**
     * Request codes become argument flags: 1885 sets FROM_DIGITAL_STYLIST_DEEPLINK, 1886
     * DigitalGiftCard and 1887 StepUpWin; null or any other code adds no flag.
     */
    fun openAccountFragment(deepLinkBundle: Bundle, requestCode: Int?) {
        val fragment =
            AccountEntryFragment()
        if (requestCode == 1885) deepLinkBundle.putBoolean(
            "FROM_DIGITAL_STYLIST_DEEPLINK",
            true
        )
        else if (requestCode == 1886) {
            deepLinkBundle.putBoolean("DigitalGiftCard", true)
        } else if (requestCode == 1887) {
            deepLinkBundle.putBoolean("StepUpWin", true)
        }
        fragment.arguments = deepLinkBundle
        showFragment(fragment, true)

        keepTabOnBack = true

    }

    /**
     * Opens account entry in register mode through IS_REGISTER; unlike openAccountFragment it
     * leaves keepTabOnBack unchanged.
     */
    fun openRegister(deeplinkBundle: Bundle) {

        val fragment =
            AccountEntryFragment()
        deeplinkBundle.putBoolean("IS_REGISTER", true)
        fragment.arguments = deeplinkBundle
        showFragment(fragment, false)


    }

    /**
     * Uses a fresh bundle holding only TOKEN, so no deep-link marker is passed.
     */
    fun openResetPassword(token: String) {

        val bundle =
            Bundle()
        val fragment =
            ResetPasswordFragment()
        bundle.putString("TOKEN", token)
        fragment.arguments = bundle
        showFragment(fragment, false)
        keepTabOnBack = true
    }

    /**
     * Logs the search click, then starts SearchActivity with the query and a deeplink
     * previous-screen marker; an empty query is passed as it is.
     */
    fun openSearch(query: String) {
        val event_params = Bundle()
        event_params.putString("page", "home")
        FirebaseAnalytics.getInstance(this).logEvent("search_click", event_params)
        Log.v("FIREBASE_LOG", "search_click" + "\t" + event_params)
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("searchText", query)
        intent.putExtra("PREVIOUS_SCREEN", "deeplink")
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
    }

    /**
     * Null ids are left out of the bundle, while the mix-and-match flag is always set.
     */
    fun openVelneRio(productOptionId: String?, productModelId: String?) {

        val bundle =
            Bundle()

        if (productOptionId != null)
            bundle.putString(
                "CombineKeyword_SHOP_TO_LOOK_OPTION_ID",
                productOptionId
            )
        if (productModelId != null)
            bundle.putString(
                "SHOP_TO_LOOK_MODEL_ID",
                productModelId
            )
        bundle.putBoolean("SHOP_TO_LOOK_IS_MIX_AND_MATCH", true)

        val fragment =
            ShopToLookFragment()

        fragment.arguments = bundle

        showFragment(fragment, true)
    }

    /**
     * The landing URL travels under the spanType key, with a fixed toolbar title string.
     */
    fun openLandingPage(landingUrl: String) {

        val bundle =
            Bundle()
        bundle.putString(
            "spanType",
            landingUrl
        )

        bundle.putString("toolbarTitle", getString(R.string.lcwIdeathon))
        val fragment = WebContentFragment()
        fragment.arguments = bundle
        showFragment(fragment, true)
    }

    /**
     * Pops with keepTabOnBack forced to true; setNavigatorStateOn lets the caller choose the
     * value.
     */
    override fun setNavigatorState() {
        navigator?.popFragment(true)
    }

    fun setNavigatorStateOn(b: Boolean) {
        navigator?.popFragment(b)
    }


    /**
     * Leaves through navigateBack first and then posts a sticky HomeReturnEvent, so a subscriber
     * registering later still receives it.
     */
    fun returnToHome() {
        navigateBack()
        EventBus.getDefault().postSticky(HomeReturnEvent())
    }

    fun getNavigationBottom(): TabLayout {
        return findViewById(R.id.navigationBottom)
    }

    fun hideTabBar() {
        getNavigationBottom().visibility = View.GONE
    }

    fun showTabBar() {
        getNavigationBottom().visibility = View.VISIBLE
    }

    /**
     * The cast requires the tab bar's parent to be a CoordinatorLayout.
     */
    fun attachBottomNavBehavior() {

        val layoutParams: CoordinatorLayout.LayoutParams =
            getNavigationBottom().layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = BottomNavigationViewBehavior()
    }

    /**
     * The bar's translation is reset before the behaviour is removed, so it is not left where the
     * behaviour last moved it.
     */
    fun detachBottomNavBehavior() {
        // Unbind layout parameters from Bottom Navigation View
        resetTranslation(
            getNavigationBottom()
        )
        val layoutParams: CoordinatorLayout.LayoutParams =
            getNavigationBottom().layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = null
    }

    /**
     * Shows the basket badge on tab 2 only for a positive count but always writes the count as
     * text, so a zero badge is hidden rather than cleared. The count is also copied into the
     * application's retryCount field.
     */
    @Subscribe
    fun updateBasketCount(data: CartCountEvent) {
        if (data.count > 0) {
            findViewById<TabLayout>(R.id.navigationBottom).getTabAt(2)?.customView?.findViewById<BaseTextViewRegular>(
                R.id.notificationsBadgeTextView
            )?.visibility = View.VISIBLE

        } else {
            findViewById<TabLayout>(R.id.navigationBottom).getTabAt(2)?.customView?.findViewById<BaseTextViewRegular>(
                R.id.notificationsBadgeTextView
            )?.visibility = View.GONE
        }
        LcwApplication.retryCount = data.count
        findViewById<TabLayout>(R.id.navigationBottom).getTabAt(2)?.customView?.findViewById<BaseTextViewRegular>(
            R.id.notificationsBadgeTextView
        )?.text = data.count.toString()

    }

    /**
     * Same badge logic for the favourites tab at position 3, without the copy into the
     * application.
     */
    @Subscribe
    fun updateFavCount(favData: FavoriteCountEvent) {

        if (favData.count > 0) {
            findViewById<TabLayout>(R.id.navigationBottom).getTabAt(3)?.customView?.findViewById<BaseTextViewRegular>(
                R.id.notificationsBadgeTextView
            )?.visibility = View.VISIBLE

        } else {
            findViewById<TabLayout>(R.id.navigationBottom).getTabAt(3)?.customView?.findViewById<BaseTextViewRegular>(
                R.id.notificationsBadgeTextView
            )?.visibility = View.GONE
        }
        findViewById<TabLayout>(R.id.navigationBottom).getTabAt(3)?.customView?.findViewById<BaseTextViewRegular>(
            R.id.notificationsBadgeTextView
        )?.text = favData.count.toString()

    }

    /**
     * The basket request (2222) is handled on its own and returns early. For every other request,
     * result codes 5, 2345 and 23456 are checked ahead of request codes, so those results act the
     * same whatever activity produced them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK from the basket resets to the home tab and forgets tab history.
                selectTab(0, false)
                highlightTab(0)
                tabStack?.history?.clear()
            }
            // Sepetten dönünce aktif stack'in tabı seçilip stack köküne kadar geri alınır
            for (i in 0..3) {
                val stack = navigator?.stackAt(i)
                if (stack != null && stack == navigator?.currentStack()) {
                    // The listener is detached so this programmatic selection does not run
                    // selectTab, and each pop consumes keepTabOnBack the way a back press does.
                    findViewById<TabLayout>(R.id.navigationBottom).removeOnTabSelectedListener(
                        this
                    )
                    findViewById<TabLayout>(R.id.navigationBottom).selectTab(
                        findViewById<TabLayout>(R.id.navigationBottom).getTabAt(if (i < 2) i else i + 1)
                    )
                    while (navigator?.isRootFragment() == false) {
                        navigator?.popFragment(keepTabOnBack)
                        keepTabOnBack = false
                    }
                    findViewById<TabLayout>(R.id.navigationBottom).addOnTabSelectedListener(this)
                }
            }
            return
        }

        // Result 5 leaves through navigateBack and posts HomeReturnEvent.
        if (resultCode == 5) {
            returnToHome()
        } else if (requestCode == 3823) {
            if (resultCode == RESULT_OK) {
                val givenDeepLinkBundle =
                    Bundle()
                givenDeepLinkBundle.putBoolean("IS_OPENNED_VIA_DEEPLINK", true)
                givenDeepLinkBundle.putString("previousScreen", "deeplink")
                val fragment =
                    GiftCardFragment()
                fragment.arguments = givenDeepLinkBundle
                showFragment(fragment, false)
            }
        } else if (resultCode == 2345) {
            navigateBack()
        } else if (requestCode == 1885 && resultCode == RESULT_OK) {
            val bundle =
                Bundle()
            bundle.putBoolean("IS_OPENNED_VIA_DEEPLINK", true)
            bundle.putString("previousScreen", "deeplink")
            EventBus.getDefault().postSticky( StylistEvent())

        } else if (resultCode == RESULT_OK && requestCode == 3333) {
            // Request 3333 carries a spoken query under SPEECH_QUERY in the result extras; search
            // opens only when it is present.
            if (data != null) {
                val extra = data.extras
                if (extra != null) {
                    val searchKeyword: String? = extra.getString("SPEECH_QUERY")

                    if (searchKeyword != null) {
                        openSearch(searchKeyword)
                    }
                }
            }
        } else if (resultCode == 23456) {
            // Moves to home, then forwards the returned deeplinkUrl, or an empty string, as a
            // DeepLinkUrlEvent, which handleDeepLinkUri caches when the URL has a host.
            resetToHomeTab()
            EventBus.getDefault().post(DeepLinkUrlEvent(data?.getStringExtra("deeplinkUrl") ?: ""))
        } else if (requestCode == 1888) {
            // Request 1888 only broadcasts a sticky ActivityResultEvent, whatever the result code.
            EventBus.getDefault().postSticky(ActivityResultEvent())
        }
    }

    companion object {
        @JvmField
        var isFirstLaunch = false

        @JvmField
        var falseFlag: Boolean? = false
    }
}
