/*
 * Wires the select-address and select-store buttons to DeliveryOptionsFragment.onClick. The
 * constructor finds each required view, keeps a reference to it and attaches a
 * DebouncingOnClickListener that forwards the click. unbind removes both listeners and drops the
 * references.
 */
package com.belrator.android.ui.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class DeliveryOptionsFragment_ViewBinding implements Unbinder {
  private DeliveryOptionsFragment target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View selectAddressView;

  private View selectStoreView;

  public DeliveryOptionsFragment_ViewBinding(final DeliveryOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onClick'");
    selectAddressView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap calls onClick once.
    com.appdynamics.eumagent.runtime.c_2.a(view,    new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store, "method 'onClick'");
    selectStoreView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view,    new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    com.appdynamics.eumagent.runtime.c_2.a(selectAddressView, (android.view.View.OnClickListener) null);
    selectAddressView = null;
    com.appdynamics.eumagent.runtime.c_2.a(selectStoreView, (android.view.View.OnClickListener) null);
    selectStoreView = null;
  }
}
