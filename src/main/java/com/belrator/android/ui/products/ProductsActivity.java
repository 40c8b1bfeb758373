/*
 * Lists products from one of several sources: a category found in the cached category tree, a
 * category id passed as text, the user's favorites, or a deeplink resolved by the server. The
 * static factories encode the source in intent extras, and onCreate decodes them before calling
 * the base class. Unless a ProductsFragment already exists, onCreate then enqueues one network
 * request tagged with this screen's uuid. Responses arrive as event-bus events, are matched
 * against that uuid, and replace the container with a product list, a favorites list or an
 * empty-state fragment. Opening filters first saves a snapshot of the current filters and request
 * to the database.
 */
package com.belrator.android.ui.products;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.view.View;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.db.entity.FilterSnapshot;
import com.belrator.android.events.OpenFiltersEvent;
import com.belrator.android.events.ProductActionEvent;
import com.belrator.android.events.EmptyButtonClickEvent;
import com.belrator.android.models.Category;
import com.belrator.android.models.Filter;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeeplinkRequest;
import com.belrator.android.network.request.GetFavoriteListRequest;
import com.belrator.android.network.request.LikeDislikeProductRequest;
import com.belrator.android.network.request.OptionProductRequest;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.network.response.DeeplinkResponse;
import com.belrator.android.network.response.GetCategoriesResponse;
import com.belrator.android.network.response.GetFavoriteListResponse;
import com.belrator.android.network.response.GetInitialProductsResponse;
import com.belrator.android.ui.favorites.FavoritesFragment;
import com.belrator.android.ui.productdetails.ProductDetailActivity;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.ArgumentKeys;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.CategoryTextFormatter;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.SimpleEmptyFragment;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ProductsActivity extends DrawerActivity {

    /**
     * Chooses the deeplink request that requestDeeplinkInfo builds: 0 ProductList, 1 SearchTag, 2
     * NewArrivals, 3 NewDiscounts, 5 Tag.
     */
    private int deepLinkRequestType;

    private GetCategoriesResponse categoriesResponse;

    /**
     * Set just before a deeplink request is sent, so a PRODUCTLIST response can be passed to
     * ProductsFragment together with the request that produced it.
     */
    private DeeplinkRequest deeplinkRequest;

    /**
     * Numeric id searched for by findCategory. It is set only on the key.category path.
     */
    private int categoryId;
    private boolean fromFavourites;
    /**
     * Stays null for deeplinks, and for a key.category id that findCategory cannot find in the
     * cached tree.
     */
    private Category category;

    /**
     * True when the intent carries a deeplink type. After super.onCreate it decides between a
     * deeplink request and a products or favorites request.
     */
    private boolean deeplinkPending = false;


    /**
     * Without the key.category flag, onCreate takes its last branch and parses this string with
     * Integer.parseInt, so the id must be numeric; for example "42" becomes category id 42.
     */
    public static Intent createIntentForCategoryId(Context context, String id) {
        deeplinkEnabled = false;
        Bundle bundle = new Bundle();
        bundle.putString("key.category.id", id);
        Intent intent = new Intent(context, ProductsActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The key.category flag sends onCreate to the cached-tree lookup instead of the string-id
     * path. The Integer is unboxed by putInt, so null throws.
     */
    public static Intent createIntentForCategory(Context context, Integer id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key.category", true);
        bundle.putInt("key.category.id", id);
        Intent intent = new Intent(context, ProductsActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Type 0 makes onCreate read these three ids and request a ProductList deeplink.
     */
    public static Intent createIntentForDeeplink(Context context, String categoryId, String productGroupId, String
            genderId) {
        Bundle bundle = new Bundle();
        bundle.putString("key.category.id", categoryId);
        bundle.putString("key.product.group.id", productGroupId);
        bundle.putString("key.gender.id", genderId);
        bundle.putInt("deep.link.request.type", 0);
        bundle.putBoolean("key.deeplink.enabled", true);
        Intent intent = new Intent(context, ProductsActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * onCreate reads key.tag only for types 1 and 5. Any other type is handled as an id-based
     * request or not at all.
     */
    public static Intent createIntentForDeeplinkTag(int deepLinkRequestType, Context context,
                                                   String searchTag) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ProductsActivity.class);
        bundle.putInt("deep.link.request.type", deepLinkRequestType);
        bundle.putBoolean("key.deeplink.enabled", true);
        bundle.putString("key.tag", searchTag);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * onCreate passes menuId as the id argument of requestDeeplinkWithIds only for types 2 and 3.
     */
    public static Intent createIntentForNewMenu(int deepLinkRequestType, Context context, String menuId, String
            productGroupId, String genderId) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ProductsActivity.class);
        bundle.putInt("deep.link.request.type", deepLinkRequestType);
        bundle.putBoolean("key.deeplink.enabled", true);
        bundle.putString("key.product.group.id", productGroupId);
        bundle.putString("key.gender.id", genderId);
        bundle.putString("key.new.menu.id", menuId);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * This intent carries neither a deeplink type nor the category flag, so onCreate takes its
     * last branch.
     */
    public static Intent createIntentForFavourites(Context context, boolean fromFavourites) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key.from.favourites", fromFavourites);
        Intent intent = new Intent(context, ProductsActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        headerView.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackNavigation = true;
        // When category is null, as it is for deeplinks, the title is left unchanged.
        if (category != null) {
            // An outlet category that has a parent gets the formatted text from
            // CategoryTextFormatter; any other category shows its plain title.
            if (category.getParent() != null && category.isOutlet()) {
                Spannable spannable = CategoryTextFormatter.format(this, category);
                titleView.setText(spannable);
            } else {
                titleView.setText(category.getTitle());
            }
        }
        // The menu depends only on fromFavourites.
        menuResId = fromFavourites ? R.menu.menu_search_share_basket : R.menu.menu_search_basket_favorites;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setLoaderValue(5);
        // The fields are filled from the intent before super.onCreate runs. getExtras() is
        // dereferenced directly, so this screen must be started with extras.
        deeplinkEnabled = getIntent().getExtras().getBoolean("key.deeplink.enabled", false);
        // The branch order matters: a deeplink type wins over the category flag, and the category
        // flag wins over the favorites or string-id path.
        if (getIntent().hasExtra("deep.link.request.type")) {
            deeplinkPending = true;
            deepLinkRequestType = getIntent().getExtras().getInt("deep.link.request.type");
        } else if (getIntent().hasExtra("key.category")) {
            categoryId = getIntent().getExtras().getInt("key.category.id");
            categoriesResponse = AppSettings.getCategories(this);
            findCategory();
        } else {
            fromFavourites = getIntent().getExtras().getBoolean("key.from.favourites");
            setLoaderValue(2);
            category = new Category();
            if (fromFavourites) {
                // Favorites get a synthetic category with id -1 and a localized title, so later
                // code that reads category, such as setupToolbar and the PRODUCT action, still has
                // a value.
                category.setId(-1);
                category.setTitle(getString(R.string.txt_favorites_title));
            } else {
                // A missing or non-numeric key.category.id makes parseInt throw
                // NumberFormatException here.
                category.setId(Integer.parseInt((getIntent().getStringExtra("key.category.id"))));
                category.setTitle(getString(R.string.products));
            }
        }

        super.onCreate(savedInstanceState);

        // If a ProductsFragment is already present, the list is already shown and no request is
        // sent again.
        if (hasFragment(ProductsFragment.class.getSimpleName())) {
            return;
        }

        if (deeplinkPending) {

            String productGroupID = getIntent().getExtras().getString("key.product.group.id");
            String genderId = getIntent().getExtras().getString("key.gender.id");
            // Types other than 0, 1, 2, 3 and 5 match no case and send no request.
            switch (deepLinkRequestType) {

                case 0:

                    // This local shadows the int field categoryId; here it holds the string id
                    // sent in the deeplink.
                    String categoryId = getIntent().getExtras().getString("key.category.id");
                    requestDeeplinkWithIds(0, categoryId, productGroupID, genderId);

                    break;


                case 2:
                case 3:

                    String menuId = getIntent().getExtras().getString("key.new.menu.id");
                    // Types 2 and 3 pass the menu id in the position that type 0 uses for the
                    // category id.
                    requestDeeplinkWithIds(deepLinkRequestType, menuId, productGroupID, genderId);
                    break;

                // tag based deeplinks
                case 1:
                case 5:

                    requestDeeplink(deepLinkRequestType, getIntent().getExtras().getString("key.tag"));
                    break;


            }
        } else {

            if (fromFavourites) {
                GetFavoriteListRequest request = new GetFavoriteListRequest();
                Call<GetFavoriteListResponse> call = getApiService().getFavoriteList(request);
                call.enqueue(new CallBackWrapper<>(getUuid()));
                // Cancelling the progress dialog cancels this call and leaves the screen. The
                // response, if any, is delivered to onEvent(GetFavoriteListResponse).
                showProgressDialog(true, (dialogInterface) -> cancelFavoriteRequestAndBack(call, dialogInterface), null);
            } else {
                // category comes either from the intent's string id or from the cached tree, and
                // its id selects the products to load.
                ProductsRequest request = new ProductsRequest(category.getId());
                Call<GetInitialProductsResponse> call = getApiService().getProducts(request);
                call.enqueue(new CallBackWrapper<>(getUuid()));
                showProgressDialog(true, (dialogInterface) -> cancelProductsRequestAndBack(call, dialogInterface), null);
            }

        }

    }

    /**
     * Checking isCanceled avoids cancelling twice. This helper and cancelProductsRequestAndBack
     * differ only in their response type.
     */
    private void cancelFavoriteRequestAndBack(Call<GetFavoriteListResponse> call, DialogInterface dialogInterface) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    private void cancelProductsRequestAndBack(Call<GetInitialProductsResponse> call, DialogInterface dialogInterface) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    /**
     * Sticky, so a response posted before this subscriber registered is still delivered. It is
     * removed once accepted so it is not handled again.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetInitialProductsResponse response) {
        // An existing list fragment means a response was already handled. The check comes before
        // removeStickyEvent, so the sticky response stays on the bus.
        if (hasFragment(ProductsFragment.class.getSimpleName())) {
            return;
        }
        // Only responses tagged with this screen's uuid, which was given to CallBackWrapper when
        // the call was enqueued, are taken. Others are ignored and left on the bus.
        if (response.getUuid() != getUuid()) {
            return;
        }
        getEventBus().removeStickyEvent(response);
        hideProgressDialog();

        // An empty product list shows the empty state, titled with the server's category title
        // when it is non-empty and otherwise with the local category's title.
        if (ListUtils.isEmpty(response.getProducts())) {
            String categoryTitle = category.getTitle();
            if (NameUtils.isNotEmpty(response.getCategoryTitle())) {
                categoryTitle = response.getCategoryTitle();
            }
            SimpleEmptyFragment fragment = SimpleEmptyFragment.newInstance(categoryTitle, getString(R.string.msg_produtcs_empty_title),
                    getString(R.string.msg_produtcs_empty), getString(R.string.msg_produtcs_empty_button), R.drawable.ic_empty_product_list);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment);
        } else {
            // The source type tells ProductsFragment whether the list came from favorites or from
            // a category.
            ProductsFragment fragment = ProductsFragment.newInstance(response, category, "",
                    fromFavourites ? ArgumentKeys.ProductListSourceType.FAVOURITES : ArgumentKeys.ProductListSourceType.CATEGORY);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment);
        }
    }


    /**
     * The empty state's button leaves the screen.
     */
    @Subscribe
    public void onEvent(EmptyButtonClickEvent event) {
        onBackPressed();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetFavoriteListResponse response) {
        // Takes any favorite-list response without checking the uuid or an existing fragment. It
        // removes the response from the sticky store and replaces the container.
        GetFavoriteListResponse.Data data = response.getData();
        getEventBus().removeStickyEvent(response);
        FavoritesFragment fragment = FavoritesFragment.newInstance(data);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment);
        hideProgressDialog();
    }

    @Subscribe
    public void onEvent(ProductActionEvent event) {
        // Like and dislike are enqueued with this screen's uuid, and nothing here waits for their
        // result. PRODUCT attaches this screen's category to the product before opening its detail
        // screen.
        switch (event.getAction()) {
            case LIKE:
                LikeDislikeProductRequest likeRequest = LikeDislikeProductRequest.
                        newLikeRequest(event.getProduct().getProductCode());
                getApiService().likeProduct(likeRequest).enqueue(new CallBackWrapper<>(getUuid()));

                break;
            case DISLIKE:
                LikeDislikeProductRequest dislikeRequest = LikeDislikeProductRequest.
                        newDislikeRequest(event.getProduct().getProductCode());
                getApiService().dislikeProduct(dislikeRequest).enqueue(new CallBackWrapper<>(getUuid()));

                break;
            case PRODUCT:
                event.getProduct().setCategory(category);
                startActivity(ProductDetailActivity.
                        createProductIntent(this, event.getProduct()));
                break;

        }
    }

    @Subscribe
    public void onEvent(OpenFiltersEvent event) {
        // Only one request kind goes into the snapshot, chosen in priority order: deeplink
        // request, then option request, then products request. The other two are passed as null.
        FilterSnapshot chunk;
        if (event.getDeeplinkRequest() != null) {
            chunk = serializeToRecord(event.getFilters(),
                    null,
                    event.getDeeplinkRequest(),
                    null);
        } else if (event.getOptionProductRequest() != null) {
            chunk = serializeToRecord(event.getFilters(),
                    null,
                    null,
                    event.getOptionProductRequest());
        } else {
            chunk = serializeToRecord(event.getFilters(),
                    event.getProductsRequest(),
                    null,
                    null);
        }

        // store the snapshot off the main thread, then open the filter screen
        b.b.b.b_2 disposable = b.b.b_2.a(() -> insertRecord(chunk))
                .b(b.b.g.a_2.a())
                .a((error) -> defaultIdOnError(error))
                .a(error -> onError(error))
                .b(id -> onSaved(id));

        getDisposables().a(disposable);

    }

    /**
     * Returns the row id reported by the DAO's insert.
     */
    private Long insertRecord(FilterSnapshot snapshot) throws Exception {
        Long id = getDatabase().filterSnapshotDao().insert(snapshot);
        return id;
    }

    /**
     * Maps every error to -1, whatever its type.
     */
    private static Long defaultIdOnError(Throwable error) throws Exception {
        return Long.valueOf(-1);
    }

    /**
     * Logs a fixed message string. The error itself is not included.
     */
    private void onError(Throwable error) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "ProductsActivity");
    }

    /**
     * The id is ignored; showFilters reads the screen's state itself.
     */
    private void onSaved(Long id) throws Exception {
        showFilters();
    }

    private void showFilters() {
        // The container must hold a BaseFragment: a different type fails the cast, and an empty
        // container makes getTitleFor throw. That fragment supplies the filter screen's title and
        // is passed to addFragment with the new filter fragment.
        BaseFragment from = (BaseFragment) getSupportFragmentManager().findFragmentById(getContainerId());
        ProductsFilterFragment filterFragment = ProductsFilterFragment.newInstance(false, from.getTitleFor(BaseFragment.ScreenInfo.DA));
        FragmentUtils.addFragment(getSupportFragmentManager(),
                getContainerId(),
                filterFragment,
                from,
                true);
    }


    private FilterSnapshot serializeToRecord(List<Filter> filters,
                                             ProductsRequest productsRequest,
                                             DeeplinkRequest deeplinkRequest,
                                             OptionProductRequest optionProductRequest) {
        // Each argument becomes its own JSON string. Gson writes a null argument as the text null,
        // so the request kinds that are absent are stored that way.
        Gson gson = new Gson();
        return new FilterSnapshot(gson.toJson(filters),
                gson.toJson(productsRequest),
                gson.toJson(deeplinkRequest),
                gson.toJson(optionProductRequest));
    }


    /**
     * Not sticky, unlike the other response handlers, so it receives only responses posted while
     * this activity is subscribed.
     */
    @Subscribe
    public void onEvent(DeeplinkResponse response) {
        if (response.getUuid() != getUuid()) {
            return;
        }

        // Only the PRODUCTLIST and NOTELIGIBLE type strings are handled; any other value does
        // nothing.
        switch (response.getDeeplinkResponseType()) {

            case "PRODUCTLIST":
                getEventBus().removeStickyEvent(response);
                hideProgressDialog();

                // Unlike the category path, the empty state here gets an empty title, because
                // there is no local category to fall back on.
                if (ListUtils.isEmpty(response.getData().getProducts())) {
                    SimpleEmptyFragment fragment = SimpleEmptyFragment.newInstance("", getString(R.string.msg_produtcs_empty_title),
                            getString(R.string.msg_produtcs_empty), getString(R.string.msg_produtcs_empty_button), R.drawable.ic_empty_product_list);
                    FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment);
                } else {
                    DeeplinkResponse.Data data = response.getData();
                    // Passes the deeplinkRequest stored when the request was sent, together with
                    // the returned data.
                    ProductsFragment fragment = ProductsFragment.newDeeplinkInstance(deeplinkRequest, data);
                    FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment);
                }

                break;

            case "NOTELIGIBLE":

                String categoryTitle;

                // getData() may be null for this type, so the title falls back to an empty string.
                if (response.getData() != null && NameUtils.isNotEmpty(response.getData().getCategoryTitle())) {
                    categoryTitle = response.getData().getCategoryTitle();
                } else {
                    categoryTitle = "";
                }

                SimpleEmptyFragment fragment = SimpleEmptyFragment.newInstance(categoryTitle, getString(R.string.msg_produtcs_empty_title),
                        getString(R.string.msg_produtcs_empty), getString(R.string.msg_produtcs_empty_button), R.drawable.ic_empty_product_list);
                FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment);

                break;
        }


    }

    /**
     * Fills eventData per type: the tag types send searchTag, type 0 sends id, genderId and
     * productGroupId, and types 2 and 3 send menuId in place of id. An unknown type sends a
     * request with neither its type nor its data set.
     */
    private void requestDeeplinkInfo(int requestType, String tag, String id, String genderId, String productGroupID, String menuId) {

        DeeplinkRequest request = new DeeplinkRequest();

        switch (requestType) {
            case 5:

                request.setDeeplinkRequestType("Tag");
                HashMap<String, String> map4 = new HashMap<String, String>();
                map4.put("searchTag", tag);
                request.setEventData(map4);
                break;

            case 1:

                request.setDeeplinkRequestType("SearchTag");
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put("searchTag", tag);
                request.setEventData(map3);
                break;

            case 0:

                request.setDeeplinkRequestType("ProductList");
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", id);
                map.put("genderId", genderId);
                map.put("productGroupId", productGroupID);
                request.setEventData(map);

                break;

            case 2:

                request.setDeeplinkRequestType("NewArrivals");
                HashMap<String, String> map5 = new HashMap<String, String>();
                map5.put("menuId", menuId);
                map5.put("genderId", genderId);
                map5.put("productGroupId", productGroupID);
                request.setEventData(map5);
                break;

            case 3:

                request.setDeeplinkRequestType("NewDiscounts");
                HashMap<String, String> map6 = new HashMap<String, String>();
                map6.put("menuId", menuId);
                map6.put("genderId", genderId);
                map6.put("productGroupId", productGroupID);
                request.setEventData(map6);

                break;


        }

        // Stored before sending so the PRODUCTLIST handler can pass the same request on.
        this.deeplinkRequest = request;
        getApiService().getDeeplinkInfo(request).enqueue(new CallBackWrapper<>(getUuid()));

    }

    /**
     * The tag-based types need only the tag, so every id argument is null.
     */
    private void requestDeeplink(int requestType, String tag) {

        requestDeeplinkInfo(requestType, tag, null, null, null, null);

    }

    /**
     * Maps the single id parameter: for type 0 it is the category id, and for types 2 and 3 it
     * becomes the menu id. Any other type sends nothing.
     */
    private void requestDeeplinkWithIds(int requestType, String id, String productGroupID, String genderId) {

        switch (requestType) {
            case 0:
                requestDeeplinkInfo(requestType, null, id, genderId, productGroupID, null);
                break;

            case 2:
            case 3:
                requestDeeplinkInfo(requestType, null, null, genderId, productGroupID, id);
                break;
        }


    }

    // depth-first search of the cached category tree for categoryId
    private void findCategory() {
        // Stops at the first top-level match. Otherwise each top-level category's subtree is
        // searched; after a match inside a subtree, the loop keeps going, but searchSubCategories
        // returns at once. Example: for the tree A(1) containing B(2) containing C(3), with
        // categoryId 3, the loop checks A and searches A, which checks B and searches B, which
        // finds C.
        for (int i = 0; i < categoriesResponse.getCategories().size(); i++) {
            Category category = (Category) categoriesResponse.getCategories().get(i);
            if (category.getId() == categoryId) {
                this.category = category;
                break;
            } else {
                searchSubCategories(category);
            }
        }
    }

    private void searchSubCategories(Category category) {
        // Returns at once when a match is already set or there are no children. This keeps the
        // loop and the recursion from searching further after the first hit.
        if (this.category != null || category.getSubCategories() == null) {
            return;
        }

        List<Category> subCategories = category.getSubCategories();
        for (int j = 0; j < subCategories.size(); j++) {
            Category subCategory = subCategories.get(j);
            if (subCategory.getId() == categoryId) {
                this.category = subCategory;
                break;
            } else if (this.category == null && subCategory.getSubCategories() != null) {
                searchSubCategories(subCategory);
            }
        }
    }


}
