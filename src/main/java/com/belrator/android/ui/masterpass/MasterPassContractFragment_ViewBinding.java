/*
 * Binds the contract fragment's single WebView field from its inflated layout and nulls it on
 * unbind. Unbind clears the stored target first, so calling it twice throws IllegalStateException.
 */
package com.belrator.android.ui.masterpass;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class MasterPassContractFragment_ViewBinding implements Unbinder {
    private MasterPassContractFragment target;

    public MasterPassContractFragment_ViewBinding(MasterPassContractFragment target, View source) {
        this.target = target;
        // This throws with the quoted field name if the layout lacks this id or the view there is
        // not a WebView.
        target.preInformationFormWebview = Utils.findRequiredViewAsType(source, R.id.pre_information_form_webview, "field 'preInformationFormWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        MasterPassContractFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preInformationFormWebview = null;
    }
}
