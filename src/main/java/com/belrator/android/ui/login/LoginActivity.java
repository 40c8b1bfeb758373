/*
 * Hosts the login, signup, forgot-password and non-user order screens and turns events posted by
 * those fragments into service calls. onCreate adds a LoginFragment, or a SignupFragment for a
 * register intent; LoginEvent handlers then swap fragments or send a login request. Each request
 * is enqueued with a CallBackWrapper tagged with getRequestUuid(). Results come back as sticky
 * events handled further down, which hide the loading indicator shown when the request began.
 * Signup state crosses that gap in pendingSignupEvent, set before the pre-register call and read
 * when its response arrives.
 */
package com.belrator.android.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.EventPublisher;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.BaseSignupEventClickedEvent;
import com.belrator.android.events.CartCountEvent;
import com.belrator.android.events.CustomerClearedEvent;
import com.belrator.android.events.FavListCountEvent;
import com.belrator.android.events.InactiveUserEvent;
import com.belrator.android.events.LoginEvent;
import com.belrator.android.events.RegisterButtonClickedEvent;
import com.belrator.android.events.ResetPasswordEvent;
import com.belrator.android.events.SignupClickedEvent;
import com.belrator.android.events.SignupWithOrderClickedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.UserNameEvent;
import com.belrator.android.models.Customer;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.LcwFirebaseInstanceIDService;
import com.belrator.android.network.request.LoginRequest;
import com.belrator.android.network.request.PreRegisterRequest;
import com.belrator.android.network.request.ResetPasswordRequest;
import com.belrator.android.network.response.LoginResponse;
import com.belrator.android.network.response.PreRegisterResponse;
import com.belrator.android.network.response.ResetPasswordResponse;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LoginUtils;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends DrawerActivity {

    /**
     * Builds the intent for a plain login; the flag decides whether LoginFragment shows the
     * non-user order button.
     */
    public static Intent createIntent(Context context, boolean isFromCheckout) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("IsFromCheckout", isFromCheckout);
        return intent;
    }

    /**
     * Builds an intent that opens signup directly, carrying the checkout event as a Parcelable
     * under KEY_REGISTER_FROM_CHECKOUT; the key's presence alone selects signup in onCreate.
     */
    public static Intent createRegisterIntent(Context context, RegisterButtonClickedEvent event) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_REGISTER_FROM_CHECKOUT, event);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private static final String KEY_REGISTER_FROM_CHECKOUT = "key.register.from.checkout";
    private boolean isRegisterFromCheckout;
    /**
     * Last signup event sent to pre-registration, passed on to SMS confirmation when the response
     * arrives; null until a signup is submitted in this activity instance.
     */
    private BaseSignupEventClickedEvent pendingSignupEvent;

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // Shows the toolbar with a back icon and hides the logo for every screen of this activity.
        toolbarContainer.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        isBackNavigationEnabled = true;
        toolbarLogo.setVisibility(View.GONE);
        toolbarConfig = ToolbarConfig.DEFAULT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDrawerMode(2);
        super.onCreate(savedInstanceState);
        // A register intent has no IsFromCheckout extra, so this reads false there; its extras are
        // still non-null because createRegisterIntent adds a bundle.
        boolean isFromOrder = getIntent().getExtras()
                .getBoolean("IsFromCheckout");

        if (getIntent().hasExtra(KEY_REGISTER_FROM_CHECKOUT)) {
            isRegisterFromCheckout = true;
        }

        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            if (isRegisterFromCheckout) {
                FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(),
                        SignupFragment.newInstanceFromOrder(getIntent().getParcelableExtra(KEY_REGISTER_FROM_CHECKOUT)));
            } else {
                FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), LoginFragment.newInstance(isFromOrder));
            }
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        switch (event.getType()) {
            case LOGIN:
                // Only LOGIN sends anything to the server; the other three types just change which
                // fragment is shown.
                showLoading(false, null, null);
                getService().login(new LoginRequest(event.getEmail(), event.getPassword()))
                        .enqueue(new CallBackWrapper<LoginResponse>(getRequestUuid()));
                break;
            case SIGNUP:
                FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(),
                        SignupFragment.newInstance(), true);
                break;
            case FORGOT_PASSWORD:
                FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(),
                        ForgotPasswordFragment.newInstance(), true);
                break;
            case ORDER_AS_NON_USER:
                // Unlike the replaceFragment calls above, the non-user order screen uses
                // swapFragment and passes it the fragment currently in the container.
                FragmentUtils.swapFragment(getSupportFragmentManager(), getContainerId(),
                        NonUserOrderFragment.newInstance(), (BaseFragment)
                                getSupportFragmentManager().a(getContainerId()), true);
                break;
        }
    }

    @Subscribe
    public void onEvent(SignupClickedEvent event) {
        submitPreRegister(event);
    }

    @Subscribe
    public void onEvent(SignupWithOrderClickedEvent event) {
        submitPreRegister(event);
    }

    /**
     * Both signup event types share this path; the event is stored before enqueuing so it is in
     * place when the response handler reads it.
     */
    private void submitPreRegister(BaseSignupEventClickedEvent event) {
        showLoading(false, null, null);
        pendingSignupEvent = event;
        getService().preRegister(new PreRegisterRequest(event.getEmail(), event.getPhoneNumber()))
                .enqueue(new CallBackWrapper<PreRegisterResponse>(getRequestUuid()));
    }

    @Subscribe(sticky = true)
    public void onEvent(PreRegisterResponse event) {
        getEventBus().f(event);
        if (event.isConfirmed()) {
            // The third argument is true only when a signup event was stored in this activity
            // instance; after recreation pendingSignupEvent is null.
            startActivity(SmsConfirmationActivity.createSignupEventIntent(LoginActivity.this,
                    pendingSignupEvent, pendingSignupEvent != null));
        } else {
            // An unconfirmed pre-registration shows the server's message and leaves the user on
            // the current screen.
            Toast.makeText(LoginActivity.this, event.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
        hideLoading();
    }

    @Subscribe(sticky = true)
    public void onEvent(LoginResponse response) {
        // The loading indicator is hidden before the checks below, so it disappears even when the
        // response is ignored.
        hideLoading();
        // Responses are handled only while LoginFragment is the current fragment; a login that
        // finishes after the user moved to another screen is dropped.
        if (!isCurrentFragment(LoginFragment.class.getSimpleName())) {
            return;
        }
        // A response tagged with a different request UUID belongs to another request and is
        // skipped.
        if (response.getUuid() != getRequestUuid()) {
            return;
        }
        getEventBus().f(response);

        getEventBus().b(CustomerClearedEvent.class);

        Customer customer = response.getCustomer();

        // Session state is updated in order: application-wide customer fields, then stored
        // settings cleared and the new customer saved, then name and cart count posted to
        // listeners.
        LcwApplication.setTimestamp(customer.getCustomerId());
        LcwApplication.setDeviceId("");
        LcwApplication.setCustomer(customer);
        if(response.getCustomer() != null)
        {
            LcwApplication.setCountryCode(response.getCustomer().getCustomerType());
        }
        else
        {
            LcwApplication.setCountryCode("");
        }
        AppSettings.clearSession(this);
        AppSettings.saveCustomer(this, customer);

        postEvent(new UserNameEvent(customer.getFirstName(), customer.getLastName()));
        postEvent(new CartCountEvent(response.getShoppingCartItemCount()));

        Integer favListItemCount = response.getFavListItemCount();
        // The favourites count is optional in the response, so listeners get an update only when
        // it is present.
        if (favListItemCount != null) {
            EventPublisher.post(new FavListCountEvent(favListItemCount));
        }

        LcwApplication.setAuthToken(response.getSessionToken());
        LcwFirebaseInstanceIDService.sendRegistrationToServer(true);
        AddressUtils.refreshAddresses();
        AnalyticsUtils.trackLogin(LoginActivity.this);
        // Tells a caller that started this activity for a result that login succeeded.
        setResult(RESULT_OK);


        // The last order status request is sent only when a login is recorded and the
        // LASTORDERACTIVE feature is on, and it uses its own random UUID.
        if(LoginUtils.isLoggedIn() && LcwApplication.isFeatureEnabled("LASTORDERACTIVE"))
        {
            LcwApplication.getApiService().getLastOrderStatus()
                    .enqueue(new CallBackWrapper<>(UUID.randomUUID()));
        }

        // Customers without a validated phone number are sent to SMS confirmation first; the
        // activity finishes in both branches.
        if (customer.isHasValidatedPhoneNumber()) {
            finish();
        } else {
                startActivity(SmsConfirmationActivity.createHomeIntent(LoginActivity.this, true));
                finish();
        }
    }

    @Subscribe
    public void onEvent(InactiveUserEvent event) {
        getEventBus().f(event);

        getEventBus().b(CustomerClearedEvent.class);
        // Shows the inactive-user dialog under a fixed tag; the dialog cannot be cancelled, so the
        // user must tap one of its buttons.
        InactiveUserDialogFragment.newInstance()
                .show(getSupportFragmentManager(), "InactiveUserDialogFragment");
        hideLoading();
    }

    @Subscribe
    public void onEvent(ResetPasswordEvent event) {
        // Reset requests follow the same loading indicator and UUID-tagged callback pattern as
        // login.
        showLoading(false, null, null);
        getService().resetPassword(new ResetPasswordRequest(event.getEmail()))
                .enqueue(new CallBackWrapper<ResetPasswordResponse>(getRequestUuid()));
    }

    @Subscribe(sticky = true)
    public void onEvent(ResetPasswordResponse response) {
        getEventBus().f(response);
        hideLoading();
        // Shows the success message; confirming the positive button calls onAlertConfirmed, which
        // closes this activity and returns to the screen that opened it.
        DialogUtils.createAlertBuilder(LoginActivity.this, false, R.string.msg_reset_pass_success)
                .a(R.string.alert_positive_text, (dialog, which) -> onAlertConfirmed(dialog, which))
                .c();
    }

    /**
     * dialog and which are not used; the handler only finishes the activity.
     */
    private void onAlertConfirmed(DialogInterface dialog, int which) {
        finish();
    }

}
