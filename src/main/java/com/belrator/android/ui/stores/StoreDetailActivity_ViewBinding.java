/*
 * Binds StoreDetailActivity's four text and toolbar fields and its phone-container click with
 * required lookups, so a layout missing any of these ids makes the constructor throw. Clicks on
 * the container reach the activity's onClick through a DebouncingOnClickListener, which suppresses
 * rapid repeat clicks. The container is kept in a field so unbind can detach its listener after
 * clearing the activity's fields.
 */
package com.belrator.android.ui.stores;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View storePhoneContainer;

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.storeAdress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAdress'", LcwTextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", LcwTextView.class);
    target.storePhone = Utils.findRequiredViewAsType(source, R.id.store_phone, "field 'storePhone'", LcwTextView.class);
    target.storeToolbar = Utils.findRequiredViewAsType(source, R.id.store_toolbar, "field 'storeToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.store_phone_container, "method 'onClick'");
    storePhoneContainer = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the click to the activity's @OnClick method.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.storeAdress = null;
    target.storeName = null;
    target.storePhone = null;
    target.storeToolbar = null;

    // The listener is set to null so the container no longer holds a reference to the activity.
    c_2.a(storePhoneContainer, (View.OnClickListener) null);
    storePhoneContainer = null;
  }
}
