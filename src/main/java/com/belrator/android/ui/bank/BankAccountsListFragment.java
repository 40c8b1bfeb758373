/*
 * Lists the user's saved bank accounts and lets the user pick one, edit or delete an entry, and
 * confirm the choice. When the view is created it reads the JSON list the host activity stored in
 * the local database and fills a BankAccountsAdapter, or shows the empty view if no accounts come
 * back. The confirm button reads the adapter's chosen id. With no order (-1) it sends a transfer
 * request itself; otherwise it posts BankAccountSelectedEvent so the host can cancel the order or
 * create the return. Row menu events and server responses arrive on the event bus, which is
 * registered only between onStart and onStop.
 */
package com.belrator.android.ui.bank;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.BankAccountsEntity;
import com.belrator.android.events.BankAccountEvent;
import com.belrator.android.events.BankAccountOptionsEvent;
import com.belrator.android.events.BankAccountSelectedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.BankAccount;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeleteBankAccountRequest;
import com.belrator.android.network.request.BriroDexTransferRequest;
import com.belrator.android.network.response.BankAccountDeleteResponse;
import com.belrator.android.network.response.BriroDexTransferResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BankAccountsListFragment extends BaseFragment {

    @BindView(R.id.transfer_recycle_view)
    RecyclerView transferRecycleView;

    @BindView(R.id.transfer_empty_bank_accounts_relative_layout)
    RelativeLayout emptyView;

    @BindView(R.id.bank_transfer_button)
    Button bankTransferButton;

    private BankAccountsAdapter adapter;
    private int canceledOrderId;

    /**
     * The order id is stored in the arguments so it survives recreation, and -1 means there is no
     * order to cancel or return.
     */
    public static BankAccountsListFragment newInstance(int orderId) {
        Bundle args = new Bundle();
        args.putInt("key.canceled.order.id", orderId);

        BankAccountsListFragment fragment = new BankAccountsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        return ToolbarConfig.create(getActivity().hashCode(),
                R.drawable.icon_geri,
                R.menu.menu_add,
                getString(R.string.title_toolbar_banks_info));
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_bank_list;
    }

    @Override
    protected void onViewCreated(LayoutInflater inflater, View view) {
        // Read once here, and onClick later uses it to decide between a transfer and handing the
        // choice to the host.
        canceledOrderId = getArguments().getInt("key.canceled.order.id");

        b.b.b.b_2 disposable = b.b.b_2.a(this::loadBankAccountsFromDb)
                .a(error -> {
                    handleError(error);
                })
                .b(b.b.g.a_2.b())
                .a(b.b.a.b.a_2.a())
                .b(response -> parseBankAccounts(response));

        getDisposables().a(disposable);
    }

    /**
     * Returns the entity the host inserted before it created this fragment.
     */
    private BankAccountsEntity loadBankAccountsFromDb() throws Exception {
        return getDatabase().bankAccountDao().get();
    }

    private void handleError(Throwable throwable) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "BankAccountsListFragment");
    }

    /**
     * Gson needs the TypeToken to keep the generic element type. With a raw List the elements
     * would not be parsed into BankAccount objects.
     */
    private void parseBankAccounts(BankAccountsEntity response) throws Exception {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BankAccount>>(){}.getType();
        ArrayList<BankAccount> accounts = gson.fromJson(response.getJson(), listType);
        showBankAccounts(accounts);
    }

    @Override
    public String getScreenName(BaseFragment.ScreenInfo data) {
        return "hesap-bilgileri";
    }

    /**
     * Registration lasts only while the fragment is started. Sticky responses posted in the
     * meantime are delivered when it registers again, but non-sticky row events are not.
     */
    @Override public void onStart() {
        super.onStart();
        registerEventBus();
    }
    @Override public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @OnClick({R.id.bank_transfer_button})
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.bank_transfer_button){
            // -1 is the adapter's no-selection value. For example, with account 42 chosen and
            // canceledOrderId -1, a transfer for 42 is sent; with order id 7, an event carrying 42
            // goes to the host instead.
            int selectedAccountId = adapter.getSelectedAccountId();
            if(selectedAccountId != -1){
                if(canceledOrderId == -1) {
                    LcwApplication.getApi().transferBriroDex(new BriroDexTransferRequest(selectedAccountId)).enqueue(new CallBackWrapper(getUuid()));
                    showProgress(false, null, null);
                }
                else {
                    postEvent(new BankAccountSelectedEvent(selectedAccountId));
                }
            }
            else{
                DialogUtils.showMessage(getString(R.string.warn_choose_bank_account));
            }
        }
    }

    /**
     * Creates the adapter and vertical layout manager only for the first non-empty list. Later
     * lists reuse the adapter and just swap its data and notify.
     */
    public void showBankAccounts(ArrayList<BankAccount> accounts){
        if(!ListUtils.isEmpty(accounts)){
            showList();
            if(adapter != null){
                adapter.setAccounts(accounts);
                adapter.notifyDataSetChanged();
            }
            else {
                adapter = new BankAccountsAdapter(getActivity(), accounts);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                transferRecycleView.setLayoutManager(layoutManager);
                transferRecycleView.setAdapter(adapter);
            }
        }
        else{
            showEmptyView();
        }
    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        bankTransferButton.setVisibility(View.VISIBLE);
        transferRecycleView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        bankTransferButton.setVisibility(View.GONE);
        transferRecycleView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(BankAccountEvent accountEvent) {
        switch (accountEvent.getAction()) {
            case DELETE:
                // Delete asks for confirmation first. Edit is forwarded as
                // BankAccountOptionsEvent, which the host activity turns into the edit screen.
                confirmDelete(accountEvent.getBankAccount().getBankAccountId());
                break;
            case UPDATE:
                postEvent(new BankAccountOptionsEvent(accountEvent.getBankAccount()));
                break;
        }
    }

    private void confirmDelete(final int addressId) {
        android.support.v7.app.c_2.a_2 builder = DialogUtils.createAlertBuilder(getActivity(), true,
                R.string.msg_ask_delete_bank);
        // Only the positive button deletes; the negative button has no listener and just closes
        // the dialog.
        builder.a(getString(R.string.alert_positive_text),
                (dialog, which) -> deleteBankAccount(addressId, dialog, which));
        builder.b(getString(R.string.alert_negative_text), null);
        builder.c();
    }

    /**
     * The dialog and button index are not read. The result arrives later as
     * BankAccountDeleteResponse.
     */
    private void deleteBankAccount(final int deletingAddressId, DialogInterface d, int v) {
        LcwApplication.getApi().deleteBankAccount(new DeleteBankAccountRequest(deletingAddressId)).enqueue(new CallBackWrapper(getUuid()));
        showProgress(false, null, null);
    }

    @Subscribe(sticky = true)
    public void onEvent(BankAccountDeleteResponse response) {
        getEventBus().f(response);
        hideProgress();
        // The response carries the remaining accounts, which replace the list. When none remain,
        // the empty view is shown and the transfer button is hidden.
        ArrayList<BankAccount> accounts = response.getBankAccountList();
        DialogUtils.showMessage(getString(R.string.msg_success_bank_delete));
        if(!ListUtils.isEmpty(accounts)){
            showList();
            showBankAccounts(accounts);
        }
        else{
            showEmptyView();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(BriroDexTransferResponse response) {
        getEventBus().f(response);
        hideProgress();

        android.support.v7.app.c_2.a_2 builder = DialogUtils.createMessageAlertBuilder(getActivity(), false,
                response.getSuccesMessage());
        builder.a(getString(R.string.alert_positive_text), null);
        // The lambda is typed as an OnDismissListener, so finishWithResult runs when the success
        // message is dismissed.
        builder.a((DialogInterface.OnDismissListener) dialog -> finishWithResult(dialog));
        builder.c();
    }

    /**
     * Sets RESULT_OK with no data and closes the host activity, which ends the transfer flow.
     */
    private void finishWithResult(DialogInterface d) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
