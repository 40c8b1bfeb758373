/*
 * Shows one product's detail screen: photos, price, colours, sizes and heights, messages,
 * properties and product code. It also drives favouriting, sharing, add-to-cart and the jump to
 * in-store search. setupView reads the product and an already-loaded detail response from the
 * arguments and hands them to bindProductDetail, which rebuilds every section. That same method
 * runs again whenever a detail or add-to-cart response carrying this fragment's request id arrives
 * in an onEvent handler. Taps update selectedOption, selectedSize and selectedHeight, and
 * addToBasket reads them to choose the product id sent to the cart.
 */
package com.belrator.android.ui.productdetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.EventPublisher;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.CachedSizes;
import com.belrator.android.events.CartCountEvent;
import com.belrator.android.events.FavListCountEvent;
import com.belrator.android.events.FavoriteChangedEvent;
import com.belrator.android.events.PageSelectEvent;
import com.belrator.android.events.PhotoZoomEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.FacebookProductContent;
import com.belrator.android.models.Option;
import com.belrator.android.models.OptionMannequinInfo;
import com.belrator.android.models.Picture;
import com.belrator.android.models.Price;
import com.belrator.android.models.Product;
import com.belrator.android.models.ProductModel;
import com.belrator.android.models.Size;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.AddOrRemoveToFavoriteRequest;
import com.belrator.android.network.request.AddToCartRequest;
import com.belrator.android.network.request.ProductDetailRequest;
import com.belrator.android.network.response.AddOrRemoveToFavoriteResponse;
import com.belrator.android.network.response.BaseProductDetailResponse;
import com.belrator.android.network.response.GetAddToCartResponse;
import com.belrator.android.network.response.GetProductDetailResponse;
import com.belrator.android.ui.searchinstore.SearchInStoreActivity;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.ArgumentKeys;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.JsonUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.ShareUtils;
import com.belrator.android.utils.ViewUtils;
import com.belrator.android.views.ColorFilterItem;
import com.belrator.android.views.FilterTextView;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwTextView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.belrator.android.core.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ProductDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Packs the product, its loaded detail response and the from-home flag into the arguments that
     * setupView reads back. The product goes under a literal key rather than an ArgumentKeys
     * constant, so both places must keep the same string.
     */
    public static ProductDetailFragment newInstance(Product product, GetProductDetailResponse response, boolean fromHome) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.product", product);
        bundle.putParcelable(ArgumentKeys.KEY_PRODUCT_DETAIL_RESPONSE, response);
        bundle.putBoolean(KEY_FROM_HOME, fromHome);
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String KEY_FROM_HOME = "key.from.home";
    /**
     * Tags that onClick compares with view.getTag() to tell size chips from height chips; both
     * kinds use the same layout and the same click handler.
     */
    private static String sizeTag = "key.tag.size";
    private static String heightTag = "key.tag.height";

    @BindView(R.id.viewswitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.price)
    LcwTextView priceText;
    @BindView(R.id.price_with_installment)
    LcwTextView priceWithInstallmentText;
    @BindView(R.id.brand_name)
    LcwTextView brandName;
    @BindView(R.id.product_name)
    LcwTextView productName;
    @BindView(R.id.color_scroll_view)
    HorizontalScrollView colorScrollView;
    @BindView(R.id.size_scroll_view)
    HorizontalScrollView sizeScrollView;
    @BindView(R.id.color_filters_container)
    LinearLayout colorFilterContainer;
    @BindView(R.id.size_filters_container)
    LinearLayout sizeFilterContainer;
    @BindView(R.id.height_filters_container)
    LinearLayout heightFilterContainer;
    @BindView(R.id.height_filters_layout)
    LinearLayout heightFiltersLayout;
    @BindView(R.id.height_scroll_view)
    HorizontalScrollView heightScrollView;
    @BindView(R.id.size_chart)
    LcwTextView sizeChart;
    @BindView(R.id.seperator)
    LcwTextView seperator;
    @BindView(R.id.washing_chart)
    LcwTextView washingChart;
    @BindView(R.id.product_descriptions)
    LinearLayout productDescriptions;
    @BindView(R.id.txtProductDescription)
    LcwTextView txtProductDescription;
    @BindView(R.id.product_properties)
    LinearLayout productProperties;
    @BindView(R.id.product_compositions)
    LinearLayout productCompositions;
    @BindView(R.id.product_messages)
    LinearLayout productMessagesLayout;
    @BindView(R.id.product_detail_pager)
    ViewPager pager;
    @BindView(R.id.product_detail_indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.product_code_container)
    LinearLayout productCodeContainer;
    /**
     * Each warning toast is created once and reused, so repeated taps do not pile up new toasts.
     */
    private Toast basketSizeToast;
    private Toast basketHeightToast;
    private Toast sizeSelectionToast;
    @BindView(R.id.imageViewDetailFavorite)
    ImageView imageViewDetailFavorite;
    @BindView(R.id.product_mannequin_properties)
    LinearLayout productMannequinProperties;
    @BindView(R.id.txtMannequinLegacySize)
    LcwTextView txtMannequinLegacySize;
    @BindView(R.id.add_to_cart_button)
    LcwButton addToCartButton;
    @BindView(R.id.viewBasket)
    View viewBasket;
    @BindView(R.id.not_stock_message)
    LcwTextView noStockMessage;

    @Override
    protected ToolbarConfig getEmptyEvent() {
        return null;
    }

    private View selectedColorView;
    private String selectedColorName;
    /**
     * The chosen colour option. It is set by bindColorOptions for the option flagged selected and
     * by onClick on a colour tap. Favourite, share and cart requests read its id, so they need a
     * selected option to have been bound first.
     */
    private Option selectedOption;
    /**
     * Chosen size and height. bindProductDetail clears both before the chips are rebuilt, and
     * addToBasket needs selectedHeight when hasHeights is true, otherwise selectedSize.
     */
    private Size selectedSize;
    private Size selectedHeight;
    /**
     * Raw size list of the current model, written to the database as JSON before the in-store
     * search opens.
     */
    private List<Size> sizes;
    private ProductModel productModel;
    private Product product;
    /**
     * Kept from setupView because bindMannequinInfo inflates rows outside any bind call that
     * passes an inflater in.
     */
    private LayoutInflater inflater;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btnShareProduct)
    LcwButton btnShareProduct;

    /**
     * Medium-size URLs shown in the pager; they are handed to the zoom screen together with the
     * large URLs.
     */
    private ArrayList<String> pictureUrls;
    private int modelId;
    /**
     * Set by bindHeightOptions to whether the current height list has entries; decides whether
     * addToBasket requires a height or a size.
     */
    private boolean hasHeights;
    private boolean fromHome;

    @Override
    protected void setupView(LayoutInflater inflater, View v) {
        // With the FAVORITEACTIVE feature off the favourite icon is hidden, so its click handler
        // cannot be reached.
        if(!LcwApplication.isFeatureEnabled("FAVORITEACTIVE"))
            imageViewDetailFavorite.setVisibility(View.GONE);
        this.inflater = inflater;

        // The detail response comes from newInstance, so the first screen is bound without a
        // network call.
        GetProductDetailResponse productDetailResponse = getArguments().getParcelable(ArgumentKeys.KEY_PRODUCT_DETAIL_RESPONSE);
        product = getArguments().getParcelable("key.product");
        fromHome = getArguments().getBoolean(KEY_FROM_HOME);

        // bindProductDetail must run before logFacebookContentView, which reads the productModel
        // field that binding assigns.
        bindProductDetail(productDetailResponse, v, inflater);
        setupAnimations();
        logFacebookContentView();

        //analytics info
        AnalyticsUtils.setUserAttribute("last_visited_product", product.getTitle());

        // Every opened screen adds its title, duplicates included, so mostFrequent below ranks
        // titles by repeat visits.
        AnalyticsUtils.visitedProducts.add(product.getTitle());
        AnalyticsUtils.trackProductView(getActivity());


        if(!ListUtils.isEmpty(AnalyticsUtils.visitedProducts))
            AnalyticsUtils.setUserAttribute("top_visited_product", ListUtils.mostFrequent(AnalyticsUtils.visitedProducts));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Event bus handlers are active from onStart until onDestroy.
        registerBus();
    }

    @Override
    public void onDestroy() {
        unregisterBus();
        super.onDestroy();
    }

    @OnClick(R.id.imageViewDetailFavorite)
    public void onClickFavoriteButton(final View view) {
        // Toggles the favourite state of the selected colour option on the server. The response
        // body, not the tap, decides the new icon state.
        AddOrRemoveToFavoriteRequest request = new AddOrRemoveToFavoriteRequest();
        request.setOptionId(selectedOption.getOptionId());
        LcwApplication.getService().addOrRemoveToFavorite(request).enqueue(new CallBackWrapper<AddOrRemoveToFavoriteResponse>(getRequestUuid()) {
            @Override
            public void onResponse(Call<AddOrRemoveToFavoriteResponse> call, Response<AddOrRemoveToFavoriteResponse> response) {
                super.onResponse(call, response, false);
                AddOrRemoveToFavoriteResponse favoriteResponse = response.body();
                // Only a body whose status code is 200 is acted on; any other response leaves the
                // icon unchanged.
                if (favoriteResponse != null && favoriteResponse.getStatus().getCode() == 200) {
                    AddOrRemoveToFavoriteResponse.Data data = favoriteResponse.getData();
                    // When the favourites limit is reached a dialog is shown and the current state
                    // is kept.
                    if (data.isFavouriteCountExceeded())
                        DialogUtils.showFavoriteLimitDialog(view.getContext());
                    else {
                        updateFavoriteState(data.isFavourited());
                        if (data.isFavourited()) {
                            AnalyticsUtils.trackAddToFavorites(ProductDetailFragment.this.getActivity());
                        }

                        // The favourites count is published only when the server sends one.
                        Integer favCount = data.getFavListItemCount();
                        if (favCount != null) {
                            EventPublisher.post(new FavListCountEvent(favCount));
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnShareProduct)
    public void onClickShareButton(View view) {
        // The share button stays disabled for 2000 ms so rapid taps do not start several shares.
        // The delayed task captures only the view, through the static enableView.
        view.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> ProductDetailFragment.enableView(view), 2000);
        ShareUtils.shareProduct(ProductDetailFragment.this.getActivity(), ProductDetailFragment.this.getString(R.string.share), modelId, selectedOption.getOptionId());
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    /**
     * Path for user-driven changes: it passes isFromProduct false, so the change is animated,
     * announced and published.
     */
    public void updateFavoriteState(boolean favourite) {
        updateFavoriteUi(favourite, false);
    }

    /**
     * With isFromProduct true only the icon is refreshed, which is used when binding data or
     * reacting to an event. With false the icon is also animated, a coloured message is shown, and
     * postFavouriteChange updates the models. The icon update itself is skipped once the bound
     * view is gone.
     */
    public void updateFavoriteUi(boolean isFavorite, boolean isFromProduct) {
        if (isFavorite) {
            if (!isFromProduct) {
                ViewUtils.animateFavorite(imageViewDetailFavorite);
                DialogUtils.showMessage(imageViewDetailFavorite, R.string.msg_add_fav_success, R.color.c_15ac2d);
                postFavouriteChange(isFavorite);
            }
            if (imageViewDetailFavorite != null) {
                imageViewDetailFavorite.setImageResource(R.drawable.ic_details_favourite);
            }

        } else {
            if (!isFromProduct) {
                DialogUtils.showMessage(imageViewDetailFavorite, R.string.msg_unfav_success, R.color.d0021a);
                postFavouriteChange(isFavorite);
            }
            if (imageViewDetailFavorite != null) {
                imageViewDetailFavorite.setImageResource(R.drawable.ic_details_unfavourite);
            }
        }
    }

    /**
     * Updates both productModel and product, so later rebinds and product-code comparisons see the
     * new flag. It then builds a FavoriteChangedEvent keyed by the model code.
     */
    public void postFavouriteChange(boolean isFavorite) {
        productModel.setFavourite(isFavorite);
        product.setFavourite(isFavorite);
        FavoriteChangedEvent favoriteChangedEvent = new FavoriteChangedEvent(productModel.getModelCode(), isFavorite);
        EventBus.getDefault().d(favoriteChangedEvent);
    }


    @Override
    @OnClick({
            R.id.add_to_cart_button,
            R.id.size_chart,
            R.id.washing_chart,
            R.id.go_to_search_in_store})
    public void onClick(final View view) {
        // A tap on an unselected colour switches selectedOption at once but rebinds only the
        // description and mannequin rows. Photos, price and sizes wait for the detail response
        // that requestProductDetail triggers for the new option id.
        if (view instanceof ColorFilterItem && !view.isSelected()) {
            selectedOption = (Option) view.getTag();
            bindDescription();
            bindMannequinInfo();
            requestProductDetail(selectedOption.getOptionId());
            AnalyticsTracker.trackEvent(getActivity(), "product-detail", "renk", selectedOption.getName(), getScreenName(ScreenInfo.GTM));
        } else if (sizeTag.equals(view.getTag()))
            onSizeSelected((FilterTextView) view, getView(), false);
        else if (heightTag.equals(view.getTag()))
            onHeightSelected((FilterTextView) view);
        else if (view.getId() == R.id.add_to_cart_button)
            addToBasket();
        else if (view.getId() == R.id.size_chart) {
            // The size chart URL is the tag stored by bindSizeChartLinks.
            openWebLink(new WebLinkClickedEvent((String) view.getTag(), getString(R.string.size_chart_title), ""));
            AnalyticsTracker.trackEvent(getActivity(), "product-detail", "beden-tablosu", "beden-tablosu", getScreenName(ScreenInfo.GTM));

        } else if (view.getId() == R.id.washing_chart) {
            // The washing chart URL is likewise read from the tag that bindSizeChartLinks set.
            openWebLink(new WebLinkClickedEvent((String) view.getTag(), getString(R.string.washing_instructions_title), ""));
        } else if (view.getId() == R.id.go_to_search_in_store) {
            // SearchInStoreActivity.createIntent takes only the activity, so the sizes are not put
            // in the intent. Instead they are stored first as one CachedSizes row holding the Gson
            // JSON of the list.
            Gson gson = new Gson();
            // cache the sizes, then open the in-store search even if caching failed
            b.b.b.b_2 searchChain = b.b.b_2.a(() -> {
                return getApplication().getDatabase().insert(new CachedSizes(gson.toJson(sizes)));
            })
                    .b(b.b.g.a_2.a())
                    .a(throwable -> -1L)
                    .a(throwable -> {
                        LogUtils.logError(getString(R.string.fabric_response_status), "ProductDetailFragment");
                    })
                    .b(aLong -> {
                        startActivity(SearchInStoreActivity.createIntent(getActivity()));
                    });

            getDisposables().a(searchChain);

            // The analytics event is sent right away, without waiting for the insert to finish.
            AnalyticsTracker.trackEvent(getActivity(), "product-detail", "magazada-ara", "magazada-ara", getScreenName(ScreenInfo.GTM));
        }
    }


    /**
     * Sends one unit of the chosen variant to the cart. With heights the product id comes from
     * selectedHeight, otherwise from selectedSize, and a missing choice shows a warning toast
     * instead. AddressUtils.reset and both analytics calls run before that check, so they fire
     * even when nothing is added.
     */
    private void addToBasket() {
        AddressUtils.reset();
        AnalyticsUtils.trackAddToCart(getActivity(), productModel);
        AnalyticsTracker.trackEvent(getActivity(), "product-detail", "sepete-ekle", productModel.getModelCode(), getScreenName(ScreenInfo.GTM));
        if (hasHeights) {
            if (selectedHeight == null) {
                showBasketHeightWarning();
            } else {
                // The loading dialog is closed in onEvent(GetAddToCartResponse) once the response
                // with this request id arrives.
                showLoading(false, null, null);
                AddToCartRequest addToCartRequest = new AddToCartRequest(modelId, selectedOption.getOptionId(), selectedHeight.getProductId(), 1);
                LcwApplication.getService().addToShoppingCart(addToCartRequest).enqueue(new CallBackWrapper<GetAddToCartResponse>(getRequestUuid()));

                FacebookProductContent facebookProductContent = new FacebookProductContent();
                facebookProductContent.setModelCode(productModel.getModelCode());
                facebookProductContent.setHeight(selectedHeight.getValue());
                // A height can only be chosen after a size, but the size is still null-guarded
                // here.
                facebookProductContent.setSize(selectedSize != null ? selectedSize.getValue() : null);
                logAddToCartEvent(facebookProductContent);

            }
        } else {
            if (selectedSize == null) {
                showBasketSizeWarning();
            } else {
                showLoading(false, null, null);
                AddToCartRequest addToCartRequest = new AddToCartRequest(modelId, selectedOption.getOptionId(), selectedSize.getProductId(), 1);
                LcwApplication.getService().addToShoppingCart(addToCartRequest).enqueue(new CallBackWrapper<GetAddToCartResponse>(getRequestUuid()));

                FacebookProductContent facebookProductContent = new FacebookProductContent();
                facebookProductContent.setModelCode(productModel.getModelCode());
                facebookProductContent.setSize(selectedSize.getValue());
                logAddToCartEvent(facebookProductContent);
            }
        }
    }

    /**
     * Value reported with Facebook events. When there is no discounted price string it uses the
     * original first price, otherwise the original price.
     */
    private double getDisplayPrice() {
        return TextUtils.isEmpty(productModel.getPrice().getPrice()) ? productModel.getPrice().getOriginalfirstPrice() : productModel.getPrice().getOriginalPrice();
    }


    /**
     * Logs an add-to-cart app event only when the FACEBOOK feature is on. The content id is the
     * JSON of the model code, size and, when set, height. The value is getDisplayPrice in the
     * fixed currency TRY.
     */
    public void logAddToCartEvent(FacebookProductContent facebookProductContent) {
        if (LcwApplication.isFeatureEnabled("FACEBOOK")) {
            AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(getActivity());
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "product");
            parameters.putString("fb_content_id", JsonUtils.toJson(facebookProductContent));
            parameters.putString("fb_currency", "TRY");
            double price = getDisplayPrice();
            appEventsLogger.logEvent("fb_mobile_add_to_cart", price, parameters);
        }
    }

    /**
     * Requests the detail for another colour of the same model. The call is enqueued before the
     * loading dialog opens, and the dialog gets a callback that cancels it. The result is handled
     * in onEvent(GetProductDetailResponse).
     */
    private void requestProductDetail(int optionId) {
        Call<GetProductDetailResponse> call = LcwApplication.getService().getProductDetail(new ProductDetailRequest(modelId, optionId));
        call.enqueue(new CallBackWrapper<GetProductDetailResponse>(getRequestUuid()));
        showLoading(true, di -> cancelCall(call, di), null);
    }

    /**
     * Cancels only a call that is not already cancelled; the dialog argument is not used.
     */
    private static void cancelCall(Call call, DialogInterface di) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * Reacts only to the add-to-cart response carrying this fragment's request id. It marks the
     * activity result OK, publishes the new cart count and rebinds the whole screen from the
     * response's model. That rebind also clears selectedSize and selectedHeight.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetAddToCartResponse startDesignResponse) {
        if (startDesignResponse.getUuid() == getRequestUuid()) {
            getActivity().setResult(Activity.RESULT_OK);
            getEventBus().f(startDesignResponse);
            postEvent(new CartCountEvent(startDesignResponse.getShoppingCartItemCount()));
            // The response model's favourite flag is overwritten with the current one before
            // rebinding, so bindPriceAndBrand keeps the icon as the user last left it.
            startDesignResponse.getProductModel().setFavourite(productModel.isFavourite());
            bindProductDetail(startDesignResponse, getView(), LayoutInflater.from(getActivity()));
            hideLoading();
            showAddedToCartFeedback();
        }
    }

    /**
     * Shows the switcher's second child for 2000 ms and then goes back, with the fade animations
     * set in setupAnimations.
     */
    private void showAddedToCartFeedback() {
        viewSwitcher.showNext();
        new Handler().postDelayed(() -> revertViewSwitcher(), 2000);

    }

    /**
     * Guarded because the delayed call may run when viewSwitcher no longer holds a view.
     */
    private void revertViewSwitcher() {
        if (viewSwitcher != null) {
            viewSwitcher.showPrevious();
        }
    }


    /**
     * Rebinds the whole screen from a detail response with this fragment's request id, such as the
     * one requestProductDetail asked for after a colour tap.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetProductDetailResponse productDetailResponse) {
        if (productDetailResponse.getUuid() == getRequestUuid()) {
            getEventBus().f(productDetailResponse);
            bindProductDetail(productDetailResponse, getView(), LayoutInflater.from(getActivity()));
        }
    }

    /**
     * Logs a content-view app event during setup when the FACEBOOK feature is on, with the model
     * code as content id and getDisplayPrice as value.
     */
    public void logFacebookContentView() {
        if (LcwApplication.isFeatureEnabled("FACEBOOK")) {
            AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(getContext());
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "product");
            parameters.putString("fb_content_id", productModel.getModelCode());
            parameters.putString("fb_currency", "TRY");
            appEventsLogger.logEvent("fb_mobile_content_view", getDisplayPrice(), parameters);
        }
    }

    /**
     * Rebuilds every section from one response. productModel and modelId are assigned first
     * because the helpers below and later requests read the fields rather than arguments. The size
     * and height selections are cleared before bindSizeOptions, which may pick the only available
     * size again.
     */
    private void bindProductDetail(BaseProductDetailResponse productDetailResponse, View rootView, LayoutInflater inflater) {
        productModel = productDetailResponse.getProductModel();
        modelId = productModel.getModelId();
        selectedSize = null;
        selectedHeight = null;
        sizes = productDetailResponse.getProductModel().getSizes();

        pictureUrls = mediumImageUrls(productModel.getPictures());
        setupPhotoPager(pictureUrls, rootView);
        bindPriceAndBrand(productModel, rootView);
        bindColorOptions(productModel.getOptions(), rootView, inflater);
        bindSizeOptions(productModel.getSizes(), rootView, inflater);
        bindMessages(productModel.getProductMessages(), rootView, inflater);
        // Compositions and properties share bindProperties. Each container keeps its first child
        // and gets one row per map entry.
        bindProperties(productModel.getCompositions(), productCompositions, inflater, false);
        bindProperties(productModel.getProperties(), productProperties, inflater, false);
        bindProductCode(productModel.getModelCode(), rootView, inflater);
        bindSizeChartLinks(productModel.getSizeChartLink(), "", rootView);
        hideLoading();
        if (TextUtils.isEmpty(productModel.getPrice().getPrice())) {

        } else {

        }
    }

    private void setupAnimations() {
        // Fade in and out for the view switcher, used when showAddedToCartFeedback flips it.
        Animation in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
        viewSwitcher.setInAnimation(in);
        viewSwitcher.setOutAnimation(out);
    }

    /**
     * Large image URLs in picture order, used only when opening the zoom screen.
     */
    private ArrayList<String> largeImageUrls(final List<Picture> pictures) {
        ArrayList<String> urls = new ArrayList<>();
        for (Picture picture : pictures) {
            urls.add(picture.getLargeImage());
        }

        return urls;
    }

    /**
     * Medium image URLs in picture order for the pager, read from productModel.getPictures().
     */
    private ArrayList<String> mediumImageUrls(final List<Picture> pictures) {
        ArrayList<String> urls = new ArrayList<>();
        for (Picture picture : productModel.getPictures()) {
            urls.add(picture.getMediumImage());
        }

        return urls;
    }

    /**
     * Creates the adapter and attaches the indicator only on the first bind; later binds swap the
     * URL list into the existing adapter. Either way the pager returns to page 0 and keeps every
     * page alive, since the offscreen limit equals the URL count. The old page listeners are
     * cleared before one is added, so rebinds never stack analytics callbacks.
     */
    private void setupPhotoPager(List<String> urls, View rootView) {
        if (pager.getAdapter() == null) {
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(urls, false, getRequestUuid());
            pager.setAdapter(photoPagerAdapter);
            indicator.setViewPager(pager);
        } else {
            ((PhotoPagerAdapter) pager.getAdapter()).setUrls(urls);
            pager.getAdapter().notifyDataSetChanged();
            indicator.a();
        }

        pager.setCurrentItem(0, true);
        pager.clearOnPageChangeListeners();
        pager.setOffscreenPageLimit(urls.size());

        pager.addOnPageChangeListener(new ViewPager.f() {

            @Override
            public void a(int arg0) {

            }

            @Override
            public void a(int arg0, float arg1, int arg2) {

            }

            @Override
            public void b(int arg0) {
                AnalyticsTracker.trackEvent(getActivity(), "product-detail", "photo", "swipe-photo", getScreenName(ScreenInfo.GTM));
            }

        });
    }

    /**
     * Shows brand, title and price; the title comes from product, not from the model. Without a
     * discounted price only the first price is shown. Otherwise both prices are joined by three
     * spaces, the first struck through and the rest in red. For example "100 TL" and "80 TL" give
     * "100 TL   80 TL", with characters 0 to 6 struck and 6 to 14 red.
     */
    private void bindPriceAndBrand(ProductModel productModel, View rootView) {
        brandName.setText(productModel.getBrand());
        productName.setText(product.getTitle());
        Price price = productModel.getPrice();
        if (TextUtils.isEmpty(price.getPrice())) {
            String originalPrice = price.getFirstPrice();
            priceText.setText(originalPrice);
        } else {
            String originalPrice = price.getFirstPrice();
            String customPrice = price.getPrice();

            String textToDisplay = originalPrice.concat("   " + customPrice);

            SpannableString spannableString = new SpannableString(textToDisplay);
            spannableString.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), originalPrice.length(), textToDisplay.length(), 0);
            priceText.setText(spannableString);
        }
        // The installment line is hidden when installments are restricted. Otherwise it is the
        // prefix, two spaces and the price, and the bold span starts right after the prefix, so it
        // covers the extra space and the price.
        if (productModel.getInstallmentRestricted()) {
            priceWithInstallmentText.setVisibility(View.GONE);
        } else {
            String prefix = getResources().getString(R.string.price_with_installment) + " ";
            String fullText = prefix + " " + price.getInstallmentPrice();
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), spannableString.length(), 0);
            priceWithInstallmentText.setText(spannableString);
        }
        // isFromProduct true makes binding set the icon only, never re-announcing a favourite
        // change.
        updateFavoriteUi(productModel.isFavourite(), true);
    }

    /**
     * Rebuilds one chip per colour option. The option flagged selected becomes selectedOption and
     * decides the description, the mannequin rows and whether the basket area or the out-of-stock
     * message shows. If no option is flagged, selectedOption keeps its previous value. Exhausted
     * options are still drawn but are neither selectable nor available.
     */
    private void bindColorOptions(List<Option> options, View rootView, LayoutInflater inflater) {
        colorFilterContainer.removeAllViews();
        if (!ListUtils.isEmpty(options)) {
            for (Option option : options) {
                ColorFilterItem colorFilterItem = (ColorFilterItem) inflater.inflate(R.layout.item_color_filter, colorFilterContainer, false);
                colorFilterItem.setSelected(option.isSelected());
                if (option.isSelected()) {
                    selectedColorName = option.getName();
                    selectedColorView = colorFilterItem;
                    selectedOption = option;
                    bindDescription();
                    bindMannequinInfo();
                    // An exhausted selected colour hides the whole buy area, so the add-to-cart
                    // button cannot be tapped for it.
                    if (option.isExhausted()) {
                        noStockMessage.setVisibility(View.VISIBLE);
                        viewSwitcher.setVisibility(View.GONE);
                        viewBasket.setVisibility(View.GONE);
                    } else {
                        noStockMessage.setVisibility(View.GONE);
                        viewSwitcher.setVisibility(View.VISIBLE);
                        viewBasket.setVisibility(View.VISIBLE);
                    }
                }
                colorFilterItem.setExhausted(option.isExhausted());
                colorFilterItem.setIconUrl(option.getIconImage());
                colorFilterItem.setColorName(option.getName());
                // The Option is stored as the tag; onClick casts it back when this chip is tapped.
                colorFilterItem.setTag(option);
                colorFilterItem.setSelectable(!option.isExhausted());
                colorFilterItem.setAvailable(!option.isExhausted());
                com.appdynamics.eumagent.runtime.c_2.a(colorFilterItem, this);
                colorFilterContainer.addView(colorFilterItem);
            }
        }
    }

    /**
     * The description is per model, not per colour, so after a colour tap the old text stays until
     * the new detail response rebinds it.
     */
    private void bindDescription() {
        if (!TextUtils.isEmpty(productModel.getModelDescription())) {
            productDescriptions.setVisibility(View.VISIBLE);
            txtProductDescription.setText(productModel.getModelDescription());
        } else {
            productDescriptions.setVisibility(View.GONE);
        }
    }

    /**
     * Builds ordered label and value rows for the selected option's mannequin. Chest, waist, hip
     * and length are skipped when null or exactly "0 cm", and shoe size when null or 0. For
     * example, chest "88 cm", waist "0 cm" and shoe size 38 give two rows, chest then shoe size.
     * It uses the inflater field, so setupView must have run.
     */
    private void bindMannequinInfo() {
        if (selectedOption.getOptionMannequinInfo() != null) {
            OptionMannequinInfo optionMannequinInfo = selectedOption.getOptionMannequinInfo();
            // LinkedHashMap keeps the insertion order of the checks below when the rows are laid
            // out.
            Map<String, String> map = new LinkedHashMap<>();

            if (optionMannequinInfo.getChest() != null && !optionMannequinInfo.getChest().equals("0 cm")) {
                map.put(getString(R.string.product_mannequin_chest), optionMannequinInfo.getChest());
            }
            if (optionMannequinInfo.getWaist() != null && !optionMannequinInfo.getWaist().equals("0 cm")) {
                map.put(getString(R.string.product_mannequin_waist), optionMannequinInfo.getWaist());
            }
            if (optionMannequinInfo.getHip() != null && !optionMannequinInfo.getHip().equals("0 cm")) {
                map.put(getString(R.string.product_mannequin_hip), optionMannequinInfo.getHip());
            }
            if (optionMannequinInfo.getLength() != null && !optionMannequinInfo.getLength().equals("0 cm")) {
                map.put(getString(R.string.product_mannequin_length), optionMannequinInfo.getLength());
            }
            if (optionMannequinInfo.getShoeSize() != null && optionMannequinInfo.getShoeSize() != 0) {
                map.put(getString(R.string.product_mannequin_shoe_size), optionMannequinInfo.getShoeSize().toString());
            }
            productMannequinProperties.setVisibility(View.VISIBLE);
            bindMannequinLegacy(map, productMannequinProperties, inflater, optionMannequinInfo.getLegacySizeValue());
        } else {
            productMannequinProperties.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the size chips. A size with heights counts as available when any of its heights has
     * stock above 0 and exists; a size without heights when it has stock above 0 and exists
     * itself. count and selectedSizeTv track the available sizes so a lone one can be picked
     * automatically.
     */
    private void bindSizeOptions(List<Size> sizes, View rootView, LayoutInflater inflater) {
        sizeFilterContainer.removeAllViews();
        if (!ListUtils.isEmpty(sizes)) {
            int count = 0;
            FilterTextView selectedSizeTv = null;
            for (Size size : sizes) {
                FilterTextView filterTextView = (FilterTextView) inflater.inflate(R.layout.size_filter_text_view, sizeFilterContainer, false);
                filterTextView.setText(size.getValue());

                if (!ListUtils.isEmpty(size.getHeights())) {
                    boolean hasStocksInHeight = false;
                    for (Size height : size.getHeights()) {
                        if (height.getStock() > 0 && height.isExist()) {
                            hasStocksInHeight = true;
                        }
                    }

                    if (hasStocksInHeight) {
                        count++;
                        selectedSizeTv = filterTextView;
                    }
                    filterTextView.setSelectableAndAlpha(hasStocksInHeight);
                } else if (size.getStock() > 0 && size.isExist()) {
                    count++;
                    selectedSizeTv = filterTextView;
                    filterTextView.setSelectableAndAlpha(true);
                } else {
                    filterTextView.setSelectableAndAlpha(false);
                }
                com.appdynamics.eumagent.runtime.c_2.a(filterTextView, this);
                filterTextView.setSize(size);
                filterTextView.setTag(sizeTag);
                sizeFilterContainer.addView(filterTextView);
            }


            // Auto-selection happens only when the model has exactly one size and it is available,
            // and singleOption true lets the height list do the same. Example: one size M whose
            // only height 170 has stock 3 ends with selectedSize M and selectedHeight 170.
            // Otherwise the first size's heights are shown, and tapping one warns until a size is
            // chosen.
            if (sizes.size() == 1 && count == 1) {
                onSizeSelected(selectedSizeTv, rootView, true);
            } else {
                bindHeightOptions(sizes.get(0).getHeights(), rootView, inflater, false);
            }
        }
    }

    /**
     * Rebuilds the height chips for one size, sets hasHeights to whether the list has entries, and
     * hides the height section when it has none. A height is selectable only when it has stock
     * above 0 and exists. It is chosen automatically only when singleOption is true, the list has
     * exactly one height and that height is available.
     */
    private void bindHeightOptions(List<Size> heights, View rootView, LayoutInflater inflater, boolean singleOption) {
        heightFilterContainer.removeAllViews();
        if (!ListUtils.isEmpty(heights)) {
            int count = 0;
            FilterTextView singleOptionTv = null;
            for (Size height : heights) {
                FilterTextView heightFilterTextView = (FilterTextView) inflater.inflate(R.layout.size_filter_text_view, heightFilterContainer, false);
                heightFilterTextView.setText(height.getValue());

                if (height.getStock() > 0 && height.isExist()) {
                    heightFilterTextView.setSelectableAndAlpha(true);
                    count++;
                    singleOptionTv = heightFilterTextView;
                } else {
                    heightFilterTextView.setSelectableAndAlpha(false);
                }
                com.appdynamics.eumagent.runtime.c_2.a(heightFilterTextView, this);
                heightFilterTextView.setTag(heightTag);
                heightFilterTextView.setSize(height);
                heightFilterContainer.addView(heightFilterTextView);
            }

            if (count == 1 && singleOption && heights.size() == 1) {
                onHeightSelected(singleOptionTv);
            }

            heightFiltersLayout.setVisibility(View.VISIBLE);
            hasHeights = true;
        } else {
            heightFiltersLayout.setVisibility(View.GONE);
            hasHeights = false;
        }
    }


    /**
     * Toggles a size chip, ignoring unselectable ones. Tapping the selected chip clears size,
     * height and the height chips. Tapping another chip selects it alone, clears any height and
     * rebuilds the heights for it.
     */
    private void onSizeSelected(FilterTextView selectedView, View rootView, boolean singleOption) {
        if (selectedView.isSelectable()) {
            if (selectedView.isSelected()) {
                selectedView.setSelected(false);
                selectedSize = null;
                selectedHeight = null;
                deselectAll(heightFilterContainer);
            } else {
                deselectAll(sizeFilterContainer);
                selectedView.setSelected(true);

                selectedSize = selectedView.getSize();
                selectedHeight = null;
                // bindHeightOptions sets hasHeights, which the next line reads, so it must run
                // first; it may also select a lone height.
                bindHeightOptions(selectedView.getSize().getHeights(), rootView, LayoutInflater.from(getActivity()), singleOption);

                // Without heights the size completes the choice, so the buy area is scrolled into
                // view; with heights the scroll waits for onHeightSelected.
                if(!hasHeights) scrollToHeightSection();
                AnalyticsTracker.trackEvent(getActivity(), "product-detail", "beden", selectedSize.getValue(), getScreenName(ScreenInfo.GTM));
            }
        }
    }

    /**
     * Scrolls so the computed bottom of the view switcher meets the bottom of the scroll view,
     * only when that area is not fully visible. The bottom is the parent's top plus its top
     * padding plus the switcher height. For example, top 1200, padding 16 and height 120 give
     * 1336; a scroll view 800 tall at scrollY 0 then scrolls to 536.
     */
    private void scrollToHeightSection() {

        final View buyHeaderLayout = (View) viewSwitcher.getParent();
        int yPosition = buyHeaderLayout.getTop();
        int tmpPadding = buyHeaderLayout.getPaddingTop();
        int ypaddingSum = yPosition + tmpPadding + viewSwitcher.getHeight();
        if (scrollView.getScrollY() > yPosition || scrollView.getScrollY() + scrollView.getHeight() < ypaddingSum) {
            scrollView.smoothScrollTo(0, ypaddingSum - scrollView.getHeight());
        }
    }

    /**
     * A height needs a selected size first; without one a warning toast shows. Otherwise it
     * toggles like a size: tapping the selected height clears selectedHeight, and tapping another
     * makes it the only selected height and scrolls the buy area into view.
     */
    private void onHeightSelected(FilterTextView selectedView) {
        if (selectedSize == null) {
            showSizeSelectionWarning();
        } else if (selectedView.isSelectable()) {
            if (selectedView.isSelected()) {
                selectedView.setSelected(false);
                selectedHeight = null;
            } else {
                deselectAll(heightFilterContainer);
                selectedView.setSelected(true);
                selectedHeight = selectedView.getSize();

                scrollToHeightSection();
                AnalyticsTracker.trackEvent(getActivity(), "product-detail", "boy", selectedHeight.getValue(), getScreenName(ScreenInfo.GTM));
            }
        }
    }

    /**
     * Clears the selected state of every child, so only the chip selected next stays highlighted.
     */
    private void deselectAll(LinearLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Adds one text view per product message and hides the section when there are none.
     */
    private void bindMessages(List<String> messages, View rootView, LayoutInflater inflater) {
        productMessagesLayout.removeAllViews();
        if (!ListUtils.isEmpty(messages)) {
            for (String message : messages) {
                LcwTextView messageTv = (LcwTextView) inflater.inflate(R.layout.product_message_textview, productMessagesLayout, false);
                messageTv.setText(message);
                productMessagesLayout.addView(messageTv);
            }
            productMessagesLayout.setVisibility(View.VISIBLE);
        } else {
            productMessagesLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the rows of a property section but keeps its fixed leading children: two for the
     * mannequin section, one otherwise. It assumes the container already holds at least that many.
     * Each map entry becomes a key and value row filled through a PopulateProductCompositionViews
     * holder, and the section is hidden when there are no entries. A null parent is left alone.
     */
    private void bindProperties(Map<String, String> properties, ViewGroup parent, LayoutInflater inflater, Boolean isMannequinLegacy) {

        if (parent != null) {
            if (isMannequinLegacy) {
                parent.removeViews(2, parent.getChildCount() - 2);
            } else {
                parent.removeViews(1, parent.getChildCount() - 1);
            }
            if (!ListUtils.isEmpty(properties)) {
                // Rows follow the map's key order, so the LinkedHashMap from bindMannequinInfo
                // gives a fixed row order.
                for (String key : properties.keySet()) {
                    LinearLayout propertyView = (LinearLayout) inflater.inflate(R.layout.item_product_property, productProperties, false);
                    PopulateProductCompositionViews populateProductCompositionViews = new PopulateProductCompositionViews();
                    ButterKnife.bind(populateProductCompositionViews, propertyView);
                    populateProductCompositionViews.propertyKey.setText(key);
                    populateProductCompositionViews.propertyValue.setText(properties.get(key));
                    parent.addView(propertyView);
                }
                parent.setVisibility(View.VISIBLE);
            } else {
                parent.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the legacy size text, rendered from HTML, when present and hides it otherwise. It then
     * binds the mannequin rows while keeping the section's two leading children.
     */
    private void bindMannequinLegacy(Map<String, String> properties, ViewGroup parent, LayoutInflater inflater, String legacySize) {

        if (!TextUtils.isEmpty(legacySize)) {
            txtMannequinLegacySize.setText(Html.fromHtml(legacySize));
            txtMannequinLegacySize.setVisibility(View.VISIBLE);
        } else {
            txtMannequinLegacySize.setVisibility(View.GONE);
        }
        bindProperties(properties, parent, inflater, true);
    }

    /**
     * Shows the model code as one key and value row reusing the property row layout, or hides the
     * container when the code is empty.
     */
    private void bindProductCode(String productCode, View rootView, LayoutInflater inflater) {
        productCodeContainer.removeAllViews();
        if (TextUtils.isEmpty(productCode)) {
            productCodeContainer.setVisibility(View.GONE);
        } else {
            LinearLayout productCodeView = (LinearLayout) inflater.inflate(R.layout.item_product_property, productCodeContainer, false);
            PopulateProductCompositionViews populateProductCompositionViews = new PopulateProductCompositionViews();
            ButterKnife.bind(populateProductCompositionViews, productCodeView);
            populateProductCompositionViews.propertyKey.setText(R.string.product_code);
            populateProductCompositionViews.propertyValue.setText(productCode);
            productCodeContainer.addView(productCodeView);
            productCodeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each chart link only when it is non-empty and stores its URL in the view's tag for
     * onClick. The separator appears only when both links are shown.
     */
    private void bindSizeChartLinks(String sizeChartLink, String washingChartLink, View rootView) {
        boolean hasSizeChart = !TextUtils.isEmpty(sizeChartLink);
        boolean hasWashingChart = !TextUtils.isEmpty(washingChartLink);

        if (hasSizeChart && hasWashingChart) {
            seperator.setVisibility(View.VISIBLE);
        } else {
            seperator.setVisibility(View.GONE);
        }

        if (hasSizeChart) {
            sizeChart.setVisibility(View.VISIBLE);
            sizeChart.setTag(sizeChartLink);
        } else {
            sizeChart.setVisibility(View.GONE);
        }

        if (hasWashingChart) {
            washingChart.setVisibility(View.VISIBLE);
            washingChart.setTag(washingChartLink);
        } else {
            washingChart.setVisibility(View.GONE);
        }
    }

    /**
     * Handles zoom requests carrying this fragment's request id only. It opens the photo viewer at
     * the pager's current page with both the large and medium URL lists.
     */
    @Subscribe
    public void onEvent(PhotoZoomEvent event) {
        if (getRequestUuid().equals(event.getUuid())) {
            startActivity(PhotoViewActivity.createIntent(getActivity(), largeImageUrls(productModel.getPictures()), pictureUrls, pager
                    .getCurrentItem()));
            AnalyticsTracker.trackEvent(getActivity(), "product-detail", "photo", "zoom", getScreenName(ScreenInfo.GTM));
        }
    }

    /**
     * Moves the pager to the page carried by the event; unlike the other handlers it does not
     * check the request id.
     */
    @Subscribe(sticky = true)
    public void onEvent(PageSelectEvent pageSelectEvent) {
        getEventBus().f(pageSelectEvent);
        pager.setCurrentItem(pageSelectEvent.getPosition());
    }

    /**
     * Keeps the icon in step with favourite changes made elsewhere. An event carrying a Product is
     * matched by product code; one without is matched by comparing this product's code with the
     * event's model code. Both paths pass isFromProduct true, so they never announce the change
     * again.
     */
    @Subscribe
    public void onEvent(FavoriteChangedEvent event) {
        if (event.getProduct() != null) {
            Product product = event.getProduct();
            if (this.product.getProductCode().equals(product.getProductCode())) {
                boolean isFav = product.isFavourite();
                this.product.setFavourite(isFav);
                updateFavoriteUi(isFav, true);
            }
        } else if (this.product.getProductCode().equals(event.getModelCode())) {
            boolean isFav = event.isFavourite();
            this.product.setFavourite(isFav);
            updateFavoriteUi(isFav, true);
        }
    }

    /**
     * Creates the toast once and shows it again only when it is not on screen, so repeated taps do
     * not queue copies.
     */
    private void showSizeSelectionWarning() {
        if (sizeSelectionToast == null) {
            sizeSelectionToast = Toast.makeText(getActivity(), R.string.warn_size_selection,
                    Toast.LENGTH_SHORT);
            sizeSelectionToast.show();
        } else if (!sizeSelectionToast.getView().isShown()) {
            sizeSelectionToast.show();
        }
    }

    /**
     * Same reuse rule as showSizeSelectionWarning, for a cart tap without a size.
     */
    private void showBasketSizeWarning() {
        if (basketSizeToast == null) {
            basketSizeToast = Toast.makeText(getActivity(), R.string.warn_basket_size, Toast.LENGTH_SHORT);
            basketSizeToast.show();
        } else if (!basketSizeToast.getView().isShown()) {
            basketSizeToast.show();
        }
    }


    /**
     * Same reuse rule, for a cart tap without a height when heights exist.
     */
    private void showBasketHeightWarning() {
        if (basketHeightToast == null) {
            basketHeightToast = Toast.makeText(getActivity(), R.string.warn_basket_height, Toast.LENGTH_SHORT);
            basketHeightToast.show();
        } else if (!basketHeightToast.getView().isShown()) {
            basketHeightToast.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    /**
     * Returns the same screen name for every ScreenInfo; every analytics event here uses it as its
     * screen label.
     */
    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "urun-detay";
    }

    /**
     * Holder for one key and value row. ButterKnife.bind fills both fields from an inflated row,
     * so each row needs a fresh instance.
     */
    class PopulateProductCompositionViews {
        @BindView(R.id.property_key)
        LcwTextView propertyKey;
        @BindView(R.id.property_value)
        LcwTextView propertyValue;
    }

}
