/*
 * Hosts the order lookup by order number and e-mail. On first creation it adds
 * OrderTrackingFragment. When an OrderQueryEvent arrives, it requests the order under this
 * activity's request UUID, and cancelling the progress dialog cancels that call. The sticky
 * OrderResponse subscriber then opens OrderActivity with the response and the remembered e-mail,
 * unless an OrderFragment is already present.
 */
package com.belrator.android.ui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.belrator.android.core.DrawerActivity;
import com.belrator.android.events.OrderQueryEvent;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.OrderDetailsWithoutLoginRequest;
import com.belrator.android.network.response.OrderResponse;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrderTrackingActivity extends DrawerActivity
{
    private String email;

    public static Intent createIntent(final Context context)
    {
        return new Intent(context, OrderTrackingActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        setToolbarMode(5);
        super.onCreate(savedInstanceState);

        // A recreated activity gets its fragments back from the fragment manager, so the tracking
        // fragment is added only on first creation to avoid a second copy.
        if(savedInstanceState == null)
        {
            FragmentUtils.addFragment(getSupportFragmentManager(), getFragmentContainerId(), OrderTrackingFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(final Toolbar toolbar)
    {

    }

    @Subscribe
    public void onEvent(OrderQueryEvent event)
    {
        // Remembered so the sticky response handler can copy it onto the response it forwards.
        email = event.getEmail();
        Call call = getApiService().getOrderDetailWithoutLogin(new OrderDetailsWithoutLoginRequest(event.getOrderNumber(), event.getEmail()));
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
        // Cancelling the progress dialog cancels the pending request
        showProgressDialog(true, dialog -> cancelCall(call, dialog), null);
    }

    private static void cancelCall(Call call, DialogInterface dialog)
    {
        // The check keeps a call that is already cancelled from being cancelled again.
        if(!call.isCanceled())
            call.cancel();
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderResponse event)
    {
        // If an OrderFragment is already present, the response stays sticky and only the dialog is
        // hidden. Otherwise the sticky copy is removed so it is not delivered again.
        if (!hasFragment(OrderFragment.class.getSimpleName()))
        {
            getEventBus().removeStickyEvent(event);
            event.setEmail(email);
            startActivity(OrderActivity.newIntent(this, event));
        }
        hideProgressDialog();
    }
}
