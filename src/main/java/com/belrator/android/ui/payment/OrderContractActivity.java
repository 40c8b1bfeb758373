/*
 * Fetches an order contract for the request passed in the intent, shows it in an
 * OrderContractFragment and returns the user's decision as the activity result. onCreate starts
 * the network call only when that fragment is not already present, and shows a progress dialog
 * whose cancel aborts the call and goes back. The response and errors arrive as sticky bus events;
 * a response tagged with this activity's uuid swaps in the fragment, while an error shows an
 * alert. termsShown is saved across recreation and returned in the result extras.
 */
package com.belrator.android.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.ContractResultEvent;
import com.belrator.android.events.ErrorEvent;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.OrderContractRequest;
import com.belrator.android.network.response.GetOrderContractResponse;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrderContractActivity extends BaseActivity {

    private Call<GetOrderContractResponse> call;
    private boolean termsShown = false;

    /**
     * The request travels as a parcelable extra under key.order.contrcat.request, the same string
     * onCreate reads back, so both must match exactly.
     */
    public static Intent newIntent(Context context, OrderContractRequest orderContractRequest) {
        Bundle args = new Bundle();
        args.putParcelable("key.order.contrcat.request", orderContractRequest);
        Intent intent = new Intent(context, OrderContractActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        backNavigationEnabled = true;
        toolbarLogo.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.title_contract);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbarMenuRes = 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("key.terms.shown", termsShown);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTransitionType(2);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            termsShown = savedInstanceState.getBoolean("key.terms.shown", false);
        }
        OrderContractRequest orderContractRequest = getIntent()
                .getParcelableExtra("key.order.contrcat.request");

        // After recreation the fragment manager restores the fragment, so the contract is
        // requested only when the fragment is absent. This avoids a second request and a second
        // progress dialog.
        if (!isFragmentAdded(OrderContractFragment.class.getSimpleName())) {
            call = LcwApplication.getService().getOrderContract(orderContractRequest);
            // CallBackWrapper receives this activity's uuid so that the response it posts can be
            // matched to this screen in onEvent.
            call.enqueue(new CallBackWrapper<>(getUuid()));
            showProgressDialog(false, dialog -> cancelAndGoBack(dialog), null);
        }
    }

    private void cancelAndGoBack(DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetOrderContractResponse orderContractResponse) {
        getEventBus().f(orderContractResponse);
        // Only a response whose uuid equals this activity's own is acted on. It marks the terms as
        // shown, replaces the container content with the contract fragment and only then dismisses
        // the progress dialog.
        if (orderContractResponse.getUuid() == getUuid()) {
            termsShown = true;
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(),
                    OrderContractFragment.newInstance(orderContractResponse));
            hideProgressDialog();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(ErrorEvent errorEvent) {
        getEventBus().f(errorEvent);
        // Every error event is handled here without a uuid check. It dismisses the progress dialog
        // and shows an alert with the error message. Confirming the alert finishes the activity;
        // cancelling it also cancels a still-running call before going back.
        hideProgressDialog();
        AlertDialog.Builder alertDialogBuilder =
                DialogUtils.createAlertDialogBuilder(this, true, errorEvent.getMessage());
        alertDialogBuilder.a(R.string.alert_positive_text, (dialogInterface, i) ->
                onAlertConfirmed(dialogInterface, i));
        alertDialogBuilder.a((DialogInterface.OnCancelListener) dialogInterface -> onAlertCancelled(dialogInterface));
        alertDialogBuilder.c();
    }

    private void onAlertConfirmed(DialogInterface dialogInterface, int which) {
        finish();
    }

    private void onAlertCancelled(DialogInterface dialog) {
        // call stays null when onCreate skipped the request because the fragment was already
        // present, hence the null check.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    @Subscribe
    public void onEvent(ContractResultEvent contractResultEvent) {
        Bundle args = new Bundle();
        args.putBoolean("key.terms.shown", termsShown);
        Intent intent = new Intent();
        intent.putExtras(args);
        // Approval maps to RESULT_OK and anything else to RESULT_CANCELED. In both cases the
        // extras carry termsShown under key.terms.shown, so the caller can tell whether the
        // contract was displayed.
        if (contractResultEvent.isApproved()) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }
}
