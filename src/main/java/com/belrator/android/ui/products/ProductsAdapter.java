/*
 * Feeds a product list to a RecyclerView through BaseRecyclerAdapter, with one extra progress row
 * at the end while loading is set. Each product row shows an image, title, prices, an outlet
 * marker and a favourite icon. With showActions set, a row also shows an add-to-basket button or
 * an out-of-stock label. A tap on the favourite icon sends an add-or-remove request and applies
 * the returned state to the product. Row taps and basket taps are posted as events on the app
 * EventBus. bindItem copies showActions into each product holder before delegating to the base
 * class.
 */
package com.belrator.android.ui.products;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBus;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AddToBasketEvent;
import com.belrator.android.events.FavListCountEvent;
import com.belrator.android.events.FavoriteChangedEvent;
import com.belrator.android.events.FavouriteAddedEvent;
import com.belrator.android.events.ProductActionEvent;
import com.belrator.android.models.Product;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.AddOrRemoveToFavoriteRequest;
import com.belrator.android.network.response.AddOrRemoveToFavoriteResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.ImageLoader;
import com.belrator.android.utils.ViewUtils;
import com.belrator.android.views.LcwTextView;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

public class ProductsAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference, not copied: removeProduct edits the caller's list in place, and
     * setProducts swaps it without any notify call, so callers must refresh the view themselves.
     */
    private List<Product> products;
    private LayoutInflater inflater;
    /**
     * When true, one progress row follows the last product; getItemCount and getItemViewType both
     * read it.
     */
    private boolean loading = false;
    /**
     * Makes product rows type 2 instead of 0, and is copied into each ItemViewHolder in bindItem.
     */
    private boolean showActions;

    public ProductsAdapter(Context context, List<Product> products, boolean showActions) {
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.showActions = showActions;
    }

    /**
     * Positions at or past the end give null, which covers the loading row: with 5 products and
     * loading on, position 5 returns null.
     */
    public Product getProduct(int idx) {
        if (idx >= products.size()) return null;
        return products.get(idx);
    }

    /**
     * @param viewType 0 and 2: product item, 1: loading view
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 0 and 2 inflate the same layout; they differ only in the showActions flag the
        // holder receives in bindItem.
        if (viewType == 0 || viewType == 2) {
            View view = inflater.inflate(R.layout.item_product, viewGroup, false);
            return new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_progress, viewGroup, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row sits just past the last product, for example at position 3 for a 3-item
        // list, and exists only while loading is true.
        if (loading && position == products.size()) {
            return 1;
        }
        if (!showActions) {
            return 0;
        }
        return 2;
    }

    /**
     * The index is read before the product is removed so that notifyItemRemoved reports the slot
     * it held.
     */
    public void removeProduct(Product product) {
        int idx = products.indexOf(product);
        products.remove(product);
        notifyItemRemoved(idx);
    }

    @Override
    public int getItemCount() {
        int count = products.size();
        if (loading) {
            count++;
        }
        return count;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Only changes the count and view types; the caller has to notify the RecyclerView so the
     * progress row appears or goes away.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        // Set before delegating so the flag is in place when the row is filled.
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).showActions = showActions;
        }
        super.bindItem(viewHolder, position);
    }

    /**
     * Holder for the progress row; it has nothing to bind.
     */
    static class ProgressViewHolder extends BaseViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object object) {

        }
    }

    /**
     * Row holder for one product. It also serves as the click listener for the whole row and for
     * the add-to-basket button, and onClick tells them apart by view id.
     */
    static class ItemViewHolder extends BaseViewHolder<Product> implements View.OnClickListener {

        /**
         * Product currently shown. Each bind replaces it, so delayed callbacks compare against it
         * to detect that the row was recycled.
         */
        Product product;
        View itemView;
        @BindView(R.id.product_image)
        ImageView productImage;
        @BindView(R.id.product_old_price)
        LcwTextView oldPrice;
        @BindView(R.id.product_price)
        LcwTextView price;
        @BindView(R.id.product_title)
        LcwTextView productTitle;
        @BindView(R.id.item_product_like_dislike_holder)
        FrameLayout likeDislikeHolder;
        @BindView(R.id.item_product_favourite_image_view)
        ImageView favouriteImageButton;
        @BindView(R.id.item_product_outlet_name)
        View outletName;
        @BindView(R.id.item_product_add_to_basket)
        View addToBasket;
        @BindView(R.id.item_product_added_to_basket)
        LcwTextView addedToBasket;
        @BindView(R.id.item_product_no_stock_found)
        TextView noStockFound;
        private boolean showActions;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Sends an add-or-remove favourite request for the product shown at tap time, and the
         * server's answer decides the new state. If the favourite limit is exceeded, only a dialog
         * is shown. Otherwise the state goes to the row icon if the row still shows the same
         * product, or straight to the tapped product if the row was rebound meanwhile. Events then
         * report an added favourite, the new list count and, in action mode, the changed product.
         */
        @Optional
        @OnClick(R.id.item_product_favourite_image_view)
        public void onClickFavButton(View view) {
            AddOrRemoveToFavoriteRequest request = new AddOrRemoveToFavoriteRequest();
            request.setOptionId(product.getOptionId());
            // Captured because the holder can be rebound to another product before the response
            // arrives.
            final Product tappedProduct = product;
            Call<AddOrRemoveToFavoriteResponse> addOrRemoveToFavoriteResponseCall = LcwApplication.getApiService().addOrRemoveToFavorite(request);
            addOrRemoveToFavoriteResponseCall.enqueue(new CallBackWrapper<AddOrRemoveToFavoriteResponse>(UUID.randomUUID()) {
                @Override
                public void onResponse(Call<AddOrRemoveToFavoriteResponse> call, Response<AddOrRemoveToFavoriteResponse> response) {
                    // Runs CallBackWrapper's own response handling before the result is applied.
                    super.onResponse(call, response, false);
                    AddOrRemoveToFavoriteResponse body = response.body();
                    // Only a non-null body with status code 200 changes anything; any other
                    // response leaves both the product and the icon untouched.
                    if (body != null && body.getStatus().getCode() == 200) {
                        AddOrRemoveToFavoriteResponse.Data data = body.getData();
                        if (data.isFavouriteCountExceeded()) {
                            DialogUtils.showFavouriteLimitDialog(view.getContext());
                        } else {
                            // Identity check: the row still shows the tapped product, so
                            // setFavourite updates the icon and animates it when the product
                            // becomes a favourite.
                            if (tappedProduct == product) {
                                setFavourite(view.getContext(), data.isFavourited());
                            } else {
                                // The row now shows another product, so only the tapped model is
                                // updated; its new state appears the next time it is bound.
                                tappedProduct.setFavourite(data.isFavourited());
                            }
                            if (data.isFavourited()) {
                                EventBus.post(new FavouriteAddedEvent());
                            }
                            Integer favListCount = data.getFavListItemCount();
                            // The count is posted through postSticky only when the response
                            // carries one.
                            if (favListCount != null) {
                                EventBus.postSticky(new FavListCountEvent(favListCount));
                            }
                            // In action mode, a FavoriteChangedEvent carrying the tapped product
                            // is also passed to org.greenrobot.eventbus.c_2.a().d.
                            if (showActions) {
                                FavoriteChangedEvent favoriteChangedEvent = new FavoriteChangedEvent(tappedProduct);
                                org.greenrobot.eventbus.c_2.a().d(favoriteChangedEvent);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Fills the row from the product. With showActions on and the product just added to the
         * basket, the row shows only the added-to-basket label. Otherwise it shows the title and
         * prices, and in action mode either the basket button or the out-of-stock label.
         * Visibility is set explicitly in each branch because the holder is reused across
         * products.
         */
        @Override
        public void bind(Product product) {
            this.product = product;
            // Passes the row view together with this holder, whose onClick treats any view other
            // than the basket button as a tap on the product.
            com.appdynamics.eumagent.runtime.c_2.a(itemView, this);
            this.outletName.setVisibility(product.isOutlet() ? View.VISIBLE : View.GONE);
            // isSetup true stops the icon from animating when a row is only being filled.
            updateFavouriteIcon(itemView.getContext(), product.isFavourite(), true);
            // Cleared before loading so a recycled row does not keep showing the previous
            // product's image while the new one loads.
            productImage.setImageDrawable(null);
            ImageLoader.loadProductImage(itemView.getContext(), product.getImageUrl(), productImage);
            if (showActions && product.isAddedToBasket()) {
                showAddedToBasket();
            } else {
                if (showActions) {
                    productTitle.setMinLines(2);
                    if (product.getStockAvailable()) {
                        noStockFound.setVisibility(View.GONE);
                        addToBasket.setVisibility(View.VISIBLE);
                        com.appdynamics.eumagent.runtime.c_2.a(addToBasket, this);
                    } else {
                        addToBasket.setVisibility(View.GONE);
                        noStockFound.setVisibility(View.VISIBLE);
                    }
                }
                productTitle.setVisibility(View.VISIBLE);
                productTitle.setText(product.getTitle());
                if (product.isDiscounted()) {
                    oldPrice.setText(product.getOldPrice());
                    // The strike-through flag is added or removed by bit operations so the text's
                    // other paint flags stay as they were; discounted prices also get a different
                    // text color from regular ones.
                    oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPrice.setVisibility(View.VISIBLE);
                    price.setTextColor(Color.parseColor("#FFFF0008"));
                } else {
                    oldPrice.setPaintFlags(oldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPrice.setVisibility(View.GONE);
                    price.setTextColor(Color.parseColor("#FF000000"));
                }
                price.setVisibility(View.VISIBLE);
                price.setText(product.getPrice());
                addedToBasket.setVisibility(View.GONE);
            }
        }

        /**
         * Shows only the added-to-basket label for 2000 ms. If the holder still shows the same
         * product after that, the normal row is restored. If the row was rebound in the meantime,
         * only that product's flag is cleared, so its next bind draws it normally.
         */
        private void showAddedToBasket() {
            addToBasket.setVisibility(View.GONE);
            productTitle.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
            addedToBasket.setVisibility(View.VISIBLE);
            final Product addedProduct = product;
            // Posted on the main looper so the later rebind touches views on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (addedProduct == product) {
                    resetBasketState();
                } else {
                    addedProduct.setAddedToBasket(false);
                }
            }, 2000);
        }

        private void resetBasketState() {
            // The row's context is cast to ProductsActivity to check whether it is finishing; if
            // it is, the product and the row are left as they are.
            ProductsActivity activity = (ProductsActivity) itemView.getContext();
            if (!activity.isFinishing()) {
                product.setAddedToBasket(false);
                // Rebinding with the flag cleared takes bind's normal branch and brings back the
                // title, prices and basket controls.
                bind(product);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition supplies the row's current position, which is sent along with the
            // model and option ids.
            if (v.getId() == R.id.item_product_add_to_basket) {
                EventBus.post(new AddToBasketEvent(getAdapterPosition(), product.getModelId(), product.getOptionId()));
            } else {
                EventBus.post(ProductActionEvent.create(product, ProductActionEvent.SelectSource.PRODUCT));
            }
        }

        /**
         * Used for a change the user made, so isSetup is false and a newly favourited icon is
         * animated.
         */
        public void setFavourite(Context context, boolean isFavourite) {
            updateFavouriteIcon(context, isFavourite, false);
        }

        /**
         * Switches between the favourite and unfavourite drawables and writes the state back to
         * the product, so the icon and the model agree. When the FAVORITEACTIVE feature is off,
         * the button is hidden, but the drawable and the model are still updated.
         */
        public void updateFavouriteIcon(Context context, boolean isFavourite, boolean isSetup) {
            if (!LcwApplication.isFeatureActive("FAVORITEACTIVE")) {
                favouriteImageButton.setVisibility(View.GONE);
            }
            if (isFavourite) {
                if (!isSetup) {
                    ViewUtils.animate(favouriteImageButton);
                }
                favouriteImageButton.setImageResource(R.drawable.ic_details_favourite);
            } else {
                favouriteImageButton.setImageResource(R.drawable.ic_details_unfavourite);
            }
            product.setFavourite(isFavourite);
        }
    }
}
