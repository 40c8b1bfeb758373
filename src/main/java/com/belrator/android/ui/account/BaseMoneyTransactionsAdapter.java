/*
 * Shows a list of wallet transactions in a RecyclerView, one inflated item_wallet_transaction row
 * per entry. The adapter owns the list and the inflater, and onCreateViewHolder builds a
 * WalletTransactionViewHolder. onBindViewHolder is not overridden here, so binding a row is left
 * to BaseRecyclerAdapter, while getItem and getItemCount both read the same list.
 */
package com.belrator.android.ui.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.models.WalletTransaction;

import java.util.List;

public class BaseMoneyTransactionsAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;
    private List<WalletTransaction> transactions;

    public BaseMoneyTransactionsAdapter(Context context, List<WalletTransaction> transactions) {
        inflater = LayoutInflater.from(context);
        this.transactions = transactions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWalletViewHolder(parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        return transactions.get(position);
    }

    public BaseViewHolder createWalletViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to
        // parent.
        View itemView = inflater.inflate(R.layout.item_wallet_transaction, parent, false);
        return new WalletTransactionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter afterwards, as
     * DiscountsFragment does for coupons, or the rows keep showing the old data.
     */
    public void setTransactions(List<WalletTransaction> transactions) {
        this.transactions = transactions;
    }

    static class WalletTransactionViewHolder extends BaseViewHolder<WalletTransaction> {

        @BindView(R.id.item_wallet_transaction_date_text_view)
        TextView dateTextView;

        @BindView(R.id.item_wallet_transaction_amount_text_view)
        TextView amountTextView;

        @BindView(R.id.item_wallet_transaction_content_text_view)
        TextView contentTextView;

        public WalletTransactionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(WalletTransaction item) {
            dateTextView.setText(item.getTransactionDate());
            amountTextView.setText(item.getAmount());
            contentTextView.setText(item.getDescription());
        }

    }

}
