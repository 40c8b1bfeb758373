/*
 * Fills the four view fields of a StoresAdapter delivery-row holder from its inflated row and
 * later releases them. The constructor looks up each id under source and throws if one is missing
 * or, for the three text fields, is not an LcwTextView. unbind nulls every field and may run only
 * once.
 */
package com.belrator.android.ui.stores;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class StoresAdapter$StoreDeliveryViewHolder_ViewBinding implements Unbinder {
  private StoresAdapter.StoreDeliveryViewHolder holder;

  public StoresAdapter$StoreDeliveryViewHolder_ViewBinding(StoresAdapter.StoreDeliveryViewHolder holder,
      View source) {
    this.holder = holder;

    holder.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", LcwTextView.class);
    holder.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", LcwTextView.class);
    holder.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'storeDistance'", LcwTextView.class);
    // selectStore is looked up without a type check, so any View with this id is accepted.
    holder.selectStore = Utils.findRequiredView(source, R.id.bottom_sheet_select_store, "field 'selectStore'");
  }

  @Override
  public void unbind() {
    StoresAdapter.StoreDeliveryViewHolder holder = this.holder;
    // A second unbind finds the reference already cleared by the first and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;
    holder.storeName = null;
    holder.storeAddress = null;
    holder.storeDistance = null;
    holder.selectStore = null;
  }
}
