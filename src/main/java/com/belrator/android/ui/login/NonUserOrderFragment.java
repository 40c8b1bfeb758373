/*
 * Collects an email for ordering without an account, requires the privacy checkbox, sends the
 * email to the service and handles the reply through the event bus. The tap handler validates the
 * input and enqueues a request tagged with this fragment's uuid. The matching response handler
 * stores the returned customer and session in the application, then closes the activity with
 * RESULT_OK. A service error shows a dialog, and dismissing it hands the typed email on and leaves
 * the screen.
 */
package com.belrator.android.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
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
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.NonUserOrderDismissedEvent;
import com.belrator.android.events.ServiceErrorEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.InsertCustomerWithoutLoginRequest;
import com.belrator.android.network.response.InsertCustomerResonse;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.SpannableHelper;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

public class NonUserOrderFragment extends BaseFragment {

    @BindView(R.id.non_user_email)
    LcwFloatingTitleEditText editText;
    @BindView(R.id.privacy_policy_check_box)
    CheckBox privacyPolicyCheckBox;
    @BindView(R.id.continue_without_signup)
    LcwButton continueWithoutSignup;
    @BindView(R.id.privacy_and_illuminating_text)
    LcwTextView privacyAndIlluminating;

    private boolean hasSubmitted = false;
    /**
     * Both link spans pass this to PrivacyContractActivity; nothing in this class sets it, so it
     * stays false here, while SignupFragment passes true.
     */
    private boolean isRegister = false;

    public static NonUserOrderFragment newInstance() {
        return new NonUserOrderFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit both handlers to the started state;
        // because they are sticky, a reply posted while stopped is still delivered at the next
        // registration.
        registerEventBus();
        KeyboardUtils.showKeyboard(getActivity(), editText.getEditText());
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "uye-olmadan-siparis-ver-email";
    }

    @Override
    protected ToolbarConfig createToolbar() {
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_non_user_order;
    }

    @Override
    protected void setupViews(final LayoutInflater inflater, final View view) {
        editText.getEditText().requestFocus();

        // Three strings and two spans are passed; SpannableHelper decides which span goes on which
        // text. If it returns null, the text view keeps its inflated text and gets no links.
        List<String> spans = Arrays.asList(getString(R.string.msg_privacy_policy_approve),
                getString(R.string.msg_privacy_policy_approve_sub),
                getString(R.string.msg_illuminating_text));
        List<ClickableSpan> click = Arrays.asList(createPrivacySpan(), createIlluminatingSpan());
        Spannable spannable = SpannableHelper.createClickableText(spans,
                ContextCompat.getColor(getContext(), R.color.c_203d6c), click);
        if (spannable != null) {
            privacyAndIlluminating.setText(spannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod is what routes taps on a ClickableSpan to its onClick; without it
            // the links would only be colored.
            privacyAndIlluminating.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private ClickableSpan createPrivacySpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The 1 is both the code stored in the intent, which makes the activity load the
                // privacy contract, and the request code for startActivityForResult.
                startActivityForResult(PrivacyContractActivity.createIntent(getContext(), isRegister, 1), 1);
            }
        };
    }

    private ClickableSpan createIlluminatingSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Code 2 makes PrivacyContractActivity load the illuminating policy instead.
                startActivityForResult(PrivacyContractActivity.createIntent(getContext(), isRegister, 2), 2);
            }
        };
    }

    @OnClick(R.id.continue_without_signup)
    public void onClick(View view){
        // The checkbox is tested before the email, so while it is unchecked only the approval
        // alert appears and the email is not validated.
        if (!privacyPolicyCheckBox.isChecked()) {
            AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getActivity(), true, R.string.warn_approve_privacy_contract);
            builder.setPositiveButton(R.string.alert_positive_text, null);
            builder.show();
        } else if (validateForm()) {
            showLoading(false, null, null);

            // The raw field text is sent without trimming; the reply arrives as an
            // InsertCustomerResonse event carrying the uuid given to CallBackWrapper.
            InsertCustomerWithoutLoginRequest loginRequest =
                    new InsertCustomerWithoutLoginRequest(editText.getText().toString());
            LcwApplication.getService()
                    .insertCustomerWithoutLogin(loginRequest)
                    .enqueue(new CallBackWrapper<>(getUuid()));
        }
    }

    private boolean validateForm() {
        if (PhoneValidator.isValidEmail(editText.getText().toString())){
            return true;
        }

        DialogUtils.showFieldError(editText, getString(R.string.warn_email_format));
        return false;
    }


    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onEvent(InsertCustomerResonse response) {
        // Only a response tagged with this fragment's uuid is handled; replies meant for other
        // screens are ignored.
        if (response.getUuid() == getUuid()) {
            getEventBus().f(response);

            // With no customer in the response, nothing is saved and the customer id is left as it
            // was, yet the session token is still stored and the customer type becomes an empty
            // string.
            if (response.getCustomer() != null) {
                AppSettings.saveCustomer(getActivity(), response.getCustomer());
                LcwApplication.setCustomerId(response.getCustomer().getCustomerId());
            }
            LcwApplication.setLoginEmail("");
            LcwApplication.setCustomer(response.getCustomer());
            LcwApplication.setSessionToken(response.getSessionToken());
            if (response.getCustomer() != null) {
                LcwApplication.setCustomerType(response.getCustomer().getCustomerType());
            } else {
                LcwApplication.setCustomerType("");
            }

            hideLoading();

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onEvent(ServiceErrorEvent errorEvent) {
        // Unlike the success handler, this one makes no uuid check, so any ServiceErrorEvent
        // delivered while registered raises the dialog.
        getEventBus().f(errorEvent);
        AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getActivity(), true, errorEvent.getMessage());
        builder.setPositiveButton(R.string.alert_positive_text, null);
        builder.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> onDialogDismissed(dialog));
        builder.show();

        hideLoading();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Passes the email the user typed to subscribers in a NonUserOrderDismissedEvent, then
        // goes back.
        NonUserOrderDismissedEvent e = new NonUserOrderDismissedEvent(editText.getText().toString());
        postEvent(e);
        getActivity().onBackPressed();
    }
}
