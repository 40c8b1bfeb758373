/*
 * Displays the contract HTML that MasterPassContractActivity received, inside a WebView.
 * newInstance stores the response as a parcelable argument under a fixed key. loadContent reads
 * that argument back when the base fragment loads the layout, then renders the content string of
 * the response. The fragment supplies no toolbar result event and reports a fixed analytics screen
 * name.
 */
package com.belrator.android.ui.masterpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.response.GetMasterPassContractResponse;

public class MasterPassContractFragment extends BaseFragment {

    @BindView(R.id.pre_information_form_webview)
    WebView preInformationFormWebview;

    public static MasterPassContractFragment newInstance(GetMasterPassContractResponse data) {
        Bundle arguments = new Bundle();
        // This key must match the one read in loadContent, otherwise the argument comes back null
        // and nothing is shown.
        arguments.putParcelable("key.masterpass.contract.response", data);
        MasterPassContractFragment fragment = new MasterPassContractFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadContent(LayoutInflater inflater, View view) {
        GetMasterPassContractResponse data = getArguments().getParcelable("key.masterpass.contract.response");
        // A missing response leaves the web view blank instead of throwing.
        if (data != null) {
            String content = data.getContent();
            // AppDynamics web view instrumentation
            c_2.a(preInformationFormWebview);
            // The base URL, MIME type and history URL are all null, so WebView treats the content
            // as text/html encoded as UTF-8.
            preInformationFormWebview.loadDataWithBaseURL(null, content, null, "UTF-8", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_masterpass_contract;
    }

    @Override
    protected ToolbarConfig createResultEvent() {
        return null;
    }

    @Override
    public String getAnalyticsName(BaseFragment.ScreenInfo screenInfo) {
        return "masterpass-sozlesmesi";
    }

}
