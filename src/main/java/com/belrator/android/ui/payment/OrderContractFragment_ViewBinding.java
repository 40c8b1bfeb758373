/*
 * Binds OrderContractFragment's three WebView fields and routes clicks on the approve button to
 * the fragment's onClick, then reverses both in unbind. The button view is kept in
 * approveContractView because unbind still needs it after the fragment's fields are cleared.
 */
package com.belrator.android.ui.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class OrderContractFragment_ViewBinding implements Unbinder {
  private OrderContractFragment target;

  private View approveContractView;

  public OrderContractFragment_ViewBinding(final OrderContractFragment target, View source) {
    this.target = target;

    View view;
    target.distantSaleContractWebview = Utils.findRequiredViewAsType(source, R.id.distant_sale_contract_webview, "field 'distantSaleContractWebview'", WebView.class);
    target.preInformationFormWebview = Utils.findRequiredViewAsType(source, R.id.pre_information_form_webview, "field 'preInformationFormWebview'", WebView.class);
    target.illuminatingTextWebview = Utils.findRequiredViewAsType(source, R.id.illuminating_text_webview, "field 'illuminatingTextWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.approve_contract, "method 'onClick'");
    approveContractView = view;
    // The handler is a DebouncingOnClickListener, so a rapid second tap is ignored and approval is
    // not posted twice in quick succession.
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distantSaleContractWebview = null;
    target.preInformationFormWebview = null;
    target.illuminatingTextWebview = null;

    com.appdynamics.eumagent.runtime.c_2.a(approveContractView, (View.OnClickListener) null);
    // Dropping the saved button reference last leaves nothing in this object pointing at the old
    // view.
    approveContractView = null;
  }
}
