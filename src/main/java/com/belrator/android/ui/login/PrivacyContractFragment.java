/*
 * Displays HTML content in a WebView, taken from either a privacy contract response or an
 * illuminating policy response. Each factory stores its response under its own argument key, and
 * setupViews reads both keys to find out which one was given.
 */
package com.belrator.android.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.response.GetPrivacyContractResponse;
import com.belrator.android.network.response.IlluminatingPolicyResponse;

public class PrivacyContractFragment extends BaseFragment {

    @BindView(R.id.pre_information_form_webview)
    WebView preInformationFormWebview;

    public static PrivacyContractFragment newInstanceWithContract(GetPrivacyContractResponse response) {
        Bundle bundle = new Bundle();
        // This key must match the one read in setupViews; because the response is stored in the
        // arguments as a Parcelable, it is still there when the fragment is recreated.
        bundle.putParcelable("key.privacy.contract.response", response);

        PrivacyContractFragment privacyContractFragment = new PrivacyContractFragment();
        privacyContractFragment.setArguments(bundle);
        return privacyContractFragment;
    }

    public static PrivacyContractFragment newInstanceWithPolicy(IlluminatingPolicyResponse response) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.illuminating.policy.response", response);

        PrivacyContractFragment privacyContractFragment = new PrivacyContractFragment();
        privacyContractFragment.setArguments(bundle);
        return privacyContractFragment;
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "gizlilik-sozlesmesi";
    }

    @Override
    protected ToolbarConfig createToolbar() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_privacy_contract;
    }

    @Override
    protected void setupViews(final LayoutInflater inflater, final View view) {
        IlluminatingPolicyResponse policyResponse = getArguments().getParcelable("key.illuminating.policy.response");
        GetPrivacyContractResponse privacyContractResponse = getArguments().getParcelable("key.privacy.contract.response");

        // The contract response takes priority; the policy response is used only when no contract
        // was stored.
        if (privacyContractResponse != null) {
            c_2.a(preInformationFormWebview);
            // A null base URL and a null MIME type are passed with UTF-8 encoding, so the content
            // string is rendered as HTML.
            preInformationFormWebview.loadDataWithBaseURL(null, privacyContractResponse.getContent(), null, "UTF-8", null);
        } else {
            c_2.a(preInformationFormWebview);
            preInformationFormWebview.loadDataWithBaseURL(null, policyResponse.getContent(), null, "UTF-8", null);
        }
    }
}
