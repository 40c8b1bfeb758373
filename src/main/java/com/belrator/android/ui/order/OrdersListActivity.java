/*
 * Shows the signed-in user's orders. It requests the list on a fresh start and again whenever
 * OrderActivity returns RESULT_OK for request 101. The list arrives as a sticky OrdersListResponse
 * event and is shown either in OrdersListFragment or in an empty-state fragment. A row tap arrives
 * as an OrderDetailsEvent, which fetches that order and then opens OrderActivity for a result.
 * That closes the loop back to a reload. While each request runs, a cancelable progress dialog is
 * shown.
 */
package com.belrator.android.ui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.events.OrderDetailsEvent;
import com.belrator.android.models.Order;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.OrderDetailsRequest;
import com.belrator.android.network.response.OrderResponse;
import com.belrator.android.network.response.OrdersListResponse;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.SimpleEmptyFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrdersListActivity extends DrawerActivity {

    public static Intent createIntent(Context context) {

        Intent intent = new Intent(context, OrdersListActivity.class);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.title_toolbar_orders));
		// Marks the toolbar navigation icon as a back action.
		isBackNavigationEnabled = true;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Matches the request code passed with OrderActivity in the OrderResponse handler,
				// so a successful return from an order reloads the list.
				case 101:
					loadOrders();
					break;
				default:
					break;
			}
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place while the base activity's onCreate
        // runs.
        setSelectedDrawerItem(5);
        super.onCreate(savedInstanceState);

        // A recreated activity skips the request.
        if (savedInstanceState == null) {
            loadOrders();
        }
    }

    private void loadOrders() {
        Call call = getService().getOrders();
        call.enqueue(new CallBackWrapper<OrdersListResponse>(getUuid()));
        // Cancelling the dialog cancels the list request and leaves the screen, because there is
        // nothing to show without the list.
        showProgressDialog(true, (DialogInterface dialog) -> cancelOrdersRequest(call, dialog), null);
    }

    private void cancelOrdersRequest(Call call, DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    @Subscribe(sticky = true)
    public void onEvent(OrdersListResponse orderListResponse) {
        // The sticky event is removed so that it is not delivered again on the next registration.
        getEventBus().removeStickyEvent(orderListResponse);
        List<Order> activeOrders = orderListResponse.getActiveOrders();
        List<Order> finishedOrders = orderListResponse.getFinishedOrders();
        // Null and empty lists count the same here. The empty-state fragment is shown only when
        // both are empty, added the first time and replaced after that.
        if (ListUtils.isEmpty(activeOrders) && ListUtils.isEmpty(finishedOrders)) {
            if (!isFragmentAdded(SimpleEmptyFragment.class.getSimpleName())) {
                FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), SimpleEmptyFragment.newInstance(getString(R.string.title_toolbar_orders),
                        getString(R.string.msg_empty_orders_page), null));
            } else {
                FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), SimpleEmptyFragment.newInstance(getString(R.string.title_toolbar_orders),
                        getString(R.string.msg_empty_orders_page), null));
            }
        } else {
            // Rebuilt from the new response on each delivery, so a reload after request 101
            // replaces the previous list.
            if (!isFragmentAdded(OrdersListFragment.class.getSimpleName())) {
                FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), OrdersListFragment.newInstance(orderListResponse));
            } else {
                FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), OrdersListFragment.newInstance(orderListResponse));
            }
        }
        hideProgressDialog();
    }

    @Subscribe
    public void onEvent(OrderDetailsEvent orderDetailsEvent) {
        Call call = getService().getOrderDetails(new OrderDetailsRequest(orderDetailsEvent.getOrderId()));
        call.enqueue(new CallBackWrapper<>(getUuid()));
        // Unlike the list request, cancelling here only cancels the call and keeps the user on the
        // list.
        showProgressDialog(true, dialog -> cancelCall(call, dialog), null);
    }

    private static void cancelCall(Call call, DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderResponse orderResponse) {
        getEventBus().removeStickyEvent(orderResponse);
        hideProgressDialog();
        // The result comes back to onActivityResult with code 101.
        startActivityForResult(OrderActivity.newIntent(this, orderResponse), 101);
    }
}
