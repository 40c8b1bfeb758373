/*
 * Shows the user's favourite products in a two-column grid, or an empty-state view when there are
 * none, and reacts to bus events about them. An AddToBasketEvent starts a product detail request;
 * the matching response is filtered down to in-stock sizes and, if any remain, opens
 * FavoritesBottomSheetDialogFragment, whose add-to-cart result comes back as an AddedToCartEvent
 * that marks the product in the grid. FavoriteChangedEvent removes products from the grid, and the
 * share menu item fetches and shares the list's URL. The fragment is on the bus from onStart until
 * onDestroy.
 */
package com.belrator.android.ui.favorites;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AddToBasketEvent;
import com.belrator.android.events.AddedToCartEvent;
import com.belrator.android.events.FavouriteAddedEvent;
import com.belrator.android.events.FavoriteChangedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Product;
import com.belrator.android.models.ProductModel;
import com.belrator.android.models.Size;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.GetFavoriteListShareUrlRequest;
import com.belrator.android.network.request.ProductDetailRequest;
import com.belrator.android.network.response.GetAddToCartResponse;
import com.belrator.android.network.response.GetFavoriteListResponse;
import com.belrator.android.network.response.GetFavoriteListShareUrlFavoriteResponse;
import com.belrator.android.network.response.GetProductDetailResponse;
import com.belrator.android.ui.products.ProductsAdapter;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class FavoritesFragment extends BaseFragment {

    @BindView(R.id.favorites_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.empty_favorites)
    ConstraintLayout empty_favorites;

    private ProductsAdapter productsAdapter;
    /**
     * Id of the favourites list taken from the arguments; sent when asking for the share URL.
     */
    private Integer favoriteListId;
    /**
     * Option of the product last asked to be added; kept here because the detail response handler
     * passes it on to the bottom sheet.
     */
    private int optionId;

    public static FavoritesFragment newInstance(GetFavoriteListResponse.Data data) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("key.product", data);
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public FragmentUtils.TransitionAnimations getContentInsets() {
        return new FragmentUtils.TransitionAnimations(0, 0, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        setHasOptionsMenu(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The arguments must hold a Data under this key, as newInstance sets; a null or empty
        // favourites list shows the empty state instead of the grid.
        GetFavoriteListResponse.Data data = getArguments().getParcelable("key.product");
        List<Product> productList = data.getFavourites();
        favoriteListId = data.getFavoriteListId();
        if (ListUtils.isNullOrEmpty(productList)) {
            showEmptyState();
        } else {
            showProducts(productList);
        }
    }

    private void showProducts(List<Product> productList) {
        productsAdapter = new ProductsAdapter(getActivity(), productList, true);
        recyclerView.setAdapter(productsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        empty_favorites.setVisibility(View.VISIBLE);
    }

    /**
     * Optional binding: the button may be absent from the layout, and when present a click leaves
     * the screen through back navigation.
     */
    @Optional
    @OnClick(R.id.fragment_progress_retry_button)
    public void onClickStartShoppingButton(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public String getFragmentTag(ScreenInfo screenInfo) {
        return getString(R.string.tag_favorites);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Subscribe
    public void onEvent(AddToBasketEvent event) {
        // optionId is stored before the check below, so a second event while the progress dialog
        // is showing replaces it but starts no request.
        optionId = event.getOptionId();
        if (getProgressDialog().isShowing()) {
            return;
        }
        Call<GetProductDetailResponse> call = LcwApplication.getService().getProductDetail(new ProductDetailRequest(event.getModelId(), event.getOptionId()));
        // The request carries this fragment's request uuid, which the response handler compares so
        // responses for other uuids are skipped.
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
        // Cancelling the progress dialog cancels the call unless it is already cancelled.
        showProgress(true, di -> cancelProductDetailCall(call, di), null);
    }

    private static void cancelProductDetailCall(Call<GetProductDetailResponse> call, DialogInterface di) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    @Subscribe
    public void onEvent(FavouriteAddedEvent event) {
        AnalyticsUtils.logFavouriteEvent(getActivity());
    }

    /**
     * Product model of the last matching detail response; read later when logging an add-to-cart.
     */
    ProductModel productModel;

    @Subscribe(sticky = true)
    public void onEvent(GetProductDetailResponse response) {
        // Responses for other uuids are left on the bus; a match is removed as a sticky event so
        // it is handled once.
        if (response.getUuid() == getRequestUuid()) {
            getEventBus().removeStickyEvent(response);
            hideProgress();
            productModel = response.getProductModel();
            // For example, size A with heights [stock 0, stock 3], B without heights at stock 0
            // and C without heights at stock 2, all existing, leave [A, C]; hasInStockHeight then
            // returns true because of A, so the sheet shows the height list.
            Pair<ArrayList<Size>, Boolean> pair = filterSizesInStock(productModel.getSizes());
            ArrayList<Size> sizes = pair.first;
            boolean hasInStockHeight = hasInStockHeight(sizes);
            // With no size left, a no-stock message is shown instead of the sheet.
            if (sizes.size() == 0) {
                DialogUtils.showMessage(getView(), R.string.no_stock, R.color.orange);
            } else {

                FavoritesBottomSheetDialogFragment favoritesBottomSheetDialogFragment = FavoritesBottomSheetDialogFragment.newInstance(productModel.getModelId(), optionId, sizes, hasInStockHeight);
                favoritesBottomSheetDialogFragment.show(getChildFragmentManager(), favoritesBottomSheetDialogFragment.getTag());
            }
        }
    }

    /**
     * A size with heights is kept when at least one height has stock above zero and exists,
     * whatever its own stock; a size without heights is judged by its own stock and isExist. Null
     * or empty input gives an empty list.
     */
    private static Pair<ArrayList<Size>, Boolean> filterSizesInStock(List<Size> sizes) {
        boolean isHasHeight = false;
        ArrayList<Size> inStockSizes = new ArrayList<>();
        if (!ListUtils.isNullOrEmpty(sizes)) {
            for (Size size : sizes) {
                if (!ListUtils.isNullOrEmpty(size.getHeights())) {
                    isHasHeight = false;
                    for (Size height : size.getHeights()) {
                        if (height.getStock() > 0 && height.isExist()) {
                            isHasHeight = true;
                        }
                    }
                    if (isHasHeight) {
                        inStockSizes.add(size);
                    }
                } else {
                    if (size.getStock() > 0 && size.isExist()) {
                        inStockSizes.add(size);
                    }
                }
            }
        }
        return new Pair<>(inStockSizes, isHasHeight);
    }

    /**
     * Returns true as soon as any size has a height with stock above zero that exists; null or
     * empty input, or sizes without heights, give false.
     */
    private boolean hasInStockHeight(ArrayList<Size> sizes) {
        if (sizes != null && !sizes.isEmpty()) {
            for (Size size : sizes) {
                if (ListUtils.isNullOrEmpty(size.getHeights())) {
                    continue;
                }
                for (Size height : size.getHeights()) {
                    if (height.getStock() > 0 && height.isExist()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onEvent(GetAddToCartResponse response) {
        // Logs with productModel from the most recent matching detail response; this subscription
        // is not sticky, so it only fires while registered.
        AnalyticsUtils.logAddToCart(getActivity(), productModel);
    }

    @Subscribe
    public void onEvent(AddedToCartEvent event) {
        // Nothing is marked when the grid was never filled, as with an empty favourites list.
        if (productsAdapter == null) {
            return;
        }
        final List<Product> productList = productsAdapter.getProducts();
        String addedModelCode = event.getModelCode();
        // Products are matched by product code against the added model code; only the first match
        // is flagged, and the whole grid is then refreshed.
        for (Product product : productList) {

            if (product.getProductCode().equals(addedModelCode)) {
                product.setAddedToBasket(true);
                productsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // The item stays disabled for 2000 ms, so repeated taps in that time send no further
            // requests.
            item.setEnabled(false);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> enableShareItem(item), 2000);
            Call<GetFavoriteListShareUrlFavoriteResponse> call = LcwApplication.getService().getFavoriteListShareUrl(new GetFavoriteListShareUrlRequest(favoriteListId));
            call.enqueue(new CallBackWrapper<GetFavoriteListShareUrlFavoriteResponse>(getRequestUuid()) {

                @Override
                public void onResponse(Call<GetFavoriteListShareUrlFavoriteResponse> call, Response<GetFavoriteListShareUrlFavoriteResponse> response) {
                    super.onResponse(call, response, false);
                    FavoritesFragment.this.hideProgress();
                    GetFavoriteListShareUrlFavoriteResponse data = response.body();
                    // Success is judged by the status code 200 inside the body, not by the HTTP
                    // status; a null body shares nothing.
                    if (data != null && data.getStatus().getCode() == 200) {
                        ShareUtils.share(getActivity(), getString(R.string.share), data.getData().getFavoriteListUrl());
                    }
                }

                @Override
                public void onFailure(Call<GetFavoriteListShareUrlFavoriteResponse> call, Throwable t) {
                    FavoritesFragment.this.hideProgress();
                    super.onFailure(call, t);
                }
            });
            // The callbacks above hide this progress; cancelling it cancels the call unless it is
            // already cancelled.
            showProgress(true, di -> cancelShareUrlCall(call, di), null);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static void cancelShareUrlCall(Call<GetFavoriteListShareUrlFavoriteResponse> call, DialogInterface di) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    private static void enableShareItem(MenuItem item) {
        item.setEnabled(true);
    }

    @Override
    protected ToolbarConfig createToolbarState() {
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_search_share_basket, getString(R.string.txt_favorites_title), false);
    }

    @Subscribe
    public void onEvent(FavoriteChangedEvent event) {
        // Changes that arrive before the grid exists are ignored.
        if (productsAdapter == null) {
            return;
        }
        final List<Product> products = productsAdapter.getProducts();
        final Product item = event.getProduct();
        // An event carrying a product removes the grid item with the same product code; an event
        // without one is matched by its own product code, updates that product's favourite flag
        // and then removes it. Either way only the first match is touched.
        if (item != null) {
            for (Product product : products) {
                if (product.getProductCode().equals(item.getProductCode())) {
                    productsAdapter.removeProduct(product);
                    break;
                }
            }
        } else {
            String productCode = event.getProductCode();
            for (Product product : products) {
                if (product.getProductCode().equals(productCode)) {
                    product.setFavourite(event.isFavourite());
                    productsAdapter.removeProduct(product);
                    break;
                }
            }
        }

        // Removing the last product switches the screen to the empty state.
        if (productsAdapter.getItemCount() == 0) {
            showEmptyState();
        }
    }
}
