/*
 * Collects an email address for a password reset, checks it locally, and posts a
 * ResetPasswordEvent when it passes, which the hosting activity turns into a network request. A
 * submit can come from the reset button or from the keyboard's done/enter action on the email
 * field. Both paths run validateEmail and then requestPasswordReset, so any new check belongs in
 * validateEmail.
 */
package com.belrator.android.ui.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ResetPasswordEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class ForgotPasswordFragment extends BaseFragment {

    @BindView(R.id.forgot_password_email_edit_text)
    LcwFloatingTitleEditText forgotPassEmail;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the keyboard on the email field each time the fragment starts, so the user can
        // type straight away.
        KeyboardUtils.showKeyboard(getActivity(), forgotPassEmail.getEditText());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected ToolbarConfig createToolbar() {
        return ToolbarConfig.create(getActivity()
                .hashCode(), R.drawable.icon_geri);
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View root) {
        forgotPassEmail.getEditText()
                .setOnEditorActionListener((v, actionId, event) -> {
                    // Key-up and other non-down key events return early, so a hardware Enter
                    // press, which sends a down and an up event, submits only once; soft keyboard
                    // done actions usually arrive with a null event and get through.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (validateEmail()) {
                            requestPasswordReset();
                        }
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling still runs after a submit.
                    return false;
                });
    }

    @OnClick(R.id.reset_password_button)
    public void onClick(View v) {
        if (v.getId() == R.id.reset_password_button) {
            if (validateEmail()) {
                requestPasswordReset();
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one error on the field:
     * empty, then format, then a length of 6 to 127 as isLengthOutOfRange judges it. For example,
     * input of only spaces trims to empty and shows the empty-email warning rather than the format
     * one.
     */
    private boolean validateEmail() {
        String email = forgotPassEmail.getTextTrimmed();
        if (TextUtils.isEmpty(email)) {
            DialogUtils.showError(forgotPassEmail, getString(R.string.warn_email_empty));
            return false;
        }
        if (!PhoneValidator.isValidEmail(email)) {
            DialogUtils.showError(forgotPassEmail, getString(R.string.warn_email_format));
            return false;
        }
        if (PhoneValidator.isLengthOutOfRange(email, 6, 127)) {
            DialogUtils.showError(forgotPassEmail,
                    getString(R.string.warn_email_length, 6, 127));
            return false;
        }
        return true;
    }

    private void requestPasswordReset() {
        // Reads the trimmed text again instead of reusing the checked value, so the posted email
        // is what validateEmail saw as long as the field was not edited in between.
        postEvent(new ResetPasswordEvent(forgotPassEmail.getTextTrimmed()));
    }

    @Override
    public void onScreenShown() {
        super.onScreenShown();
    }

    @Override
    public String getPageName(BaseFragment.ScreenInfo screenInfo) {
        // Fixed page name reported for this screen.
        return "sifremi-unuttum";
    }

}
