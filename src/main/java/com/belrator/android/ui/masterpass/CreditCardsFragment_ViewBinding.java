/*
 * Assigns the fragment's four bound views from the inflated layout by id when the binding is
 * created. Utils reports a missing required view with the quoted field name. unbind nulls those
 * fields, so the fragment holds no view references afterwards and a second unbind throws.
 */
package com.belrator.android.ui.masterpass;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class CreditCardsFragment_ViewBinding implements Unbinder {
  private CreditCardsFragment target;

  public CreditCardsFragment_ViewBinding(CreditCardsFragment target, View source) {
    this.target = target;

    target.creditCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.credit_cards_recyclerview, "field 'creditCardsRecyclerView'", RecyclerView.class);
    // The empty view and the list root are bound as plain View, so no type cast is checked for
    // them.
    target.creditCardsEmptyView = Utils.findRequiredView(source, R.id.credit_cards_empty_view, "field 'creditCardsEmptyView'");
    target.creditCardsRecyclerViewRoot = Utils.findRequiredView(source, R.id.credit_cards_recyclerview_root, "field 'creditCardsRecyclerViewRoot'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CreditCardsFragment target = this.target;
    // target is set to null by the first unbind, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardsRecyclerView = null;
    target.creditCardsEmptyView = null;
    target.creditCardsRecyclerViewRoot = null;
    target.coordinatorLayout = null;
  }
}
