/*
 * Shows the list of order returns and handles cancelling one. It receives the list through its
 * arguments and builds a ReturnedOrderAdapter from it. While started it is registered for events,
 * so a CancelReturnEvent from the adapter opens a confirmation dialog, and a confirmed cancel
 * sends a CancelOrderReturnRequest with progress shown. A sticky OrderReturnListResponse matching
 * this fragment's request id is stored in the response cache, rebuilds the list and brings up a
 * success dialog.
 */
package com.belrator.android.ui.refund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.CancelReturnEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CancelOrderReturnRequest;
import com.belrator.android.network.response.OrderReturnListResponse;
import com.belrator.android.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;

public class ReturnedOrdersFragment extends BaseFragment {

  @BindView(R.id.returns_recycler_view) RecyclerView recyclerView;

  public static ReturnedOrdersFragment newInstance(OrderReturnListResponse response) {
    Bundle args = new Bundle();
    args.putParcelable("key.returned.order.list.response", response);
    ReturnedOrdersFragment fragment = new ReturnedOrdersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_my_returns;
  }

  @Override protected ToolbarConfig getToolbarConfig() {
    return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.title_returns));
  }

  @Override public void onStart() {
    super.onStart();
    // Registering in onStart and unregistering in onStop means the fragment handles cancel events
    // and responses only while it is started.
    register();
  }

  @Override public void onStop() {
    super.onStop();
    unregister();
  }

  @Override protected void initView(LayoutInflater inflater, View view) {
    OrderReturnListResponse response = getArguments().getParcelable("key.returned.order.list.response");
    setupList(response);
  }

  private void setupList(OrderReturnListResponse response) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(new ReturnedOrderAdapter(getContext(), response.getOrderReturns()));
  }

  @Subscribe public void onEvent(CancelReturnEvent event) {
    AlertDialog.Builder dialogBuilder =
        DialogUtils.createDialog(getContext(), true, R.string.ask_cancel_returned_order);
    dialogBuilder.b(getString(R.string.alert_negative_cancel), null);
    // The lambda captures the event, so the cancel request targets the return from the tapped row.
    dialogBuilder.a(getString(R.string.alert_positive_text),
        (dialog, which) -> cancelReturn(event, dialog, which));
    dialogBuilder.c();
  }

  private void cancelReturn(CancelReturnEvent event, DialogInterface dialog, int which) {
    showProgress(true, null, null);
    CancelOrderReturnRequest request = new CancelOrderReturnRequest(event.getOrderReturn().getRetundId());
    // CallBackWrapper is given this fragment's request id, and the onEvent below accepts only
    // responses carrying that same id.
    LcwApplication.getService().cancelOrderReturn(request).enqueue(new CallBackWrapper<>(getRequestId()));
  }

  @Subscribe(sticky = true) public void onEvent(OrderReturnListResponse response) {
    if (response.getUuid() == getRequestId()) {
      getResponseCache().store(response);
      // setupList builds a fresh adapter from the new response, replacing the earlier list in the
      // same recycler view.
      setupList(response);
      hideProgress();
      DialogUtils.createDialog(getContext(), true, R.string.cancel_return_success)
          .a(getString(R.string.alert_positive_text), null)
          .c();
    }
  }

  @Override public String getScreenName(ScreenInfo screenInfo) {
    return null;
  }
}
