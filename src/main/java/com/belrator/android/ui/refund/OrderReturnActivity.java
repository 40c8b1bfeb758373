/*
 * Hosts the order return flow and performs its network steps, driven by bus events from its
 * fragments. It starts with OrderReturnFragment on the selection response, then turns a
 * ReturnRequestEvent into a simulate call and shows the simulation. After that it either routes to
 * the refund-choice screen or creates the return. The selected items and order id are kept in
 * fields between these events. When a CreateReturnResponse arrives, through the bus or the 905
 * activity result, the back stack is cleared and ReturnSuccessFragment becomes the root.
 */
package com.belrator.android.ui.refund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.ConfirmReturnEvent;
import com.belrator.android.events.ReturnRequestEvent;
import com.belrator.android.events.SimulationResultEvent;
import com.belrator.android.models.ReturnItem;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CreateReturnRequest;
import com.belrator.android.network.request.SimulateOrderReturnRequest;
import com.belrator.android.network.response.CreateReturnResponse;
import com.belrator.android.network.response.OrderReturnSelectionResponse;
import com.belrator.android.network.response.SimulateOrderReturnResponse;
import com.belrator.android.ui.order.CancelOrderFragment;
import com.belrator.android.utils.FragmentFlags;
import com.belrator.android.utils.FragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrderReturnActivity extends BaseActivity {

    /**
     * Set only by the ReturnRequestEvent handler and reused by each createReturn call; they are 0
     * and null before that event.
     */
    private int orderId;
    private List<ReturnItem> returnItems;

    public OrderReturnActivity() {
    }

    /**
     * The response travels as a Parcelable extra under key.order.response, the same key onCreate
     * reads.
     */
    public static Intent createIntent(Context context, OrderReturnSelectionResponse orderReturnSelectionResponse) {
        Bundle args = new Bundle();
        args.putParcelable("key.order.response", orderReturnSelectionResponse);
        Intent intent = new Intent(context, OrderReturnActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.title_return_order));
        navigationBackEnabled = true;
    }

    /**
     * The first fragment is added only on a fresh start, because on recreation the fragment
     * manager restores the existing one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setScreenType(5);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            OrderReturnSelectionResponse orderReturnSelectionResponse = getIntent().getParcelableExtra("key.order.response");
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), OrderReturnFragment.newInstance(orderReturnSelectionResponse));
        }
    }

    /**
     * Stores the request data, enqueues the simulation, and shows progress with a callback that
     * cancels that call.
     */
    @Subscribe
    public void onEvent(ReturnRequestEvent event) {
        returnItems = event.getReturnItems();
        orderId = event.getOrderId();
        Call<SimulateOrderReturnResponse> call = LcwApplication.getService()
                .simulateOrderReturn(new SimulateOrderReturnRequest(returnItems, orderId));
        call.enqueue(new CallBackWrapper<>(getCallbackOwner()));
        showProgress(true, dialog -> cancelCall(call, dialog), null);
    }

    private static void cancelCall(Call<SimulateOrderReturnResponse> call, DialogInterface dialog) {
        call.cancel();
    }

    /**
     * Sticky, so a response posted while the activity was not subscribed is still delivered.
     * Removing it stops a later registration from receiving it again.
     */
    @Subscribe(sticky = true)
    public void onEvent(SimulateOrderReturnResponse response) {
        hideProgress();
        getEventBus().removeStickyEvent(response);
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(getContainerId());
        FragmentUtils.navigateTo(getSupportFragmentManager(), getContainerId(), OrderReturnSimulationFragment.newInstance(response), currentFragment, true);
    }

    @Subscribe
    public void onEvent(SimulationResultEvent event) {
        // When a refund choice is required, the user picks one on CancelOrderFragment first.
        // Otherwise the return is created straight away from the stored order id and items.
        if (event.getResponse().getSimulationResult().isRefundChoiceRequired()) {
            BaseFragment from = (BaseFragment) getSupportFragmentManager().findFragmentById(getContainerId());
            FragmentUtils.navigateTo(getSupportFragmentManager(), getContainerId(), CancelOrderFragment.newInstanceFromSimulation(event.getResponse()), from, true);
        } else {
            getApiService().createReturn(new CreateReturnRequest(orderId, returnItems)).enqueue(new CallBackWrapper<>(getCallbackOwner()));
            showProgress(false, null, null);
        }
    }

    /**
     * Leaves the current screen with onBackPressed, then creates the return from the stored
     * fields.
     */
    @Subscribe
    public void onEvent(ConfirmReturnEvent event) {
        onBackPressed();
        getApiService().createReturn(new CreateReturnRequest(orderId, returnItems)).enqueue(new CallBackWrapper<>(getCallbackOwner()));
        showProgress(false, null, null);
    }

    /**
     * The back-stack count is read once before the loop, and FragmentFlags.clearingBackStack is
     * set only around it. The same steps appear in onActivityResult.
     */
    @Subscribe(sticky = true)
    public void onEvent(CreateReturnResponse response) {
        getEventBus().removeStickyEvent(response);
        hideProgress();
        setResult(RESULT_OK);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentFlags.clearingBackStack = true;
        int backStackCount = supportFragmentManager.getBackStackEntryCount();
        // pop every fragment on the back stack
        for (int i = 0; i < backStackCount; i++) {
            supportFragmentManager.d();
        }
        FragmentFlags.clearingBackStack = false;
        setResult(RESULT_OK);
        FragmentUtils.setRootFragment(getSupportFragmentManager(), getContainerId(), ReturnSuccessFragment.newInstance(response));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 905 is handled. If the result lacks a
        // key.order.return response, RESULT_OK is still set but the current screens stay.
        if (resultCode == RESULT_OK && requestCode == 905) {
            setResult(RESULT_OK);
            CreateReturnResponse response = data.getParcelableExtra("key.order.return");
            if (response != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentFlags.clearingBackStack = true;
                int backStackCount = supportFragmentManager.getBackStackEntryCount();
                for (int i = 0; i < backStackCount; i++) {
                    supportFragmentManager.d();
                }
                FragmentFlags.clearingBackStack = false;
                FragmentUtils.setRootFragment(getSupportFragmentManager(), getContainerId(), ReturnSuccessFragment.newInstance(response));
            }

        }
    }


}
