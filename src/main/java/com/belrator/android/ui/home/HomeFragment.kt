/*
 * Builds and drives the home screen list by filling the shared `items` list that backs HomeAdapter
 * with ItemRecyclerHome rows: welcome text, story banners, search rows, show-case banners,
 * warehouse banners and horizontal banners. It routes taps on those rows to search activities,
 * product-list, category or web-content fragments, or the come-and-get-it-now activity.
 * onActivityCreated attaches the adapter, starts loadHomeData the first time and subscribes
 * observers to the view model's LiveData. An AppStateEvent from EventBus rebuilds the rows in a
 * fixed order: buildHomeItems, then savedItems, then addV2BannerView, then a refresh. Many
 * branches re-read a JSON config and a country id from SharedPreferences at the moment they run.
 */
package com.belrator.android.ui.home

import account.AccountStatus
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import bannerproduct.BannerProductFragment
import categorymenu.CategoryMenuFragment
import categorypage.CategoryFragment
import combine.CombineProductsFragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belrator.android.LcwApplication
import com.belrator.android.R
import com.belrator.android.base.BaseActivity
import com.belrator.android.model.home.ItemRecyclerHome
import com.belrator.android.model.home.NotificationText
import com.belrator.android.model.home.WelcomeText
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.LastOrderStatusValue
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.ShowCaseBanner
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.CategoryMenu
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.pelriro.PelriRoHelper
import com.belrator.android.ui.home.comeandgetnow.ComeAndGetItNowActivity
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import com.belrator.android.ui.search.SearchActivity
import com.belrator.android.ui.search.SearchWithSpeechActivity
import com.belrator.android.ui.search.barcodesearch.SearchWithBarcodeActivity
import com.belrator.android.ui.search.camerasearch.SearchWithCameraActivity
import com.pelteno.insider.Insider
import config.getConfigType
import databinding.FragmentHomeBinding
import events.AppStateEvent
import events.CustomerLastOrderEvent
import events.DeepLinkEvent
import events.UrgentDeliveryEvent
import extensions.resolve
import helper.ConfigHelper
import helper.ProductBundleMapper
import homepage.BaseVmFragment
import homepage.ClickAndCollectBannerListener
import homepage.FastDeliveryBannerListener
import homepage.HomeObserver
import homepage.HomeRefreshObservers
import homepage.ShowCaseObservers
import lastorder.LastOrderStatusDialogFragment
import lastorder.OrderDetailListener
import listener.BannerListener
import listener.BarcodeListener
import listener.CategoryListener
import listener.CategoryV2Listener
import listener.GetNowListener
import listener.HorizontalBannerListener
import listener.ItemClickListener
import listener.SearchListener
import listener.SearchV2Listener
import listener.SelectWarehouseListener
import listener.ShowCaseBannerListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import outlet.OutletHomeFragment
import overlay.FilterClickListener
import screens.ScreenTracker
import shared.CategoryMenuObservers
import shared.LoadingStateObservers
import tracking.AdjustTracker
import ui.HomeAdapter
import ui.HomeBannerType
import units.UnitConverter
import views.disableFor
import warehouse.WarehouseTypeParameterBearer
import webcontent.WebContentFragment

/**
 * Implements the category and order-detail listener interfaces so that category rows and the
 * last-order dialog can call back into this fragment. The dialog is wired to it through
 * parentListener in showLastOrderStatusDialog.
 */
class HomeFragment : BaseVmFragment<HomeViewModel, FragmentHomeBinding>(), CategoryListener, CategoryV2Listener, OrderDetailListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override val layoutId: Int = R.layout.fragment_home
    override val viewModelClass: Class<HomeViewModel> = HomeViewModel::class.java
    /**
     * Row list for the screen. The same list object is handed to HomeAdapter on the next lines,
     * and rows are rebuilt in place with clear and add, so refreshRecyclerView must follow any
     * rebuild for the list to redraw.
     */
    val items = arrayListOf<ItemRecyclerHome>()
    var bannerList = arrayListOf<Banner>()
    /**
     * Read by the get-now row in buildHomeItems and by addV2BannerView, which picks the first
     * FAST_DELIVERY_BANNER and the first CLICK_AND_COLLECT_BANNER entry from it.
     */
    var omniBannerList = arrayListOf<OmniBanner>()
    /**
     * Wrapped by the horizontal row in addV2BannerView, which adds that row only when this list is
     * non-empty.
     */
    var horizontalBannerList = arrayListOf<HorizontalShowCaseBanner>()
    var adapter = HomeAdapter(items)
    /**
     * When false, a story banner tap still opens a web page if the banner name is a valid URL.
     * Otherwise it only opens combine-products banners whose type and name are both non-null.
     */
    var isBannerClickEnabled: Boolean = true
    /**
     * The same gate as isBannerClickEnabled, applied to show-case banner taps.
     */
    var isShowCaseClickEnabled: Boolean = true
    /**
     * Rows appended after the buildHomeItems rows on every AppStateEvent rebuild. onCategoryClick
     * also searches this list to compute a tracking position.
     */
    var savedItems = arrayListOf<ItemRecyclerHome>()
    /**
     * A single instance that every openComeAndGetItNow call mutates and then puts into the intent
     * extra. The warehouse type and urgency set by the last call stay on it.
     */
    var warehouseParameter = WarehouseTypeParameterBearer()
    /**
     * Built lazily: buildHomeItems creates it without a notification text only when it is still
     * null, so an earlier buildWelcomeText result is reused.
     */
    var welcomeText: WelcomeText? = null
    var showCaseItem: ItemRecyclerHome? = null
    var voiceSearchItem: ItemRecyclerHome? = null
    var searchBarItem: ItemRecyclerHome? = null
    /**
     * A 6000 ms countdown with 1000 ms ticks. The ticks do nothing, and at the end the overlay
     * view is hidden.
     */
    val autoScrollTimer = object : CountDownTimer(6000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            binding.overlayView.isVisible = false
        }
    }

    /**
     * EventBus subscriber. It refetches the last order only while the LASTORDERACTIVE handler is
     * enabled, and otherwise the event is ignored.
     */
    @Subscribe
    fun customerLastOrderEvent(customerLastOrderEvent: CustomerLastOrderEvent) {
        if (LcwApplication.isHandlerEnabled("LASTORDERACTIVE")) {
            viewModel.fetchLastOrder()
        }
    }

    /**
     * Appends rows to `items` without clearing it, so callers clear first, as
     * onEvent(AppStateEvent) does. The order is: welcome text, story banners when present, two
     * search rows when SEARCHACTIVE is on, show-case when non-empty, the get-now row for guests on
     * launchCount 0 outside country "1", and the home row when launchCount is 1. Finally it stores
     * the share URL and registers two observers.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun buildHomeItems() {
        // A first build with no welcome text yet produces a greeting with no notification text.
        if (welcomeText == null) {
            buildWelcomeText(null)
        }
        val welcomeMessageItem = ItemRecyclerHome(welcomeText)
        items.add(welcomeMessageItem)
        // Gives each story banner a 1-based accessibility label. For example, index 0 becomes the
        // swipe-stories string + "1" + the button string, and index 2 uses "3".
        viewModel.banners.value?.forEachIndexed { index, banner ->
            banner.contentDesc =
                resolve(R.string.accessibilitySwipeStories) + (index + 1) + resolve(R.string.accessibilityButton)
        }
        viewModel.banners.value?.let { banners ->
            val bannerListener = object : BannerListener {
                override fun onBannerClick(banner: Banner) {
                    // A banner whose name is itself a valid URL opens in web content, whatever the
                    // click flag is. An absent name is checked as "", which is not a valid URL.
                    if (URLUtil.isValidUrl(banner.name ?: "")) {
                        openIdeathon(banner.name)
                    } else {
                        if (isBannerClickEnabled) {
                            if (banner.instanceType == "IDEATHON_BANNER") {
                                // A stored value of "null" or an empty value becomes "", which
                                // skips Gson parsing. Parsing also needs getConfigType to return a
                                // type, so ideathonUrl can end up null when either is missing.
                                val configJson = requireContext().getSharedPreferences("", 0)
                                    .getString("SharedConfig", "")
                                    .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
                                val configType = getConfigType()
                                val configEntity = if (configType != null && configJson.isNotEmpty())
                                    Gson().fromJson<GetConfigEntity>(configJson, configType) else null
                                openIdeathon(configEntity?.ideathonUrl)
                            } else {
                                if (banner.instanceType == "COMBINE_PRODUCTS_BANNER") {
                                    openCombineProducts(banner.name)
                                } else {
                                    openBannerProductList(banner.name, banner.url)
                                    // Tracked as a "Story" click. The position is indexOf in the
                                    // banner list, which is the index of the first equal banner.
                                    ProductBundleMapper.trackBannerClick(
                                        context,
                                        null,
                                        banner.name,
                                        "Story",
                                        banners.indexOf(banner),
                                        banner.imageUrl
                                    )
                                }
                            }
                        } else {
                            // Path taken while banner clicks are disabled: only combine-products
                            // banners with a non-null type and name still open, and every other
                            // tap is dropped.
                            val instanceType = banner.instanceType
                            val name = banner.name
                            if ((instanceType != null) && (name != null)) {
                                if ((instanceType == "COMBINE_PRODUCTS_BANNER")) {
                                    openCombineProducts(name)
                                }
                            }
                        }
                    }
                }
            }
            val bannerItem = ItemRecyclerHome(banners, bannerListener)
            items.add(bannerItem)
        }
        val countryContext = context
        // Null when the fragment has no context. A stored "null" or empty value falls back to "1",
        // the same default as a missing key.
        val countryId = if (countryContext == null) null else countryContext.getSharedPreferences("", 0)
            .getString("DEFAULT_COUNTRY_ID", "1")
            .let { if (it == "null" || it.isNullOrEmpty()) "1" else it }
        val photoContext = context
        // True only with country id "1", an attached context and a parsed config whose
        // isPhotoByImageSearchActive is true. A missing or unparsable config gives false.
        val photoSearchActive = countryId == "1" && if (photoContext == null) {
            false
        } else {
            val configJson = photoContext.getSharedPreferences("", 0).getString("SharedConfig", "")
                .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
            val configType = getConfigType()
            val configEntity = if (configType != null && configJson.isNotEmpty())
                Gson().fromJson<GetConfigEntity>(configJson, configType) else null
            configEntity?.isPhotoByImageSearchActive == true
        }
        // With photo search on, the search row gets a SearchV2Listener that adds a camera action.
        // Otherwise it gets a SearchListener whose voice, barcode and text taps also send an
        // Adjust event when the country id is "1".
        voiceSearchItem = if (photoSearchActive) {
            ItemRecyclerHome(object : SearchV2Listener {

                override fun onVoiceSearchClick(view: View) {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("event_action", "voice")
                        bundle.putString("event_label", "home | searchbar")
                        FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
                        Log.v("FIREBASE_LOG", "search_click\t$bundle")
                    }
                    val intent = Intent(context, SearchWithSpeechActivity::class.java)
                    // Each search screen is started with its own request code (3333 voice, 4444
                    // barcode, 1111 text, 5555 camera), so its result can be told apart when it
                    // returns to this fragment.
                    startActivityForResult(intent, 3333)
                }

                override fun onBarcodeSearchClick(view: View) {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("event_action", "barcode")
                        bundle.putString("event_label", "home | searchbar")
                        FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
                        Log.v("FIREBASE_LOG", "search_click\t$bundle")
                    }
                    val intent = Intent(context, SearchWithBarcodeActivity::class.java)
                    startActivityForResult(intent, 4444)
                    activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static);
                }

                override fun onCameraSearchClick(view: View) {
                    openCameraSearch()
                }

                override fun onTextSearchClick(view: View) {
                    view.disableFor(1000)
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("event_action", "text")
                        bundle.putString("event_label", "home | searchbar")
                        FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
                        Log.v("FIREBASE_LOG", "search_click\t$bundle")
                    }
                    val intent = Intent(context, SearchActivity::class.java)
                    intent.putExtra("PREVIOUS_SCREEN", "HOME")
                    startActivityForResult(intent, 1111)
                    // The slide transition is applied only when the context is a HomeActivity. In
                    // any other host, SearchActivity opens with the default animation.
                    if(context is HomeActivity) {
                        (context as HomeActivity).overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
                    }
                }

                override fun isSpeechEnabled(): Boolean {
                    // requireContext throws if the fragment is detached, so this relies on the
                    // adapter asking only while the row is shown.
                    val configJson = requireContext().getSharedPreferences("", 0).getString("SharedConfig", "")
                        .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
                    val configType = getConfigType()
                    val configEntity = if (configType != null && configJson.isNotEmpty())
                        Gson().fromJson<GetConfigEntity>(configJson, configType) else null
                    // Speech defaults to on when the config or any nested setting is missing. It
                    // still also requires PelriRoHelper to report enabled.
                    val speechToText = configEntity?.pageSettings?.searchPage?.speechToText ?: true
                    return PelriRoHelper.isEnabled(context) && speechToText
                }
            })
        } else {
            ItemRecyclerHome(object : SearchListener {

                override fun onVoiceSearchClick(view: View) {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("event_action", "voice")
                        bundle.putString("event_label", "home | searchbar")
                        FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
                        Log.v("FIREBASE_LOG", "search_click\t$bundle")
                    }
                    val adjustContext = context
                    // True only when a context is attached and the country id resolves to "1",
                    // where a missing, "null" or empty stored value also counts as "1". The Adjust
                    // event is skipped in every other case.
                    val isLocalDelivery = if (adjustContext == null) false else adjustContext
                        .getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
                        .let { if (it == "null" || it.isNullOrEmpty()) "1" else it } == "1"
                    if (isLocalDelivery && adjustContext != null) {
                        AdjustTracker.trackEvent("ADJUST_EVENT_TOKEN", adjustContext, "event_action", "voice", "event_label", "home | searchbar")
                    }
                    val intent = Intent(context, SearchWithSpeechActivity::class.java)
                    startActivityForResult(intent, 3333)
                }

                override fun onBarcodeSearchClick(view: View) {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("event_action", "barcode")
                        bundle.putString("event_label", "home | searchbar")
                        FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
                        Log.v("FIREBASE_LOG", "search_click\t$bundle")
                    }
                    val adjustContext = context
                    val isLocalDelivery = if (adjustContext == null) false else adjustContext
                        .getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
                        .let { if (it == "null" || it.isNullOrEmpty()) "1" else it } == "1"
                    if (isLocalDelivery && adjustContext != null) {
                        AdjustTracker.trackEvent("ADJUST_EVENT_TOKEN", adjustContext, "event_action", "barcode", "event_label", "home | searchbar")
                    }
                    val intent = Intent(context, SearchWithBarcodeActivity::class.java)
                    startActivityForResult(intent, 4444)
                    activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static);
                }

                override fun onTextSearchClick(view: View) {
                    view.disableFor(1000)
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("event_action", "text")
                        bundle.putString("event_label", "home | searchbar")
                        FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
                        Log.v("FIREBASE_LOG", "search_click\t$bundle")
                    }
                    val adjustContext = context
                    val isLocalDelivery = if (adjustContext == null) false else adjustContext
                        .getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
                        .let { if (it == "null" || it.isNullOrEmpty()) "1" else it } == "1"
                    if (isLocalDelivery && adjustContext != null) {
                        AdjustTracker.trackEvent("ADJUST_EVENT_TOKEN", adjustContext, "event_action", "text", "event_label", "home | searchbar")
                    }
                    val intent = Intent(context, SearchActivity::class.java)
                    intent.putExtra("PREVIOUS_SCREEN", "HOME")
                    startActivityForResult(intent, 1111)
                    if(context is HomeActivity) {
                        (context as HomeActivity).overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
                    }
                }

                override fun isSpeechEnabled(): Boolean {
                    val configJson = requireContext().getSharedPreferences("", 0).getString("SharedConfig", "")
                        .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
                    val configType = getConfigType()
                    val configEntity = if (configType != null && configJson.isNotEmpty())
                        Gson().fromJson<GetConfigEntity>(configJson, configType) else null
                    val speechToText = configEntity?.pageSettings?.searchPage?.speechToText ?: true
                    return PelriRoHelper.isEnabled(context) && speechToText
                }
            })
        }
        if (isFeatureEnabled("SEARCHACTIVE")) {
            // Records the index the search row will occupy. For example, with the welcome row and
            // a story row already added, it is 2.
            viewModel.searchItemPosition = items.size
            // The voice/search row and the search bar row below are gated by the same SEARCHACTIVE
            // check, so they are added together or not at all.
            items.add(voiceSearchItem!!)
        }
        val secondCountryContext = context
        val secondCountryId = if (secondCountryContext == null) null else secondCountryContext
            .getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
            .let { if (it == "null" || it.isNullOrEmpty()) "1" else it }
        val secondPhotoContext = context
        // Recomputes the same country and photo-search decision as above, this time for the search
        // bar row.
        val secondPhotoSearchActive = secondCountryId == "1" && if (secondPhotoContext == null) {
            false
        } else {
            val configJson = secondPhotoContext.getSharedPreferences("", 0).getString("SharedConfig", "")
                .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
            val configType = getConfigType()
            val configEntity = if (configType != null && configJson.isNotEmpty())
                Gson().fromJson<GetConfigEntity>(configJson, configType) else null
            configEntity?.isPhotoByImageSearchActive == true
        }
        // With photo search on, the bar offers barcode and camera actions. Otherwise it offers
        // barcode only, and both variants route barcode taps through openBarcodeSearch.
        searchBarItem = if (secondPhotoSearchActive) {
            ItemRecyclerHome(object: ItemClickListener {
                override fun onBarcodeClick(view: View) {
                    openBarcodeSearch()
                }

                override fun onCameraClick(view: View) {
                    openCameraSearch()
                }
            })
        } else {
            ItemRecyclerHome(object : BarcodeListener {
                override fun onBarcodeClick(view: View) {
                    openBarcodeSearch()
                }
            })
        }
        if (isFeatureEnabled("SEARCHACTIVE")) {
            items.add(searchBarItem!!)
        }
        viewModel.showCaseBanners.value?.let { showCaseBanners ->
            val showCaseListener = object : ShowCaseBannerListener {
                override fun onShowCaseClick(banner: ShowCaseBanner) {
                    // Show-case taps follow the story banner rules: a URL name opens web content,
                    // and isShowCaseClickEnabled gates the rest. The difference is that no
                    // ideathon branch exists here.
                    if (URLUtil.isValidUrl(banner.name ?: "")) {
                        openIdeathon(banner.name)
                    } else {
                        if (isShowCaseClickEnabled) {
                            if (banner.instanceType == "COMBINE_PRODUCTS_BANNER") {
                                openCombineProducts(banner.name)
                            } else {
                                openBannerProductList(banner.name, banner.url)
                                ProductBundleMapper.trackBannerClick(
                                    context,
                                    null,
                                    banner.name,
                                    "Vitrin",
                                    showCaseBanners.indexOf(banner),
                                    banner.imageUrl
                                )
                            }
                        } else {
                            val instanceType = banner.instanceType
                            val name = banner.name
                            if ((instanceType != null) && (name != null)) {
                                if ((instanceType == "COMBINE_PRODUCTS_BANNER")) {
                                    openCombineProducts(name)
                                }
                            }
                        }
                    }
                }

                override fun onShowCaseImpression(
                    showCaseBanner: ShowCaseBanner,
                    position: Int
                ) {
                    // Logs each show-case banner's impression at most once, since isEventSent is
                    // set afterwards. It only logs while the fragment is at least RESUMED, so rows
                    // bound while paused or stopped send nothing and can log later.
                    if (!showCaseBanner.isEventSent && lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        val analytics = view?.context
                        val name = showCaseBanner.name
                        val creative = showCaseBanner.imageUrl
                        analytics?.let {
                            val bundle = Bundle()
                            bundle.putString(
                                "promotion_id",
                                ProductBundleMapper.getPromotionId("Vitrin", position)
                            )
                            bundle.putString(
                                "promotion_name",
                                ProductBundleMapper.getPromotionName("Vitrin", name)
                            )
                            // promotion_pos is the 0-based position and location_id is 1-based.
                            // For example, position 2 is sent as "2" and "3".
                            bundle.putString("promotion_pos", position.toString())
                            bundle.putString("promotion_creative_name", creative)
                            bundle.putString(
                                "promotion_location_id",
                                ProductBundleMapper.getLocationId("Vitrin")
                            )
                            bundle.putString("creative_name", "Vitrin")
                            bundle.putString("location_id", (position + 1).toString())
                            FirebaseAnalytics.getInstance(it).logEvent("view_promotion", bundle)
                            Log.v("FIREBASE_LOG", "view_promotion\t$bundle")
                        }
                        showCaseBanner.isEventSent = true
                    }
                }
            }
            // Kept in showCaseItem even when the list is empty, but added to the rows only when
            // the show-case list has entries.
            val showCaseItem = ItemRecyclerHome(showCaseBanners, showCaseListener)
            this.showCaseItem = showCaseItem
            if (viewModel.showCaseBanners.value.isNullOrEmpty().not())
                items.add(showCaseItem)
        }
        val getNowItem = ItemRecyclerHome(
            omniBannerList,
            object : GetNowListener {
                override fun onGetNowClick(bannerType: String) {
                    // CLICK_AND_COLLECT_BANNER maps to COME_AND_BUY_NOW, and any other banner
                    // type, including an unknown one, maps to COME_IMMEDIATELY.
                    val warehouseType =
                        if (bannerType == "CLICK_AND_COLLECT_BANNER") WarehouseType.COME_AND_BUY_NOW
                        else WarehouseType.COME_IMMEDIATELY
                    openComeAndGetItNow(warehouseType)
                }
            })

        val entry = AccountStatus(requireContext())
        // The get-now row appears only for a guest on launchCount 0 whose country id is not "1".
        // addV2BannerView covers the same guest case for country "1" with its own warehouse
        // banners.
        if (!entry.isLoggedIn && LcwApplication.launchCount == 0) {
            val countryIdForGetNow = requireContext().getSharedPreferences("", 0)
                .getString("DEFAULT_COUNTRY_ID", "1")
                .let { if (it == "null" || it.isNullOrEmpty()) "1" else it }
            if (countryIdForGetNow != "1") {
                items.add(getNowItem)
            }
        }
        val homeItem =
            ItemRecyclerHome(entry.userName, LcwApplication.analyticsEnabled, entry.isLoggedIn,
                object : SelectWarehouseListener {
                    override fun onSelectWarehouse() {
                        // When retryCount is above 0, the urgent-delivery flow opens from
                        // checkSession's callback. Otherwise it opens at once. debugMode is set
                        // after either branch is entered.
                        if (LcwApplication.retryCount > 0) {
                            viewModel.checkSession(activity, "HOME_COME_AND_GET_IT_CALLBACK") {
                                openUrgentDelivery()
                            }
                        } else {
                            openUrgentDelivery()
                        }
                        LcwApplication.debugMode = true
                    }

                    override fun onSelectWarehouseClick(v: View) {
                        context?.let {
                            // Disabled before reading config, and only when a context is attached.
                            v.disableFor(1000)
                            val configJson = it.getSharedPreferences("", 0).getString("SharedConfig", "")
                                .let { value -> if (value == "null" || value.isNullOrEmpty()) "" else value }
                            val configType = getConfigType()
                            val configEntity = if (configType != null && configJson.isNotEmpty())
                                Gson().fromJson<GetConfigEntity>(configJson, configType) else null
                            // urgentMode posts an UrgentDeliveryEvent, which this fragment's own
                            // subscriber handles while registered. Otherwise
                            // openUrgentDeliveryIfNeeded runs directly.
                            if (configEntity?.urgentMode == true) {
                                EventBus.getDefault().post(UrgentDeliveryEvent())
                            } else {
                                openUrgentDeliveryIfNeeded()
                            }
                        }
                    }
                })

        // The home row is added only when launchCount is exactly 1.
        if (LcwApplication.launchCount == 1)
            items.add(homeItem)

        viewModel.shareUrl.value?.let {
            // Persists the share URL only when the view model already holds one, and a null value
            // leaves the stored one as it was.
            requireContext().getSharedPreferences("", 0).edit().putString("SHARE_URL", it).apply()
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner, HomeRefreshObservers.DEFAULT)
        // buildHomeItems runs again on each AppStateEvent, so the old cartCountUpdated observers
        // are removed first. Without this, an extra observer would be added on every rebuild.
        viewModel.cartCountUpdated.removeObservers(viewLifecycleOwner)
        viewModel.cartCountUpdated.observe(viewLifecycleOwner, HomeObserver(this, 11))
    }

    /**
     * Appends the version-2 warehouse and horizontal banner rows after savedItems. The
     * fast-delivery row comes first, then the horizontal row, then click-and-collect. Each
     * warehouse row wraps only the first matching omni banner, and both need a guest user on
     * launchCount 0 with country id "1".
     */
    fun addV2BannerView() {
        val fastDeliveryItem = omniBannerList.firstOrNull { banner -> banner.instanceType == "FAST_DELIVERY_BANNER" }?.let {
            ItemRecyclerHome(HomeBannerType.WAREHOUSE_BANNER_V2, arrayListOf(it), FastDeliveryBannerListener(this))
        }
        if (!AccountStatus(requireContext()).isLoggedIn && LcwApplication.launchCount == 0) {
            val countryId = requireContext().getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
                .let { if (it == "null" || it.isNullOrEmpty()) "1" else it }
            // A missing FAST_DELIVERY_BANNER leaves fastDeliveryItem null, so nothing is added
            // even in the qualifying case.
            if (countryId == "1" && fastDeliveryItem != null) {
                items.add(fastDeliveryItem)
            }
        }
        val horizontalItem = ItemRecyclerHome(true, true, true, horizontalBannerList, object : HorizontalBannerListener {
            override fun onHorizontalBannerClick(horizontalShowCaseBanner: HorizontalShowCaseBanner, position: Int) {
                // Horizontal banners open web content for URL names and a banner product list
                // otherwise. Unlike the other banners, no click-enabled flag gates them.
                if (URLUtil.isValidUrl(horizontalShowCaseBanner.name ?: "")) {
                    openIdeathon(horizontalShowCaseBanner.name)
                } else {
                    openBannerProductList(horizontalShowCaseBanner.name, horizontalShowCaseBanner.url)
                }
            }
        })
        if (horizontalBannerList.isNotEmpty()) {
            items.add(horizontalItem)
        }
        val clickAndCollectItem = omniBannerList.firstOrNull { banner -> banner.instanceType == "CLICK_AND_COLLECT_BANNER" }?.let {
            ItemRecyclerHome(HomeBannerType.WAREHOUSE_BANNER_V3, arrayListOf(it), ClickAndCollectBannerListener(this))
        }
        if (!AccountStatus(requireContext()).isLoggedIn && LcwApplication.launchCount == 0) {
            val countryId = requireContext().getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
                .let { if (it == "null" || it.isNullOrEmpty()) "1" else it }
            // Uses the same guest, launchCount 0 and country "1" rule as the fast-delivery row.
            if (countryId == "1" && clickAndCollectItem != null) {
                items.add(clickAndCollectItem)
            }
        }
    }

    fun openUrgentDelivery() {
        // Refreshes the cart, then posts an AppStateEvent. This fragment's own onEvent subscriber
        // receives it and rebuilds the rows if the view exists. The category stack is cleared only
        // when the host is a HomeActivity.
        viewModel.refreshCart()
        EventBus.getDefault().post(AppStateEvent(1, "", 0))
        (activity as? HomeActivity)?.clearCategoryStack()
    }

    /**
     * Writes the type and urgency into the shared warehouseParameter, so the extra always reflects
     * this call. isUrgent defaults to false, and only openUrgentDeliveryIfNeeded passes true.
     */
    fun openComeAndGetItNow(warehouseType: WarehouseType, isUrgent: Boolean = false) {
        warehouseParameter.warehouse = warehouseType
        warehouseParameter.isUrgent = isUrgent
        val intent = Intent(context, ComeAndGetItNowActivity::class.java)
        intent.putExtra("WAREHOUSE_TYPE_PARAMETER_BEARER", warehouseParameter)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
    }

    fun openBannerProductList(bannerTitle: String?, bannerId:String?) {
        // Tags an Insider event with the banner title, which may be null, before opening the list.
        Insider.Instance.tagEvent("banner_product_list").addParameterWithString("banner_name", bannerTitle).build()
        Log.v("INSIDER_LOG", "banner_product_list\t:\tbannerName:" + bannerTitle)
        val bundle = Bundle()
        bundle.putString("BANNER_ID_KEY", bannerId)
        bundle.putBoolean("COMING_FROM_BANNER", true)
        val countryId = requireContext().getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
            .let { if (it == "null" || it.isNullOrEmpty()) "1" else it }
        // Country id "1" opens BannerProductFragment and any other country opens
        // ProductListFragment. Both receive the same banner id and the COMING_FROM_BANNER flag.
        val fragment =
            if (countryId == "1") BannerProductFragment() as Fragment else ProductListFragment() as Fragment
        fragment.arguments = bundle
        addFragment(fragment, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshRecyclerView() {
        // The full notify redraws every row. The posted call then queues a second update of
        // position 0, the welcome row when present, to run after the current frame's work.
        adapter.notifyDataSetChanged()
        binding.recyclerView.post(Runnable {
            adapter.notifyItemChanged(0)
        })
    }

    fun openUrgentDeliveryIfNeeded() {
        // Does nothing when the fragment is detached. Otherwise it always opens the
        // come-and-get-it-now screen with isUrgent true.
        context?.let {
            val configJson = it.getSharedPreferences("", 0).getString("SharedConfig", "")
                .let { value -> if (value == "null" || value.isNullOrEmpty()) "" else value }
            val configType = getConfigType()
            val configEntity = if (configType != null && configJson.isNotEmpty())
                Gson().fromJson<GetConfigEntity>(configJson, configType) else null
            // The warehouse choice works like this: urgentMode gives FAST_DELIVERY_DISASTER.
            // Without it, analyticsEnabled true gives COME_AND_BUY_NOW, and false gives
            // COME_IMMEDIATELY.
            val warehouse = if (configEntity?.urgentMode == true) WarehouseType.FAST_DELIVERY_DISASTER else {
                if (LcwApplication.analyticsEnabled) {
                    WarehouseType.COME_AND_BUY_NOW
                } else {
                    WarehouseType.COME_IMMEDIATELY
                }
            }
            LcwApplication.debugMode = true
            LcwApplication.urgentDeliveryOpened = true
            openComeAndGetItNow(warehouse, true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The screen is tracked as a deep-link visit only when the PREVIOUS_SCREEN argument equals
        // "deeplink". Missing arguments compare as not equal.
        if (this.arguments?.getString("PREVIOUS_SCREEN").equals("deeplink")) {
            ScreenTracker.trackScreen(requireContext(), isDeepLink = true)
        } else
            ScreenTracker.trackScreen(requireContext())
        context?.let {
            val bundle = Bundle()
            bundle.putString("screen_name", "HomeFragment")
            FirebaseAnalytics.getInstance(it).logEvent("screen_view", bundle)
            Log.v("FIREBASE_LOG", "screen_view\t$bundle")
        }
        // Leaves 70 dp of bottom padding below the last row.
        binding.recyclerView.setPadding(0, 0, 0, UnitConverter.dpToPx(70))
        // The adapter is attached only once per RecyclerView, so recreating the view does not swap
        // in a new adapter.
        if (binding.recyclerView.adapter == null)
            binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemViewCacheSize(30);
        viewModel.hostFragment = this
        viewModel.hostListener = this
        binding.overlayView.setOnClickListener(FilterClickListener(this))
        // An empty row list marks a first load. The list stays invisible while touches are blocked
        // and the tab bar is hidden, until loadHomeData's results arrive through the observers
        // below.
        if (items.size == 0) {
            binding.recyclerView.isInvisible = true
            (activity as? BaseActivity)?.blockTouchInput()
            (activity as? HomeActivity)?.hideTabBar()
            viewModel.loadHomeData()
            val lastOrderContext = context
            val hasLastOrder = if (lastOrderContext != null) {
                // A null or 0 stored last-order id means there is no order to fetch.
                val orderId: Long? = ConfigHelper.getLastOrderId(lastOrderContext)?.toLong()
                orderId != null && orderId != 0L
            } else {
                false
            }
            if (hasLastOrder && LcwApplication.isHandlerEnabled("LASTORDERACTIVE")) {
                viewModel.fetchLastOrder()
            }
        }
        // Registered on every onActivityCreated against viewLifecycleOwner, so each view instance
        // gets its own observers that stop when the view is destroyed.
        viewModel.banners.observe(viewLifecycleOwner, HomeObserver(this, 0))
        viewModel.orderStatus.observe(viewLifecycleOwner, HomeObserver(this, 5))
        viewModel.showCaseBanners.observe(viewLifecycleOwner, ShowCaseObservers.DEFAULT)
        viewModel.categories.observe(viewLifecycleOwner, HomeObserver(this, 6))
        viewModel.categoryMenus.observe(viewLifecycleOwner, CategoryMenuObservers.DEFAULT)
        viewModel.productFilter.observe(viewLifecycleOwner, HomeObserver(this, 7))
        viewModel.warehouses.observe(viewLifecycleOwner, HomeObserver(this, 8))
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObservers.DEFAULT)
        viewModel.lastOrder.observe(viewLifecycleOwner, HomeObserver(this, 9))
        viewModel.warehouseBanners.observe(viewLifecycleOwner, HomeObserver(this, 10))
        viewModel.notifications.observe(viewLifecycleOwner, HomeObserver(this, 1))
        viewModel.cartCount.observe(viewLifecycleOwner, HomeObserver(this, 2))
        viewModel.deliveryFilter.observe(viewLifecycleOwner, HomeObserver(this, 3))
        viewModel.emailValidation.observe(viewLifecycleOwner, HomeObserver(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onStart and is removed only here. Subscribers can therefore
        // still fire while the fragment is stopped, which is why onEvent(AppStateEvent) checks the
        // view.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onEvent(appStateEvent: AppStateEvent) {
        // Copies the event's session state, deep link and launch count into LcwApplication before
        // rebuilding, because buildHomeItems and addV2BannerView read launchCount.
        LcwApplication.sessionState = appStateEvent.sessionState
        LcwApplication.firstRun = true
        LcwApplication.setDeepLinkUri(appStateEvent.deepLink)
        LcwApplication.launchCount = appStateEvent.launchCount
        // DELIVERY_ID is stored as 4 when analyticsEnabled is true and as 5 otherwise, and only
        // while a context is attached.
        if (LcwApplication.analyticsEnabled)
            context?.let {
                it.getSharedPreferences("", 0).edit().putInt("DELIVERY_ID", 4).apply()
            }
        else
            context?.let {
                it.getSharedPreferences("", 0).edit().putInt("DELIVERY_ID", 5).apply()
            }
        // Rows are rebuilt only while a view exists. The order is clear, then the built rows, then
        // savedItems, then the version-2 banners, then the refresh. Skipping the clear would
        // duplicate every row.
        if (view != null) {
            items.clear()
            buildHomeItems()
            items.addAll(savedItems)
            addV2BannerView()
            refreshRecyclerView()
        }
        // The deep link is handled 2 seconds later, even when no view exists to rebuild.
        Handler().postDelayed(Runnable {
            handleDeepLink()
        }, 2000)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun buildWelcomeText(notificationText: NotificationText?) {
        // A non-empty display name produces a greeting with capitalized first and last names. For
        // example, "ab" and "cd" give the welcome string + " Ab Cd,". Only the first character
        // changes. Otherwise the greeting is the welcome string + ",".
        val fullName = ConfigHelper.getUserDisplayName(requireContext())
        welcomeText = if(fullName.isNullOrEmpty().not()) {
            val name = ConfigHelper.getUserFirstName(requireContext())
            val capName = name.toString().replaceFirstChar { it.uppercase() }
            val surname = ConfigHelper.getUserLastName(requireContext())
            val capSurname = surname.toString().replaceFirstChar { it.uppercase() }
            WelcomeText(
                resolve(R.string.welcomeText) + " " + capName + " " + capSurname + ",",
                resolve(R.string.welcomeMessage), notificationText)
        } else {
            WelcomeText(
                resolve(R.string.welcomeText) + ",",
                resolve(R.string.welcomeMessage), notificationText)
        }
    }

    /**
     * Called from LastOrderStatusDialogFragment through its parentListener. It opens the order's
     * detail screen with the given id.
     */
    override fun openOrderDetail(orderId: Int) {
        val fragment = OrderDetailFragment()
        val arguments = Bundle()
        arguments.putInt("ORDER_ID", orderId)
        fragment.arguments = arguments
        addFragment(fragment, false)
    }

    fun showLastOrderStatusDialog(lastOrderStatusValues: ArrayList<LastOrderStatusValue>) {
        val bundle = Bundle()
        // The status list is passed to the dialog as a Serializable argument. The dialog is shown
        // on the child fragment manager, so it belongs to this fragment.
        bundle.putSerializable("LAST_ORDER_SUMMARY_BUNDLE_KEY", lastOrderStatusValues)
        val fragment = LastOrderStatusDialogFragment()
        fragment.arguments = bundle
        fragment.parentListener = this
        fragment.show(childFragmentManager, "showLastOrderStatusDialogFragment")
    }

    fun handleDeepLink() {
        (activity as? HomeActivity)?.let {
            val deepLink = it.pendingDeepLink
            deepLink?.let { event ->
                EventBus.getDefault().post(DeepLinkEvent(event))
            }
        }
    }

    override fun onCategoryClick(category: Category, categoryPosition: Int) {
        // 1-based position among the category items, 0 when not found
        val categoryIndex = savedItems.filter { item -> item.id == 5 }
            .indexOfFirst { item -> category.title == item.category?.title } + 1
        // The computed index is tracked as the "Banner" position. For example, a title matching
        // the second such row gives 2.
        ProductBundleMapper.trackBannerClick(context, null, category.title, "Banner",
            categoryIndex, category.homePageImageUrl)
        // A category titled exactly "Outlet" opens OutletHomeFragment with the outlet flag and the
        // category. Every other category opens CategoryFragment with the category and its
        // position.
        if (category.title == "Outlet") {
            val fragment: Fragment = OutletHomeFragment()
            if (fragment is OutletHomeFragment) {
                val bundle = Bundle()
                bundle.putBoolean("IS_OUTLET_HOME_PAGE", true)
                bundle.putSerializable("CATEGORY_FOR_OUTLET_PAGE", category)
                fragment.setArguments(bundle)
            }
            addFragment(fragment, false)
        } else {
            val bundle = Bundle()
            bundle.putSerializable("SELECTED_CATEGORY_FROM_HOME_PAGE", category)
            bundle.putInt("CATEGORY_ID_KEY", categoryPosition)
            val fragment = CategoryFragment()
            fragment.arguments = bundle
            addFragment(fragment, false)
        }
    }

    override fun onCategoryMenuClick(categoryMenu: CategoryMenu?) {
        // A null menu is ignored. Otherwise the menu and a one-element list holding its title
        // string are passed to CategoryMenuFragment.
        if (categoryMenu != null) {
            val bundle = Bundle()
            val categoryMenuFragment = CategoryMenuFragment()
            bundle.putSerializable("CATEGORY_MENU", categoryMenu)
            bundle.putSerializable("INSIDER_DATA", arrayListOf(categoryMenu.title.toString()))
            categoryMenuFragment.arguments = bundle
            addFragment(categoryMenuFragment, false)
        }
    }

    @Subscribe
    fun onEvent(urgentDeliveryEvent: UrgentDeliveryEvent) {
        // When retryCount is above 0, the urgent flow waits for checkUrgentDelivery's callback.
        // Otherwise it opens immediately.
        if (LcwApplication.retryCount > 0) {
            viewModel.checkUrgentDelivery(activity) { openUrgentDeliveryIfNeeded() }
        } else {
            openUrgentDeliveryIfNeeded()
        }
    }

    /**
     * Shared by the camera action of SearchV2Listener and of the photo-enabled search bar. It logs
     * an "image" search click before starting the camera search.
     */
    private fun openCameraSearch() {
        context?.let {
            val bundle = Bundle()
            bundle.putString("event_action", "image")
            bundle.putString("event_label", "home | searchbar")
            FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
            Log.v("FIREBASE_LOG", "search_click\t$bundle")
        }
        val intent = Intent(context, SearchWithCameraActivity::class.java)
        startActivityForResult(intent, 5555)
        activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static);
    }

    private fun openCombineProducts(name: String?) {
        val bundle = Bundle()
        // The name, which may be null, is passed as the keyword for the combine-products screen.
        bundle.putString("CombineKeyword_VIEW_KEY", name)
        val fragment = CombineProductsFragment()
        fragment.arguments = bundle
        addFragment(fragment, false)
    }

    /**
     * Every banner path that carries a URL or ideathon link ends here. It is the only opener in
     * this class that passes true to addFragment.
     */
    private fun openIdeathon(url: String?) {
        val bundle = Bundle()
        bundle.putString("spanType", url)
        bundle.putString("toolbarTitle", getString(R.string.lcwIdeathon))
        val fragment = WebContentFragment()
        fragment.arguments = bundle
        addFragment(fragment, true)
    }

    private fun openBarcodeSearch() {
        context?.let {
            val bundle = Bundle()
            bundle.putString("event_action", "barcode")
            // The label is "home | banner", unlike the search-row listeners, which use "home |
            // searchbar".
            bundle.putString("event_label", "home | banner")
            FirebaseAnalytics.getInstance(it).logEvent("search_click", bundle)
            Log.v("FIREBASE_LOG", "search_click\t$bundle")
        }
        val adjustContext = context
        val isLocalDelivery = if (adjustContext == null) false else adjustContext
            .getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
            .let { if (it == "null" || it.isNullOrEmpty()) "1" else it } == "1"
        if (isLocalDelivery && adjustContext != null) {
            // Builds the Adjust event by hand with user, session and guest-session ids added as
            // callback parameters, only when the country id resolves to "1".
            val event = AdjustEvent("ADJUST_EVENT_TOKEN")
            event.addCallbackParameter("user_id", ConfigHelper.getUserId(adjustContext))
            event.addCallbackParameter("session_id", ConfigHelper.getSessionId(adjustContext))
            event.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(adjustContext))
            event.addCallbackParameter("event_action", "barcode")
            event.addCallbackParameter("event_label", "home | banner")
            Adjust.trackEvent(event)
        }
        val intent = Intent(context, SearchWithBarcodeActivity::class.java)
        startActivityForResult(intent, 4444)
        activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static);
    }

    @Subscribe
    fun onEvent(deepLinkEvent: DeepLinkEvent) {
        (activity as? HomeActivity)?.let {
            val configJson = it.getSharedPreferences("", 0).getString("SharedConfig", "")
                .let { value -> if (value == "null" || value.isNullOrEmpty()) "" else value }
            val configType = getConfigType()
            val configEntity = if (configType != null && configJson.isNotEmpty())
                Gson().fromJson<GetConfigEntity>(configJson, configType) else null
            // In urgent mode with launchCount other than 1, the come-and-get-it-now screen opens
            // in FAST_DELIVERY_DISASTER mode with isUrgent false, and the link itself is not
            // handled. Otherwise the host handles the URI. Nothing happens outside a HomeActivity.
            val urgentMode = configEntity?.urgentMode == true
            if (urgentMode && LcwApplication.launchCount != 1)
                openComeAndGetItNow(WarehouseType.FAST_DELIVERY_DISASTER, false)
            else
                it.handleDeepLinkUri(deepLinkEvent.uri, true)
        }
    }
}
