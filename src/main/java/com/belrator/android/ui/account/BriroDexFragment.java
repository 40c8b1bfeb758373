/*
 * The fragment reads a wallet response back from its arguments once its view exists and writes it
 * into the bound views. An available balance is shown in green with the transfer button visible;
 * otherwise it is shown in red and the button is removed. The transaction section appears only for
 * a non-empty list. That list is drawn by a RecyclerView whose adapter is created on the first
 * bind and refilled on later binds.
 */
package com.belrator.android.ui.account;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.WalletTransaction;
import com.belrator.android.network.response.BriroDexResponse;
import com.belrator.android.ui.bank.BankAccountsListActivity;
import com.belrator.android.utils.ListUtils;

import java.util.List;

import org.solovyev.android.views.llm.LinearLayoutManager;

/**
 * Shows the wallet balance, a transfer button when the balance is available, and past wallet
 * transactions, all taken from one BriroDexResponse held in the arguments.
 */
public class BriroDexFragment extends BaseFragment {

    @BindView(R.id.lcw_money_available_amount_text_view)
    TextView availableAmountTextView;

    @BindView(R.id.lcw_money_amount_text_view)
    TextView amountTextView;

    @BindView(R.id.lcw_money_transfer_button)
    Button transferButton;

    @BindView(R.id.lcw_money_previous_transactions_linear_layout)
    LinearLayout previousTransactionLinearLayout;

    @BindView(R.id.lcw_money_previous_transactions_recycle_view)
    RecyclerView previousTransactionRecycleView;

    private BaseMoneyTransactionsAdapter transactionsAdapter;


    /**
     * The key stored here must match the one read in onViewCreated, so an instance built with the
     * plain constructor has no arguments to read.
     */
    public static BriroDexFragment newInstance(BriroDexResponse response) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.lcw.money.response", response);
        BriroDexFragment briroDexFragment = new BriroDexFragment();
        briroDexFragment.setArguments(bundle);
        return briroDexFragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.title_toolbar_lcw_money));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lcw_money;
    }

    @Override
    public String getAnalyticsPageName(BaseFragment.ScreenInfo screenInfo) {
        return "lcw-para";
    }

    @Override
    protected void onViewCreated(LayoutInflater inflater, View view) {
        // getArguments() returns null when the fragment was not created through newInstance, and
        // then this line throws before any view is filled.
        bindResponse((BriroDexResponse) getArguments().getParcelable("key.lcw.money.response"));
    }

    @OnClick(R.id.lcw_money_transfer_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lcw_money_transfer_button:
                // The request is started on the activity rather than the fragment, so the result
                // with code 705 arrives in the activity's onActivityResult and not in this
                // fragment.
                Intent intent = BankAccountsListActivity.createIntent(getActivity(), -1);
                getActivity().startActivityForResult(intent, 705);
                break;
        }
    }

    /**
     * Public so a new response can be pushed into an already shown fragment; it needs the bound
     * views, so it works only after onViewCreated and before the views are unbound.
     */
    public void bindResponse(BriroDexResponse briroDexResponse) {
        Resources resources = getResources();
        List<WalletTransaction> walletTransactionList = briroDexResponse.getWalletTransactionList();

        // Both branches set the same balance text and differ only in color and button visibility,
        // so a later unavailable response hides a button an earlier one had shown.
        if (briroDexResponse.isWalletBalanceAvailable()) {
            transferButton.setVisibility(View.VISIBLE);
            availableAmountTextView.setTextColor(resources.getColor(R.color.c_00b63b));
            amountTextView.setTextColor(resources.getColor(R.color.c_00b63b));
            amountTextView.setText(briroDexResponse.getAvailableWalletBalance());
        } else {
            availableAmountTextView.setTextColor(resources.getColor(R.color.c_d0021b));
            amountTextView.setTextColor(resources.getColor(R.color.c_d0021b));
            amountTextView.setText(briroDexResponse.getAvailableWalletBalance());
            transferButton.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(walletTransactionList)) {
            previousTransactionLinearLayout.setVisibility(View.VISIBLE);
            // The layout manager, decoration and adapter are attached only for the first non-empty
            // list shown in this view; adding the decoration again would stack another one on each call.
            if (transactionsAdapter != null && previousTransactionRecycleView.getAdapter() == transactionsAdapter) {
                transactionsAdapter.setTransactions(walletTransactionList);
                transactionsAdapter.notifyDataSetChanged();
            } else {
                // Reached on the first non-empty list and again if the view holds another adapter;
                // each pass adds another decoration.
                transactionsAdapter = new BaseMoneyTransactionsAdapter(getActivity(), walletTransactionList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                        false);
                previousTransactionRecycleView.setLayoutManager(linearLayoutManager);
                previousTransactionRecycleView.addItemDecoration(new org.solovyev.android.views.llm.a_2(getActivity(), null));
                previousTransactionRecycleView.setAdapter(transactionsAdapter);
            }
        } else {
            // Only the section is hidden; an adapter already attached keeps its old rows until a
            // later non-empty response refills it.
            previousTransactionLinearLayout.setVisibility(View.GONE);
        }
    }
}
