/*
 * Collects a six-digit Masterpass PIN in a dialog and hands it to a separate fragment found at
 * R.id.embedded. It works by writing into that fragment's views and clicking its buttons, so
 * submit, resend and dismiss all act through that fragment's UI. A three-minute countdown, driven
 * by a Handler, starts when the view is created. On timeout it clears and disables entry and
 * offers resend, which restarts the countdown. Event bus results hide the progress dialog, a
 * wrong-PIN event switches to the error state, and the mode argument picks the title and message.
 */
package com.belrator.android.ui.masterpass;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrator.android.R;
import com.belrator.android.core.BaseDialogFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.WrongMasterPassPinCodeEnteredEvent;
import com.belrator.android.events.masterpass.MasterpassStateEvent;
import com.belrator.android.events.masterpass.SmsResultEvent;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.PinEntryView;

import com.belrator.android.core.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MPPinDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public enum PinMode {
        MASTERPASS_ACCOUNT_FOUND,
        REGISTER_CARD_TO_MASTERPASS,
        VERIFY_MASTERPASS_ACCOUNT
    }

    /**
     * Countdown length. It is read when progressStep is set up and on every countdown reset.
     */
    private static int timeoutMinutes = 3;
    /**
     * Spreads 100 units of progress across the countdown's seconds, so with 3 minutes each tick
     * adds 100 / 180, about 0.556.
     */
    private static float progressStep = 100.0f / (timeoutMinutes * 60);
    /**
     * Seconds still to show. It starts at 180 and drops by one per tick.
     */
    private int remainingSeconds;

    @BindView(R.id.mp_pin_dialog_edit_text)
    PinEntryView pinEditText;

    @BindView(R.id.mp_pin_dialog_cancel_button)
    Button mpPinDialogCancelButton;

    @BindView(R.id.mp_pin_dialog_submit_button)
    Button mpPinDialogSubmitButton;

    @BindView(R.id.mp_pin_dialog_resend_button)
    Button mpPinDialogResendButton;

    @BindView(R.id.mp_pin_dialog_title_text_view)
    LcwTextView mpPinDialogTitleTextView;

    @BindView(R.id.mp_pin_dialog_message_text_view)
    TextView mpPinDialogMessageTextView;

    @BindView(R.id.countdown_text_view)
    LcwTextView countDownTextView;

    @BindView(R.id.countdown_text_view_description)
    LcwTextView countDownTextViewDescription;

    private float progress = 0f;
    /**
     * Carries only countdown ticks. It is kept apart from clearHandler, so restarting the
     * countdown does not cancel a pending message clear, and the reverse.
     */
    private Handler handler = new Handler();
    private Handler clearHandler = new Handler();

    private Unbinder unbinder;

    /**
     * Stays null if the argument is absent, and then the switch in updateTexts throws
     * NullPointerException.
     */
    private PinMode mode;

    public static MPPinDialogFragment newInstance(PinMode pinMode) {
        Bundle args = new Bundle();
        // The same key is read back in onCreate.
        args.putSerializable("screenMode", pinMode);

        MPPinDialogFragment fragment = new MPPinDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Looked up on every click. The dialog reaches that fragment only through its views with
        // ids btnResend, pin and btnPurchase, plus btnCancel on dismiss.
        Fragment embeddableFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.embedded);
        switch (view.getId()) {
            case R.id.mp_pin_dialog_resend_button:
                // Entry is re-enabled and the timer restarts from 03:00 before the resend click is
                // forwarded.
                showPinEntryState();
                startCountdown();
                // Click the resend button of the embedded payment fragment.
                if (embeddableFragment != null && embeddableFragment.getView() != null) {
                    Button resendBtn = (Button) embeddableFragment.getView().findViewById(R.id.btnResend);
                    if (resendBtn != null) {
                        resendBtn.performClick();
                    }
                }
                break;
            case R.id.mp_pin_dialog_submit_button:
                String pincode = (pinEditText.getText() != null ?
                        pinEditText.getText().toString() : "");

                // An empty PIN is ignored with no message. Any other length except 6 shows a
                // temporary message: for example "1234" has length 4 and is rejected.
                if (pincode.equals("")) {
                    return;
                }

                if (pincode.length() != 6) {
                    showTemporaryMessage(getString(R.string.text_masterpass_pincode_invalid_length));
                    return;
                }
                // Copy the entered pin into the embedded fragment,
                // then trigger its purchase button.
                if (embeddableFragment != null && embeddableFragment.getView() != null) {
                    View inputView = embeddableFragment.getView();
                    TextView tv = (TextView) inputView.findViewById(R.id.pin);
                    Button btn = (Button) inputView.findViewById(R.id.btnPurchase);
                    // The text is set before the purchase click so the embedded fragment reads the
                    // new PIN.
                    if (tv != null) {
                        tv.setText(pincode);
                        btn.performClick();
                        // Shown only once the PIN has been handed over. The result events below
                        // hide it again.
                        showProgressDialog(false, null, null);
                    }
                }
                break;
            case R.id.mp_pin_dialog_cancel_button:
                MPPinDialogFragment.this.dismiss();
                break;
        }
    }

    @Subscribe
    public void onEvent(MasterpassStateEvent event) {
        // Only types 2, 8 and 7 hide the progress dialog, but loading is cleared for every type.
        if (event.getType() == 2
                || event.getType() == 8
                || event.getType() == 7) {
            hideProgressDialog();
        }
        setLoading(false);
    }

    @Subscribe
    public void onEvent(SmsResultEvent event) {
        // Same rule as for MasterpassStateEvent.
        if (event.getType() == 2
                || event.getType() == 8
                || event.getType() == 7) {
            hideProgressDialog();
        }
        setLoading(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches cannot close the dialog, so onDismiss's cancel click follows only
        // deliberate dismissals.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(d -> MPPinDialogFragment.this.onDialogShown(d));
        return dialog;
    }

    private void onDialogShown(DialogInterface dialogInterface) {

        // The pin view's last child is used as the final digit box. It must be an EditText, or the
        // cast throws.
        final EditText lastDigit = (EditText) pinEditText.getChildAt(pinEditText.getChildCount() - 1);
        // Posting defers the keyboard request to the view's message queue, after the show callback
        // returns.
        lastDigit.post(() -> MPPinDialogFragment.showKeyboard(lastDigit));

    }

    private static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        editText.requestFocus();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_fragment_pin, container, false);

        // Binding has to come first, because the listeners, updateTexts and the editor listener
        // below all use the bound fields.
        unbinder = ButterKnife.bind(this, v);
        com.appdynamics.eumagent.runtime.c_2.a(mpPinDialogSubmitButton, this);
        com.appdynamics.eumagent.runtime.c_2.a(mpPinDialogCancelButton, this);
        com.appdynamics.eumagent.runtime.c_2.a(mpPinDialogResendButton, this);
        setLoading(true);

        // Relies on mode being set in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        updateTexts();

        ((EditText) pinEditText.getChildAt(pinEditText.getChildCount() - 1)).setOnEditorActionListener(
                (v1, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // The keyboard's Done action on the last digit box goes through the same
                        // onClick path as the submit button.
                        mpPinDialogSubmitButton.callOnClick();
                        return true;
                    }
                    return false;
                }
        );
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the dialog even while it
        // is stopped.
        EventBus.getDefault().register(this);
        if (getArguments() != null && getArguments().getSerializable("screenMode") != null) {
            mode = (PinMode) getArguments().getSerializable("screenMode");
        }
    }

    private void updateTexts() {
        switch (mode) {
            case MASTERPASS_ACCOUNT_FOUND:
                mpPinDialogTitleTextView.setText(R.string.mp_pin_dialog_masterpass_account_found_title);
                // The message format string gets the current customer's phone number from
                // LcwApplication.
                mpPinDialogMessageTextView.setText(String.format(getString(R.string.mp_pin_dialog_masterpass_account_found_message), LcwApplication.getCustomer().getPhoneNumber()));
                break;
            case REGISTER_CARD_TO_MASTERPASS:
                mpPinDialogTitleTextView.setText(R.string.mp_pin_dialog_register_card_to_masterpass_title);
                mpPinDialogMessageTextView.setText(R.string.mp_pin_dialog_register_card_to_masterpass_message);
                break;
            case VERIFY_MASTERPASS_ACCOUNT:
                mpPinDialogTitleTextView.setText(R.string.mp_pin_dialog_verify_masterpass_account_title);
                mpPinDialogMessageTextView.setText(R.string.mp_pin_dialog_verify_masterpass_account_message);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Only clearHandler is flushed here. Countdown ticks stop reposting once isVisible turns
        // false.
        clearHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        KeyboardUtils.hideKeyboard(getView());
        super.onPause();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // While the activity is not finishing, every dismissal of this dialog also clicks the
        // embedded fragment's cancel button, including the one done by the cancel button here.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Fragment embeddedFragment = getActivity()
                    .getSupportFragmentManager()
                    .findFragmentById(R.id.embedded);
            if (embeddedFragment != null && embeddedFragment.getView() != null) {
                View inputView = embeddedFragment.getView();
                Button cancelButton = (Button) inputView.findViewById(R.id.btnCancel);
                if (cancelButton != null) {
                    cancelButton.performClick();
                }
            }
        }

        if (getProgressDialog().isShowing()) {
            hideProgressDialog();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started here because the ticks write to views that exist only after onCreateView.
        startCountdown();
    }

    private void startCountdown() {
        // Cancels earlier ticks, so a resend restarts the timer instead of running two timers
        // together.
        handler.removeCallbacksAndMessages(null);
        remainingSeconds = timeoutMinutes * 60;
        progress = 0f;
        // Shown at once. The first tick, 100 ms later, also shows 03:00 and then decrements.
        countDownTextView.setText("03:00");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // While the dialog is not visible a tick returns without reposting, which ends the
                // countdown until startCountdown runs again.
                if (isVisible()) {
                    // Either limit can end the run. With 180 seconds and a step of 100 / 180, both
                    // run out near the tick that would show 00:00, and float rounding of progress
                    // decides which branch shows it.
                    if (remainingSeconds >= 0 && progress <= 100.0f) {
                        // For example, remainingSeconds 75 gives m = 1 and s = 15, shown as 01:15.
                        int m = remainingSeconds / 60;
                        int s = remainingSeconds % 60;
                        String text = formatTime(m) + ":";
                        text += formatTime(s);
                        countDownTextView.setText(text);
                        progress = progress + progressStep;
                        remainingSeconds--;
                        // Each tick reposts itself one second later, which keeps the chain
                        // running.
                        handler.postDelayed(this, 1000);
                    } else {
                        // Timeout: reset the countdown
                        remainingSeconds = timeoutMinutes * 60;
                        progress = 0f;
                        String text = "00:00";
                        countDownTextView.setText(text);
                        // Disable pin entry and show the timeout message
                        pinEditText.clearText();
                        // Entry stays disabled until showPinEntryState enables it again on resend.
                        pinEditText.setEnabled(false);
                        mpPinDialogSubmitButton.setAlpha(0.5f);
                        MPPinDialogFragment.this.showErrorState(getString(R.string.text_masterpass_countdown_timeout));
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }

    private void showErrorState(String errorMessage) {
        // Swaps submit for resend and hides the timer. The 03:00 text prepares the timer view for
        // showPinEntryState.
        mpPinDialogSubmitButton.setVisibility(View.GONE);
        mpPinDialogResendButton.setVisibility(View.VISIBLE);
        countDownTextView.setVisibility(View.GONE);
        countDownTextView.setText("03:00");
        countDownTextViewDescription.setText(errorMessage);
        countDownTextViewDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.c_e36e66));
    }

    private void showPinEntryState() {
        pinEditText.setEnabled(true);
        mpPinDialogSubmitButton.setAlpha(1f);
        mpPinDialogSubmitButton.setVisibility(View.VISIBLE);
        mpPinDialogResendButton.setVisibility(View.GONE);
        countDownTextView.setVisibility(View.VISIBLE);
        countDownTextView.setText("03:00");
        countDownTextViewDescription.setText(R.string.text_masterpass_countdown_description);
        countDownTextViewDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.c_747474));
    }

    private void showTemporaryMessage(String message) {
        // Show error
        countDownTextView.setVisibility(View.GONE);
        countDownTextViewDescription.setText(message);
        countDownTextViewDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.c_e36e66));
        // Clear error after 1.5 seconds
        clearHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearMessage();
            }
        }, 1500);
    }

    private void clearMessage() {
        countDownTextView.setVisibility(View.VISIBLE);
        countDownTextViewDescription.setText(R.string.text_masterpass_countdown_description);
        countDownTextViewDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.c_747474));
    }

    /**
     * Zero-pads one-digit values: 7 gives "07", and 15 stays "15".
     */
    private String formatTime(int m) {
        String text = String.valueOf(m);
        return text.length() == 1 ? "0" + text : text;
    }

    @Subscribe
    public void onEvent(WrongMasterPassPinCodeEnteredEvent event) {
        hideProgressDialog();
        // The countdown keeps ticking behind the hidden timer view until resend restarts it.
        showErrorState(getString(R.string.text_masterpass_countdown_wrong_entry));
    }
}
