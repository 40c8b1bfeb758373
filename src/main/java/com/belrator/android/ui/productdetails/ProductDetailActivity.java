/*
 * Opens a product detail screen from one of three kinds of launch extras: a full Product, an
 * option and model id pair from a deep link, or a detail response obtained earlier. onCreate works
 * out which kind arrived and builds a placeholder Product when needed. It then either hands the
 * given response straight to onEvent or requests it from the API behind a cancelable loading
 * dialog. onEvent adds ProductDetailFragment once and reconfigures the toolbar. Web link click
 * events received by this activity open WebActivity.
 */
package com.belrator.android.ui.productdetails;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Product;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.ProductDetailRequest;
import com.belrator.android.network.response.GetProductDetailResponse;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.ArgumentKeys;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ProductDetailActivity extends DrawerActivity {

    private Product product;

    private GetProductDetailResponse productDetailResponse;
    private boolean fromSearch;
    private boolean fromHome;

    /**
     * Unlike createProductIntent, this factory also stores the search and home flags. The other
     * factories leave both flags absent, and onCreate then reads them as false.
     */
    public static Intent createIntent(Context context, Product product, boolean fromSearch, boolean fromHome) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.product", product);
        bundle.putBoolean("key.product.from.search", fromSearch);
        bundle.putBoolean("key.from.home", fromHome);

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createResponseIntent(Context context, GetProductDetailResponse productDetailResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ArgumentKeys.PRODUCT_DETAIL_RESPONSE, productDetailResponse);

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createProductIntent(Context context, Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.product", product);

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The ids travel as strings and are parsed in onCreate with Integer.parseInt, so a non-numeric
     * id throws NumberFormatException there.
     */
    public static Intent createDeeplinkIntent(Context context, String optionId, String modelId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is.from.deeplink", true);
        bundle.putString("key.product.option.id", optionId);
        bundle.putString("key.product.model.id", modelId);

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes before
        // super.onCreate and everything else.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setLayoutType(5);

        Bundle extras = getIntent().getExtras();
        isFromDeeplink = extras.getBoolean("is.from.deeplink", false);

        // The branch order sets the precedence: a Product extra wins over ids, and ids win over a
        // stored response. If none of the three is present, product stays null.
        if (getIntent().hasExtra("key.product")) {
            product = extras.getParcelable("key.product");

        } else if (getIntent().hasExtra("key.product.option.id")) {
            // The deep-link branch creates a Product that holds only a generic title and the two
            // ids. Those ids drive the API request below.
            product = new Product();
            product.setTitle(getString(R.string.product_detail));
            product.setOptionId(Integer.parseInt(extras.getString("key.product.option.id")));
            product.setModelId(Integer.parseInt(extras.getString("key.product.model.id")));

        } else if (getIntent().hasExtra(ArgumentKeys.PRODUCT_DETAIL_RESPONSE)) {
            product = new Product();
            product.setTitle(getString(R.string.product_detail));
            // Here product gets a placeholder title but no ids. The API request below is skipped
            // because productDetailResponse is now non-null.
            productDetailResponse = extras.getParcelable(ArgumentKeys.PRODUCT_DETAIL_RESPONSE);
        }

        fromSearch = extras.getBoolean("key.product.from.search");
        fromHome = extras.getBoolean("key.from.home");

        super.onCreate(savedInstanceState);

        // When a response was passed in, it goes straight to onEvent and no network call is made.
        // It is read again from the Intent rather than taken from the field.
        if (productDetailResponse != null) {
            onEvent((GetProductDetailResponse) getIntent().getParcelableExtra(ArgumentKeys.PRODUCT_DETAIL_RESPONSE));
        } else if (!isFragmentAdded(ProductDetailFragment.class.getSimpleName())) {
            Call productDetail = getApiService().getProductDetail(new ProductDetailRequest(product.getModelId(), product.getOptionId()));
            productDetail.enqueue(new CallBackWrapper(getCallbackHandler()));

            // The listener given to the loading dialog calls cancelCall with that dialog, which
            // stops the pending request and closes the activity.
            showLoading(true, di -> cancelCall(productDetail, di), null);
        }

        AddressUtils.onProductDetailOpened();
    }

    private void cancelCall(Call call, DialogInterface di) {
        if (!call.isCanceled())
            call.cancel();
        // finish runs whether or not the call was already canceled, so leaving the dialog always
        // leaves this screen.
        finish();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(ListUtils.getNavigationIcon(isFromDeeplink));

        hasBackNavigation = true;

        // The title falls back to the response's model title when no product is set.
        if (product != null) {
            toolbarTitle.setText(product.getTitle());
        } else {
            toolbarTitle.setText(productDetailResponse.getProductModel().getTitle());
        }

        menuRes = R.menu.menu_search_basket_favorites;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Hides only the search item for screens opened from search. The rest of the menu inflated
        // by the base class stays as it is.
        if (fromSearch) {
            MenuItem menuSearch = menu.findItem(R.id.menu_search);
            menuSearch.setVisible(false);
        }
        return true;
    }

    /**
     * Being a sticky subscriber, this handler also receives a response that was posted before
     * registration. The fragment check turns repeat deliveries into no-ops, and removing the
     * sticky copy keeps it from reaching later subscribers.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetProductDetailResponse productDetail) {
        if (!isFragmentAdded(ProductDetailFragment.class.getSimpleName())) {
            getEventBus().removeStickyEvent(productDetail);

            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), ProductDetailFragment.newInstance(product, productDetail, fromHome));

            // The posted config carries this activity's hashCode and the response's model title.
            // It replaces the placeholder title that onCreate may have set.
            EventBus.post(ToolbarConfig.create(hashCode(), ListUtils.getNavigationIcon(isFromDeeplink), R.menu.menu_search_basket_favorites, productDetail.getProductModel().getTitle()));
            refreshToolbar();
        }
    }

    @Subscribe
    public void onEvent(WebLinkClickedEvent webLinkClickedEvent) {

        // Each WebLinkClickedEvent received while this activity is subscribed opens WebActivity,
        // with the event passed as its extra.
        Intent intent = WebActivity.createIntent(this, webLinkClickedEvent);
        startActivity(intent);
    }
}
