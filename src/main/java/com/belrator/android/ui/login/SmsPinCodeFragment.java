/*
 * Runs an SMS pin entry screen with a three-minute countdown shown on a text label and an arc
 * progress bar, and posts the entered pin as a PinEnteredEvent. When the arguments turn on the
 * applyMasterPassUpdate process, the confirm button first calls the phone-update check service,
 * then AppNavigator.checkMasterpassAccount, then polls for an embedded fragment's pin field before
 * showing masterPassDialog. The event bus is registered from onStart to onStop, so the two onEvent
 * handlers only receive events while the fragment is started. timerHandler and fragmentPollHandler
 * are shared by several methods, which cancel each other's pending callbacks.
 */
package com.belrator.android.ui.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.WrongMasterPassPinCodeEnteredEvent;
import com.belrator.android.events.masterpass.MasterpassStateEvent;
import com.belrator.android.events.masterpass.SmsResultEvent;
import com.belrator.android.events.PinEnteredEvent;
import com.belrator.android.events.PreRegisterCheckEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.request.IsCustomerPhoneNumberUpdateableRequest;
import com.belrator.android.network.response.IsCustomerPhoneNumberUpdateableResponse;
import com.belrator.android.ui.masterpass.MPPinDialogFragment;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils.TransitionAnimations;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.masterpass.AppNavigator;
import com.belrator.android.utils.masterpass.MasterpassHelper;
import com.belrator.android.views.ArcProgress;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.PinEntryView;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsPinCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.sms_confirmation_pin_resend_button)
    LcwButton smsConfirmationResend;
    @BindView(R.id.sms_confirmation_text_view)
    TextView smsConfirmationTextView;
    @BindView(R.id.sms_confirmation_progressbar)
    ArcProgress smsConfirmationProgressBar;

    @BindView(R.id.sms_confirmation_pinview)
    PinEntryView smsConfirmationPinView;
    @BindView(R.id.sms_confirmation_pin_button)
    LcwButton smsConfirmationButton;
    /**
     * Created once in onCreate and reused by every verifyPhoneUpdate call; the poll shows it, and
     * it is dismissed on a successful account check or on a MasterpassStateEvent with code 7.
     */
    MPPinDialogFragment masterPassDialog;


    private static int timeoutMinutes = 3;
    /**
     * Computed once when the class loads, so it stays tied to timeoutMinutes = 3: 100 / 180 ≈
     * 0.556 per one-second tick, reaching about 100 after 180 ticks.
     */
    private static float progressStepPerSecond = 100 / (float) (timeoutMinutes * 60);
    /**
     * Counts down from 180; the tick that finds it at -1 runs the expiry branch.
     */
    private int remainingSeconds;

    /**
     * Stays false unless the arguments hold true for "applyMasterPassUpdateUserProcess"; it
     * decides whether the confirm button posts the pin directly or calls verifyPhoneUpdate.
     */
    private Boolean applyMasterPassUpdate = false;

    private float progress = 0;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so ticks
     * and polls run on that thread.
     */
    private Handler timerHandler = new Handler();
    private Handler fragmentPollHandler = new Handler();

    public static SmsPinCodeFragment newInstance(Boolean applyMasterPassUpdate, String phoneNumber) {
        final Bundle args = new Bundle();
        // These keys must match the ones read back in setupViews.
        args.putBoolean("applyMasterPassUpdateUserProcess", applyMasterPassUpdate);
        args.putString("key.phone.number", phoneNumber);
        final SmsPinCodeFragment fragment = new SmsPinCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TransitionAnimations getAnimations() {
        return new TransitionAnimations(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "sms-dogrulama";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_confirmation_pincode;
    }

    @Override
    protected ToolbarConfig getDefaultEvent() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masterPassDialog = MPPinDialogFragment.newInstance(MPPinDialogFragment.PinMode.VERIFY_MASTERPASS_ACCOUNT);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // startCountdown touches the bound views, so it must not run before they exist.
        startCountdown();
    }

    public void startCountdown() {
        // Clears any pending tick first, so a restart never leaves two loops updating the same
        // views.
        timerHandler.removeCallbacksAndMessages(null);
        remainingSeconds = timeoutMinutes * 60;
        progress = 0;
        smsConfirmationProgressBar.setProgress(0);
        // The literal only matches a timeoutMinutes of 3.
        smsConfirmationTextView.setText("03:00");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // When the fragment is not visible, the tick returns without reposting, so the
                // countdown stops and does not resume on its own.
                if (isVisible()) {
                    // Trace: the first tick shows 03:00 with progress 0, the next shows 02:59 with
                    // about 0.556, and the tick at remainingSeconds 0 shows 00:00. The decrement
                    // to -1 sends the following tick to the expiry branch.
                    if (remainingSeconds >= 0 && progress <= 100) {
                        int minutes = remainingSeconds / 60;
                        int seconds = remainingSeconds % 60;
                        String minutesText = formatTwoDigits(minutes) + ":";
                        String timeText = minutesText + formatTwoDigits(seconds);
                        smsConfirmationTextView.setText(timeText);
                        smsConfirmationProgressBar.setProgress(progress);
                        progress += progressStepPerSecond;
                        remainingSeconds--;
                        timerHandler.postDelayed(this, 1000);
                    } else {
                        // On expiry the counters reset and pin entry and the confirm button are
                        // disabled. The button is only re-enabled by the resend click, and the pin
                        // view by enablePinInput.
                        remainingSeconds = timeoutMinutes * 60;
                        progress = 0;
                        smsConfirmationProgressBar.setProgress(0);
                        smsConfirmationTextView.setText("00:00");

                        smsConfirmationPinView.clear();
                        smsConfirmationPinView.setEnabled(false);
                        smsConfirmationButton.setEnabled(false);
                        smsConfirmationButton.setAlpha(0.5f);

                        KeyboardUtils.hideKeyboard(getActivity(), smsConfirmationPinView);
                        // Marks the keyboard as hidden so that a later enablePinInput shows it
                        // again.
                        pinEntryEnabled = false;
                        // In the update process no new-code alert is raised here.
                        if (!applyMasterPassUpdate) {
                            AlertDialog.Builder builder = DialogUtils.createDialogBuilder(getContext(), true, R.string.warn_get_new_code);
                            builder.a(R.string.alert_positive_text, (dialog, which) -> ignoreDialogClick(dialog, which));
                            builder.c();
                        }
                        timerHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
            // Listener passed with alert_positive_text; it returns without acting.
            private void ignoreDialogClick(DialogInterface dialog, int which) {
                return;
            }
        };
        // The first tick runs after 100 ms, and each later one after 1000 ms.
        timerHandler.postDelayed(runnable, 100);
    }

    /**
     * False after this fragment hides the keyboard; enablePinInput reads it to decide whether to
     * show the keyboard again.
     */
    boolean pinEntryEnabled = true;

    /**
     * Always re-enables the pin view, but requests the keyboard only on the change from false to
     * true, so repeated calls do not ask for it again. It leaves the confirm button as it is.
     */
    public void enablePinInput() {
        smsConfirmationPinView.setEnabled(true);
        if (!pinEntryEnabled) {
            KeyboardUtils.showKeyboard(getContext(), smsConfirmationPinView);
            pinEntryEnabled = true;
        }
    }

    /**
     * Pads single-digit values only: 5 becomes "05" and 12 stays "12". The countdown never passes
     * a negative value here.
     */
    private String formatTwoDigits(int integer) {
        if (String.valueOf(integer).length() == 1) {
            return "0" + String.valueOf(integer);
        }
        return String.valueOf(integer);
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View layoutView) {

        Bundle apmUserProcess = getArguments();
        // A stored false or a missing key leaves the field at its false default.
        if (apmUserProcess != null && getArguments().getBoolean("applyMasterPassUpdateUserProcess")) {
            applyMasterPassUpdate = getArguments().getBoolean("applyMasterPassUpdateUserProcess");
        }

        if (apmUserProcess != null && getArguments().getString("key.phone.number") != null) {
            // phoneNumber stays null when the argument is absent, and verifyPhoneUpdate then
            // receives null.
            phoneNumber = getArguments().getString("key.phone.number");
        }

        smsConfirmationPinView.requestFocus();

        smsConfirmationPinView.setOnEditorActionListener((v, actionId, event) -> onPinEditorAction(v, actionId, event));

        // Set countdown default text.
        smsConfirmationTextView.setText("00:00");

        // Set button click listeners.
        smsConfirmationButton.setOnClickListener(this);
        smsConfirmationResend.setOnClickListener(this);
    }

    /**
     * Done posts the pin directly even in the update process, because only the confirm button
     * routes to verifyPhoneUpdate. Returning false leaves the action unconsumed.
     */
    private boolean onPinEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            postEvent(new PinEnteredEvent(smsConfirmationPinView.getText().toString()));
            KeyboardUtils.hideKeyboard(getActivity(), smsConfirmationPinView);
            pinEntryEnabled = false;
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sms_confirmation_pin_resend_button:
                // Resend re-enables the confirm button at full opacity. It does not restart the
                // countdown or re-enable the pin view here.
                postEvent(new PreRegisterCheckEvent());
                smsConfirmationButton.setEnabled(true);
                smsConfirmationButton.setAlpha(1.0f);
                break;
            case R.id.sms_confirmation_pin_button:
                if (applyMasterPassUpdate) {
                    verifyPhoneUpdate(smsConfirmationPinView.getText().toString(), phoneNumber);
                } else {
                    postEvent(new PinEnteredEvent(smsConfirmationPinView.getText().toString()));
                    KeyboardUtils.hideKeyboard(getActivity(), smsConfirmationPinView);
                    pinEntryEnabled = false;
                }
                break;
            default:
                break;
        }

    }

    String phoneNumber;

    /**
     * Shows the loading state and then enqueues the check asynchronously; every exit path of the
     * callback calls hideLoading. The smsPin passed in, not the current field text, is what a
     * successful account check posts.
     */
    public void verifyPhoneUpdate(final String smsPin, String phoneNumber) {

        final IsCustomerPhoneNumberUpdateableRequest customerPhoneRequest =
                new IsCustomerPhoneNumberUpdateableRequest(smsPin, phoneNumber);

        showLoading(false, null, null);

        LcwApplication.getService().isCustomerPhoneNumberUpdateable(customerPhoneRequest).enqueue(new Callback<IsCustomerPhoneNumberUpdateableResponse>() {
            @Override
            public void onResponse(Call<IsCustomerPhoneNumberUpdateableResponse> call, Response<IsCustomerPhoneNumberUpdateableResponse> response) {
                // An error reply has no body and ends like a failed call.
                if (response.body() == null) {
                    hideLoading();
                    return;
                }
                // Only an explicit false result shows the not-updateable warning; a null result
                // falls through to the account check.
                if (response.body().getResult() != null && !response.body().getResult()) {
                    hideLoading();
                    AlertDialog.Builder builder = DialogUtils.createDialogBuilder(getContext(), true, R.string.warn_customer_phone_is_not_updateable);
                    builder.a(R.string.alert_positive_text, (dialog, which) -> dismissDialog(dialog, which));
                    builder.c();
                } else {
                    String mpPhoneNumber = MasterpassHelper.toMasterpassPhoneNumber(phoneNumber);
                    // Cleared by either onEvent handler below.
                    SmsPinCodeFragment.this.setProcessing(true);
                    AppNavigator.checkMasterpassAccount(getActivity(), mpPhoneNumber, new AppNavigator.ResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            hideLoading();
                            // On success the dialog closes and the pin from the enclosing call is
                            // posted; otherwise a WrongMasterPassPinCodeEnteredEvent is posted.
                            if (success) {
                                masterPassDialog.dismiss();
                                SmsPinCodeFragment.this.postEvent(new PinEnteredEvent(smsPin));
                            } else {
                                SmsPinCodeFragment.this.postEvent(new WrongMasterPassPinCodeEnteredEvent());
                            }
                        }

                        @Override
                        public void onDismiss() {
                            hideLoading();
                            // Dismissal also stops the countdown for good, because nothing here
                            // restarts it.
                            timerHandler.removeCallbacksAndMessages(null);
                        }
                    });

                    // Wait until the embedded fragment's pin field exists, then show the pin dialog.
                    fragmentPollHandler.removeCallbacksAndMessages(null);
                    // Checks once a second. The loop stops after the pin field is found, or when
                    // getActivity() returns null, since no repost happens then. While the activity
                    // exists and the field is missing, it keeps polling.
                    fragmentPollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                                Fragment embedded = getActivity().getSupportFragmentManager().findFragmentById(R.id.embedded);
                                if (embedded != null && embedded.getView() != null && embedded.getView().findViewById(R.id.pin) != null) {
                                    EditText editText = (EditText) embedded.getView().findViewById(R.id.pin);
                                    if (editText != null) {
                                        hideLoading();
                                        masterPassDialog.show(getActivity().getSupportFragmentManager(), "MPPinDialogFragment");
                                    }
                                    fragmentPollHandler.removeCallbacksAndMessages(null);
                                } else {
                                    fragmentPollHandler.postDelayed(this, 1000);
                                }
                            }

                        }
                    }, 1000);
                }
            }

            private void dismissDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }


            @Override
            public void onFailure(Call<IsCustomerPhoneNumberUpdateableResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    @Subscribe
    public void onEvent(MasterpassStateEvent pMasterpassStateEvent) {
        // Only code 7 closes the dialog and posts the pin, which is read from the field at that
        // moment. Every code clears processing.
        if (pMasterpassStateEvent.getCode() == 7) {
            hideLoading();
            masterPassDialog.dismiss();

            postEvent(new PinEnteredEvent(smsConfirmationPinView.getText().toString()));
        }

        setProcessing(false);
    }

    @Subscribe
    public void onEvent(SmsResultEvent pSmsResultEvent) {
        // Code 7 shows the error dialog and stops the countdown; any other code only clears
        // processing.
        if (pSmsResultEvent.getCode() == 7) {
            hideLoading();

            AlertDialog.Builder builder = DialogUtils.createDialogBuilder(getActivity(), true, R.string.masterpass_common_error);
            builder.a(R.string.masterpass_info);
            builder.a(R.string.alert_positive_text, (dialog, which) -> navigateBack(dialog, which));
            builder.c();
            timerHandler.removeCallbacksAndMessages(null);
        }

        setProcessing(false);
    }

    /**
     * Passed with alert_positive_text for the error dialog; it ignores both parameters.
     */
    private void navigateBack(DialogInterface dialog, int which) {
        getFragmentManager().c();
    }
}
