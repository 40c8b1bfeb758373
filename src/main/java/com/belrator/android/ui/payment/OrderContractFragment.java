/*
 * Displays three contract texts from a GetOrderContractResponse in three WebViews and reports
 * approval. The response arrives through the arguments, and onViewReady loads each string into its
 * WebView. The approve button posts a ContractResultEvent(true), which OrderContractActivity turns
 * into its result.
 */
package com.belrator.android.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ContractResultEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.response.GetOrderContractResponse;

public class OrderContractFragment extends BaseFragment {

    @BindView(R.id.pre_information_form_webview)
    WebView preInformationFormWebview;

    @BindView(R.id.distant_sale_contract_webview)
    WebView distantSaleContractWebview;

    @BindView(R.id.illuminating_text_webview)
    WebView illuminatingTextWebview;

    public static OrderContractFragment newInstance(GetOrderContractResponse contractResponse) {
        Bundle args = new Bundle();
        args.putParcelable("key.order.contract.response", contractResponse);
        OrderContractFragment fragment = new OrderContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(LayoutInflater inflater, View rootView) {
        GetOrderContractResponse contractResponse = getArguments().getParcelable("key.order.contract.response");
        // AppDynamics instrumentation hook before each web view load
        com.appdynamics.eumagent.runtime.c_2.a(preInformationFormWebview);
        // With a null MIME type the WebView treats the string as text/html, decoded as UTF-8. The
        // null base URL gives the page no origin for resolving relative links.
        preInformationFormWebview.loadDataWithBaseURL(null, contractResponse.getOrderSummaryInfo(), null, "UTF-8", null);
        com.appdynamics.eumagent.runtime.c_2.a(distantSaleContractWebview);
        distantSaleContractWebview.loadDataWithBaseURL(null, contractResponse.getAgreementInfo(), null, "UTF-8", null);
        com.appdynamics.eumagent.runtime.c_2.a(illuminatingTextWebview);
        illuminatingTextWebview.loadDataWithBaseURL(null, contractResponse.getIlluminatingTextInfo(), null, "UTF-8", null);
    }

    @OnClick(R.id.approve_contract)
    public void onClick(View view) {
        // The id check guards the shared onClick. Only the approve button posts an event, and the
        // event always reports approval, never rejection.
        if (view.getId() == R.id.approve_contract) {
            postEvent(new ContractResultEvent(true));
        }
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "siparis-sozlesmeler";
    }

    @Override
    protected ToolbarConfig getEvent() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_contract;
    }
}
