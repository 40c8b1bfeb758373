/*
 * Shows a two-column product grid for one source (search, deeplink, DRALEFEN, category or
 * favourites), starting from a response passed in the arguments and refetching when the user
 * sorts, filters or toggles the discount switch. Each fetch goes through
 * LcwApplication.getService() with a CallBackWrapper tagged by getUuid(). The reply comes back as
 * an EventBus event, and a handler acts on it only when its uuid matches this fragment.
 * productRequest is the object that sort, filter, discount and paging change, and for DEEPLINK and
 * DRALEFEN it is the same object as the wrapper request that is sent. requestPending separates
 * full fetches from paging: while it is set, no next page is requested and page replies are
 * ignored. applyResponse fills filters and sortingOptions, which the filter button and sort dialog
 * read.
 */
package com.belrator.android.ui.products;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.Guideline;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.BarcodeSearchEvent;
import com.belrator.android.events.FavoriteChangedEvent;
import com.belrator.android.events.FavouriteAddedEvent;
import com.belrator.android.events.FilterApplyEvent;
import com.belrator.android.events.OpenFiltersEvent;
import com.belrator.android.events.ProductActionEvent;
import com.belrator.android.events.ResetSearchEvent;
import com.belrator.android.events.SpeechSearchEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.VisualSearchEvent;
import com.belrator.android.models.Category;
import com.belrator.android.models.DeeplinkData;
import com.belrator.android.models.Filter;
import com.belrator.android.models.Product;
import com.belrator.android.models.SortingOption;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeeplinkRequest;
import com.belrator.android.network.request.OptionProductRequest;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.network.response.BaseProductsResponse;
import com.belrator.android.network.response.DeeplinkPagingResponse;
import com.belrator.android.network.response.DeeplinkResponse;
import com.belrator.android.network.response.GetInitialProductsResponse;
import com.belrator.android.network.response.GetMoreProductsResponse;
import com.belrator.android.network.response.OptionProductsPagingResponse;
import com.belrator.android.network.response.OptionProductsResponse;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.ArgumentKeys;
import com.belrator.android.utils.CategoryTextFormatter;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.ViewUtils2;
import com.belrator.android.utils.scroll.EndlessScrollListener;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Product grid fed by one of several sources: search, deeplink, DRALEFEN, category or favourites. The
 * source fixed in the arguments decides which request and service call every fetch, page, sort and
 * filter uses.
 */
public class ProductsFragment extends BaseFragment
{
    /**
     * Category title from the initial response. When it is not empty it replaces
     * category.getTitle() in the toolbar of a non-outlet category, so an empty value means the
     * category's own title is used.
     */
    private String categoryTitle = "";
    /**
     * Toolbar title for the DEEPLINK source, taken from the DeeplinkData in the arguments.
     */
    private String deeplinkCategoryTitle = "";
    /**
     * Request that sort, filter, discount and paging change. For DEEPLINK it is set to
     * deeplinkRequest and for DRALEFEN to optionProductRequest, both in initView and in the
     * FilterApplyEvent handler, so a change made through either name is visible through the other.
     * initView does not set it for FAVOURITES.
     */
    private ProductsRequest productRequest;
    /**
     * Wrapper request for the DEEPLINK source. Before each send the current productRequest is
     * attached to it through setProductRequest.
     */
    private DeeplinkRequest deeplinkRequest;
    /**
     * Wrapper request for the DRALEFEN source. The current productRequest is attached to it before
     * each send, as with deeplinkRequest.
     */
    private OptionProductRequest optionProductRequest;
    /**
     * Created by setProducts for the first non-empty list. It lives on the fragment instance, so
     * it outlasts a recreated view, which initView uses to show the same products again.
     */
    private ProductsAdapter adapter;
    /**
     * Built together with the adapter and reset whenever a fresh list replaces the products, so
     * endless scrolling can trigger again from the top.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Filters from the last applied response. When this is null or empty, the filter button shows
     * a warning instead of opening the filter screen.
     */
    private List<Filter> filters;
    /**
     * Sorting options from the last applied response. The sort dialog lists them in this order, so
     * a checked dialog position is also an index into this list.
     */
    private List<SortingOption> sortingOptions;
    /**
     * Decoded from the ordinal stored by newInstance. It selects the request type, the service
     * call, the toolbar and the screen name everywhere in the class.
     */
    private ArgumentKeys.ProductListSourceType listSource;
    private Category category;
    /**
     * Index into sortingOptions of the sort in effect. It starts at 0, so the first option is
     * checked the first time the dialog opens. Cancelling a sort fetch restores the previous
     * value.
     */
    private int selectedSortIndex = 0;
    /**
     * Set by loadNextPage and cleared when a page reply is handled or a full fetch starts. While
     * it is set, onLoadMore does not ask for another page.
     */
    private boolean isLoadingMore;
    /**
     * Set when a page comes back empty or NOTELIGIBLE, which stops further paging. It is cleared
     * by every full fetch and every applied response.
     */
    private boolean noMoreProducts;
    /**
     * Set from fetchProducts until applyResponse or a NOTELIGIBLE deeplink reply. While it is set,
     * loadNextPage does nothing and page replies are dropped, so a late page from an old query is
     * not appended to the new list.
     */
    private boolean requestPending;

    /**
     * Checked for null at every use, so a layout without the search row is tolerated.
     */
    @BindView(R.id.layoutOptionSearchButtons)
    View searchButtonsRoot;
    @BindView(R.id.btnVisualSearch)
    View btnVisualSearch;
    @BindView(R.id.btnSearchWithBarcode)
    FrameLayout btnSearchWithBarcode;
    @BindView(R.id.btnSearchWithSpeechRecognition)
    FrameLayout btnSearchWithSpeechRecognition;
    /**
     * This guideline and guideline2 split the search button row. updateVisualSearchVisibility
     * moves both to the middle when the visual search button is removed.
     */
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.guideline2)
    Guideline guideline2;

    @BindView(R.id.sort_text)
    LcwTextView sortText;

    @BindView(R.id.filter_button)
    FrameLayout filterButton;

    @BindView(R.id.sort_button)
    FrameLayout sortButton;

    @BindView(R.id.discounted_products_switch)
    SwitchCompat discountedProductsSwitch;

    @BindView(R.id.discounted_switch_container)
    LinearLayout discountedSwitchContainer;

    @BindView(R.id.products_recycler_view)
    RecyclerView productsRecyclerView;

    @BindView(R.id.product_top_menu)
    LinearLayout productTopMenu;

    @BindView(R.id.selected_filters_container)
    LinearLayout selectedFiltersContainer;

    @BindView(R.id.selected_filter_text)
    LcwTextView selectedFilters;

    /**
     * Factory for search, category and favourites lists. The source is stored as an enum ordinal
     * and decoded in initView with values()[...], so the enum order must match between the store
     * and the read. initView reads the response key as a BaseProductsResponse, and it reads the
     * search query only for SEARCH.
     */
    public static ProductsFragment newInstance(GetInitialProductsResponse initialProductsResponse, Category category, String searchQuery, ArgumentKeys.ProductListSourceType from)
    {
        Bundle args = new Bundle();
        args.putParcelable("key.initial.product.response", initialProductsResponse);
        args.putParcelable("key.category", category);
        args.putInt("key.from", from.ordinal());
        args.putString("key.search.query", searchQuery);
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the DEEPLINK source. The DeeplinkData is stored under the same key as the other
     * factories' responses. initView reads it once as a BaseProductsResponse and once as
     * DeeplinkData for the title.
     */
    public static ProductsFragment newInstance(DeeplinkRequest request, DeeplinkData deeplinkData)
    {
        Bundle args = new Bundle();
        args.putParcelable("key.initial.product.response", deeplinkData);
        args.putParcelable("key.product.detail.request", request);
        args.putInt("key.from", ArgumentKeys.ProductListSourceType.DEEPLINK.ordinal());
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the DRALEFEN source. It stores the option request under its own key and the
     * initial option response under the shared response key.
     */
    public static ProductsFragment newInstance(OptionProductRequest productRequest, OptionProductsResponse optionProductsResponse)
    {
        Bundle args = new Bundle();
        args.putParcelable("key.initial.product.response", optionProductsResponse);
        args.putParcelable("key.product.detail.dralefen.request", productRequest);
        args.putInt("key.from", ArgumentKeys.ProductListSourceType.DRALEFEN.ordinal());
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_products;
    }

    @Override
    public FragmentUtils.TransitionAnimations getTransitionAnimation()
    {
        return new FragmentUtils.TransitionAnimations(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AddressUtils.reset();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The bus is registered on each start but unregistered only on destroy, so handlers still
        // run while the fragment is stopped. Sticky handlers also receive a matching sticky event
        // that was posted before registration.
        registerEventBus();
    }

    @Override
    public void onDestroy()
    {
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    protected void initView(LayoutInflater inflater, View view)
    {
        // Temporary two-column layout until setProducts installs its own layout manager with a
        // span lookup that depends on the adapter.
        productsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        final Bundle initialBundle = getArguments();
        // Null after onPause has removed it, which is how initView recognises that the view is
        // being recreated.
        final BaseProductsResponse initialResponse = initialBundle.getParcelable("key.initial.product.response");
        if (initialResponse != null && NameUtils.isNotEmpty(initialResponse.getCategoryTitle()))
        {
            categoryTitle = initialResponse.getCategoryTitle();
        }
        final DeeplinkRequest deeplinkRequest = initialBundle.getParcelable("key.product.detail.request");
        final OptionProductRequest optionProductRequest = initialBundle.getParcelable("key.product.detail.dralefen.request");

        // Reverses the ordinal stored by newInstance. An out-of-range value would throw here.
        listSource = ArgumentKeys.ProductListSourceType.values()[initialBundle.getInt("key.from")];
        category = initialBundle.getParcelable("key.category");

        // Shown by default. Only the FAVOURITES branch below hides it again.
        showTopMenu();
        // Runs before the source-specific setup below. A null response finishes the activity,
        // unless products from an earlier view of this fragment can be shown again.
        if (initialResponse == null && adapter != null)
        {
            final List<Product> shownProducts = adapter.getProducts();
            // Clearing the adapter makes setProducts build a new adapter, layout manager and
            // scroll listener for the new RecyclerView instead of updating objects tied to the old
            // view. If the saved list is empty, setProducts does nothing and the adapter stays
            // null.
            adapter = null;
            setProducts(shownProducts);
        }
        else
        {
            applyResponse(initialResponse);
        }

        if (listSource == ArgumentKeys.ProductListSourceType.SEARCH)
        {
            if(searchButtonsRoot != null) searchButtonsRoot.setVisibility(View.VISIBLE);
            final String query = initialBundle.getString("key.search.query");
            if (initialResponse != null)
            {
                // The search request pairs the query with the guid key and value from the first
                // response. Without a response it is not built.
                productRequest = new ProductsRequest(query, initialResponse.getGuidKey(), initialResponse.getGuidValue());
            }
            // Posted for SEARCH and for DRALEFEN, which both show the search button row.
            postEvent(new ResetSearchEvent());
            bindSearchButtons();
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
        {
            if(searchButtonsRoot != null) searchButtonsRoot.setVisibility(View.GONE);
            // Reads the same key as initialResponse, typed as DeeplinkData, to get the toolbar
            // title.
            final DeeplinkData deeplinkData = initialBundle.getParcelable("key.initial.product.response");
            if (deeplinkData != null && NameUtils.isNotEmpty(deeplinkData.getCategoryTitle()))
            {
                deeplinkCategoryTitle = deeplinkData.getCategoryTitle();
            }
            if (deeplinkRequest != null)
            {
                this.deeplinkRequest = deeplinkRequest;
                // Both names now point to one object, so sort and discount changes made on
                // productRequest travel with the deeplink request.
                this.productRequest = deeplinkRequest;
            }
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
        {
            postEvent(new ResetSearchEvent());
            if(searchButtonsRoot != null) searchButtonsRoot.setVisibility(View.VISIBLE);
            if (optionProductRequest != null)
            {
                this.optionProductRequest = optionProductRequest;
                this.productRequest = optionProductRequest;
            }
            // The DRALEFEN source refreshes the viewport 200 ms after setup, and again after a
            // discount toggle or an applied filter.
            scheduleViewportRefresh();
            bindSearchButtons();
        }
        else
        {
            if(searchButtonsRoot != null) searchButtonsRoot.setVisibility(View.GONE);
            if (category != null)
            {
                if (listSource != ArgumentKeys.ProductListSourceType.FAVOURITES)
                {
                    // A category list requests by category id. Favourites build no request and
                    // hide the sort and filter menu.
                    productRequest = new ProductsRequest(category.getId());
                }
                else
                {
                    hideTopMenu();
                }
            }
        }

        // Runs after each branch has set the search row's visibility, because the method reads
        // that visibility.
        updateVisualSearchVisibility();

        // A toggle stores the discount flag on productRequest and marks it as just selected. It
        // also clears the just-selected mark on every filter, so only the discount change is
        // flagged, and then refetches from the first page.
        discountedProductsSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            productRequest.setFilterDiscountedProducts(isChecked);
            productRequest.setFilterDiscountedProductsJustSelected(true);

            if (!ListUtils.isEmpty(productRequest.getFilters()))
            {
                for (Filter filter : productRequest.getFilters())
                {
                    filter.setJustSelected(false);
                }
            }
            // Cancelling the progress dialog sets the switch back. That change runs this listener
            // again with the old value, which sends a fetch for it.
            DialogInterface.OnCancelListener cancelListener;
            if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
            {
                // Attaches the changed productRequest to the wrapper. fetchProducts attaches it
                // again before sending.
                this.deeplinkRequest.setProductRequest(productRequest);
                cancelListener = dialog ->
                {
                    buttonView.setChecked(!isChecked);
                };
                fetchProducts(this.deeplinkRequest, cancelListener, null);
            }
            else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
            {
                this.optionProductRequest.setProductRequest(productRequest);
                cancelListener = dialog ->
                {
                    buttonView.setChecked(!isChecked);
                };
                fetchProducts(this.optionProductRequest, cancelListener, null);
                scheduleViewportRefresh();
            }
            else
            {
                cancelListener = dialog ->
                {
                    buttonView.setChecked(!isChecked);
                };
                fetchProducts(productRequest, cancelListener, null);
            }

            // Tracked only when the switch is turned on, not when it is turned off.
            if (isChecked)
            {
                AnalyticsTracker.trackEvent(getActivity(), "filter", "sadece-indirimlileri-g\u00f6ster", "sadece-indirimlileri-g\u00f6ster", getScreenName(ScreenInfo.GTM));
            }
        });

        // These run last, so a recreated view starts with paging allowed even if no response was
        // applied.
        noMoreProducts = false;
        requestPending = false;
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo)
    {
        // SEARCH and CATEGORY have their own names. Every other source, including DEEPLINK and
        // DRALEFEN, gets the last name. The CATEGORY branch reads category without a null check.
        if (listSource == ArgumentKeys.ProductListSourceType.SEARCH)
        {
            return "arama-sonuc";
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.CATEGORY)
        {
            return screenInfo == ScreenInfo.GTM ? CategoryTextFormatter.getGtmTitle(category) : category.getTitle();
        }
        else
        {
            return "begendiklerim";
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig()
    {
        // SEARCH and DRALEFEN share one configuration, and DEEPLINK uses a close icon with its own
        // title. For a plain category, categoryTitle wins when it is not empty: with a category
        // title X and an empty categoryTitle, the toolbar shows X.
        if (listSource == ArgumentKeys.ProductListSourceType.SEARCH)
        {
            return ToolbarConfig.create(true);
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
        {
            return ToolbarConfig.create(getActivity().hashCode(), R.drawable.ic_close, R.menu.menu_search_basket_favorites, deeplinkCategoryTitle);
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
        {
            return ToolbarConfig.create(true);
        }
        else
        {
            if (listSource == ArgumentKeys.ProductListSourceType.FAVOURITES)
            {
                // Favourites use the search and basket menu, without the favourites entry the
                // other sources use.
                return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_search_basket, category.getTitle());
            }
            else
            {
                // Only an outlet category with a parent gets the formatted outlet title. An outlet
                // category without a parent falls through to the plain title.
                if (category.isOutlet() && category.getParent() != null)
                {
                    Spannable title = CategoryTextFormatter.getOutletTitle(getActivity(), category);
                    return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_search_basket_favorites, title);
                }
                else
                {
                    String title = category.getTitle();
                    if (NameUtils.isNotEmpty(categoryTitle))
                    {
                        title = categoryTitle;
                    }
                    return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_search_basket_favorites, title);
                }
            }
        }
    }

    /**
     * When the DRALEFEN feature is enabled, nothing changes here and the layout's own guideline
     * positions stay in place.
     */
    public void updateVisualSearchVisibility()
    {
        // With DRALEFEN disabled and the search row visible, the visual search button is hidden and
        // both guidelines move to the middle (0.5).
        if (!LcwApplication.isFeatureEnabled("DRALEFEN"))
        {
            if(searchButtonsRoot != null)
            {
                if (searchButtonsRoot.getVisibility() == View.VISIBLE)
                {
                    btnVisualSearch.setVisibility(View.GONE);
                    guideline.setGuidelinePercent(0.5f);
                    guideline2.setGuidelinePercent(0.5f);
                }
            }
        }
    }

    private void showTopMenu()
    {
        productTopMenu.setVisibility(View.VISIBLE);
    }

    private void hideTopMenu()
    {
        productTopMenu.setVisibility(View.GONE);
    }

    private void updateDiscountedSwitchVisibility(boolean shouldShow)
    {
        // Favourites never show the discount switch. Other sources follow the response's
        // isDiscountedProducts flag.
        if (listSource == ArgumentKeys.ProductListSourceType.FAVOURITES || !shouldShow)
        {
            discountedSwitchContainer.setVisibility(View.GONE);
        }
        else
        {
            discountedSwitchContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty list is ignored, so a response without products leaves the previous grid on
     * screen. With an adapter, the list is replaced, the loading row is removed and the scroll
     * listener is reset. Without one, the adapter, span lookup and scroll listener are built.
     */
    private void setProducts(List<Product> products)
    {
        if (!ListUtils.isEmpty(products))
        {
            if (adapter != null)
            {
                adapter.setProducts(products);
                adapter.setLoading(false);
                adapter.notifyDataSetChanged();
                scrollListener.reset();
            }
            else
            {
                adapter = new ProductsAdapter(getActivity(), products, listSource == ArgumentKeys.ProductListSourceType.FAVOURITES);
                productsRecyclerView.setAdapter(adapter);

                // A new layout manager is needed because the span lookup reads from the adapter.
                // It must be attached before the scroll listener below is built from
                // getLayoutManager().
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
                {
                    @Override
                    public int getSpanSize(int position)
                    {
                        // view type 1 takes the whole row
                        return adapter.getItemViewType(position) == 1 ? 2 : 1;
                    }
                });

                productsRecyclerView.setLayoutManager(gridLayoutManager);

                scrollListener = new EndlessScrollListener((GridLayoutManager) productsRecyclerView.getLayoutManager())
                {
                    @Override
                    public void onLoadMore()
                    {
                        // Paging needs no page load in flight, pages still left and a source other
                        // than favourites. Favourites therefore never page.
                        if (!isLoadingMore && !noMoreProducts && listSource != ArgumentKeys.ProductListSourceType.FAVOURITES)
                        {
                            loadNextPage();
                        }
                    }
                };

                productsRecyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    @Subscribe
    public void onEvent(FavouriteAddedEvent event)
    {
        AnalyticsUtils.trackFavouriteAdded(getActivity());
    }

    /**
     * Starts a full fetch from the first page. For DEEPLINK and DRALEFEN, the given request is
     * attached to the wrapper and the wrapper is sent. Otherwise SEARCH uses the search call and
     * every other source uses getProducts. The reply reaches the uuid-checked handlers, where
     * applyResponse clears requestPending.
     */
    private void fetchProducts(ProductsRequest request, DialogInterface.OnCancelListener onCancelListener, DialogInterface.OnDismissListener onDismissListener)
    {
        showProgress(true, onCancelListener, onDismissListener);

        // Resets the page, so sort, filter and discount changes always load the first page, never
        // the page that paging had reached.
        request.resetPageNumber();

        if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
        {
            deeplinkRequest.setProductRequest(request);
            LcwApplication.getService().getDeeplinkInfo(deeplinkRequest).enqueue(new CallBackWrapper<>(getUuid()));
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
        {
            optionProductRequest.setProductRequest(request);
            LcwApplication.getService().getProductsWithOptionIds(optionProductRequest).enqueue(new CallBackWrapper<>(getUuid()));
        }
        else
        {
            if (listSource == ArgumentKeys.ProductListSourceType.SEARCH)
            {
                LcwApplication.getService().searchProducts(request).enqueue(new CallBackWrapper<>(getUuid()));
            }
            else
            {
                LcwApplication.getService().getProducts(request).enqueue(new CallBackWrapper<>(getUuid()));
            }
        }

        // Paging is blocked until the reply is applied. The loading and end-of-list flags are
        // cleared, so scrolling can page again afterwards.
        requestPending = true;
        isLoadingMore = false;
        noMoreProducts = false;
    }

    @OnClick({R.id.discounted_switch_container, R.id.sort_button, R.id.filter_button, R.id.clear_filters})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.discounted_switch_container:
                // Tapping the container only flips the switch, and its change listener performs
                // the fetch, so that logic exists once.
                discountedProductsSwitch.setChecked(!discountedProductsSwitch.isChecked());
                break;
            case R.id.sort_button:
                showSortDialog();
                break;
            case R.id.filter_button:
                AnalyticsTracker.trackEvent(getActivity(), "filter", "filtreler", "filtreler", getScreenName(ScreenInfo.GTM));

                // The OpenFiltersEvent carries exactly one request, chosen by the source, with the
                // other slots null. The filter screen's result comes back through
                // FilterApplyEvent.
                if (!ListUtils.isEmpty(filters))
                {
                    if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
                    {
                        deeplinkRequest.setProductRequest(productRequest);
                        postEvent(new OpenFiltersEvent(filters, null, deeplinkRequest, null));
                    }
                    else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
                    {
                        optionProductRequest.setProductRequest(productRequest);
                        postEvent(new OpenFiltersEvent(filters, null, null, optionProductRequest));
                    }
                    else
                    {
                        postEvent(new OpenFiltersEvent(filters, productRequest, null, null));
                    }
                }
                else
                {
                    DialogUtils.showWarning(getString(R.string.warn_no_filters));
                }
                break;

            case R.id.clear_filters:
                // Asks for confirmation first. Only the positive choice clears the filters and
                // refetches.
                android.support.v7.app.AlertDialog.Builder clearFilterDialogBuilder = DialogUtils.createDialogBuilder(getActivity(), true, R.string.ask_clear_filter);

                clearFilterDialogBuilder.a(R.string.alert_yes_text, (dialog, which) ->
                {
                    clearAllFilters();
                });

                clearFilterDialogBuilder.b(R.string.alert_no_text, (dialog, which) ->
                {
                    dialog.dismiss();
                });

                clearFilterDialogBuilder.c();
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dropping the initial response means a later initView finds null and shows the adapter's
        // current products, instead of applying the first response again over fetched or paged
        // results.
        getArguments().remove("key.initial.product.response");
    }

    /**
     * Deselects the filter button, clears the filters on the request that is sent and refetches.
     * No cancel listener is passed, so cancelling the progress does not bring the filters back.
     */
    private void clearAllFilters()
    {
        filterButton.setSelected(false);
        if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
        {
            deeplinkRequest.setProductRequest(productRequest);
            deeplinkRequest.clearFilters();
            fetchProducts(deeplinkRequest, null, null);
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
        {
            optionProductRequest.setProductRequest(productRequest);
            optionProductRequest.clearFilters();
            fetchProducts(optionProductRequest, null, null);
        }
        else
        {
            productRequest.clearFilters();
            fetchProducts(productRequest, null, null);
        }
    }

    /**
     * Builds the labels in the same order as sortingOptions and checks selectedSortIndex. On
     * confirm, a different position sets its key as the sort, refetches and updates the label and
     * button. Choosing the same position does nothing.
     */
    private void showSortDialog()
    {
        List<String> sortingOptionStrings = new ArrayList<>();

        for (SortingOption option : sortingOptions)
        {
            sortingOptionStrings.add(option.getValue());
        }

        final String[] sortingOptionsArray = sortingOptionStrings.toArray(new String[sortingOptionStrings.size()]);

        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .a(R.string.sorting_options_header)
                .a(true)
                .setSingleChoiceItems(sortingOptionsArray, selectedSortIndex, null)
                .a(getResources().getString(R.string.alert_positive_text), (dialog, which) ->
                {
                    int newSelectedSortIndex = ((android.support.v7.app.AlertDialog) dialog).getListView().getCheckedItemPosition();

                    if (newSelectedSortIndex != selectedSortIndex)
                    {
                        // The old sort key, label, button state and index are captured, so a
                        // cancelled fetch can put all four back.
                        final String previousSort = productRequest.getSort();
                        final String previousSortText = sortText.getText().toString();
                        final boolean previousSortButtonSelectedStatus = sortButton.isSelected();
                        final int previousSortIndex = selectedSortIndex;

                        // The sort is set on productRequest before fetching. For DEEPLINK and
                        // DRALEFEN that object is the request actually sent.
                        productRequest.resetPageNumber();
                        productRequest.setSort(sortingOptions.get(newSelectedSortIndex).getKey());

                        if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
                        {
                            deeplinkRequest.setProductRequest(productRequest);
                            DialogInterface.OnCancelListener cancelListener = dialog1 ->
                            {
                                productRequest.setSort(previousSort);
                                sortText.setText(previousSortText);
                                sortButton.setSelected(previousSortButtonSelectedStatus);
                                selectedSortIndex = previousSortIndex;
                            };
                            fetchProducts(deeplinkRequest, cancelListener, null);
                        }
                        else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
                        {
                            optionProductRequest.setProductRequest(productRequest);
                            DialogInterface.OnCancelListener cancelListener = dialog1 ->
                            {
                                productRequest.setSort(previousSort);
                                sortText.setText(previousSortText);
                                sortButton.setSelected(previousSortButtonSelectedStatus);
                                selectedSortIndex = previousSortIndex;
                            };
                            fetchProducts(optionProductRequest, cancelListener, null);
                        }
                        else
                        {
                            DialogInterface.OnCancelListener cancelListener = dialog1 ->
                            {
                                productRequest.setSort(previousSort);
                                sortText.setText(previousSortText);
                                sortButton.setSelected(previousSortButtonSelectedStatus);
                                selectedSortIndex = previousSortIndex;
                            };
                            fetchProducts(productRequest, cancelListener, null);
                        }

                        // The label and button change right after the fetch starts, not when the
                        // reply arrives. An empty selected message restores the default label and
                        // unselects the button.
                        String selectedMessage = sortingOptions.get(newSelectedSortIndex).getSelectedMessage();
                        if (TextUtils.isEmpty(selectedMessage))
                        {
                            sortText.setText(getResources().getString(R.string.sort_products));
                            sortButton.setSelected(false);
                        }
                        else
                        {
                            sortText.setText(selectedMessage);
                            sortButton.setSelected(true);
                        }

                        selectedSortIndex = newSelectedSortIndex;

                        AnalyticsTracker.trackEvent(getActivity(), "category", "sirala", sortingOptions.get(newSelectedSortIndex).getValue(), getScreenName(ScreenInfo.GTM));
                    }
                })
                .b(getResources().getString(R.string.alert_negative_text), null)
                .b().show();
    }

    /**
     * An initial reply is applied only when it carries this fragment's uuid and the fragment is
     * not hidden.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetInitialProductsResponse event)
    {
        if (event.getUuid() == getUuid() && !isHidden())
        {
            getEventBus().f(event);
            applyResponse(event);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(DeeplinkResponse event)
    {
        if (event.getUuid() == getUuid() && !isHidden())
        {
            getEventBus().f(event);
            final String deeplinkResponseType = event.getDeeplinkResponseType();
            // Reply types other than the two listed are ignored, and the progress state stays
            // shown.
            switch (deeplinkResponseType)
            {
                // NOTELIGIBLE leaves the list as it is and ends the progress state.
                case "NOTELIGIBLE":
                    hideProgress();
                    requestPending = false;
                    break;
                case "PRODUCTLIST":
                    // A paging reply can arrive here as a DeeplinkResponse. Skipping it leaves
                    // appending to the paging handler, so it does not replace the whole list.
                    if (!(event instanceof DeeplinkPagingResponse))
                    {
                        applyResponse(event.getData());
                    }
                    break;
            }
        }
    }

    /**
     * A null response finishes the host activity. Otherwise the filters and sort options are
     * stored, then the products, switch visibility and selected-filter text are updated, the
     * progress is hidden and both paging flags are cleared.
     */
    private void applyResponse(BaseProductsResponse baseProductsResponse)
    {
        if (baseProductsResponse != null)
        {
            filters = baseProductsResponse.getFilters();
            sortingOptions = baseProductsResponse.getSortingOptions();
            setProducts(baseProductsResponse.getProducts());
            updateDiscountedSwitchVisibility(baseProductsResponse.isDiscountedProducts());
            showSelectedFilters(baseProductsResponse.getSelectedFiltersInfo());
            hideProgress();
            noMoreProducts = false;
            requestPending = false;
        }
        else
        {
            FragmentActivity activity = getActivity();
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Joins the entries as bold "Key: " followed by the value, with " / " between them. For
     * example, two entries Color=Red and Size=M give "Color: Red / Size: M". The counter i leaves
     * out the separator after the last entry, and the order follows the map's iteration.
     */
    private void showSelectedFilters(Map<String, String> selectedFiltersInfo)
    {
        if (ListUtils.isEmpty(selectedFiltersInfo))
        {
            selectedFiltersContainer.setVisibility(View.GONE);
        }
        else
        {
            SpannableStringBuilder filterInfoString = new SpannableStringBuilder();
            int i = 0;
            for (String key : selectedFiltersInfo.keySet())
            {
                i++;
                SpannableString keySpan = new SpannableString(key + ": ");
                // The bold span ends at length - 1, so it covers the key and colon but not the
                // trailing space.
                keySpan.setSpan(new StyleSpan(Typeface.BOLD), 0, keySpan.length() - 1, 0);
                filterInfoString.append(keySpan);
                filterInfoString.append(selectedFiltersInfo.get(key));
                if (i < selectedFiltersInfo.size())
                {
                    filterInfoString.append(" / ");
                }
            }
            selectedFilters.setText(filterInfoString);
            selectedFiltersContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while a full fetch is pending. Otherwise it advances the page, sends the
     * source's paging call and shows the loading row. It is reached only through the scroll
     * listener, which exists only together with the adapter.
     */
    private void loadNextPage()
    {
        if (!requestPending)
        {
            if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
            {
                productRequest.increasePage();
                deeplinkRequest.setProductRequest(productRequest);
                LcwApplication.getService().getDeeplinkPaging(deeplinkRequest).enqueue(new CallBackWrapper<>(getUuid()));
            }
            else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
            {
                // For DRALEFEN, the page is advanced on optionProductRequest, which is the same
                // object as productRequest after initView or a filter apply.
                optionProductRequest.increasePage();
                optionProductRequest.setProductRequest(productRequest);
                LcwApplication.getService().getProductsWithOptionIdsPaging(optionProductRequest).enqueue(new CallBackWrapper<>(getUuid()));
            }
            else
            {
                productRequest.increasePage();
                if (listSource == ArgumentKeys.ProductListSourceType.SEARCH)
                {
                    LcwApplication.getService().searchMoreProducts(productRequest).enqueue(new CallBackWrapper<>(getUuid()));
                }
                else
                {
                    LcwApplication.getService().getMoreProducts(productRequest).enqueue(new CallBackWrapper<>(getUuid()));
                }
            }

            // Shows the loading row at the end of the grid until a page reply arrives.
            adapter.setLoading(true);
            adapter.notifyDataSetChanged();

            isLoadingMore = true;
        }
    }

    /**
     * A page reply is dropped while a full fetch is pending. An empty page ends paging and removes
     * the loading row. A non-empty page is appended to the adapter's list. Either way,
     * isLoadingMore is cleared so the next scroll can page.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetMoreProductsResponse event)
    {
        if (!requestPending && event.getUuid() == getUuid())
        {
            getEventBus().f(event);
            updateDiscountedSwitchVisibility(event.isDiscountedProducts());

            List<Product> newProducts = event.getProducts();
            if (newProducts == null || newProducts.size() == 0)
            {
                noMoreProducts = true;
                adapter.setLoading(false);
            }
            else
            {
                adapter.getProducts().addAll(newProducts);
                noMoreProducts = false;
            }
            adapter.notifyDataSetChanged();
            isLoadingMore = false;
        }
    }

    /**
     * Page replies for DEEPLINK. A NOTELIGIBLE reply ends paging the same way an empty page does.
     */
    @Subscribe
    public void onEvent(DeeplinkPagingResponse event)
    {
        if (!requestPending && event.getUuid() == getUuid())
        {
            final String deeplinkResponseType = event.getDeeplinkResponseType();
            switch (deeplinkResponseType)
            {
                case "NOTELIGIBLE":
                    noMoreProducts = true;
                    adapter.setLoading(false);
                    break;
                case "PRODUCTLIST":
                    if (!requestPending && event.getUuid() == getUuid())
                    {
                        getEventBus().f(event);
                        updateDiscountedSwitchVisibility(event.getData().isDiscountedProducts());
                        List<Product> newProducts = event.getData().getProducts();
                        if (newProducts == null || newProducts.size() == 0)
                        {
                            noMoreProducts = true;
                            adapter.setLoading(false);
                        }
                        else
                        {
                            adapter.getProducts().addAll(newProducts);
                            noMoreProducts = false;
                        }
                    }
                    break;
            }
            // Runs for every reply type that passed the uuid check, so even an unknown type
            // re-enables scroll paging.
            adapter.notifyDataSetChanged();
            isLoadingMore = false;
        }
    }

    /**
     * Page replies for DRALEFEN, handled the same way as GetMoreProductsResponse.
     */
    @Subscribe
    public void onEvent(OptionProductsPagingResponse event)
    {
        if (!requestPending && event.getUuid() == getUuid())
        {
            getEventBus().f(event);
            updateDiscountedSwitchVisibility(event.isDiscountedProducts());

            List<Product> newProducts = event.getProducts();
            if (newProducts == null || newProducts.size() == 0)
            {
                noMoreProducts = true;
                adapter.setLoading(false);
            }
            else
            {
                adapter.getProducts().addAll(newProducts);
                noMoreProducts = false;
            }
            // These two lines run only for responses that passed the check above.
            adapter.notifyDataSetChanged();
            isLoadingMore = false;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(OptionProductsResponse event)
    {
        // Same uuid and visibility check as the other initial responses.
        if (event.getUuid() == getUuid() && !isHidden())
        {
            getEventBus().f(event);
            applyResponse(event);
        }
    }

    /**
     * The filter screen's result is accepted without a uuid check. It replaces the request
     * references with the ones returned, keeping the DEEPLINK and DRALEFEN aliasing, and then
     * applies the response. The filter button is only turned on here. clearAllFilters turns it
     * off.
     */
    @Subscribe(sticky = true)
    public void onEvent(FilterApplyEvent event)
    {
        getEventBus().f(event);
        final Map<String, String> selectedFiltersInfo = event.getResponse().getSelectedFiltersInfo();

        if (listSource == ArgumentKeys.ProductListSourceType.DEEPLINK)
        {
            deeplinkRequest = event.getDeeplinkRequest();
            productRequest = deeplinkRequest;
        }
        else if (listSource == ArgumentKeys.ProductListSourceType.DRALEFEN)
        {
            optionProductRequest = event.getOptionProductRequest();
            productRequest = optionProductRequest;
            scheduleViewportRefresh();
        }
        else
        {
            productRequest = event.getProductsRequest();
        }
        applyResponse(event.getResponse());
        if (!ListUtils.isEmpty(selectedFiltersInfo))
        {
            filterButton.setSelected(true);
        }
    }

    @Subscribe
    public void onEvent(ProductActionEvent event)
    {
        // Only product clicks are tracked. Other action types are ignored.
        switch (event.getType())
        {
            case PRODUCT:
                AnalyticsTracker.trackEvent(getActivity(), "category", "product-click", event.getProduct().getProductCode(), getScreenName(ScreenInfo.GTM));
                break;
            default:
                break;
        }
    }

    /**
     * When the event carries a product, the first entry with the same product code is replaced by
     * it. Otherwise, the first match's favourite flag is set from the event. Nothing happens
     * before the adapter exists.
     */
    @Subscribe
    public void onEvent(FavoriteChangedEvent event)
    {
        if (adapter != null)
        {
            List<Product> currentProductList = adapter.getProducts();

            final Product changedProduct = event.getProduct();
            if (changedProduct != null)
            {
                for (Product product : currentProductList)
                {
                    if (product.getProductCode().equals(changedProduct.getProductCode()))
                    {
                        int changedProductIndex = currentProductList.indexOf(product);
                        currentProductList.set(changedProductIndex, changedProduct);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            else
            {
                final String changedProductCode = event.getProductCode();
                for (Product product : currentProductList)
                {
                    if (product.getProductCode().equals(changedProductCode))
                    {
                        int changedProductIndex = currentProductList.indexOf(product);
                        product.setFavourite(event.isFavourite());
                        currentProductList.set(changedProductIndex, product);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPageReset()
    {
        super.onPageReset();
    }

    /**
     * The search buttons only post events for another component to handle.
     */
    private void onBarcodeSearchClicked(View view)
    {
        postEvent(new BarcodeSearchEvent());
    }

    /**
     * Called only for the SEARCH and DRALEFEN sources, which are the ones that show the search
     * row.
     */
    public void bindSearchButtons()
    {
        btnSearchWithBarcode.setOnClickListener(this::onBarcodeSearchClicked);
        btnSearchWithSpeechRecognition.setOnClickListener(this::onSpeechSearchClicked);
        btnVisualSearch.setOnClickListener(this::onVisualSearchClicked);
    }

    private void onSpeechSearchClicked(View view)
    {
        postEvent(new SpeechSearchEvent());
    }

    private void onVisualSearchClicked(View view)
    {
        postEvent(new VisualSearchEvent());
    }

    /**
     * Posts refreshViewport 200 ms later on the calling thread's looper. The activity is checked
     * only when the refresh is scheduled, not when it runs.
     */
    private void scheduleViewportRefresh()
    {
        final android.os.Handler handler = new Handler();
        if (getActivity() != null)
        {
            handler.postDelayed(() -> {
                this.refreshViewport();
            }, 200);
        }
    }

    private void refreshViewport()
    {
        ViewUtils2.refresh(getActivity());
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
