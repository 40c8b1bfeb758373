/*
 * Registration form for email, password and phone, with privacy approval and opt-ins for campaign
 * email and SMS. A tap validates the fields in a fixed order, shows only the first error, and on
 * success posts an event with the entered values. When the fragment is started with a
 * RegisterButtonClickedEvent argument, it prefills the email and posts SignupWithOrderClickedEvent
 * carrying that event instead of SignupClickedEvent. Whether the phone field gets an input mask
 * depends on the stored phone format setting.
 */
package com.belrator.android.ui.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.RegisterButtonClickedEvent;
import com.belrator.android.events.SignupClickedEvent;
import com.belrator.android.events.SignupWithOrderClickedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.SpannableHelper;
import com.belrator.android.utils.mask.PhoneMaskWatcher;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

import java.util.Arrays;
import java.util.List;

public class SignupFragment extends BaseFragment {

    @BindView(R.id.signup_email_edit_text)
    LcwFloatingTitleEditText signupEmail;
    @BindView(R.id.signup_password_edit_text)
    LcwFloatingTitleEditText signupPass;
    @BindView(R.id.signup_phone_edit_text)
    LcwFloatingTitleEditText signupPhone;
    @BindView(R.id.signup_privacy_policy_check_box)
    CheckBox signupPrivacyPolicy;
    @BindView(R.id.signup_campaign_email_check_box)
    CheckBox signupCampaignEmail;
    @BindView(R.id.signup_campaign_sms_check_box)
    CheckBox signupCampaignSms;
    @BindView(R.id.signup_privacy_and_illuminating_text)
    LcwTextView signupPrivacyAndIlluminating;

    private boolean isLoading = false;
    /**
     * Sent to PrivacyContractActivity as true, whereas NonUserOrderFragment sends false.
     */
    private boolean isRegister = true;
    private boolean isFromOrder;
    private boolean isNewPhoneFormat = false;
    /**
     * Non-null only when the fragment is built by newInstanceFromOrder; setupViews derives
     * isFromOrder from it.
     */
    private RegisterButtonClickedEvent registerEvent;

    public static SignupFragment newInstance() {
        return new SignupFragment();
    }

    public static SignupFragment newInstanceFromOrder(RegisterButtonClickedEvent e) {
        Bundle b = new Bundle();
        // This key must match the one read in setupViews.
        b.putParcelable("ke.from.order.success", e);

        SignupFragment signupFragment = new SignupFragment();
        signupFragment.setArguments(b);

        return signupFragment;
    }

    @Override
    public String getScreenName(final ScreenInfo info) {
        return "uye-ol";
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyboardUtils.showKeyboard(getActivity(), signupEmail.getEditText());
    }

    @Override
    protected ToolbarConfig createToolbar() {
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_signup;
    }

    @Override
    protected void setupViews(final LayoutInflater inflater, final View view) {
        // The assignment inside the test stores the format for validateForm; only the old format
        // gets the mask pattern 0(###) ### ####, and the new format gets no mask.
        if (!(isNewPhoneFormat = AppSettings.isNewPhoneFormat(getContext()))) {
            signupPhone.addTextWatcher(new PhoneMaskWatcher("0(###) ### ####", signupPhone, "", true));
        }

        signupEmail.getEditText().requestFocus();

        // Arguments are null when the fragment is built by newInstance, which leaves registerEvent
        // null and isFromOrder false.
        if (getArguments() != null) {
            registerEvent = getArguments().getParcelable("ke.from.order.success");
        }

        isFromOrder = registerEvent != null;

        if (isFromOrder) {
            signupEmail.setText(registerEvent.getEmail());
        }

        List<String> spans = Arrays.asList(getString(R.string.msg_privacy_policy_approve),
                getString(R.string.msg_privacy_policy_approve_sub),
                getString(R.string.msg_illuminating_text));
        List<ClickableSpan> click = Arrays.asList(createPrivacySpan(), createIlluminatingSpan());
        Spannable spannable = SpannableHelper.createClickableText(spans,
                ContextCompat.getColor(getContext(), R.color.c_203d6c), click);
        if (spannable != null) {
            signupPrivacyAndIlluminating.setText(spannable, TextView.BufferType.SPANNABLE);
            signupPrivacyAndIlluminating.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private ClickableSpan createPrivacySpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Request code 1 opens the privacy contract and code 2 below opens the
                // illuminating policy; true is passed as isRegister.
                startActivityForResult(PrivacyContractActivity.createIntent(getContext(), isRegister, 1), 1);
            }
        };
    }

    private ClickableSpan createIlluminatingSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivityForResult(PrivacyContractActivity.createIntent(getContext(), isRegister, 2), 2);
            }
        };
    }

    @OnClick(R.id.signup_button)
    public void onClick(View view) {
        if (view.getId() == R.id.signup_button) {
            // Validation runs before the branch so both flows show the same field errors; with
            // invalid input nothing is posted.
            boolean isFormValid = validateForm();
            if (isFromOrder) {
                if (isFormValid) {
                    // The order flow attaches the original registerEvent alongside the form
                    // values; the phone is sent through getTextAsPhoneNumber, while validation
                    // checked the trimmed text.
                    postEvent(new SignupWithOrderClickedEvent(signupEmail.getTextTrimmed(),
                            signupPass.getTextTrimmed(),
                            signupPhone.getTextAsPhoneNumber(),
                            signupCampaignEmail.isChecked(), signupCampaignSms.isChecked(), registerEvent));
                }
            } else {
                if (isFormValid) {
                    postEvent(new SignupClickedEvent(signupEmail.getTextTrimmed(),
                            signupPass.getTextTrimmed(),
                            signupPhone.getTextAsPhoneNumber(),
                            signupCampaignEmail.isChecked(), signupCampaignSms.isChecked()));
                }
            }
        }
    }

    /**
     * Checks one rule at a time, in the order email, password, phone, privacy checkbox, and stops
     * at the first failure, so each tap shows one error. For example, an empty email with an empty
     * password reports only the email error; the password error appears on a later tap, once the
     * email passes.
     */
    private boolean validateForm() {
        String phone = signupPhone.getTextTrimmed();
        String email = signupEmail.getTextTrimmed();
        String password = signupPass.getTextTrimmed();
        boolean isPrivacyPolicyChecked = signupPrivacyPolicy.isChecked();

        boolean isAllFormsValid = false;

        if (TextUtils.isEmpty(email)) {
            DialogUtils.showFieldError(signupEmail, getString(R.string.warn_email_empty));
        } else if (!PhoneValidator.isValidEmail(email)) {
            DialogUtils.showFieldError(signupEmail, getString(R.string.warn_email_format));
        } else if (PhoneValidator.isLengthInvalid(email, 6, 127)) {
            DialogUtils.showFieldError(signupEmail, getString(R.string.warn_email_length, 6, 127));
        } else if (TextUtils.isEmpty(password)) {
            DialogUtils.showFieldError(signupPass, getString(R.string.warn_pass_empty));
        } else if (PhoneValidator.isLengthInvalid(password, 6, 20)) {
            DialogUtils.showFieldError(signupPass, getString(R.string.warn_pass_length, 6, 20));
        } else if (TextUtils.isEmpty(phone)) {
            // isNewPhoneFormat picks both the validator rule and the message, matching whether
            // setupViews installed the mask.
            DialogUtils.showFieldError(signupPhone, getString(R.string.warn_phone_empty), isNewPhoneFormat);
        } else if (!PhoneValidator.isValidPhone(phone, isNewPhoneFormat)) {
            DialogUtils.showFieldError(signupPhone, getString(isNewPhoneFormat ? R.string.warn_phone_new_format : R.string.warn_phone_format), isNewPhoneFormat);
        } else if (!isPrivacyPolicyChecked) {
            AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getActivity(), true, R.string.warn_approve_privacy_contract);
            builder.setPositiveButton(R.string.alert_positive_text, null);
            builder.show();
        } else {
            isAllFormsValid = true;
        }

        return isAllFormsValid;
    }
}
