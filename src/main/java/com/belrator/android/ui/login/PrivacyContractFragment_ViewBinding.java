/*
 * Binds the WebView of PrivacyContractFragment from its layout and clears it on unbind; binding
 * throws if the view id is missing, and a second unbind throws IllegalStateException.
 */
package com.belrator.android.ui.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class PrivacyContractFragment_ViewBinding implements Unbinder {
  private PrivacyContractFragment target;

  public PrivacyContractFragment_ViewBinding(PrivacyContractFragment target, View source) {
    this.target = target;

    target.preInformationFormWebview = Utils.findRequiredViewAsType(source, R.id.pre_information_form_webview, "field 'preInformationFormWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preInformationFormWebview = null;
  }
}
