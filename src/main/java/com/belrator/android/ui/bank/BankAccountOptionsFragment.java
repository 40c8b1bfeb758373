/*
 * Form for picking a bank and entering an owner name and an IBAN, used both to add and to edit an
 * account. When the views are set up, it loads the cache entity the activity wrote, decodes the
 * account and the bank list, and fills the bank spinner. When editing, it preselects the account's
 * bank and fills in the fields. A text watcher keeps the IBAN prefix in the field. The approve
 * menu item checks the fields and posts an update event when an account was loaded, or an insert
 * event when none was, for the activity to send.
 */
package com.belrator.android.ui.bank;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.db.entity.BankAccountCacheEntity;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.BankAccountActionEvent;
import com.belrator.android.models.Bank;
import com.belrator.android.models.BankAccount;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;

import java.util.ArrayList;
import java.util.List;

public class BankAccountOptionsFragment extends BaseFragment {

    @BindView(R.id.base_bank_account_name_spinner)
    LcwFloatingTitleSpinner bankNamesSpinner;

    @BindView(R.id.base_bank_account_owner_edit_text)
    LcwFloatingTitleEditText ownerEditText;

    @BindView(R.id.base_bank_account_iban_edit_text)
    LcwFloatingTitleEditText ibanEditText;

    /**
     * -1 marks a position or id that has not been chosen yet; validateForm treats position -1 as
     * "no bank selected".
     */
    private static int UNSET_ID = -1;
    private static String EMPTY_STRING = "";

    private BankAccount bankAccount;
    private int selectedBankPosition = UNSET_ID;
    private int selectedBankId = UNSET_ID;
    private int bankAccountId = UNSET_ID;
    /**
     * Owner and IBAN are refreshed from the fields on each validateForm call, and those are the
     * values sent in the event.
     */
    private String owner = "";
    private String iban = "";

    public static BankAccountOptionsFragment newInstance() {

        Bundle args = new Bundle();

        BankAccountOptionsFragment fragment = new BankAccountOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_account_options;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    /**
     * bankAccount stays null until the cached data has loaded, so until then this returns the
     * new-account screen name.
     */
    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        if (bankAccount != null) {
            return "hesap-guncelle";
        }
        return "yeni-hesap-ekle";
    }

    @Override
    protected void initViews(final LayoutInflater inflater, final View view) {
        setHasOptionsMenu(true);
        // Pairs the cache read with logError and onBankDataLoaded, and hands the chain to
        // getDisposables().
        final b.b.b.b_2 bankLoadSingle
                = b.b.b_2.a(() -> loadBankData())
                .b(b.b.g.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a(this::logError)
                .b(this::onBankDataLoaded);

        getDisposables().a(bankLoadSingle);
    }

    private BankAccountCacheEntity loadBankData() throws Exception {
        return getDatabase().bankAccountCacheDao().get();
    }

    private void logError(Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status),
                "BankAccountOptionsFragment");
    }

    private void onBankDataLoaded(BankAccountCacheEntity bankAccountCacheEntity) throws Exception {
        final Gson gson = new Gson();
        // TypeToken keeps the generic type at runtime, so the List<Bank> below decodes into Bank
        // objects.
        bankAccount = gson.fromJson(bankAccountCacheEntity.getBankAccountJson(), new TypeToken<BankAccount>() {}.getType());
        final List<Bank> bankList = gson.fromJson(bankAccountCacheEntity.getBankListJson(),
                new TypeToken<List<Bank>>() {}.getType());

        // The prefix is set first; when editing, the account's IBAN then replaces it, and the
        // watcher puts the prefix back if the stored value lacks it.
        setupIbanField();

        if (bankAccount != null) {
            populateBankSpinnerForAccount(bankList, bankAccount);
        } else {
            populateBankSpinner(bankList);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int menuItemId = item.getItemId();
        // Returns true for the approve item whether or not the form is valid, so the superclass
        // never handles it.
        if (menuItemId == R.id.menu_filter_approve) {
            boolean formValid = validateForm();
            if (formValid) {
                if (bankAccount != null) {
                    postEvent(new BankAccountActionEvent(
                            BankAccountActionEvent.Action.ACTION_UPDATE, selectedBankId,
                            bankAccountId, owner, iban.substring(2)
                    ));
                } else {
                    postEvent(new BankAccountActionEvent(
                            BankAccountActionEvent.Action.ACTION_INSERT, selectedBankId,
                            bankAccountId, owner, iban.substring(2)
                    ));
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupIbanField() {
        ibanEditText.setText(getString(R.string.iban_prefix));
        Selection.setSelection(new SpannableStringBuilder(ibanEditText.getText()),
                ibanEditText.getText().length());
        ibanEditText.addTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                String prefix = getString(R.string.iban_prefix);
                String cleanString;

                getActivity().getResources();

                // Put the IBAN prefix back when the user edits it away
                if (!editable.toString().startsWith(prefix)) {
                    // The prefix without its last character is what remains when the user deletes
                    // that last character; every occurrence of it is removed before the full
                    // prefix is put back.
                    String count = prefix.substring(0, prefix.length() - 1);
                    if (editable.toString().startsWith(count)) {
                        cleanString = editable.toString().replaceAll(count, EMPTY_STRING);
                    } else if (editable.toString().startsWith(prefix.substring(1))) {
                        cleanString = editable.toString().substring(prefix.length() - 1);
                    } else {
                        // Any other edit removes every full-prefix occurrence from the text and
                        // prepends the prefix again.
                        cleanString = editable.toString().replaceAll(prefix, EMPTY_STRING);
                    }
                    ibanEditText.setText(prefix + cleanString);
                    Selection.setSelection(new SpannableStringBuilder(prefix), prefix.length());
                }
            }
        });
    }

    /**
     * Checks run in order (bank, owner empty, owner letters only, IBAN empty, IBAN length against
     * 26); only the first failure shows a warning and returns false.
     */
    private boolean validateForm() {
        owner = ownerEditText.getTextTrimmed();
        iban = ibanEditText.getTextTrimmed();

        if (selectedBankPosition == UNSET_ID) {
            DialogUtils.showWarning(R.string.warn_bank_empty);
        } else if (TextUtils.isEmpty(owner)) {
            DialogUtils.showFieldWarning(ownerEditText, getString(R.string.warn_owner_empty));
        } else if (!PhoneValidator.isOnlyLetters(owner)) {
            DialogUtils.showFieldWarning(ownerEditText, getString(R.string.warn_only_letters));
        } else if (TextUtils.isEmpty(iban)) {
            DialogUtils.showFieldWarning(ibanEditText, getString(R.string.warn_iban_empty));
        } else if (PhoneValidator.hasInvalidLength(iban, 26)) {
            DialogUtils.showFieldWarning(ibanEditText, getString(R.string.warn_iban_length));
        } else {
            return true;
        }
        return false;
    }

    /**
     * No bank is preselected here, so selectedBankPosition stays -1 until the listener reports a
     * choice.
     */
    private void populateBankSpinner(List<Bank> bankList) {
        List<String> bankNameList = new ArrayList<>(bankList.size());
        for (final Bank bank : bankList) {
            bankNameList.add(bank.getBankName());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),R.layout.text_spinner, bankNameList);
        arrayAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        bankNamesSpinner.setAdapter(arrayAdapter);
        bankNamesSpinner.setOnItemSelectedListener(onItemSelectedListener(bankList));
    }

    /**
     * The names and the ids are built in the same order as bankList, so index i in the spinner, in
     * idList and in bankList all refer to one bank.
     */
    private void populateBankSpinnerForAccount(List<Bank> bankList, BankAccount bankAccount) {
        List<String> bankNameList = new ArrayList<>(bankList.size());
        List<Integer> idList = new ArrayList<>(bankList.size());
        for (final Bank bank : bankList) {
            bankNameList.add(bank.getBankName());
            idList.add(bank.getBankId());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.text_spinner, bankNameList);
        arrayAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        bankNamesSpinner.setAdapter(arrayAdapter);

        // When no bank matches the account's bank id, no selection is made and the position stays
        // -1, so validateForm asks for a bank.
        for (int i = 0; i < idList.size(); i++) {
            if (idList.get(i) == bankAccount.getBankId()) {
                bankNamesSpinner.setSelection(i);
                selectedBankId = bankList.get(i).getBankId();
                selectedBankPosition = i;
            }
        }
        bankNamesSpinner.setOnItemSelectedListener(onItemSelectedListener(bankList));
        // Only this path sets bankAccountId, which the update event needs.
        bankAccountId = bankAccount.getBankAccountId();
        ownerEditText.setText(bankAccount.getAccountOwner());
        ibanEditText.setText(bankAccount.getIbanNumber());
    }

    private AdapterView.OnItemSelectedListener onItemSelectedListener(final List<Bank> bankList) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes bankList directly, because the adapter was built in the same order.
                if (pos != UNSET_ID) {
                    selectedBankId = bankList.get(pos).getBankId();
                    selectedBankPosition = pos;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

}
