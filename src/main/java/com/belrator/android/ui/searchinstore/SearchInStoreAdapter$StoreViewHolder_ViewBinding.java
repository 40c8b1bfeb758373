/*
 * Fills the store row holder's four text fields and its map view from source by id, and nulls them
 * again in unbind. A missing or mistyped view makes findRequiredViewAsType throw
 * IllegalStateException with the quoted field name, so the row layout must provide every id. After
 * unbind, target is null and any further unbind call throws.
 */
package com.belrator.android.ui.searchinstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class SearchInStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private SearchInStoreAdapter.StoreViewHolder target;

  public SearchInStoreAdapter$StoreViewHolder_ViewBinding(SearchInStoreAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", LcwTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", LcwTextView.class);
    target.storeTel = Utils.findRequiredViewAsType(source, R.id.store_tel, "field 'storeTel'", LcwTextView.class);
    target.storeStock = Utils.findRequiredViewAsType(source, R.id.store_stock, "field 'storeStock'", LcwTextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.lite_map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SearchInStoreAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.storeAddress = null;
    target.storeTel = null;
    target.storeStock = null;
    target.mapView = null;
  }
}
