/*
 * Collects the phone number to confirm by SMS and posts it as a PhoneEnteredEvent, which
 * SmsConfirmationActivity turns into a pre-register request. setupViews fills phoneNumber from the
 * current customer or from the argument, pre-fills the field, and installs a watcher. That watcher
 * keeps the confirm button enabled only when the typed number differs from phoneNumber. onClick
 * validates the text before posting it, and the keyboard is shown in onStart and hidden in
 * onPause.
 */
package com.belrator.android.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.PhoneEnteredEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.mask.PhoneMaskWatcher;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class SmsConfirmationFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.sms_confirmation_phone_edit_text)
  LcwFloatingTitleEditText smsConfirmationEditText;

  @BindView(R.id.sms_confirmation_button)
  LcwButton smsConfirmationButton;

  @BindView(R.id.sms_confirmation_cancel_button)
  LcwButton smsConfirmationCancel;

  /**
   * Never null once setupViews has run, so the equals calls in the watchers need no null check.
   */
  private String phoneNumber;

  public static SmsConfirmationFragment newInstance(String phoneNumber) {

    Bundle args = new Bundle();
    args.putString("key.phone.number", phoneNumber);

    SmsConfirmationFragment fragment = new SmsConfirmationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onStart() {
    super.onStart();
    KeyboardUtils.showKeyboard(getActivity(), smsConfirmationEditText);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_sms_confirmation;
  }

  @Override protected ToolbarConfig getToolbarEvent() {
    return null;
  }

  @Override protected void setupViews(LayoutInflater inflater, View view) {
    smsConfirmationEditText.requestFocus();
    // Both buttons go to onClick, which tells them apart by view id.
    c_2.a(smsConfirmationButton, this);
    c_2.a(smsConfirmationCancel, this);

    phoneNumber = LcwApplication.getCustomer() != null
        && LcwApplication.getCustomer().getPhoneNumber() != null ? LcwApplication.getCustomer()
        .getPhoneNumber() : "";

    // A non-null argument overrides the customer's stored number.
    if (getArguments() != null && getArguments().getString("key.phone.number") != null) {
      phoneNumber = getArguments().getString("key.phone.number");
    }
    // If the customer's phone is already validated, the button starts disabled until the text
    // changes; otherwise only the alpha is reset here.
    if (!TextUtils.isEmpty(phoneNumber) && LcwApplication.getCustomer() != null
        && LcwApplication.getCustomer().isHasValidatedPhoneNumber()) {
      smsConfirmationButton.setAlpha(0.5f);
      smsConfirmationButton.setEnabled(false);
    } else {
      smsConfirmationButton.setAlpha(1f);
    }

    if (AppSettings.isNewPhoneFormat(getContext())) {
      smsConfirmationEditText.addTextWatcher(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          // Enabled only for exactly ten characters that differ from the stored number without its
          // prefix. The stored number's own ten digits, or any nine-digit text, keeps the button
          // disabled.
          if (s.toString().length() == 10 && !PhoneFormatter.getNumberWithoutPrefix(phoneNumber)
              .equals(s.toString())) {
            smsConfirmationButton.setAlpha(1f);
            smsConfirmationButton.setEnabled(true);
          } else {
            smsConfirmationButton.setAlpha(0.5f);
            smsConfirmationButton.setEnabled(false);
          }
        }
      });

      if (!TextUtils.isEmpty(phoneNumber)) {
        // The pre-filled text equals the stripped stored number, which the watcher above treats as
        // unchanged.
        smsConfirmationEditText.setText(PhoneFormatter.getNumberWithoutPrefix(phoneNumber));
        smsConfirmationEditText.setPrefix(PhoneFormatter.getPrefix(phoneNumber));
      }
    } else {
      // The old format is typed through the mask "0(###) ### ####", and the watcher reports the
      // text to updateButtonState.
      smsConfirmationEditText.addTextWatcher(
          new PhoneMaskWatcher("0(###) ### ####", smsConfirmationEditText, phoneNumber, true,
              text -> updateButtonState(text)));
    }
  }

  private void updateButtonState(String text) {
    // Compares against the stored number; any different text, an empty one included, enables the
    // button, and onClick then reports the empty case.
    if (!phoneNumber.equals(text)) {
      smsConfirmationButton.setAlpha(1f);
      smsConfirmationButton.setEnabled(true);
    } else {
      smsConfirmationButton.setAlpha(0.5f);
      smsConfirmationButton.setEnabled(false);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.sms_confirmation_button:
        boolean newPhone = AppSettings.isNewPhoneFormat(getContext());
        String text = smsConfirmationEditText.getText().toString();
        // Checks run in order: empty text first, then format through PhoneValidator for the active
        // format. Only text that passes both is normalized and posted.
        if (TextUtils.isEmpty(text)) {
          DialogUtils.showInputError(smsConfirmationEditText,
              getString(R.string.warn_phone_empty), newPhone);
        } else if (!PhoneValidator.isValid(text, newPhone)) {
          int messageResource = AppSettings.isNewPhoneFormat(getContext())
              ? R.string.warn_phone_new_format
              : R.string.warn_phone_format;
          String message = getString(messageResource);
          DialogUtils.showInputError(smsConfirmationEditText, message, newPhone);
        } else {
          postEvent(new PhoneEnteredEvent(PhoneFormatter.normalize(getContext(), text)));
        }
        break;
      case R.id.sms_confirmation_cancel_button:
        // Goes through SmsConfirmationActivity.finish(), which may open home instead of only
        // closing.
        getActivity().finish();
        break;
    }
  }

  @Override public void onPause() {
    super.onPause();
    KeyboardUtils.hideKeyboard(getActivity(), getView());
  }

  @Override public String getTrackingName(ScreenInfo screenInfo) {
    return "sms-dogrulama";
  }
}
