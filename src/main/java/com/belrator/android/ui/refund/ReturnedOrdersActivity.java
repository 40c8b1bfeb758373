/*
 * Screen that lists the user's order returns. On a fresh start it requests the list from the
 * service and shows a progress dialog whose cancel path aborts the call and leaves the screen. The
 * response comes back as a sticky event, and only one whose uuid equals this activity's request id
 * is handled. A matching response is stored in the response cache and shown either as an
 * empty-state fragment or as a ReturnedOrdersFragment.
 */
package com.belrator.android.ui.refund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.OrderReturnListResponse;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.SimpleEmptyFragment;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ReturnedOrdersActivity extends BaseActivity {

  public static Intent createIntent(Context context) {
    return new Intent(context, ReturnedOrdersActivity.class);
  }

  @Override protected void setupToolbar(Toolbar toolbar) {
    logoView.setVisibility(View.GONE);
    toolbar.setNavigationIcon(R.drawable.icon_geri);
    titleView.setVisibility(View.VISIBLE);
    titleView.setText(getString(R.string.title_returns));
    backButtonEnabled = true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setThemeId(5);
    super.onCreate(savedInstanceState);
    // The request is made only when there is no saved state, so a recreated activity does not
    // fetch the list again.
    if (savedInstanceState == null) {
      Call<OrderReturnListResponse> call = getService().getOrderReturns();
      call.enqueue(new CallBackWrapper<>(getRequestId()));
      showProgress(true, dialog -> cancelRequest(call, dialog), null);
    }
  }

  private void cancelRequest(Call<OrderReturnListResponse> call, DialogInterface dialog) {
    // isCanceled is checked first so an already cancelled call is left alone. Either way, the
    // screen is then closed through onBackPressed.
    if (!call.isCanceled())
      call.cancel();
    onBackPressed();
  }

  @Subscribe(sticky = true)
  public void onEvent(OrderReturnListResponse response) {
    if (response.getUuid() == getRequestId()) {
      getResponseCache().store(response);
      // An empty or missing list shows the empty-state message instead of building a list fragment
      // with nothing to display.
      if (ListUtils.isEmpty(response.getOrderReturns())) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(),
            SimpleEmptyFragment.newInstance(getString(R.string.title_returns),
                getString(R.string.empty_returns), null));
      } else {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(),
            ReturnedOrdersFragment.newInstance(response));
      }
      hideProgress();
    }
  }
}
