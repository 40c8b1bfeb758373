/*
 * Login form that checks the trimmed email and password and posts LoginEvents for the hosting
 * activity. An event either sends a login request or switches to the forgot-password, signup or
 * non-user order screen. The IsFromCheckout argument set by newInstance decides whether the
 * non-user order button is visible. Focus goes to the email field on start and whenever the
 * fragment is shown again. An EmailSubmittedEvent can fill in the email and clear the password.
 */
package com.belrator.android.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.EmailSubmittedEvent;
import com.belrator.android.events.LoginEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;

import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.non_user_order_button)
    LcwButton nonUserOrderBtn;

    @BindView(R.id.login_email_edit_text)
    LcwFloatingTitleEditText loginEmailEditText;

    @BindView(R.id.login_password_edit_text)
    LcwFloatingTitleEditText loginPassEditText;

    /**
     * Stores the checkout flag in the arguments so it survives fragment recreation; setupViews
     * reads it and expects the arguments to be present.
     */
    public static LoginFragment newInstance(boolean isFromOrder) {
        Bundle args = new Bundle();
        args.putBoolean("IsFromCheckout", isFromOrder);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen view logging here pairs with logScreenExit in onStop.
        logScreenView();

        KeyboardUtils.focusEditText(getActivity(), loginEmailEditText.getEditText());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again.
        if (!hidden) {
            KeyboardUtils.focusEditText(getActivity(), loginEmailEditText.getEditText());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected ToolbarConfig createToolbar() {
        return ToolbarConfig.create(getActivity()
                .hashCode(), R.drawable.icon_geri);
    }

    @Override
    public void onStop() {
        super.onStop();
        logScreenExit();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View root) {

        // Only a checkout entry shows the guest order button; for example, createIntent(context,
        // false) leads here with false, and the button is GONE.
        if (getArguments().getBoolean("IsFromCheckout") == true) {
            nonUserOrderBtn.setVisibility(View.VISIBLE);
        } else {
            nonUserOrderBtn.setVisibility(View.GONE);
        }

        loginPassEditText.getEditText()
                .setOnEditorActionListener((v, actionId, event) -> {
                    // Same filter as the forgot-password field: only key-down or null-event
                    // actions continue, so Enter submits once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }

                    // The listener is on the password field only; a done action on the email field
                    // does not submit.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (validateInput()) {
                            submitLogin();
                        }
                    }
                    // The action is never consumed, so the keyboard still handles it after a
                    // submit.
                    return false;
                });
    }

    @OnClick({R.id.forgot_password_button, R.id.login_button, R.id.non_user_order_button, R.id
            .signup_button})
    public void onClick(View v) {
        // The navigation buttons post events without checking the fields; only login_button
        // validates first.
        switch (v.getId()) {
            case R.id.login_button:
                if (validateInput()) {
                    submitLogin();
                }
                break;
            case R.id.forgot_password_button:
                postEvent(LoginEvent.create(LoginEvent.LoginType.FORGOT_PASSWORD));
                break;
            case R.id.signup_button:
                postEvent(LoginEvent.create(LoginEvent.LoginType.SIGNUP));
                break;
            case R.id.non_user_order_button:
                // createOrder is used only for the non-user order type, while the other types go
                // through create.
                postEvent(LoginEvent.createOrder(LoginEvent.LoginType.ORDER_AS_NON_USER));
                break;
        }
    }

    /**
     * Returns at the first failed check so one error shows at a time, email first: empty, format,
     * length 6 to 127 as isLengthOutOfRange judges it, then an empty password. The password is
     * checked only for emptiness, and because it is trimmed, a password of only spaces counts as
     * empty.
     */
    private boolean validateInput() {
        String email = loginEmailEditText.getTextTrimmed();
        String pass = loginPassEditText.getTextTrimmed();

        if (TextUtils.isEmpty(email)) {
            DialogUtils.showError(loginEmailEditText, getString(R.string.warn_email_empty));
            return false;
        }
        if (!PhoneValidator.isValidEmail(email)) {
            DialogUtils.showError(loginEmailEditText, getString(R.string.warn_email_format));
            return false;
        }
        if (PhoneValidator.isLengthOutOfRange(email, 6, 127)) {
            DialogUtils.showError(loginEmailEditText,
                    getString(R.string.warn_email_length, 6, 127));
            return false;
        }
        if (TextUtils.isEmpty(pass)) {
            DialogUtils.showError(loginPassEditText, getString(R.string.warn_pass_empty));
            return false;
        }
        return true;
    }

    private void submitLogin() {
        // Both values are read trimmed again, matching what validateInput checked; leading or
        // trailing spaces in a password are therefore never sent.
        postEvent(LoginEvent.create(LoginEvent.LoginType.LOGIN, loginEmailEditText.getTextTrimmed(),
                loginPassEditText.getTextTrimmed()));
    }

    @Subscribe
    public void onEvent(EmailSubmittedEvent event) {
        // Fills in the email from the event and clears the password, so an old password is not
        // left beside a new address.
        loginEmailEditText.setText(event.getEmail());
        loginPassEditText.setText("");
    }

    @Override
    public String getPageName(BaseFragment.ScreenInfo screenInfo) {
        // Fixed page name reported for this screen.
        return "giris-yap";
    }
}
