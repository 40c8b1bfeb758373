/*
 * Fills the name and address fields of a StoresAdapter store-row holder from its inflated row,
 * throwing if either id is missing or not an LcwTextView, and clears both fields on unbind.
 */
package com.belrator.android.ui.stores;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class StoresAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoresAdapter.StoreViewHolder holder;

  public StoresAdapter$StoreViewHolder_ViewBinding(StoresAdapter.StoreViewHolder holder, View source) {
    this.holder = holder;

    holder.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", LcwTextView.class);
    holder.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    StoresAdapter.StoreViewHolder holder = this.holder;
    // Null here means unbind already ran, so each binding can be released only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;
    holder.storeName = null;
    holder.storeAddress = null;
  }
}
