/*
 * Finds the fragment's recycler view and continue button in its inflated layout and assigns them
 * to its fields. unbind sets them back to null and may run only once.
 */
package com.belrator.android.ui.stores;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class DeliveryAddressesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private DeliveryAddressesFragment target;

  public DeliveryAddressesFragment_ViewBinding(DeliveryAddressesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_detail_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.store_detail_continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.continueButton = null;
  }
}
