/*
 * Shows the account menu; each tapped entry posts an AccountEvent, which AccountActivity handles.
 * It listens on the event bus only between onStart and onStop, and its two subscriptions are not
 * sticky, so SMS results posted while it is stopped are missed. The credit cards entry is shown
 * only after an SMS verification with request code 10 reports success, an account and a link;
 * without a validated phone number it is hidden right away.
 */
package com.belrator.android.ui.account;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AccountEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.verification.SmsResultEvent;
import com.belrator.android.events.verification.SmsVerificationEvent;
import com.belrator.android.models.Customer;
import com.belrator.android.utils.navigation.AppNavigator;
import com.belrator.android.views.LcwTextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows Account home page to user
 */
public class AccountFragment extends BaseFragment {

    /**
     * Bound by AccountFragment_ViewBinding and switched between VISIBLE and GONE by the
     * verification result.
     */
    @BindView(R.id.account_credit_cards_text_view)
    LcwTextView creditCardsTextView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account;
    }

    @Override
    protected ToolbarConfig createToolbar() {
        // The toolbar config is keyed by the hosting activity's hash code and uses the back icon,
        // the search and basket menu and the account title.
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_search_basket, getString(R.string.title_toolbar_account));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregisterEventBus in onStop.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        // The same screen name is returned whatever screenInfo holds.
        return "hesabim";
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {
        // Only customers with a validated phone number may see the credit cards entry
        Customer customer = LcwApplication.getCustomer();
        // A null customer hides the entry just as an unvalidated phone does; with a validated
        // phone, verification is requested with code 10 and the entry is left as it is until the
        // result event arrives.
        if (customer != null && customer.isHasValidatedPhoneNumber()) {
            AppNavigator.requestVerification(getActivity(), 10);
        } else {
            creditCardsTextView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(SmsVerificationEvent smsVerificationEvent) {

        // Code 10 matches the request made in setupViews; events with any other code change
        // nothing.
        if (smsVerificationEvent.getRequestCode() == 10) {
            refreshState();
            // Show the credit cards entry only if all checks passed
            if (smsVerificationEvent.isSuccessful() && smsVerificationEvent.hasAccount() && smsVerificationEvent.isLinked()) {
                creditCardsTextView.setVisibility(View.VISIBLE);
            } else {
                creditCardsTextView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onEvent(SmsResultEvent smsResultEvent) {
        int validationTypeId = smsResultEvent.getValidationTypeId();
        // The state is refreshed only for code 10 with validation type 3, but loading is switched
        // off for every SmsResultEvent.
        if (smsResultEvent.getRequestCode() == 10 && validationTypeId == 3) {
            refreshState();
        }
        setLoading(Boolean.FALSE);
    }

    @OnClick({R.id.account_info_text_view, R.id.account_addresses_text_view, R.id.my_returned_orders,
            R.id.account_orders_text_view, R.id.account_discounts_text_view, R.id.account_credit_cards_text_view,
            R.id.account_lcw_money_text_view, R.id.account_logout_button})
    public void onClick(View view) {
        // Each of the eight bound ids maps to exactly one AccountEvent type; there is no default
        // case.
        switch (view.getId()) {
            case R.id.account_info_text_view:
                postEvent(new AccountEvent(AccountEvent.Type.ACCOUNT_INFO));
                break;
            case R.id.account_addresses_text_view:
                postEvent(new AccountEvent(AccountEvent.Type.ADDRESSES));
                break;
            case R.id.my_returned_orders:
                postEvent(new AccountEvent(AccountEvent.Type.RETURNED_ORDERS));
                break;
            case R.id.account_orders_text_view:
                postEvent(new AccountEvent(AccountEvent.Type.ORDERS));
                break;
            case R.id.account_discounts_text_view:
                postEvent(new AccountEvent(AccountEvent.Type.DISCOUNTS));
                break;
            case R.id.account_credit_cards_text_view:
                postEvent(new AccountEvent(AccountEvent.Type.CREDIT_CARDS));
                break;
            case R.id.account_lcw_money_text_view:
                postEvent(new AccountEvent(AccountEvent.Type.LCW_MONEY));
                break;
            case R.id.account_logout_button:
                postEvent(new AccountEvent(AccountEvent.Type.LOGOUT));
                break;
        }
    }
}
