/*
 * Shows bank accounts as rows with bank name, owner and IBAN, and keeps track of at most one
 * chosen row. Tapping a row flips its radio button and records both the row position and that
 * account's id, or resets both to -1 when the button becomes unchecked. It then redraws every row,
 * and bind checks only the row whose adapter position matches. The options button opens a popup
 * whose edit and delete items post a BankAccountEvent for that account, so the listener on the
 * event bus does the actual work. Callers read the current choice through getSelectedAccountId.
 */
package com.belrator.android.ui.bank;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBusHelper;
import com.belrator.android.events.BankAccountEvent;
import com.belrator.android.models.BankAccount;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;

public class BankAccountsAdapter extends BaseRecyclerAdapter {

    private ArrayList<BankAccount> accounts;
    private LayoutInflater inflater;
    /**
     * -1 means no row is chosen. Both selection fields start at this value and are reset to it,
     * and callers compare the returned id against -1.
     */
    private static int NO_SELECTION = -1;
    private int selectedPosition = NO_SELECTION;
    private int selectedAccountId = NO_SELECTION;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createBankViewHolder(parent, viewType);
    }

    /**
     * The list is stored by reference, so getItem and getItemCount read dataList directly.
     */
    public BankAccountsAdapter(Context context, ArrayList<BankAccount> dataList) {
        inflater = LayoutInflater.from(context);
        accounts = dataList;
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    public BaseViewHolder createBankViewHolder(ViewGroup parent, int viewType) {
        return new BankViewHolder(inflater.inflate(R.layout.item_bank, parent, false));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Only swaps the backing list. The caller has to call notifyDataSetChanged afterwards, and the
     * stored position and id stay as they were.
     */
    public void setAccounts(ArrayList<BankAccount> accounts) {
        this.accounts = accounts;
    }

    public int getSelectedAccountId() {
        return selectedAccountId;
    }

    class BankViewHolder extends BaseViewHolder<BankAccount> implements View.OnClickListener {

        @BindView(R.id.item_bank_radio_button)
        AppCompatRadioButton bankRadioButton;

        @BindView(R.id.item_bank_title_text_view)
        LcwTextView titleTextView;

        @BindView(R.id.item_bank_owner_text_view)
        LcwTextView ownerTextView;

        @BindView(R.id.item_bank_iban_text_view)
        LcwTextView ibanTextView;

        @BindView(R.id.item_bank_options_image_button)
        ImageButton optionsImageButton;

        private BankAccount account;
        private View itemView;

        public BankViewHolder(View v){
            super(v);
            itemView = v;
        }

        @Override
        public void bind(BankAccount item) {
            account = item;

            // The radio button ignores its own taps, so its state changes only through onClick for
            // the whole row view.
            bankRadioButton.setClickable(false);

            c_2.a(itemView, this);
            c_2.a(optionsImageButton, this);

            titleTextView.setText(account.getBankName());
            ownerTextView.setText(account.getAccountOwner());
            ibanTextView.setText(account.getIbanNumber());

            // Rows are recycled, so every bind must set the check state explicitly: the row at
            // selectedPosition is checked and all other rows are cleared.
            if(selectedPosition == getAdapterPosition())
                bankRadioButton.setChecked(true);
            else
                bankRadioButton.setChecked(false);
        }

        @Override
        public void onClick(View view) {
            if(view == itemView){
                // The new state is the opposite of the current one. For example, tapping the
                // chosen row at position 2 unchecks it and sets both fields to -1. Tapping row 3
                // instead checks it and moves the choice there, and the full redraw below then
                // unchecks row 2 in bind.
                bankRadioButton.setChecked(!bankRadioButton.isChecked());
                if(bankRadioButton.isChecked()) {
                    selectedPosition = getAdapterPosition();
                    selectedAccountId = accounts.get(getAdapterPosition()).getBankAccountId();
                }
                else{
                    selectedPosition = NO_SELECTION;
                    selectedAccountId = NO_SELECTION;
                }
                notifyDataSetChanged();
            }
            else if(view == optionsImageButton){
                showOptionsMenu(view, getAdapterPosition());
            }
        }

        /**
         * position is captured when the menu opens, and the item handler later reads that same
         * index from accounts.
         */
        private void showOptionsMenu(View view, final int position) {
            PopupMenu popup = DialogUtils.createPopupMenu(view.getContext(), view, R.menu.menu_address_popup);
            popup.setOnMenuItemClickListener(item -> onOptionsMenuItemSelected(position, item));
            popup.show();
        }

        /**
         * Edit and delete both return true, and so does any other item, so every menu click is
         * reported as handled.
         */
        private boolean onOptionsMenuItemSelected(final int position, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.edit_address:
                    EventBusHelper.post(new BankAccountEvent(accounts.get(position), BankAccountEvent.BankAccountAction.UPDATE));
                    return true;
                case R.id.delete_address:
                    EventBusHelper.post(new BankAccountEvent(accounts.get(position), BankAccountEvent.BankAccountAction.DELETE));
                    return true;
            }
            return true;
        }
    }
}
