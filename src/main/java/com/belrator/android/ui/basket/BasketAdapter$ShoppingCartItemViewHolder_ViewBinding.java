/*
 * Binds the basket item view holder's fields to the views in a row layout, and clears them again
 * later. The constructor looks up each view in source by id and casts it to the field's type.
 * Views that only some basket layouts contain use the optional lookup. The others use the required
 * lookup. unbind may run once after construction. It drops the holder reference first, so a second
 * call throws.
 */
package com.belrator.android.ui.basket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belrator.android.R;

public class BasketAdapter$ShoppingCartItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it, and unbind resets it to null, which is how a
   * repeated unbind is detected.
   */
  private BasketAdapter.ShoppingCartItemViewHolder target;

  public BasketAdapter$ShoppingCartItemViewHolder_ViewBinding(BasketAdapter.ShoppingCartItemViewHolder target,
      View source) {
    this.target = target;

    // basketItem, colorImageView, the hidden brand, code, price and delete views, colorTextView,
    // swipeLayout and the delete image use findOptionalViewAsType. This lets one class bind either
    // basket row layout, and any field whose id is absent stays null. Lookups through
    // findRequiredViewAsType throw when their id is missing from source.
    target.basketItem = Utils.findOptionalViewAsType(source, R.id.item_basket, "field 'basketItem'", LinearLayout.class);
    target.pictureImageView = Utils.findRequiredViewAsType(source, R.id.item_basket_pic_image_view, "field 'pictureImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_title_text_view, "field 'titleTextView'", TextView.class);
    target.colorImageView = Utils.findOptionalViewAsType(source, R.id.item_basket_color_image_view, "field 'colorImageView'", ImageView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_size_text_view, "field 'sizeTextView'", TextView.class);
    target.subTitleHeightTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_subtitle_height, "field 'subTitleHeightTextView'", TextView.class);
    target.heightTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_height_text_view, "field 'heightTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_price_text_view, "field 'priceTextView'", TextView.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_counter_text_view, "field 'counterTextView'", TextView.class);
    target.counterWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_basket_counter_wrapper_linear_layout, "field 'counterWrapperLinearLayout'", LinearLayout.class);
    target.hidenBrandTextView = Utils.findOptionalViewAsType(source, R.id.item_basket_hiden_brand_text_view, "field 'hidenBrandTextView'", TextView.class);
    target.hideItemCodeTextView = Utils.findOptionalViewAsType(source, R.id.item_basket_hiden_item_code_text_view, "field 'hideItemCodeTextView'", TextView.class);
    target.hidenPriceTextView = Utils.findOptionalViewAsType(source, R.id.item_basket_hiden_item_price_text_view, "field 'hidenPriceTextView'", TextView.class);
    target.hidenDeleteItemLinearLayout = Utils.findOptionalViewAsType(source, R.id.item_basket_hiden_delete_linear_layout, "field 'hidenDeleteItemLinearLayout'", LinearLayout.class);
    target.colorTextView = Utils.findOptionalViewAsType(source, R.id.item_basket_color_text_view, "field 'colorTextView'", TextView.class);
    target.swipeLayout = Utils.findOptionalViewAsType(source, R.id.item_basket_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.discuntMessageTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_discount_message_text_view, "field 'discuntMessageTextView'", TextView.class);
    target.item_basket_delete_image_view = Utils.findOptionalViewAsType(source, R.id.item_basket_delete_image_view, "field 'item_basket_delete_image_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is reset below.
    BasketAdapter.ShoppingCartItemViewHolder target = this.target;
    // After the first unbind the reference is null, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields set in the constructor are nulled here, so the holder keeps no view
    // references once it is unbound.
    target.basketItem = null;
    target.pictureImageView = null;
    target.titleTextView = null;
    target.colorImageView = null;
    target.sizeTextView = null;
    target.subTitleHeightTextView = null;
    target.heightTextView = null;
    target.priceTextView = null;
    target.counterTextView = null;
    target.counterWrapperLinearLayout = null;
    target.hidenBrandTextView = null;
    target.hideItemCodeTextView = null;
    target.hidenPriceTextView = null;
    target.hidenDeleteItemLinearLayout = null;
    target.colorTextView = null;
    target.swipeLayout = null;
    target.discuntMessageTextView = null;
    target.item_basket_delete_image_view = null;
  }
}
