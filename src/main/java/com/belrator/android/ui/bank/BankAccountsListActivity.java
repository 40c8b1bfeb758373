/*
 * Hosts the bank account list and drives two flows that refund to a chosen account: cancelling an
 * order, started with an order id, or creating a return, started with a return simulation. On a
 * fresh start it requests the accounts from the API. The first matching BankAccountsResponse
 * stores the list as JSON in the local database and then shows BankAccountsListFragment, which
 * reads that JSON back. When the fragment reports a chosen account, the matching cancel or return
 * request is sent, and its response is handed back to the caller as the activity result.
 */
package com.belrator.android.ui.bank;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.db.entity.BankAccountsEntity;
import com.belrator.android.events.BankAccountOptionsEvent;
import com.belrator.android.events.BankAccountSelectedEvent;
import com.belrator.android.models.BankAccount;
import com.belrator.android.models.ReturnItem;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CancelOrderWithBankRefundRequest;
import com.belrator.android.network.request.CreateReturnWithBankRequest;
import com.belrator.android.network.response.BankAccountsResponse;
import com.belrator.android.network.response.CancelOrderResponse;
import com.belrator.android.network.response.CreateReturnResponse;
import com.belrator.android.network.response.SimulateOrderReturnResponse;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class BankAccountsListActivity extends DrawerActivity {

    private int orderId;
    private BankAccountsListFragment bankAccountsFragment;
    private boolean standalone;
    private SimulateOrderReturnResponse simulationResponse;

    /**
     * Cancel flow: the order id travels under key.order.id, and onCreate later marks the screen as
     * standalone.
     */
    public static Intent createIntent(Context context, int orderId) {
        Intent intent = new Intent(context, BankAccountsListActivity.class);
        intent.putExtra("key.order.id", orderId);
        return intent;
    }

    /**
     * Return flow: the simulation already carries the order id, so no separate id extra is set.
     */
    public static Intent createIntent(Context context, SimulateOrderReturnResponse simulationResponse) {
        Intent intent = new Intent(context, BankAccountsListActivity.class);
        intent.putExtra("key.simulation.response", simulationResponse);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.title_toolbar_banks_info));
        menuEnabled = true;
        menuResId = R.menu.menu_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setScreenCategory(5);

        // Defaults to -1 when absent, and the return flow overwrites it from the simulation. The
        // value is passed on to the fragment, which treats -1 as a direct transfer with no order.
        orderId = getIntent().getIntExtra("key.order.id", -1);

        simulationResponse = getIntent().getParcelableExtra("key.simulation.response");
        // standalone is true exactly when no simulation was passed, and
        // onEvent(BankAccountSelectedEvent) uses it to choose between cancelling and returning.
        if(simulationResponse != null){
            standalone = false;
            orderId = simulationResponse.getSimulationResult().getOrderId();
        }
        else{
            standalone = true;
        }

        super.onCreate(savedInstanceState);
        // Only a fresh start loads the accounts. After recreation the existing fragment is picked
        // up again, so the add menu item and later responses still reach it.
        if(savedInstanceState == null) {
            loadBankAccounts();
        }
        else if(getSupportFragmentManager().findFragmentById(getContainerId()) instanceof BankAccountsListFragment) {
            bankAccountsFragment = (BankAccountsListFragment) getSupportFragmentManager().findFragmentById(getContainerId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // 805 is the request code for the add and edit screen, and a successful result reloads
            // the list so the change shows.
            if (requestCode == 805)
                loadBankAccounts();
        }
    }

    private void loadBankAccounts(){
        Call call = getApiService().getBankAccounts();

        call.enqueue(new CallBackWrapper(getUuid()));
        // Cancelling the progress dialog cancels the pending request through cancelCall.
        showProgress(true, d -> cancelCall(call, d), null);
    }

    /**
     * Checks isCanceled first so an already cancelled call is left alone. The dialog argument is
     * not read.
     */
    private static void cancelCall(Call call, DialogInterface dialogInterface) {
        if(!call.isCanceled())
            call.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Add opens the options screen with no account, and only once the list fragment exists. It
        // still reports the item as handled either way.
        if(item.getItemId() == R.id.add_address){
            if(bankAccountsFragment != null)
                startActivityForResult(BankAccountOptionsActivity.createIntent(BankAccountsListActivity.this, null), 805);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(sticky = true)
    public void onEvent(BankAccountsResponse response) {

        // The uuid comparison ignores responses to requests made by other screens. The fragment
        // check sends only the first response down the store-and-show path.
        if(!hasFragment(BankAccountsListFragment.class.getSimpleName()) && response.getUuid() == getUuid()){
            getEventBus().f(response);
            final ArrayList<BankAccount> dataList = response.getBankAccountList();
            b.b.b.b_2 disposable = b.b.b_2.a(() -> fetchBankAccountsJson(dataList))
                    .b(b.b.g.a_2.a())
                    .a(b.b.a.b.a_2.a())
                    .a(error -> {
                        handleError(error);
                    })
                    .a(result -> {
                        return fallbackOnError(result);
                    })
                    .b(result -> showBankAccountsFragment(result));

            getDisposables().a(disposable);
        }
        else if(response != null){
            // Later responses, such as a reload after an add or edit, refresh the list of the
            // fragment already shown.
            bankAccountsFragment.showBankAccounts(response.getBankAccountList());
        }
        hideProgress();
    }

    /**
     * Serializes the whole list with Gson and inserts it as one BankAccountsEntity. The fragment
     * parses this same JSON back as List<BankAccount>, so both sides must agree on its shape.
     */
    private Long fetchBankAccountsJson(final ArrayList<BankAccount> dataList) throws Exception {
        Gson gson = new Gson();
        String bankJson = gson.toJson(dataList);
        Long rowId = getDatabase().bankAccountDao().insert(new BankAccountsEntity(bankJson));
        return rowId;
    }

    /**
     * Turns any error into the row id -1. showBankAccountsFragment never reads the row id, so this
     * value does not affect what is shown.
     */
    private static Long fallbackOnError(Throwable throwable) throws Exception {
        return -1L;
    }

    private void handleError(Throwable throwable) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "BankAccountsListActivity");
    }

    /**
     * Passes the current orderId, which in the return flow came from the simulation. The fragment
     * therefore sees -1 only when neither an id nor a simulation was given.
     */
    private void showBankAccountsFragment(Long rowId) throws Exception {
        bankAccountsFragment = BankAccountsListFragment.newInstance(orderId);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), bankAccountsFragment);
    }

    @Subscribe(sticky = true)
    public void onEvent(BankAccountOptionsEvent optionsEvent){
        getEventBus().f(optionsEvent);
        // Edit requests from the list open the options screen for that account. They reuse code
        // 805, so saving reloads the list.
        startActivityForResult(BankAccountOptionsActivity.createIntent(BankAccountsListActivity.this, optionsEvent.getBankAccount()), 805);
    }

    @Subscribe
    public void onEvent(BankAccountSelectedEvent selectedEvent){

        // Standalone means cancel the order and refund to the chosen account. Otherwise every
        // simulated item becomes a ReturnItem with its item id, return quantity and reason id, and
        // one return request covers them all.
        if (standalone) {
            getApiService().cancelOrderWithBank(
                    new CancelOrderWithBankRefundRequest(orderId, selectedEvent.getBankAccountId()))
                    .enqueue(new CallBackWrapper(getUuid()));
            showProgress(false, null, null);
        } else {
            List<ShoppingCartItem> cartItemSOs = simulationResponse.getSimulationResult().getDetailItemSOs();
            List<ReturnItem> returnItemList = new ArrayList<>(cartItemSOs.size());
            for (ShoppingCartItem itemSO : cartItemSOs) {
                returnItemList.add(new ReturnItem(itemSO.getItemId(), itemSO.getReturnQuantity(), itemSO.getReturnReasonId()));
            }
            getApiService().createReturn(new CreateReturnWithBankRequest(orderId, selectedEvent.getBankAccountId(), returnItemList)).enqueue(new CallBackWrapper(getUuid()));
            showProgress(false, null, null);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(CancelOrderResponse response){
        getEventBus().f(response);
        hideProgress();
        Bundle args = new Bundle();
        // The cancel response goes back to the caller under key.order.cancel with RESULT_OK, then
        // this screen closes.
        args.putParcelable("key.order.cancel", response);
        Intent intent = new Intent();
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Subscribe(sticky = true)
    public void onEvent(CreateReturnResponse response){
        getEventBus().f(response);
        hideProgress();
        Bundle args = new Bundle();
        // Same ending as the cancel flow, but the return response goes back under
        // key.order.return.
        args.putParcelable("key.order.return", response);
        Intent intent = new Intent();
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
