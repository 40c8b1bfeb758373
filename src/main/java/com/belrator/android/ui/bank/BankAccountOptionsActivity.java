/*
 * Hosts the bank account form. On a first start it asks for the bank list behind a cancellable
 * loading dialog. When the list arrives, it is written to a cache entity together with the account
 * from the intent, and then the options fragment is shown, which reads the same entity back. When
 * the fragment posts a BankAccountActionEvent, the activity sends an update or an insert request.
 * The resulting BankAccountBaseResponse shows the server's message in a dialog, and dismissing it
 * sets RESULT_OK and finishes.
 */
package com.belrator.android.ui.bank;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.BankAccountCacheEntity;
import com.belrator.android.events.BankAccountActionEvent;
import com.belrator.android.models.BankAccount;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.BankAccountRequest;
import com.belrator.android.network.response.BankAccountBaseResponse;
import com.belrator.android.network.response.BanksListResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class BankAccountOptionsActivity extends DrawerActivity {

    /**
     * May be null, meaning a new account. Gson writes null as "null", which the fragment decodes
     * back to null, so it shows an empty form.
     */
    private BankAccount bankAccount;

    public static Intent getStartIntent(final Context context, final BankAccount bankAccount) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("key.bank.account", bankAccount);
        final Intent intent = new Intent(context, BankAccountOptionsActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        bottomLogoImageView.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbarTitleTextView.setVisibility(View.VISIBLE);
        toolbarTitleTextView.setText(getString(R.string.title_toolbar_banks_info));
        isBackButtonEnabled = true;
        menuId = R.menu.menu_filter;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setDrawerMenuItem(5);
        bankAccount = getIntent().getExtras()
                .getParcelable("key.bank.account");
        super.onCreate(savedInstanceState);

        // The request is sent only on a first creation; a recreated activity sends none.
        if (savedInstanceState == null) {
            final Call call = LcwApplication.getService().getBanksList();
            call.enqueue(new CallBackWrapper<>(getUuid()));

            showLoading(true, (dialogInterface) -> {
                cancelAndFinish(call, dialogInterface);
            }, null);
        }
    }

    /**
     * The activity finishes here only when the call had not already been cancelled.
     */
    private void cancelAndFinish(Call call, DialogInterface dialogInterface) {
        if (!call.isCanceled()) {
            call.cancel();
            finish();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final BanksListResponse banksListResponse) {
        getEventBus().f(banksListResponse);
        // The loading dialog is hidden before the cache write. The options fragment is added only
        // through showOptionsFragment, after the insert chain, so the fragment finds the entity
        // already written.
        hideLoading();
        final Gson gson = new Gson();
        final b.b.b.b_2 bankListSaveSingle
                = b.b.b_2.a(() -> saveBanks(gson, banksListResponse))
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .a(BankAccountOptionsActivity::defaultIdOnError)
                .a(this::logError)
                .b(this::showOptionsFragment);
        getDisposables().a(bankListSaveSingle);
    }

    /**
     * One entity holds the bank list JSON and the account JSON; the fragment's loadBankData reads
     * it back through bankAccountCacheDao().get().
     */
    private Long saveBanks(Gson gson, BanksListResponse banksListResponse) throws Exception {
        final BankAccountCacheEntity cacheEntity = new BankAccountCacheEntity((
                gson.toJson(banksListResponse.getBankList())), (gson.toJson(bankAccount)));
        return getDatabase().bankAccountCacheDao().insert(cacheEntity);
    }

    /**
     * Gives -1L for any throwable, which is the id value used on the failure path.
     */
    private static Long defaultIdOnError(Throwable throwable) throws Exception {
        return -1L;
    }

    private void logError(Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status),
                "BankAccountOptionsActivity");
    }

    private void showOptionsFragment(Long id) throws Exception {
        FragmentUtils.showFragment(getSupportFragmentManager(), getContainerId(),
                BankAccountOptionsFragment.newInstance());
    }

    /**
     * Not sticky, so an action is handled only while this activity is subscribed. An update sends
     * the bank account id as well; an insert sends only bank id, owner and IBAN.
     */
    @Subscribe
    public void onEvent(final BankAccountActionEvent bankAccountActionEvent) {
        final BankAccountActionEvent.Action action = bankAccountActionEvent.getAction();
        switch (action) {
            case ACTION_UPDATE:
                LcwApplication.getService().updateBankAccount(BankAccountRequest.newEditBankAccountInstance(
                        bankAccountActionEvent.getBankId(), bankAccountActionEvent.getBankAccountId(),
                        bankAccountActionEvent.getOwner(), bankAccountActionEvent.getIban()
                )).enqueue(new CallBackWrapper<>(getUuid()));
                // No cancel listener is given here, so this request cannot be aborted from the
                // dialog.
                showLoading(false, null, null);
                break;
            case ACTION_INSERT:
                LcwApplication.getService().insertBankAccount(BankAccountRequest.newAddBankAccountInstance(
                        bankAccountActionEvent.getBankId(), bankAccountActionEvent.getOwner(),
                        bankAccountActionEvent.getIban()
                )).enqueue(new CallBackWrapper<>(getUuid()));
                showLoading(false, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog text is the server's success message, and the result is set only after the dialog
     * is dismissed.
     */
    @Subscribe(sticky = true)
    public void onEvent(final BankAccountBaseResponse baseResponse) {
        getEventBus().f(baseResponse);
        hideLoading();
        AlertDialog.Builder builder = DialogUtils.createDialogBuilder(
                this, false, baseResponse.getSuccesMessage());
        builder.a(getString(R.string.alert_positive_text), null);
        builder.setOnDismissListener(dialogInterface -> finishWithResult(dialogInterface));
        builder.c();
    }

    private void finishWithResult(DialogInterface dialogInterface) {
        setResult(RESULT_OK);
        finish();
    }
}
