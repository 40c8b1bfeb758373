/*
 * Binds the fragment's list, empty-state layout and transfer button to views found by id, and
 * forwards button clicks to the fragment's onClick through a DebouncingOnClickListener. The button
 * view is kept in sourceView so unbind can detach that listener again. Unbind nulls every bound
 * field and can run only once, because a second call throws.
 */
package com.belrator.android.ui.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class BankAccountsListFragment_ViewBinding implements Unbinder {
  private BankAccountsListFragment target;

  private View sourceView;

  public BankAccountsListFragment_ViewBinding(final BankAccountsListFragment target, View source) {
    this.target = target;

    target.transferRecycleView = Utils.findRequiredViewAsType(source, R.id.transfer_recycle_view, "field 'transferRecycleView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.transfer_empty_bank_accounts_relative_layout, "field 'emptyView'", RelativeLayout.class);
    // The view is looked up untyped and cast separately, because the same view serves both as the
    // field and as the click source.
    sourceView = Utils.findRequiredView(source, R.id.bank_transfer_button, "field 'bankTransferButton' and method 'onClick'");
    target.bankTransferButton = Utils.castView(sourceView, R.id.bank_transfer_button, "field 'bankTransferButton'", Button.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send two
    // transfer requests.
    c_2.a(sourceView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferRecycleView = null;
    target.emptyView = null;
    target.bankTransferButton = null;

    // Detaching the listener keeps the cleared fragment from still being reached through the
    // button.
    c_2.a(sourceView, (View.OnClickListener) null);
    sourceView = null;
  }
}
