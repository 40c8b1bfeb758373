/*
 * Hosts the home screen and routes navigation to categories, products, banners and deeplinks.
 * Static factories build intents whose extras decide what onCreate and onNewIntent do: splash
 * starts handle a deeplink and request categories if none are held, and later intents may carry a
 * category to open. Sticky event handlers receive the categories response, alerts, the last order
 * status and the product-group deeplink result. applyCategories builds the menu from the response,
 * stores it in LcwApplication and saves it to the database before a HomeFragment is shown.
 * openCategory records analytics and then opens either ProductsActivity or a CategoriesFragment
 * above the given fragment.
 */
package com.belrator.android.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import b.b.d.d_2;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.CategoriesRequest;
import com.belrator.android.events.AlertEvent;
import com.belrator.android.events.BannerClickEvent;
import com.belrator.android.events.CategoryClickEvent;
import com.belrator.android.events.FavListCountEvent;
import com.belrator.android.events.LoveItLeaveItEvent;
import com.belrator.android.models.Banner;
import com.belrator.android.models.Category;
import com.belrator.android.models.Customer;
import com.belrator.android.models.CustomerLastOrderStatusResponse;
import com.belrator.android.models.MenuCategory;
import com.belrator.android.models.VideoBanner;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeeplinkRequest;
import com.belrator.android.network.response.DeeplinkProductGroup;
import com.belrator.android.network.response.DiscountAvailabilityResponse;
import com.belrator.android.network.response.GetCategoriesResponse;
import com.belrator.android.ui.login.LoginActivity;
import com.belrator.android.ui.loveitleaveit.LoveItLeaveItActivity;
import com.belrator.android.ui.order.OrderTrackingDialogFragment;
import com.belrator.android.ui.products.ProductsActivity;
import com.belrator.android.ui.products.VideoBannerDialogFragment;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.CategoryTextFormatter;
import com.belrator.android.utils.DeeplinkResolver;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentFlags;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends DrawerActivity {

    /**
     * Stays null until the callback in showHomeFragmentAsync creates it, after the first category
     * save, whether or not that save succeeds.
     */
    private HomeFragment homeFragment;

    /**
     * Creates a new intent
     * to open HomeActivity without any additional extras
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // OR-ing keeps any flags already on the intent; every factory below either builds on this
        // one or sets the same flag itself.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Creates a new intent to start {@link HomeActivity}
     * marked as opened from the splash screen.
     *
     * @see #onEvent(GetCategoriesResponse)
     */
    public static Intent newSplashIntent(Context context) {
        // onCreate acts on extras only when this splash flag is true; intents without it never run
        // handleDeeplink or the category request from onCreate.
        Intent intent = newIntent(context);
        intent.putExtra("key.is.from.splash", true);
        return intent;
    }

    public static Intent newDeeplinkIntent(Context context, Uri uri) {
        Intent intent = newIntent(context);
        // The splash flag is also set so that onCreate passes the intent to handleDeeplink; the
        // URI travels as a string and is parsed again there.
        intent.putExtra("key.is.from.splash", true);
        intent.putExtra("key.is.deeplink.enabled", true);
        intent.putExtra("key.deeplink.uri", uri.toString());
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
	
	/**
	 * onCreate does not read "key.category", so the category is acted on only when the intent
	 * arrives through onNewIntent.
	 */
	public static Intent newCategoryIntent(Context context, Category category){
        Bundle args = new Bundle();
        args.putParcelable("key.category", category);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(args);
		return intent;
	}

    /**
     * Has no splash flag, so handleDeeplink sees these extras only from onNewIntent; both ids
     * default to "" there if absent.
     */
    public static Intent newProductGroupIntent(Context context, String genderId, String productGroupId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("key.is.deeplink.enabled", true);
        intent.putExtra("key.is.product.group", true);
        intent.putExtra("key.gender.id", genderId);
        intent.putExtra("key.product.group.id", productGroupId);

        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

	@Override
    protected void setupToolbar(Toolbar toolbar) {
		toolbar.setNavigationIcon(R.drawable.icon_menu);
		toolbarHiddenView.setVisibility(View.GONE);
		toolbarFirstView.setVisibility(View.VISIBLE);
		toolbarSecondView.setVisibility(View.VISIBLE);

        // The badge shows the count only when a FavListCountEvent is found and its count is above
        // zero, so 3 shows "3"; a missing event, a null count or 0 hides it.
        FavListCountEvent favCountEvent = getEventBus().a(FavListCountEvent.class);
        if (favCountEvent != null) {
            Integer count = favCountEvent.getCount();
            if (count != null && count > 0) {
                favCountView.setText(String.valueOf(count));
            } else {
                favCountView.setVisibility(View.GONE);
            }
        } else {
            favCountView.setVisibility(View.GONE);
        }
		menuResId = R.menu.menu_basket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // loadCategories runs only when no GetCategoriesResponse event is held and the
        // application's list is null or empty, so a splash start with cached menu categories skips
        // it.
        if (extras != null && extras.getBoolean("key.is.from.splash", false)) {
            handleDeeplink(getIntent());
            if (getEventBus().a(GetCategoriesResponse.class) == null
                    && (LcwApplication.getCategories() == null
                    || (LcwApplication.getCategories() != null && LcwApplication.getCategories().size() == 0))) {
                loadCategories(false, null, null);
            }
        }
    }

    private void handleDeeplink(Intent intent) {
        Bundle extras = intent.getExtras();
        // Product-group intents send a request built from the gender and product-group ids; any
        // other deeplink is resolved from the stored URI string.
        if (extras != null && extras.getBoolean("key.is.deeplink.enabled", false)) {
            if (extras.getBoolean("key.is.product.group", false)) {
                DeeplinkRequest deeplinkRequest = new DeeplinkRequest();
                deeplinkRequest.setDeeplinkRequestType("ProductGroup");
                HashMap<String, String> eventData = new HashMap<>();
                eventData.put("genderId", extras.getString("key.gender.id", ""));
                eventData.put("productGroupId", extras.getString("key.product.group.id", ""));
                deeplinkRequest.setEventData(eventData);

                // The call is tagged with getRequestTag(); no response is read in this method.
                getApiService()
                        .getDeeplinkProductGroup(deeplinkRequest)
                        .enqueue(new CallBackWrapper<>(getRequestTag()));

            } else {
                Intent deeplinkedIntent = DeeplinkResolver.resolve(this,
                        Uri.parse(extras.getString("key.deeplink.uri", ""))
                , false);
                // A null result from the resolver starts nothing.
                if (deeplinkedIntent != null) {
                    startActivity(deeplinkedIntent);
                }
            }
        }
    }

    /**
     * Sticky, so a response posted before this activity subscribed is still delivered. The
     * response and its creation date are saved before applyCategories runs.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetCategoriesResponse event) {
        LogUtils.logEvent("/v2/categories.json",
                getString(R.string.fabric_response_status),
                getString(R.string.fabric_response_success));
        getEventBus().f(event);
        AppSettings.saveCategories(this, event);
        AppSettings.saveCategoriesCreationDate(this, event.getCategoriesCreationDate());
        applyCategories(event);
        // The flag is set before the dialog is shown, so later category responses skip the dialog
        // while the flag stays on.
        if (!LcwApplication.isNotificationsEnabled() && LcwApplication.isFeatureEnabled("DRALEFEN")) {
            LcwApplication.setNotificationsEnabled(true);
            SearchInfoDialogFragment dialogFragment = SearchInfoDialogFragment.newInstance();
            dialogFragment.show(getSupportFragmentManager(), SearchInfoDialogFragment.class.getSimpleName());
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AlertEvent event) {
        getEventBus().f(event);
        // Nothing happens when shouldShow is false; otherwise the dialog gets the event's title,
        // message and a button whose listener is noOp.
        if (event.shouldShow()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.b(event.getTitle())
                    .a(event.getMessage())
                    .a(R.string.alert_positive_text, (dialog, which) -> {
                        noOp(dialog, which);
                    });
            builder.b().show();
        }
    }

    private static void noOp(DialogInterface dialog, int which) {

    }

    @Subscribe(sticky = true)
    public void onEvent(CustomerLastOrderStatusResponse event) {
        getEventBus().f(event);
        HashMap<String, String> savedOrderParams = AppSettings.getOrderParams(this);
        String savedOrderId = savedOrderParams.get("ORDER_ID");
        String savedOrderStatusId = savedOrderParams.get("ORDER_STATUS_ID");
        boolean shouldShow;

        // The dialog can only show when the event carries an order status.
        shouldShow = event.getOrderStatus() == null ? false : true;

        // The dialog is skipped when this order status was already shown
        if (!TextUtils.isEmpty(savedOrderId) && !TextUtils.isEmpty(savedOrderStatusId)
                && event.getOrderStatus() != null
                && event.getOrderStatus().orderId == Integer.parseInt(savedOrderId)
                && event.getOrderStatus().orderStatusId == Integer.parseInt(savedOrderStatusId)) {
            shouldShow = false;
        }

        // With saved ORDER_ID "1001" and ORDER_STATUS_ID "3", an event for order 1001 in status 3
        // shows nothing, while status 4 shows the dialog and then becomes the saved pair.
        // Non-empty saved values must parse as integers, or parseInt throws NumberFormatException.
        if (shouldShow) {
            OrderTrackingDialogFragment dialogFragment = OrderTrackingDialogFragment.newInstance(event);
            dialogFragment.show(getSupportFragmentManager(), "OrderTrackingDialogFragment");
        }

        // Saved only when both ids are present; saveOrderStatus takes the status id first and the
        // order id second.
        if (event.getOrderStatus() != null
                && event.getOrderStatus().orderStatusId != null
                && event.getOrderStatus().orderId != null) {
            AppSettings.saveOrderStatus(this,
                    String.valueOf(event.getOrderStatus().orderStatusId),
                    String.valueOf(event.getOrderStatus().orderId));
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(DeeplinkProductGroup event) {
        getEventBus().f(event);
        // Only "PRODUCTGROUP" leads anywhere; "NOTELIGIBLE" and any other type are dropped, and a
        // null type would throw in the string switch.
        switch (event.getDeeplinkResponseType()) {
            case "NOTELIGIBLE": {

                break;
            }
            case "PRODUCTGROUP": {
                Category category = null;
                if (event.getDeeplinkResponseType().equals("PRODUCTGROUP")) {

                    // Searches only the menu-level categories held by LcwApplication, without
                    // descending into subcategories; with no break, the last entry whose id equals
                    // the event data wins.
                    List<Category> categories = LcwApplication.getCategories() != null ? LcwApplication.getCategories() : new ArrayList<Category>();
                    for (Category category1 : categories) {
                        if (category1 != null && event.getData() != null && category1.getId() == event.getData()) {
                            category = category1;
                        }
                    }
                }
                if (category != null) {
                    // Pops back to the home fragment first so the category opens above it, with
                    // its title as the analytics name.
                    openCategory(category, popToHomeFragment(), category.getTitle());
                }

                break;
            }
        }
    }

    private void applyCategories(GetCategoriesResponse response) {
        List<Category> categories = response.getCategories();
        List<MenuCategory> menuCategories = response.getMenuCategories();
        // Maps ids to categories so that each menu entry can be resolved; a repeated id keeps the
        // later category, and a menu id with no category adds null to the menu list.
        SparseArray<Category> categoryMap = new SparseArray<>();
        for (Category category : categories) {
            categoryMap.append(category.getId(), category);
        }

        List<Category> menuLevelOneCategories = new ArrayList<>();
        for (MenuCategory cat : menuCategories) {
            menuLevelOneCategories.add(categoryMap.get(cat.getCategoryId()));
        }

        // Both paths start the async save; when a fragment is already shown it is also told to
        // update at once, before the save may replace it.
        if (homeFragment == null) {
            showHomeFragmentAsync(response);
        } else {
            showHomeFragmentAsync(response);
            homeFragment.updateCategories();
        }

        // The activity menu and LcwApplication receive the resolved menu-level list, while
        // prepareCategory runs on every category of the response.
        this.setMenuCategories(menuLevelOneCategories);
        LcwApplication.setCategories(menuLevelOneCategories);
        for (Category category : response.getCategories()) {
            CategoryTextFormatter.prepareCategory(category);
        }

        refreshCategoryViews();

        sendScreenView("apphome");
    }

    /**
     * Saves the categories to the database in a background thread and,
     * once saved, replaces the content with a new HomeFragment on the main thread.
     */
    private void showHomeFragmentAsync(final GetCategoriesResponse response) {
        final HomeActivity _this = this;
        b.b.b.b_2 task = b.b.b_2.a(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                LcwApplication app = (LcwApplication) getApplication();
                // This return value is what the callback below checks; a thrown error is logged
                // and turned into -1L by the two handlers.
                return app.getDatabase().categoriesDao().insert(new CategoriesRequest(response));
            }
        }).a(error -> _this.logError(error)).a(error -> ignoreError(error)).b(b.b.g.a_2.a()).a(b.b.a.b.a_2.a()).b(new d_2<Object>() {
            @Override
            public void accept(Object result) throws Exception {
                // Only a Long other than -1 replaces the content. -1L is the value ignoreError
                // returns, so that case keeps the current fragment unless none was shown yet.
                if (result instanceof Long && (((Long) result).longValue() != -1L || homeFragment == null)) {
                    // A first save returning a Long such as 5 shows a HomeFragment; a later failed
                    // save yields -1L and keeps the current one.
                    homeFragment = HomeFragment.newInstance();
                    FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(), homeFragment);
                }
            }
        });
        getDisposables().a(task);
    }

    /**
     * Always returns -1L, which the callback in showHomeFragmentAsync treats as "do not replace"
     * once a HomeFragment is shown.
     */
    private static Object ignoreError(Throwable error) throws Exception {
        return -1L;
    }


    /**
     * Records only the status string and the class name; the Throwable itself is not logged.
     */
    private void logError(Throwable error) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "HomeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;

        DiscountAvailabilityResponse availabilityResponse = LcwApplication.getDiscountAvailability();
        final Customer customer = LcwApplication.getCustomer();
        // The alert appears on every resume while the response stays available and the customer
        // has a validated phone. The listener given with alert_positive_text sets available to
        // false, so the alert stops only after that button is used.
        if (availabilityResponse != null && availabilityResponse.isAvailable()
                && customer != null && customer.isHasValidatedPhoneNumber()) {
            AlertDialog.Builder builder = DialogUtils.createAlert(this,
                    true, availabilityResponse.getMessage());
            builder.a(R.string.alert_positive_text,
                    (dialog, which) -> markDiscountShown(availabilityResponse, dialog, which));
            builder.c();
        }
    }

    private static void markDiscountShown(DiscountAvailabilityResponse response, DialogInterface dialog, int which) {
        response.setAvailable(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent with a category opens it above the home fragment, and one without just pops
        // back to home; handleDeeplink runs afterwards in both cases.
        Category category = null;
        if (intent.getExtras() != null)
            category = intent.getExtras().getParcelable("key.category");

        if (category != null) {
            openCategory(category, popToHomeFragment(), null);
        } else {
            popToHomeFragment();
        }

        handleDeeplink(intent);
    }

    @Subscribe
    public void onEvent(CategoryClickEvent categoryClickEvent) {
        // The container must hold a BaseFragment. The new CategoriesFragment is placed over it,
        // and its GTM screen name labels the analytics event.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        openCategory(categoryClickEvent.getCategory(), fragment, fragment.getScreenName(BaseFragment.ScreenInfo.GTM));
    }

    @Override
    public void onClick(View v) {
        // Left-menu items carry their Category as the view tag; openCategory reads this flag,
        // through resolveCategory, to log under "navigation" instead of "homepage".
        if (Category.class.isInstance(v.getTag())) {
            Category category = (Category) v.getTag();
            category.setClickedFromLeftMenu(true);
            openCategory(category, popToHomeFragment(), null);
            drawer.f(3);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onMenuTopBtnsClick(View v) {
        switch (v.getId()) {
            // The home button returns to HomeFragment and tracks both an event and a screen view.
            case R.id.home_page:
                popToHomeFragment();
                drawer.f(3);
                AnalyticsTracker.trackEvent(this, "navigation", "anasayfa", "anasayfa");
                AnalyticsTracker.trackScreen(this, "anasayfa");
                break;
            default:
                super.onMenuTopBtnsClick(v);
                break;
        }
    }

    /**
     * Pops until the container holds a HomeFragment or nothing more can be popped.
     * FragmentFlags.popInProgress stays true for the whole loop.
     */
    private Fragment popToHomeFragment() {
        // The result is the HomeFragment or, when popping stops changing the container, whatever
        // is left, which may be null; callers pass it on as the fragment to place the next screen
        // over.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentById(getFragmentContainerId());
        FragmentFlags.popInProgress = true;
        while (!HomeFragment.class.isInstance(fragment)) {
            supportFragmentManager.d();
            Fragment previous = fragment;
            fragment = supportFragmentManager.findFragmentById(getFragmentContainerId());
            if (fragment == previous) {
                break;
            }
        }
        FragmentFlags.popInProgress = false;
        return fragment;
    }

    private void openCategory(Category category, Fragment fragment, String name) {
        // Only the left-menu flag is read from the resolved category; the title, the analytics
        // name and the routing all use the category passed in.
        Category nullCategory = CategoryTextFormatter.resolveCategory(category);
        String catName = category.getTitle();
        if (nullCategory.isClickedFromLeftMenu()) {
            AnalyticsTracker.trackEvent(this, "navigation", CategoryTextFormatter.getAnalyticsName(category), catName);
        } else {
            AnalyticsTracker.trackEvent(this, "homepage", CategoryTextFormatter.getAnalyticsName(category), catName, name);
        }
        // A subcategory visit updates the last and top visited subcategory properties; a
        // main-category visit updates the main-category ones and also records a category visit.
        if (category.isSubCategory()) {
            AnalyticsUtils.saveProperty("last_visited_sub_category", catName);
            AnalyticsUtils.visitedSubCategories.add(catName);
            if (!ListUtils.isEmpty(AnalyticsUtils.visitedSubCategories)) {
                AnalyticsUtils.saveProperty("top_visited_sub_category", ListUtils.getTopItem(AnalyticsUtils.visitedSubCategories));
            }
        } else {
            AnalyticsUtils.saveProperty("last_visited_main_category", catName);
            AnalyticsUtils.trackCategoryVisit(this, catName);
            AnalyticsUtils.visitedMainCategories.add(catName);
            if (!ListUtils.isEmpty(AnalyticsUtils.visitedMainCategories)) {
                AnalyticsUtils.saveProperty("top_visited_main_category", ListUtils.getTopItem(AnalyticsUtils.visitedMainCategories));
            }
        }
        // Categories that go straight to products start ProductsActivity; the others get a
        // CategoriesFragment with toolbar adjustment on, placed over the given fragment.
        if (CategoryTextFormatter.shouldOpenProducts(category)) {
            startActivity(ProductsActivity.createIntentForCategory(this, Integer.valueOf(category.getId())));
        } else {
            CategoriesFragment subcategories = CategoriesFragment.newInstance(category.getId(), true);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(), subcategories, (BaseFragment) fragment, true);
        }
    }

    /**
     * Handles a banner click.
     *
     * @param obj {@link BannerClickEvent}
     */
    @Subscribe
    public void onEvent(BannerClickEvent obj) {
        Banner banner = obj.getBanner();
        AnalyticsUtils.trackBannerClick(this);
        AnalyticsTracker.trackEvent(this, "banner", "anasayfa", banner.getName(), "anasayfa");
        // Video banners open in a dialog; any other banner starts whatever the resolver returns
        // for its URL.
        if (banner instanceof VideoBanner) {
            VideoBannerDialogFragment videoBannerDialogFragment = VideoBannerDialogFragment.newInstance((VideoBanner) banner);
            videoBannerDialogFragment.show(getSupportFragmentManager(), VideoBannerDialogFragment.class.getSimpleName());
        } else {
            startActivity(DeeplinkResolver.resolve(this, Uri.parse(banner.getUrl()), true));
        }
    }

    /**
     * Opens Love It Leave It, or asks the user to log in first.
     *
     * @param obj {@link LoveItLeaveItEvent}
     */
    @Subscribe
    public void onEvent(LoveItLeaveItEvent obj) {
        // Logged-in users go straight to LoveItLeaveItActivity; everyone else sees a login prompt
        // whose alert_positive_text listener opens LoginActivity with request code 234.
        if (LoginUtils.isLoggedIn()) {
            startActivity(LoveItLeaveItActivity.newIntent(this));
        } else {
            AlertDialog.Builder builder = DialogUtils.createAlert(this, true, R.string.warn_login_lili);
            builder.a(R.string.alert_positive_text, (dialog, which) -> openLoginForResult(dialog, which));
            builder.b(R.string.alert_negative_text, null);
            builder.c();
        }
    }

    private void openLoginForResult(DialogInterface dialog, int which) {
        startActivityForResult(LoginActivity.createIntent(this, false), 234);
    }


}
