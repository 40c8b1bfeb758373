/*
 * Binds the marker info window's title TextView from an inflated layout into a
 * MapFragment.MarkerInfowViews holder and clears it again on unbind. The lookup is required, so a
 * layout without marker_title makes the constructor throw.
 */
package com.belrator.android.ui.stores;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class MapFragment$MarkerInfowViews_ViewBinding implements Unbinder {
  private MapFragment.MarkerInfowViews target;

  public MapFragment$MarkerInfowViews_ViewBinding(MapFragment.MarkerInfowViews target, View source) {
    this.target = target;

    target.markerTitle = Utils.findRequiredViewAsType(source, R.id.marker_title, "field 'markerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MapFragment.MarkerInfowViews target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markerTitle = null;
  }
}
