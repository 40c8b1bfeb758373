/*
 * Binds MapFragment's five bottom-sheet views with optional lookups, so a layout without them
 * leaves the fields null instead of throwing. That null case matters because the non-delivery
 * layout may omit the sheet. Unbind nulls all five fields and works only once.
 */
package com.belrator.android.ui.stores;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for a missing id but still fails if the found view has
    // another type.
    target.bottomSheet = Utils.findOptionalViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.bottom_sheet_title = Utils.findOptionalViewAsType(source, R.id.bottom_sheet_title, "field 'bottom_sheet_title'", TextView.class);
    target.bottom_sheet_desc = Utils.findOptionalViewAsType(source, R.id.bottom_sheet_desc, "field 'bottom_sheet_desc'", TextView.class);
    target.bottom_sheet_select_store = Utils.findOptionalViewAsType(source, R.id.bottom_sheet_select_store, "field 'bottom_sheet_select_store'", TextView.class);
    target.bottom_sheet_cancel_store = Utils.findOptionalViewAsType(source, R.id.bottom_sheet_cancel_store, "field 'bottom_sheet_cancel_store'", TextView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // Repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.bottom_sheet_title = null;
    target.bottom_sheet_desc = null;
    target.bottom_sheet_select_store = null;
    target.bottom_sheet_cancel_store = null;
  }
}
