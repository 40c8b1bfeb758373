/*
 * Connects each view field of a product row holder to its view in the inflated row layout, and
 * clears those fields again on unbind. The constructor finds every view by resource id and fails
 * if one is missing or of the wrong type. It also keeps the favourite image view so that unbind
 * can pass it again with a null listener. Each binding can be unbound once, because the first
 * unbind nulls target and a second call throws.
 */
package com.belrator.android.ui.products;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ProductsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ProductsAdapter.ItemViewHolder target;

  /**
   * Kept apart from target.favouriteImageButton so the same view can still be reached after the
   * holder fields are cleared in unbind.
   */
  private View favouriteView;

  public ProductsAdapter$ItemViewHolder_ViewBinding(final ProductsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.product_old_price, "field 'oldPrice'", LcwTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'price'", LcwTextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", LcwTextView.class);
    target.likeDislikeHolder = Utils.findRequiredViewAsType(source, R.id.item_product_like_dislike_holder, "field 'likeDislikeHolder'", FrameLayout.class);
    View view;
    // Found as a plain View first so one reference can be stored in favouriteView and then cast to
    // ImageView for the holder field.
    view = Utils.findRequiredView(source, R.id.item_product_favourite_image_view, "field 'favouriteImageButton'");
    target.favouriteImageButton = Utils.castView(view, R.id.item_product_favourite_image_view, "field 'favouriteImageButton'", ImageView.class);
    favouriteView = view;
    // Passes the favourite view with a debouncing listener whose doClick forwards the tap to the
    // holder's onClickFavButton.
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavButton(v);
      }
    });
    target.outletName = Utils.findRequiredView(source, R.id.item_product_outlet_name, "field 'outletName'");
    target.addToBasket = Utils.findRequiredView(source, R.id.item_product_add_to_basket, "field 'addToBasket'");
    target.addedToBasket = Utils.findRequiredViewAsType(source, R.id.item_product_added_to_basket, "field 'addedToBasket'", LcwTextView.class);
    target.noStockFound = Utils.findRequiredViewAsType(source, R.id.item_product_no_stock_found, "field 'noStockFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.productImage = null;
    target.oldPrice = null;
    target.price = null;
    target.productTitle = null;
    target.likeDislikeHolder = null;
    target.favouriteImageButton = null;
    target.outletName = null;
    target.addToBasket = null;
    target.addedToBasket = null;
    target.noStockFound = null;

    // The same favourite view that got the click listener in the constructor is passed here with a
    // null listener.
    com.appdynamics.eumagent.runtime.c_2.a(favouriteView, (View.OnClickListener) null);
    favouriteView = null;
  }
}
