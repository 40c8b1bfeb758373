/*
 * Runs the product search screen: a SearchView in the toolbar menu submits text queries, and
 * speech, barcode and image dialogs open from buttons, events or the intent extras set by the
 * create*Intent factories. A query of at least minQueryLength characters starts a request tagged
 * with getRequestUuid(); the matching response opens a product detail for one hit, a
 * ProductsFragment for several, or an empty page for none. Option-id searches begin in
 * onActivityResult and keep their request in optionProductRequest for the response handler.
 * Opening filters first saves a FilterSnapshot to the database, then swaps in
 * ProductsFilterFragment.
 */
package com.belrator.android.ui.products;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.Guideline;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.a.g;
import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.FilterSnapshot;
import com.belrator.android.events.BarcodeSearchEvent;
import com.belrator.android.events.OpenFiltersEvent;
import com.belrator.android.events.ProductActionEvent;
import com.belrator.android.events.ResetSearchEvent;
import com.belrator.android.events.SpeechSearchEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.VisualSearchEvent;
import com.belrator.android.models.Filter;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeeplinkRequest;
import com.belrator.android.network.request.OptionProductRequest;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.network.response.GetInitialProductsResponse;
import com.belrator.android.network.response.OptionProductsResponse;
import com.belrator.android.callbacks.search.speech.SpeechSearchCallback;
import com.belrator.android.ui.productdetails.ProductDetailActivity;
import com.belrator.android.ui.productdetails.WebActivity;
import com.belrator.android.ui.productdetails.WebLinkClickedEvent;
import com.belrator.android.ui.products.visualsearch.ChooseGalleryOrCameraDialog;
import com.belrator.android.ui.visualsearch.DralefenActivity;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.ProductListTypes;
import com.belrator.android.views.SimpleEmptyFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.m;

import retrofit2.Call;

public class SearchActivity extends DrawerActivity {

    /**
     * The last submitted query; a rebuilt menu shows it again, and the result handlers report it
     * to analytics and hand it to ProductsFragment.
     */
    private String searchQuery = "";
    private SearchView searchView;

    /**
     * Read from resources in onCreate; a submitted query shorter than this only shows a warning.
     */
    private int minQueryLength;

    /**
     * Becomes true once the deeplink path from the intent has been submitted, so a menu rebuilt by
     * invalidateOptionsMenu does not submit it again; setupToolbar also picks the navigation icon
     * from it.
     */
    private boolean deeplinkHandled = false;
    /**
     * Set in onActivityResult from the chosen option ids and read when an OptionProductsResponse
     * arrives; while it is null, a multi-product option response opens no list.
     */
    private OptionProductRequest optionProductRequest = null;

    @BindView(R.id.btnSearchWithSpeechRecognition)
    FrameLayout btnSearchWithSpeechRecognition;

    @BindView(R.id.btnSearchWithBarcode)
    FrameLayout btnSearchWithBarcode;

    @BindView(R.id.layoutOptionSearchButtons)
    View layoutOptionSearchButtons;

    @BindView(R.id.btnVisualSearch)
    View btnVisualSearch;

    @BindView(R.id.guideline)
    Guideline guideline;

    @BindView(R.id.guideline2)
    Guideline guideline2;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /**
     * Each mode factory only adds a boolean extra; onCreate tests for it with hasExtra, so only
     * the key's presence matters, not its value.
     */
    public static Intent createBarcodeIntent(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key.is.barcode", true);

        return intent;
    }

    public static Intent createVoiceIntent(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key.is.voice", true);

        return intent;
    }

    public static Intent createImageIntent(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key.is.image", true);

        return intent;
    }

    /**
     * Both extras go into one Bundle: key.search.query is submitted as a query the first time the
     * menu is built, and is.deeplink.enabled is copied into deeplinkEnabled in onCreate.
     */
    public static Intent createDeeplinkIntent(Context context, String deeplinkFullPath) {
        Bundle bundle = new Bundle();
        bundle.putString("key.search.query", deeplinkFullPath);
        bundle.putBoolean("is.deeplink.enabled", true);

        Intent searchIntent = new Intent(context, SearchActivity.class);
        searchIntent.putExtras(bundle);

        return searchIntent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lcw_drawer_search_activity;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The regular toolbar content is hidden and menu_search is requested instead; the
        // navigation icon depends on deeplinkHandled, which is still false on the first call.
        toolbarContent.setVisibility(View.GONE);
        toolbar.setNavigationIcon(ListUtils.getNavigationIcon(deeplinkHandled));
        showMenu = true;
        menuResId = R.menu.menu_search;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Without the search item no SearchView is created, so the query listener and the deeplink
        // submit are skipped and searchView stays null, which setSearchQueryFromSpeech guards
        // against.
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchManager != null) {
                // The SearchView keeps its close button private, so it is read via reflection
                try {
                    Field searchField = SearchView.class.getDeclaredField("mCloseButton");
                    searchField.setAccessible(true);
                    closeButton = (ImageView) searchField.get(searchView);
                } catch (Exception exception) {
                    // On failure only the message is logged and closeButton keeps its earlier
                    // value, null the first time; the show and hide helpers ignore null.
                    e.a.a_2.b(exception.getMessage());
                }

                // The searchable info ties the view to this activity, and setIconified(false)
                // shows it as an open field rather than an icon.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                searchView.setIconified(false);
                // A query kept from an earlier submit is put back without resubmitting and without
                // keyboard focus, and the clear button is shown for it.
                if (!TextUtils.isEmpty(searchQuery)) {
                    searchView.setQuery(searchQuery, false);
                    searchView.clearFocus();
                    showCloseButton(closeButton);
                } else {
                    hideCloseButton(closeButton);
                }
            }
            // The listener must be set before the deeplink check below, because setQuery with
            // submit true goes through onQueryTextSubmit.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The query is stored before the length check, so even a query that is too
                    // short replaces searchQuery.
                    searchQuery = query;

                    searchView.clearFocus();

                    // With a minQueryLength of 3, for example, ab has length 2, which is below 3,
                    // so only the warning appears, while abc goes on to the search request.
                    if (query.length() < minQueryLength) {
                        showMinLengthWarning();
                    } else {
                        logFacebookSearch(query);

                        // The wrapper carries the current request uuid, and the result comes back
                        // through onEvent(GetInitialProductsResponse), which ignores results with
                        // a different uuid.
                        Call<GetInitialProductsResponse> call = getApiService().searchProducts(new ProductsRequest(query));

                        call.enqueue(new CallBackWrapper<GetInitialProductsResponse>(getRequestUuid()));
                        // The progress dialog's cancel handler is given the call, so cancelling
                        // the progress also cancels the request if it is still running.
                        showProgress(true, di -> cancelCall(call, di), null);

                        AnalyticsUtils.logEvent("product_search", query);
                        AddressUtils.onSearchPerformed();

                    }

                    // Returning false leaves the SearchView free to run its own default submit
                    // handling as well.
                    return false;
                }

                // Cancels only when the call is not already cancelled; the dialog argument is
                // unused.
                private void cancelCall(Call<GetInitialProductsResponse> call, DialogInterface di) {
                    if (!call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The clear button follows the text: hidden and disabled when the text is
                    // empty, shown and enabled otherwise.
                    if (TextUtils.isEmpty(newText)) {
                        hideCloseButton(closeButton);
                    } else {
                        showCloseButton(closeButton);
                    }

                    return false;
                }
            });


            // Submitting with true runs onQueryTextSubmit, so the deeplink path passes the same
            // length check and starts the same request as typed text.
            if (getIntent().hasExtra("key.search.query") && !deeplinkHandled) {

                String deepLinkFullPath = getIntent().getStringExtra("key.search.query");
                searchView.setQuery(deepLinkFullPath, true);
                deeplinkHandled = true;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityType(2);
        super.onCreate(savedInstanceState);
        minQueryLength = getResources().getInteger(R.integer.min_query_length);

        // The speech callback is created before the intent checks below, because a voice intent
        // opens the speech dialog at once and hands it speechCallback.
        setupSpeechCallback();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), SearchHomeFragment.newInstance());
        }

        setupButtonClickListeners();

        setupVisualSearchVisibility();

        // At most one dialog opens: the checks run barcode, voice, image in that order, so an
        // intent carrying several flags opens only the first.
        if (getIntent().hasExtra("key.is.barcode")) {
            showBarcodeDialog();
        } else if (getIntent().hasExtra("key.is.voice")) {
            showSpeechSearchDialog();
        } else if (getIntent().hasExtra("key.is.image")) {
            showImageSearchDialog();
        }

        // A missing extra gives false.
        deeplinkEnabled = getIntent().getBooleanExtra("is.deeplink.enabled", false);
    }

    public void setupVisualSearchVisibility() {
        // With the DRALEFEN feature off, the visual search button is removed and both guidelines
        // are moved to 50% of the parent.
        if (!LcwApplication.isFeatureEnabled("DRALEFEN")) {
            btnVisualSearch.setVisibility(View.GONE);
            guideline.setGuidelinePercent(0.5f);
            guideline2.setGuidelinePercent(0.5f);
        }
    }

    /**
     * The barcode, speech and visual search events open the same dialogs as the buttons; the
     * visual one also records the same tracking event as onImageSearchClicked.
     */
    @m
    public void onEvent(BarcodeSearchEvent event) {
        showBarcodeDialog();
    }

    @m
    public void onEvent(SpeechSearchEvent event) {
        showSpeechSearchDialog();
    }

    @m
    public void onEvent(VisualSearchEvent event) {

        AnalyticsTracker.trackEvent(this, "DralefenImageSearch", "Click", "SearchScreen");

        showImageSearchDialog();
    }

    private void onBarcodeButtonClicked(View view) {
        showBarcodeDialog();
    }

    /**
     * Each of the three buttons is passed to the same c_2.a helper, paired with a method reference
     * that opens its dialog.
     */
    private void setupButtonClickListeners() {
        com.appdynamics.eumagent.runtime.c_2.a(btnSearchWithBarcode, (View.OnClickListener) this::onBarcodeButtonClicked);
        com.appdynamics.eumagent.runtime.c_2.a(btnSearchWithSpeechRecognition, (View.OnClickListener) this::onVoiceButtonClicked);
        com.appdynamics.eumagent.runtime.c_2.a(btnVisualSearch, (View.OnClickListener) this::onImageSearchClicked);
    }

    private void onVoiceButtonClicked(View view) {
        showSpeechSearchDialog();
    }

    private void onImageSearchClicked(View view) {

        AnalyticsTracker.trackEvent(this, "DralefenImageSearch", "Click", "SearchScreen");

        showImageSearchDialog();
    }

    private void showImageSearchDialog() {
        // The literal tag equals ChooseGalleryOrCameraDialog's simple name, which is the tag
        // onRequestPermissionsResult looks up.
        ChooseGalleryOrCameraDialog.newInstance().show(getSupportFragmentManager(), "ChooseGalleryOrCameraDialog");
    }

    private void showSpeechSearchDialog() {
        // The dialog receives speechCallback, so a recognised phrase reaches
        // setSearchQueryFromSpeech; its simple class name is the tag used when forwarding
        // permission results.
        SearchWithSpeechDialogFragment.newInstance(speechCallback).show(getSupportFragmentManager(), SearchWithSpeechDialogFragment.class.getSimpleName());
    }

    private void showBarcodeDialog() {
        ProductBottomSheet.newInstance().show(getSupportFragmentManager(), ProductBottomSheet.class.getSimpleName());
    }

    private SpeechSearchCallback speechCallback;

    private void setupSpeechCallback() {
        speechCallback = this::setSearchQueryFromSpeech;

    }

    /**
     * Submits the spoken text so it follows the same path as a typed query; a phrase that arrives
     * before the menu has created searchView is dropped.
     */
    private void setSearchQueryFromSpeech(String query) {
        if (searchView != null) {
            searchView.setQuery(query, true);
        }
    }

    private void logFacebookSearch(String query) {
        // Sends the search event only while the FACEBOOK feature is on, with the query placed in
        // the bundle under fb_search_string.
        if (LcwApplication.isFeatureEnabled("FACEBOOK")) {
            g logger = g.a(this);
            Bundle params = new Bundle();
            params.putString("fb_search_string", query);
            logger.a("fb_mobile_search", params);
        }
    }

    /**
     * Filled in onCreateOptionsMenu and possibly left null; both helpers below receive this field
     * and do nothing when it is null.
     */
    private ImageView closeButton;

    private void showCloseButton(ImageView closeButton) {
        if (closeButton != null) {
            closeButton.setEnabled(true);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideCloseButton(ImageView closeButton) {
        if (closeButton != null) {
            closeButton.setEnabled(false);
            closeButton.setVisibility(View.GONE);
        }
    }

    private void showMinLengthWarning() {
        // The minimum length is inserted into the warning text, so the message shows the same
        // number the check uses.
        android.support.v7.app.c_2.a_2 alertBuilder = DialogUtils.createAlertBuilder(this, true, getString(R.string.warn_search_input_length, minQueryLength));
        alertBuilder.a(getString(R.string.alert_positive_text), SearchActivity::dismissDialog);
        alertBuilder.c();
    }

    private static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }


    private void showAlert(String message) {
        android.support.v7.app.c_2.a_2 alertBuilder = DialogUtils.createAlertBuilder(this, true, message);
        alertBuilder.a(getString(R.string.alert_positive_text), SearchActivity::dismissAlert);
        alertBuilder.c();
    }

    private static void dismissAlert(DialogInterface di, int which) {
        di.dismiss();
    }

    @m(b = true)
    public void onEvent(GetInitialProductsResponse response) {
        // Responses carrying another request uuid are ignored, but hideProgress still runs for
        // every response.
        if (getRequestUuid() == response.getUuid()) {
            if (!ListUtils.isEmpty(response.getProducts())) {
                // This branch and the empty branch pass different label strings with the same
                // query to the search-term tracking.
                AnalyticsTracker.trackSearchTerms(this, "search-terms", "basarili", searchQuery, "arama");

                // The response is cached before either the detail or the list screen opens.
                getProductCache().setResponse(response);
                // A single product skips the list and opens its detail directly; two or more build
                // a ProductsFragment with the query and show the option search buttons.
                if (response.getProducts().size() == 1) {
                    startActivity(ProductDetailActivity.createIntent(this, response.getProducts().get(0), true, false));
                } else {
                    FragmentUtils.addFragmentWithTransition(getSupportFragmentManager(), getContainerId(), ProductsFragment.newInstance(response, null, searchQuery, ProductListTypes.ProductListSourceType.SEARCH));
                    setSearchButtonsVisible(true);
                }
            } else {
                AnalyticsTracker.trackSearchTerms(this, "search-terms", "basarisiz", searchQuery, "arama");

                // An empty product list gives the empty-search page instead.
                FragmentUtils.addFragmentWithTransition(getSupportFragmentManager(), getContainerId(), SimpleEmptyFragment.newInstance(null, getString(R.string.msg_empty_search_page), null));
            }
        }
        hideProgress();
    }

    @m(b = true)
    public void onEvent(OptionProductsResponse response) {
        if (getRequestUuid() == response.getUuid()) {
            // Same flow as the text search, except that nothing is tracked here for a hit and a
            // multi-product list also needs optionProductRequest; without it only the progress is
            // hidden.
            if (!ListUtils.isEmpty(response.getProducts())) {
                getProductCache().setResponse(response);
                if (response.getProducts().size() == 1) {
                    startActivity(ProductDetailActivity.createIntent(this, response.getProducts().get(0), true, false));
                } else if (optionProductRequest != null) {
                    FragmentUtils.addFragmentWithTransition(getSupportFragmentManager(), getContainerId(), ProductsFragment.newInstance(optionProductRequest, response));
                    setSearchButtonsVisible(true);
                }
            } else {

                AnalyticsTracker.trackSearchTerms(this, "search-terms", "basarisiz", searchQuery, "arama");

                FragmentUtils.addFragmentWithTransition(getSupportFragmentManager(), getContainerId(), SimpleEmptyFragment.newInstance(null, getString(R.string.msg_empty_search_page), null));
            }
        }
        hideProgress();
    }

    @m
    public void onEvent(ResetSearchEvent event) {
        // The option buttons are hidden 100 ms after the reset event rather than immediately.
        new Handler().postDelayed(() -> {
            hideSearchButtonsDelayed();

        }, 100);
    }

    private void hideSearchButtonsDelayed() {
        setSearchButtonsVisible(false);
    }

    private void setSearchButtonsVisible(boolean isVisible) {
        layoutOptionSearchButtons.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @m
    public void onEvent(OpenFiltersEvent event) {
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().a(getContainerId());
        boolean isProductsRequest = false;
        FilterSnapshot snapshot;

        OptionProductRequest optionProductRequest = event.getOptionProductRequest();
        // The request kind fills the snapshot in the order option, deeplink, plain products; only
        // the last case sets isProductsRequest, which ProductsFilterFragment later receives.
        if (optionProductRequest != null) {
            snapshot = createSearchEntity(event.getFilters(), null, null, event.getOptionProductRequest());
        } else if (event.getDeeplinkRequest() != null) {
            snapshot = createSearchEntity(event.getFilters(), null, event.getDeeplinkRequest(), null);
        } else {
            isProductsRequest = true;
            snapshot = createSearchEntity(event.getFilters(), event.getProductsRequest(), null, null);
        }


        // Copied into effectively final locals so the lambda below can capture them.
        boolean finalIsProductsRequest = isProductsRequest;
        FilterSnapshot finalSnapshot = snapshot;
        // Store the snapshot off the main thread, then open the filter screen
        getDisposables().a(b.b.b_2.a(() -> saveSearchRequest(finalSnapshot, finalIsProductsRequest))
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .b(this::showFilterFragment));
    }

    /**
     * Returns the flag unchanged so that, after the insert, it passes along the chain to
     * showFilterFragment; a failing insert throws instead.
     */
    private Boolean saveSearchRequest(FilterSnapshot snapshot, boolean isProductsRequest) throws Exception {
        getDatabase().filterSnapshotDao().insert(snapshot);
        return isProductsRequest;
    }

    private void showFilterFragment(boolean isProductsRequest) {
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().a(getContainerId());
        // The new filter fragment gets the current fragment's DA screen data and then replaces
        // that fragment in the container.
        ProductsFilterFragment filterFragment = ProductsFilterFragment.newInstance(isProductsRequest, currentFragment.getScreenData(BaseFragment.ScreenInfo.DA));
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), filterFragment, currentFragment, true);
    }

    private FilterSnapshot createSearchEntity(List<Filter> selectedFilters, ProductsRequest productsRequest, DeeplinkRequest deeplinkRequest, OptionProductRequest optionProductRequest) {
        Gson gson = new Gson();

        // Gson writes a null argument as the text null, so the two unused request slots of a
        // snapshot hold that text rather than a Java null.
        String filtersJson = gson.toJson(selectedFilters);
        String productsRequestJson = gson.toJson(productsRequest);
        String deepLinkJson = gson.toJson(deeplinkRequest);
        String optionRequestJson = gson.toJson(optionProductRequest);
        return new FilterSnapshot(filtersJson, productsRequestJson, deepLinkJson, optionRequestJson);
    }

    @m
    public void onEvent(ProductActionEvent event) {
        // Opens the detail with the same flags used for a single search hit.
        startActivity(ProductDetailActivity.createIntent(this, event.getProduct(), true, false));
    }

    @m
    public void onEvent(WebLinkClickedEvent event) {
        startActivity(WebActivity.createIntent(this, event));
    }

    @Override
    @m
    public void onEvent(com.belrator.android.events.ToolbarConfig event) {

        // For the search toolbar the menu is rebuilt, which runs onCreateOptionsMenu again;
        // deeplinkHandled keeps the deeplink query from being submitted twice. Any other config
        // shows the header and uses the base handling.
        if (event.isSearchToolbar()) {
            setupToolbar(toolbar);
            headerView.setVisibility(View.GONE);
            invalidateOptionsMenu();
        } else {
            headerView.setVisibility(View.VISIBLE);
            super.onEvent(event);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first visible dialog, checked in the order speech, barcode, image, receives the
        // permission result; each is found by the tag it was shown with.
        if (isFragmentVisible(SearchWithSpeechDialogFragment.class.getSimpleName())) {
            getSupportFragmentManager().a(SearchWithSpeechDialogFragment.class.getSimpleName()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (isFragmentVisible(ProductBottomSheet.class.getSimpleName())) {
            getSupportFragmentManager().a(ProductBottomSheet.class.getSimpleName()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (isFragmentVisible(ChooseGalleryOrCameraDialog.class.getSimpleName())) {
            getSupportFragmentManager().a(ChooseGalleryOrCameraDialog.class.getSimpleName()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop check below keeps only the low 16 bits of requestCode, so a code such as 65739
        // (0x100CB) that carries extra high bits still matches 203 (0xCB).
        super.onActivityResult(requestCode, resultCode, data);

        // 203 is the request code of the image crop screen
        if ((requestCode & 0xffff) == 203 && resultCode == RESULT_OK) {
            // The cropped image's location becomes imagePath, which openDralefenActivity passes
            // on.
            imagePath = CropImage.a(data).b().toString();
            openDralefenActivity();
        } else if (resultCode == RESULT_OK) {
            // For 40201 the chosen option ids build a request that is kept for the response
            // handler and enqueued with the current request uuid.
            if (requestCode == 40201) {
                ArrayList<String> selectedOptionIds = data.getStringArrayListExtra("listOptionId");

                optionProductRequest = new OptionProductRequest(selectedOptionIds);
                LcwApplication.getService().getProductsWithOptionIds(optionProductRequest).enqueue(new CallBackWrapper<OptionProductsResponse>(getRequestUuid()));

            }
        } else {
            // A cancelled result with a non-empty errorName shows an alert: product gives the
            // empty-search message, and any other name gives the Dralefen opening error.
            if (resultCode == RESULT_CANCELED) {
                if (data != null && data.getStringExtra("errorName") != null) {
                    String errors = data.getStringExtra("errorName");
                    if (errors != null && !TextUtils.isEmpty(errors)) {
                        showAlert(errors.equals("product") ? getString(R.string.msg_empty_search_page) : getString(R.string.dralefen_opening_error));
                    }
                }
            }
        }

    }

    private void openDralefenActivity() {

        // Called only after a successful crop, so imagePath is already set.
        DralefenActivity.start(this, imagePath);
    }
}
