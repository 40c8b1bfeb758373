/*
 * Binds the returns recycler view of ReturnedOrdersFragment's layout by id on construction and
 * clears it on unbind. The lookup is required, so a layout without that id, or with a view of
 * another type there, fails at construction. unbind may run only once, since the cleared target
 * makes any later call throw.
 */
package com.belrator.android.ui.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class ReturnedOrdersFragment_ViewBinding implements Unbinder {
  private ReturnedOrdersFragment target;

  public ReturnedOrdersFragment_ViewBinding(ReturnedOrdersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.returns_recycler_view,
        "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnedOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
