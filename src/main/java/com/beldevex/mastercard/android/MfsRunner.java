/*
 * Drives a card-payment flow on Android by pairing calls on one MfsManager with a set of nested
 * fragments that collect card data, PINs and phone numbers. Public entry methods either call
 * mfsManager directly or place one of the fragments in the host's container, often with a choice
 * between the caller's thread and a new one; each fragment checks its inputs on a button tap and
 * then calls mfsManager from a worker thread. Server replies go through a repeated table of
 * response codes: 5001, 5002, 5007 and 5008 open PinFragmentRegister with pinType 1, 2, 4 and 4,
 * on most paths 5015 opens it with pinType 3, 5010 opens PinFragment3D, and any other code goes to
 * IMfsAction.onCompleted. Static fields hold the fragment each show method created last and the
 * pending card-scan callback, so all runner instances share them; destroy clears them and setToken
 * reads them.
 */
package com.beldevex.mastercard.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;

import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;
import com.beldevex.mfs.IMfsAction;
import com.beldevex.mfs.IMfsActionQR;
import com.beldevex.mfs.IMfsGetCardsResponse;
import com.beldevex.mfs.MfsManager;

import encoding.ExpiryDateEncoder;

import java.util.ArrayList;

public class MfsRunner {
    /**
     * The static fragment fields each hold the fragment its show method created most recently;
     * being static, they are shared by every MfsRunner instance and keep their value until the
     * next show of the same kind replaces it or destroy sets it to null.
     */
    public static Fragment fragmentCompleteRegistration;
    /**
     * Typed as RegisterFragment rather than Fragment, so setToken can call setToken on it without
     * a cast, unlike the direct-purchase and purchase-and-register fields, which setToken has to
     * cast.
     */
    public static RegisterFragment fragmentRegister;
    public static Fragment fragmentSelectCard;
    public static Fragment fragmentPinEnter;
    public static Fragment fragmentPinEnter3D;
    public static Fragment fragmentDirectPurchase;
    public static Fragment fragmentChangeMsisdn;
    public static Fragment fragmentPurchaseAndRegister;
    public static Fragment forgotPasswordFragment;
    /**
     * Set by scanCard right after it starts MfsCardIOActivity, and set back to null by the
     * listener itself after one scan result or one cancel, so a second scanCard before the first
     * has returned replaces the pending listener and its target views.
     */
    public static ICardIOCallback callback;
    /**
     * Created once in the constructor and passed into every fragment and show method, so all
     * screens started from one runner share this manager and whatever address setUrl has handed
     * it.
     */
    public MfsManager mfsManager;
    /**
     * Holds the thread started by the latest async call that stores it, and each such call
     * overwrites it; several paths start threads without storing them, among them VerifyPin,
     * GetCards, the recurring and saved-card payments, and every fragment button.
     */
    public Thread newThread;

    /**
     * Creates a CompleteRegistrationFragment, puts it in the host's container, then reports
     * lastScreen 10 to the action from here, because that fragment has no onViewCreated hook of
     * its own that would report it.
     */
    public static void showCompleteRegistration(final FragmentActivity activity,
            final MfsManager mfsManager, final IMfsAction action, final String msisdn,
            final String referance, final String cardId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The transaction is built on the support fragment manager and driven through m, e and g,
        // the same three-call sequence every show method in this class uses; only the fragment and
        // the string passed to e differ from screen to screen.
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentCompleteRegistration = CompleteRegistrationFragment.create(activity, mfsManager, action, msisdn, referance, cardId);
        // The container id is looked up by name at run time from
        // Utils.getFragmentContainerLayoutName, so the host app must declare an id with that name
        // in its resources; getIdentifier returns 0 when the name is not found.
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentCompleteRegistration, null);
        fragmentTransaction.e("completeRegistration");
        fragmentTransaction.g();
        MfsResponse mfsResponse = new MfsResponse();
        mfsResponse.setResult(true);
        // The lastScreen values set in this class are 1 for register, 2, 3, 4 and 6 for the PIN
        // variants, 5 for forgot password, 7 for changing the number, 8 for direct purchase, 9 for
        // purchase and register and 10 for complete registration; each is only ever sent through
        // onFragmentShown.
        mfsResponse.setLastScreen(10);
        action.onFragmentShown(mfsResponse);
    }

    /**
     * Opens PinFragmentRegister for the given token and pinType on the calling thread. The
     * fragment is built with an empty msisdn and an empty note, so its resend button follows the
     * empty-msisdn branch and sends MSISDN together with the token.
     */
    public static void showPinDialog(FragmentActivity activity, MfsManager mfsManager,
            String msisdn, String cardNumber, IMfsAction action, String cvc2, String token, int pinType) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentPinEnter = PinFragmentRegister.create("", activity, mfsManager, action, token, pinType, "");
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinEnter, null);
        fragmentTransaction.e("showpin");
        fragmentTransaction.g();
    }

    /**
     * Wraps the whole transaction in runOnUiThread, so the response handlers that run on new
     * threads can open the 3D page; PinFragment3D then hands the reply to its web view when its
     * view is created.
     */
    public static void showPinDialog3D(final FragmentActivity activity, final MfsManager mfsManager, final MfsResponse mfsResponse, final IMfsAction action) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

                fragmentPinEnter3D = PinFragment3D.create(activity, mfsManager, mfsResponse, action);
                fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinEnter3D, null);
                fragmentTransaction.e("pin3d");
                fragmentTransaction.g();
            }
        });
    }

    /**
     * Applies the Luhn checksum to a string of digits: starting at the second-to-last digit and
     * moving left, every other digit is doubled, 9 is taken off any doubled value above 9, and the
     * total must be a multiple of 10. For 79927398713 the doubled digits 1, 8, 3, 2 and 9 become
     * 2, 7, 6, 4 and 9, the total is 70 and the result is true.
     */
    private static boolean validateCardNo(String cardNo) {
        char[] cardNoChars = cardNo.toCharArray();
        int[] cardNoInts = new int[cardNoChars.length];

        //We loop over the input and convert to int to aid in processing.
        for (int i = 0; i < cardNoChars.length; ++i) {
            // Character.getNumericValue gives -1 for a space or dash and values from 10 upward for
            // letters, so callers pass the raw digits without mask separators; an empty string
            // sums to 0 and would pass, and every caller here rejects empty input before calling.
            cardNoInts[i] = Character.getNumericValue(cardNoChars[i]);
        }

        //We process ever other value in reverse right-to-left order, so go
        //i-=2 to skip every other number.
        for (int i = cardNoInts.length - 2; i > -1; i = i - 2) {
            //We double the specific digit in the original card number. If the
            //result of the doubling operation is more than 9, we subtract 9
            //from the result.
            cardNoInts[i] = cardNoInts[i] * 2;
            if (cardNoInts[i] > 9) {
                cardNoInts[i] = cardNoInts[i] - 9;
            }
        }

        int sum = 0;
        //We loop over the new values and add them all.
        for (int i = 0; i < cardNoInts.length; ++i) {
            sum += cardNoInts[i];
        }

        //If the card number is a real credit card number the sum will be
        //evenly divisibly by 10. That's the check, so return the result.
        return sum % 10 == 0;
    }

    /**
     * Starts the scanning activity and leaves a one-shot listener in callback; when a scan arrives
     * the listener writes the number into the field, reports a card type code from the first digit
     * and selects the matching entries in the month and year spinners. This overload is chosen
     * when the field's static type is MaskedMfsEditText.
     */
    public static void scanCard(final FragmentActivity activity, final MaskedMfsEditText cardNumberField, final MfsSpinner monthSpinner, final MfsSpinner yearSpinner,
            final IMfsAction action) {
        activity.startActivity(new Intent(activity, MfsCardIOActivity.class));
        callback = new ICardIOCallback() {
            @Override
            public void onCardScanned(String cardNumber, String expiryMonth, String expiryYear) {
                cardNumberField.setText(cardNumber);
                // The first digit maps to onGetCardType codes: 4 gives 1, 5 gives 2, 3 gives 3, 6
                // gives 4 and anything else gives 5; substring(0, 1) throws
                // StringIndexOutOfBoundsException when cardNumber is empty.
                if (cardNumber.substring(0, 1).equalsIgnoreCase("4")) {
                    action.onGetCardType(1);
                }
                else if (cardNumber.substring(0, 1).equalsIgnoreCase("5")) {
                    action.onGetCardType(2);
                }
                else if (cardNumber.substring(0, 1).equalsIgnoreCase("3")) {
                    action.onGetCardType(3);
                }
                else if (cardNumber.substring(0, 1).equalsIgnoreCase("6")) {
                    action.onGetCardType(4);
                }
                else {
                    action.onGetCardType(5);
                }

                // Spinner entries are found with ArrayAdapter.getPosition, which needs an exact
                // match and returns -1 otherwise, so a scanned month 3 does not find an entry
                // written 03; the cast requires the spinner's adapter to be an ArrayAdapter of
                // strings, and a null spinner is simply skipped.
                if (!expiryMonth.isEmpty()) {
                    if (monthSpinner != null) {
                        monthSpinner.setSelection(((ArrayAdapter<String>) monthSpinner.getAdapter()).getPosition(expiryMonth));
                    }
                }
                if (!expiryYear.isEmpty()) {
                    if (yearSpinner != null) {
                        yearSpinner.setSelection(((ArrayAdapter<String>) yearSpinner.getAdapter()).getPosition(expiryYear));
                    }
                }
                // Clearing the static field after one use releases the listener and the views it
                // captured; the cancel path below clears it the same way and reports nothing to
                // the action.
                callback = null;
            }

            @Override
            public void onScanCanceled() {
                callback = null;
            }
        };
    }

    /**
     * Same flow as the overload above for the icon-style number field; the two differ only in the
     * type of field the listener writes the scanned number into.
     */
    public static void scanCard(final FragmentActivity activity, final MaskedMfsIconEditText cardNumberField, final MfsSpinner monthSpinner, final MfsSpinner yearSpinner,
            final IMfsAction action) {
        activity.startActivity(new Intent(activity, MfsCardIOActivity.class));
        callback = new ICardIOCallback() {
            @Override
            public void onCardScanned(String cardNumber, String expiryMonth, String expiryYear) {
                cardNumberField.setText(cardNumber);
                if (cardNumber.substring(0, 1).equalsIgnoreCase("4")) {
                    action.onGetCardType(1);
                }
                else if (cardNumber.substring(0, 1).equalsIgnoreCase("5")) {
                    action.onGetCardType(2);
                }
                else if (cardNumber.substring(0, 1).equalsIgnoreCase("3")) {
                    action.onGetCardType(3);
                }
                else if (cardNumber.substring(0, 1).equalsIgnoreCase("6")) {
                    action.onGetCardType(4);
                }
                else {
                    action.onGetCardType(5);
                }

                if (!expiryMonth.isEmpty()) {
                    if (monthSpinner != null) {
                        monthSpinner.setSelection(((ArrayAdapter<String>) monthSpinner.getAdapter()).getPosition(expiryMonth));
                    }
                }
                if (!expiryYear.isEmpty()) {
                    if (yearSpinner != null) {
                        yearSpinner.setSelection(((ArrayAdapter<String>) yearSpinner.getAdapter()).getPosition(expiryYear));
                    }
                }
                callback = null;
            }

            @Override
            public void onScanCanceled() {
                callback = null;
            }
        };
    }

    /**
     * Whole-string match against Android's Patterns.PHONE, so the entire text must fit the pattern
     * and surrounding letters make it fail; callers pass the raw field text and add
     * Utils.getCountryCode only after this check.
     */
    public static final boolean isValidPhoneNumber(final CharSequence phoneNumber) {
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    /**
     * Disables the resend button and counts down 180000 ms in 1000 ms steps, writing the whole
     * seconds left into the timer text; at the end it writes 0, makes the button usable again and
     * calls onTimerFinish. With 179400 ms left the text reads 179, because the long division drops
     * the fraction.
     */
    public static void startTimer(final TextView resendTimer, final Button resendButton, final IMfsAction action) {
        resendButton.setClickable(false);
        resendButton.setEnabled(false);

        // CountDownTimer delivers onTick and onFinish on the looper thread that created it; the
        // only caller in this class is onCreateView, which runs on the main thread, so the
        // callbacks may touch the views directly.
        new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                resendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                resendTimer.setText("0");
                resendButton.setClickable(true);
                resendButton.setEnabled(true);
                action.onTimerFinish();
            }
        }.start();
    }

    /**
     * Instance shortcut for the static show method that supplies this runner's own mfsManager.
     */
    public void CompleteRegistration(final FragmentActivity activity, String msisdn, String referance, String cardId, final IMfsAction action) {
        showCompleteRegistration(activity, mfsManager, action, msisdn, referance, cardId);
    }

    /**
     * Calls mfsManager.b with the two encrypted strings and cvc2 on the current thread and routes
     * the reply through the code table; this table has no 5015 entry, so a 5015 reply reaches
     * onCompleted here.
     */
    private void addCardToMasterPassInner(final FragmentActivity activity, String encryptedMSISDN, String encryptedMobileToken, String cvc2, final IMfsAction action) {
        MfsResponse mfsResponse = mfsManager.b(encryptedMobileToken, encryptedMSISDN, cvc2);

        if (mfsResponse.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
        }
        else if (mfsResponse.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
        }
        else if (mfsResponse.getResponseCode().equals("5007")) {
            // Codes 5007 and 5008 both open pinType 4, which PinFragmentRegister inflates from the
            // pin_enter_sms_mpass layout.
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5010")) {
            // 5010 switches to the 3D page; showPinDialog3D posts its own work to the UI thread,
            // so this branch is usable from a worker thread.
            showPinDialog3D(activity, mfsManager, mfsResponse, action);
        }
        else {
            action.onCompleted(mfsResponse);
        }
    }

    /**
     * Parameter order differs from the inner method: cvc2 comes second here and third there, and
     * the call below reorders them. With async true the work runs on a new thread stored in
     * newThread and this method returns at once; with false the caller waits until the mfsManager
     * call returns.
     */
    public void AddCardToMasterPass(final FragmentActivity activity, final String encryptedMSISDN, final String cvc2, final String encryptedMobileToken,
            final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    addCardToMasterPassInner(activity, encryptedMSISDN, encryptedMobileToken, cvc2, action);
                }
            });
            newThread.start();
        }
        else {
            addCardToMasterPassInner(activity, encryptedMSISDN, encryptedMobileToken, cvc2, action);
        }
    }

    /**
     * Same pattern for mfsManager.d, which gets the mobile token first and the msisdn token
     * second, and the same code table without 5015.
     */
    private void checkMasterPassEndUserInner(final FragmentActivity activity, String msisdnToken, String mobileToken, final IMfsAction action) {
        MfsResponse mfsResponse = mfsManager.d(mobileToken, msisdnToken);

        if (mfsResponse.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
        }
        else if (mfsResponse.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
        }
        else if (mfsResponse.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, mfsResponse, action);
        }
        else {
            action.onCompleted(mfsResponse);
        }
    }

    /**
     * The async flag works as in AddCardToMasterPass: a new thread kept in newThread, or the
     * caller's own thread.
     */
    public void CheckMasterPassEndUser(final FragmentActivity activity, final String msisdnToken, final String mobileToken, final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    checkMasterPassEndUserInner(activity, msisdnToken, mobileToken, action);
                }
            });
            newThread.start();
        }
        else {
            checkMasterPassEndUserInner(activity, msisdnToken, mobileToken, action);
        }
    }

    /**
     * Sends the deletion through mfsManager.a with two empty strings in the middle positions and
     * the fixed reason text manually deleted last, then routes the reply through the table without
     * 5015.
     */
    private void deleteInner(final FragmentActivity activity, String mobileToken, String msisdnToken, String cvc2, final IMfsAction action) {
        MfsResponse mfsResponse = mfsManager.a(mobileToken, cvc2, "", "", msisdnToken, "manually deleted");

        if (mfsResponse.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
        }
        else if (mfsResponse.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
        }
        else if (mfsResponse.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, mfsResponse, action);
        }
        else {
            action.onCompleted(mfsResponse);
        }
    }

    /**
     * These parameters are not declared final yet are read inside the Runnable; Java 8 allows that
     * because they are effectively final, so assigning to any of them in this method would stop it
     * compiling.
     */
    public void DeleteCard(final FragmentActivity activity, String mobileToken, String msisdnToken, String cvc2,
            final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    deleteInner(activity, mobileToken, msisdnToken, cvc2, action);
                }
            });
            newThread.start();
        }
        else {
            deleteInner(activity, mobileToken, msisdnToken, cvc2, action);
        }
    }

    /**
     * Drops every static fragment reference and the scan callback; it does not touch mfsManager or
     * newThread, and it makes no fragment transaction, so screens already in the host's container
     * are not removed by it.
     */
    public void destroy() {
        fragmentCompleteRegistration = null;
        fragmentRegister = null;
        fragmentSelectCard = null;
        fragmentPinEnter = null;
        fragmentPinEnter3D = null;
        fragmentDirectPurchase = null;
        fragmentChangeMsisdn = null;
        fragmentPurchaseAndRegister = null;
        forgotPasswordFragment = null;
        callback = null;
    }

    /**
     * Calls onShowProgress before the blocking mfsManager.f call, then routes the reply through
     * the full table, including 5015 as pinType 3.
     */
    private void doVerifyPin(final IMfsAction action, final String cardToken, final String mobileToken,
            final FragmentActivity activity) {
        action.onShowProgress();
        MfsResponse mfsResponse = mfsManager.f(cardToken, mobileToken);

        if (mfsResponse.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
        }
        else if (mfsResponse.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
        }
        else if (mfsResponse.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5015")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
        }
        else if (mfsResponse.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, mfsResponse, action);
        }
        else {
            action.onCompleted(mfsResponse);
        }
    }

    /**
     * Unlike most async entry points, the thread started here is not kept in newThread.
     */
    public void VerifyPin(final FragmentActivity activity, final String cardToken, final IMfsAction action,
            final String mobileToken, boolean async) {
        if (async) {
            new Thread(new Runnable() {
                @Override public void run() {
                    doVerifyPin(action, cardToken, mobileToken, activity);
                }
            }).start();
        }
        else {
            doVerifyPin(action, cardToken, mobileToken, activity);
        }
    }

    /**
     * Static form of the full response-code table for callers that already hold a reply; it runs
     * on the caller's thread, and only the 5010 branch moves its work to the UI thread.
     */
    public static void askPinAccordingToCode(MfsResponse mfsResponse, FragmentActivity activity, IMfsAction action,
            MfsManager mfsManager) {
        if (mfsResponse.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
        }
        else if (mfsResponse.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
        }
        else if (mfsResponse.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5015")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
        }
        else if (mfsResponse.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, mfsResponse, action);
        }
        else {
            action.onCompleted(mfsResponse);
        }
    }

    /**
     * Always runs on a new thread, whatever the caller's thread; an empty amount is replaced by
     * Utils.getAmount, while a null amount is passed through as it is, since the empty-string test
     * is false for null.
     */
    private void innerRecurringPayment(final FragmentActivity activity, final String msisdnToken, final String cardToken, final String cvc2,
            final String amount, final String orderNo, final String orderDescription, final String token,
            final IMfsAction a) {
        new Thread(new Runnable() {
            @Override public void run() {
                a.onShowProgress();
                String finalAmount = amount;
                if ("".equals(amount)) {
                    finalAmount = Utils.getAmount();
                }
                MfsResponse mfsResponse =
                        mfsManager.a(msisdnToken, cardToken, finalAmount, cvc2, orderNo, orderDescription, token);

                // Same full table as askPinAccordingToCode, repeated here so the dispatch stays on
                // this worker thread.
                if (mfsResponse.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", a, "", mfsResponse.getToken(), 1);
                }
                else if (mfsResponse.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", a, "", mfsResponse.getToken(), 2);
                }
                else if (mfsResponse.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", a, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", a, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", a, "", mfsResponse.getToken(), 3);
                }
                else if (mfsResponse.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, mfsResponse, a);
                }
                else {
                    a.onCompleted(mfsResponse);
                }
            }
        }).start();
    }

    /**
     * Public entry that only forwards its arguments; the work always happens off the caller's
     * thread inside innerRecurringPayment.
     */
    public void InitiateRecurringPayment(final FragmentActivity activity, final String msisdnToken, final String cardToken,
            final String cvc2final, final String amount, final String orderNo, final String orderDescription,
            final String token, final IMfsAction a) {
        innerRecurringPayment(activity, msisdnToken, cardToken, cvc2final, amount, orderNo, orderDescription, token,
                a);
    }

    /**
     * PIN screen whose layout and request depend on pinType. On submit it reads the PIN, calls
     * mfsManager.a with msisdn and token, and then opens another PIN screen for a follow-up code,
     * opens the 3D page, flags a tries-exceeded reply, or hands the reply to onCompleted.
     */
    public static class PinFragmentRegister extends Fragment {

        public MfsManager mfsManager;
        public String msisdn;
        public IMfsAction action;
        public FragmentActivity activity;
        public String token;
        public int pinType;
        /**
         * A non-empty note makes the resend button send msisdn together with note; every creator
         * in this class passes an empty note.
         */
        public String note;
        /**
         * Static, so it is shared by every instance of this class; create sets it, onCreateView
         * returns no view while it is false, and nothing in this class sets it back to false.
         */
        public static boolean shown;
        public MfsEditText txtPin;
        public MfsEditText txtConfirmPin;
        public TextView txtTitle;
        public TextView resendTimer;
        /**
         * Set by the cancel button so that onDetach does not report a second cancellation for the
         * same screen.
         */
        public boolean cancelled = false;
        public Button btnPurchase;
        public Button btnCancel;

        /**
         * Private, so code outside MfsRunner has to go through create, which sets shown before the
         * instance exists.
         */
        private PinFragmentRegister(String msisdn, FragmentActivity activity, MfsManager mfsManager, IMfsAction action,
                String token, int pinType, String note) {
            this.mfsManager = mfsManager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.token = token;
            this.pinType = pinType;
            this.note = note;
        }

        /**
         * Static helper that calls showPin on the given fragment, opening a fresh
         * PinFragmentRegister in the container with msisdn, the new token and the new pinType.
         */
        public static void retryPin(final PinFragmentRegister pinDialog, final String msisdnToken,
                final FragmentActivity activity,
                final String token, final IMfsAction action, int pinType) {
            pinDialog.showPin(msisdnToken, activity, token, action, pinType);
        }

        public static PinFragmentRegister create(String msisdn, FragmentActivity activity, MfsManager mfsManager, IMfsAction action,
                String token, int pinType, String note) {
            shown = true;
            return new PinFragmentRegister(msisdn, activity, mfsManager, action, token, pinType, note);
        }

        /**
         * Picks the layout from pinType (1 pin_enter_sms, 2 pin_enter, 3 pin_set, 4
         * pin_enter_sms_mpass, any other value pin_enter), checks the PIN fields, wires the
         * cancel, resend and submit buttons and returns the inflated view.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Resets the shared pop flag, so if nothing sets it again before the fragment
            // detaches, onDetach treats the detach as a cancellation when fragment clearing is
            // disabled.
            Utils.setIsFragmentPop(false);
            if (!PinFragmentRegister.shown) {
                return null;
            }

            String fragName = "pin_enter";
            if (pinType == 1) {
                fragName = "pin_enter_sms";
            }
            else if (pinType == 2) {
                fragName = "pin_enter";
            }
            else if (pinType == 3) {
                fragName = "pin_set";
            }
            else if (pinType == 4) {
                fragName = "pin_enter_sms_mpass";
            }

            View layout = inflater.inflate(activity.getResources().getIdentifier(fragName, "layout", activity.getPackageName()), container, false);
            int pinId = activity.getResources().getIdentifier("pin", "id", activity.getPackageName());
            int confirmPinId = activity.getResources().getIdentifier("confirmPin", "id", activity.getPackageName());

            // The class-name test is exact, so the view must be an MfsEditText itself, not a
            // subclass; a layout without a pin id makes findViewById return null and getClass
            // throw NullPointerException.
            if (!layout.findViewById(pinId).getClass().getName().equals(MfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            // Only pinType 3 needs the confirmation field; for other types txtConfirmPin stays
            // null and is not read, because the comparison on submit is also limited to pinType 3.
            if (pinType == 3) {
                if (!layout.findViewById(confirmPinId).getClass().getName().equals(MfsEditText.class.getName())) {
                    throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
                }
                txtConfirmPin = (MfsEditText) layout.findViewById(confirmPinId);
            }

            txtPin = (MfsEditText) layout.findViewById(pinId);
            btnPurchase =
                    (Button) layout.findViewById(activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName()));
            txtTitle = (TextView) layout.findViewById(activity.getResources().getIdentifier("title", "id", activity.getPackageName()));

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            // getIdentifier returns 0 for an unknown name, so layouts may leave the cancel button
            // out; the null check covers an id that exists in the app but not in this particular
            // layout.
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            cancelled = true;
                            action.onCanceled();
                        }
                    });
                }
            }

            // The countdown starts only when the layout has both a resend button and a resendTimer
            // text view; a resend button without the timer view is usable at once.
            int resendId = activity.getResources().getIdentifier("btnResend", "id", activity.getPackageName());
            resendTimer = (TextView) layout.findViewById(activity.getResources().getIdentifier("resendTimer", "id", activity.getPackageName()));
            if (resendId != 0) {
                Button btnResend = (Button) layout.findViewById(resendId);

                if (btnResend != null) {
                    if (resendTimer != null) {
                        startTimer(resendTimer, btnResend, action);
                    }
                    btnResend.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            // The resend request runs on its own thread, and the branches are
                            // tried in order: note first, then an empty msisdn, then an empty
                            // token. With msisdn empty and token T it sends MSISDN and T; with
                            // msisdn M and token empty it sends M and CARD_TOKENIZATION; with both
                            // set it sends M and T.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    MfsResponse mfsResponse = null;
                                    if (action != null) {
                                        if (note != null && note != "") {
                                            mfsResponse = mfsManager.b(msisdn, note);
                                        }
                                        else {
                                            if (msisdn.equals("")) {
                                                mfsResponse = mfsManager.b("MSISDN", token);
                                            }
                                            else {
                                                if (token.equals("")) {
                                                    mfsResponse = mfsManager.b(msisdn, "CARD_TOKENIZATION");
                                                }
                                                else {
                                                    mfsResponse = mfsManager.b(msisdn, token);
                                                }
                                            }
                                        }

                                        // A null reply is replaced by a failed response with code
                                        // E_UNKNOWN, so onSMSSent always receives an object.
                                        if (mfsResponse == null) {
                                            mfsResponse = new MfsResponse();
                                            mfsResponse.setResult(false);
                                            mfsResponse.setResponseCode("E_UNKNOWN");
                                            mfsResponse.setResponseDescription("Unknown error");
                                            mfsResponse.setPlatformReferenceNumber(".");
                                            action.onSMSSent(mfsResponse);
                                        }
                                        else {
                                            mfsResponse.setResponseDescription(mfsResponse.getDecodedResponseDescription());
                                            action.onSMSSent(mfsResponse);
                                        }
                                    }
                                }
                            }).start();
                        }
                    });
                }
            }

            // The confirm-PIN comparison runs on the UI thread inside this click; reading the PIN,
            // the length check and the mfsManager.a call then run on a worker thread that
            // dispatches on the reply code.
            btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Progress is shown before any check, so the mismatch and length failures also
                    // arrive after onShowProgress, through onCompleted.
                    action.onShowProgress();

                    if (pinType == 3) {
                        if (!txtPin.getText().toString().equals(txtConfirmPin.getText().toString())) {
                            MfsResponse failedResponse = ResponseFactory.create("E_PINS_DONT_MATCH", "Pins don't match", false);
                            failedResponse.setMsisdn(msisdn);
                            action.onCompleted(failedResponse);
                            return;
                        }
                    }

                    new Thread(new Runnable() {
                        @Override public void run() {
                            String pin = txtPin.getText().toString();
                            // Accepts lengths 4 and 6 only; for example 12345 ends here with
                            // E_PINS_LENGTH and mfsManager is not called.
                            if (pin.length() != 4 && pin.length() != 6) {
                                MfsResponse failedResponse = ResponseFactory.create("E_PINS_LENGTH", "Pin length should be 6", false);
                                failedResponse.setMsisdn(msisdn);
                                action.onCompleted(failedResponse);
                                return;
                            }

                            MfsResponse mfsResponse = mfsManager.a(msisdn, token, pin);
                            // The reply carries this screen's msisdn, which is empty when the
                            // screen was opened by showPinDialog.
                            mfsResponse.setMsisdn(msisdn);

                            // A reply that asks for another PIN step opens a fresh screen through
                            // retryPin with the reply's token and the same msisdn; 5015 maps to
                            // pinType 3 and both 5007 and 5008 to pinType 4, as in the shared
                            // table.
                            if (mfsResponse.getResponseCode().equals("5001")) {
                                PinFragmentRegister.retryPin(PinFragmentRegister.this, msisdn, activity, mfsResponse.getToken(), action, 1);
                            }
                            else if (mfsResponse.getResponseCode().equals("5002")) {
                                PinFragmentRegister.retryPin(PinFragmentRegister.this, msisdn, activity, mfsResponse.getToken(), action, 2);
                            }
                            else if (mfsResponse.getResponseCode().equals("5015")) {
                                PinFragmentRegister.retryPin(PinFragmentRegister.this, msisdn, activity, mfsResponse.getToken(), action, 3);
                            }
                            else if (mfsResponse.getResponseCode().equals("5007")) {
                                PinFragmentRegister.retryPin(PinFragmentRegister.this, msisdn, activity, mfsResponse.getToken(), action, 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5008")) {
                                PinFragmentRegister.retryPin(PinFragmentRegister.this, msisdn, activity, mfsResponse.getToken(), action, 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5010")) {
                                MfsRunner.showPinDialog3D(activity, mfsManager, mfsResponse, action);
                            }
                            else if (mfsResponse.getResponseCode().equals("1422") || mfsResponse.getResponseCode().equals("1402") || mfsResponse.getResponseCode()
                                    .equals("1403")) {
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                fragmentManager.O();
                                t_2 host = fragmentManager.r;
                                if (host != null) {
                                    host.b.getClassLoader();
                                }
                                new ArrayList<>();
                                // pin tries exceeded: pop every back stack entry except the first one
                                for (int i = fragmentManager.L() - 1; i > 0; i--) {
                                    int id = ((FragmentManager.j_2) fragmentManager.d.get(i)).getId();
                                    if (!Utils.getDisableFragmentClear()) {
                                        fragmentManager.b0(id, 1);
                                    }
                                }

                                mfsResponse.setPinTryCountExceeded(true);
                                action.onCompleted(mfsResponse);
                            }
                            else {
                                // Any other code ends the flow: c0 is called first only when the
                                // reply's result is true and fragment clearing is not disabled, so
                                // failed replies reach onCompleted without that call.
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                fragmentManager.O();
                                t_2 host = fragmentManager.r;
                                if (host != null) {
                                    host.b.getClassLoader();
                                }
                                new ArrayList<>();
                                if (mfsResponse.getResult() && !Utils.getDisableFragmentClear()) {
                                    fragmentManager.c0(null, 1);
                                }

                                action.onCompleted(mfsResponse);
                            }
                        }
                    }).start();
                }
            });
            return layout;
        }

        /**
         * Reports a cancellation when the host has disabled fragment clearing, the cancel button
         * was not used and the pop flag is still false, so leaving this screen by other means
         * still ends the flow for the listener.
         */
        @Override public void onDetach() {
            super.onDetach();
            if (Utils.getDisableFragmentClear() && !cancelled && !Utils.getIsFragmentPop()) {
                action.onCanceled();
            }
        }

        /**
         * Sends onFragmentShown once the view exists, with lastScreen 2, 3, 4 or 6 for pinType 1
         * to 4; any other pinType sends the response with result true and no lastScreen set.
         */
        @Override public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(true);
            if (pinType == 1) {
                mfsResponse.setLastScreen(2);
            }
            else if (pinType == 2) {
                mfsResponse.setLastScreen(3);
            }
            else if (pinType == 3) {
                mfsResponse.setLastScreen(4);
            }
            else if (pinType == 4) {
                mfsResponse.setLastScreen(6);
            }

            action.onFragmentShown(mfsResponse);
        }

        /**
         * When reached through retryPin this runs on the submit button's worker thread; it also
         * points the static fragmentPinEnter at the new screen.
         */
        private void showPin(String msisdn, FragmentActivity activity, String token, IMfsAction action, int pinType) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentPinEnter = PinFragmentRegister.create(msisdn, activity, mfsManager, action, token, pinType, "");
            fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinEnter,
                            null);
            fragmentTransaction.e("showpin");
            fragmentTransaction.g();
        }
    }

    /**
     * Asks for a card name and sends it with msisdn, reference and cardId through mfsManager.b; it
     * has neither onViewCreated nor onDetach, so lastScreen comes from showCompleteRegistration
     * and detaching never reports a cancellation.
     */
    public static class CompleteRegistrationFragment extends Fragment {
        public static boolean shown;
        public MfsManager mfsManager;
        public String msisdn;
        public IMfsAction action;
        public FragmentActivity activity;
        public String cardId;
        public String reference;
        public TextView cardName;
        public Button btnComplete;
        public Button btnCancel;

        private CompleteRegistrationFragment(FragmentActivity activity, MfsManager mfsManager, IMfsAction action, String msisdn, String reference,
                String cardId) {
            this.mfsManager = mfsManager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.reference = reference;
            this.cardId = cardId;
        }

        public static CompleteRegistrationFragment create(FragmentActivity activity, MfsManager mfsManager, IMfsAction action, String msisdn,
                String reference, String cardId) {
            shown = true;
            return new CompleteRegistrationFragment(activity, mfsManager, action, msisdn, reference, cardId);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returns no view until create has set the shared flag.
            if (!CompleteRegistrationFragment.shown) {
                return null;
            }

            View layout = inflater.inflate(
                    activity.getResources().getIdentifier("complete_registration", "layout", activity.getPackageName()), container,
                    false);

            // cardName is declared as TextView but cast to MfsEditText here, so the layout's
            // cardName view must be an MfsEditText or a subclass, or the cast throws
            // ClassCastException.
            cardName = (MfsEditText) layout.findViewById(activity.getResources().getIdentifier("cardName", "id", activity.getPackageName()));

            btnComplete = (Button) layout.findViewById(
                    activity.getResources().getIdentifier("btnComplete", "id", activity.getPackageName()));
            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            action.onCanceled();
                        }
                    });
                }
            }

            // The card name is checked on the worker thread: fewer than 2 characters fails with
            // E_CARD_NAME_EMPTY, so A fails and AB goes on to mfsManager.b, whose reply goes
            // through the full code table.
            btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    action.onShowProgress();
                    new Thread(new Runnable() {
                        @Override public void run() {
                            String cardNameText = cardName.getText().toString();
                            if (cardNameText.length() < 2) {
                                MfsResponse failedResponse =
                                        ResponseFactory.create("E_CARD_NAME_EMPTY", "Card name should be at least 2 chars length",
                                                        false);
                                failedResponse.setMsisdn(msisdn);
                                action.onCompleted(failedResponse);
                            }
                            else {
                                MfsResponse mfsResponse = mfsManager.b(msisdn, reference, cardId, cardNameText);
                                mfsResponse.setMsisdn(msisdn);

                                if (mfsResponse.getResponseCode().equals("5001")) {
                                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
                                }
                                else if (mfsResponse.getResponseCode().equals("5002")) {
                                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
                                }
                                else if (mfsResponse.getResponseCode().equals("5007")) {
                                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                                }
                                else if (mfsResponse.getResponseCode().equals("5008")) {
                                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                                }
                                else if (mfsResponse.getResponseCode().equals("5015")) {
                                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
                                }
                                else if (mfsResponse.getResponseCode().equals("5010")) {
                                    showPinDialog3D(activity, mfsManager, mfsResponse, action);
                                }
                                else {
                                    // On a final reply c0 is called only for a true result while
                                    // clearing is not disabled, then onCompleted receives the
                                    // reply with the msisdn set.
                                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                    fragmentManager.O();
                                    t_2 host = fragmentManager.r;
                                    if (host != null) {
                                        host.b.getClassLoader();
                                    }
                                    new ArrayList<>();
                                    if (mfsResponse.getResult() && !Utils.getDisableFragmentClear()) {
                                        fragmentManager.c0(null, 1);
                                    }

                                    action.onCompleted(mfsResponse);
                                }
                            }
                        }
                    }).start();
                }
            });

            return layout;
        }
    }

    /**
     * Collects card number, expiry, optional CVC and cardholder name and sends a one-off payment
     * through mfsManager.b with amount, orderNo and token. The submit button, the terms checkbox
     * and the terms link may come from Utils instead of the layout, so they can live outside this
     * fragment's view.
     */
    public static class DirectPurchaseFragment extends Fragment {
        public static boolean shown;
        public MfsManager mfsManager;
        public IMfsAction action;
        public FragmentActivity activity;
        public String token;
        public String extra;
        public String amount;
        public String orderNo;
        public MaskedMfsEditText number;
        public MaskedMfsIconEditText numberIcon;
        public MfsSpinner month;
        public MfsSpinner year;
        public EditText nameMon;
        public EditText cvcMon;
        public CheckBox checkTerms;
        public TextView checkTermsLink;
        public Button btnPurchase;
        public Button btnCancel;
        public Button btnScan;

        public DirectPurchaseFragment() {
        }

        /**
         * Parameter order differs from create: amount comes before action here, and create
         * reorders them.
         */
        private DirectPurchaseFragment(FragmentActivity activity, MfsManager mfsManager, String amount, IMfsAction action,
                String orderNo, String token) {
            this.mfsManager = mfsManager;
            this.action = action;
            this.activity = activity;
            this.token = token;
            extra = extra;
            this.amount = amount;
            this.orderNo = orderNo;
        }

        public static DirectPurchaseFragment create(FragmentActivity activity, MfsManager mfsManager, IMfsAction action, String amount,
                String orderNo, String token) {
            shown = true;
            return new DirectPurchaseFragment(activity, mfsManager, amount, action, orderNo, token);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Utils.setIsFragmentPop(false);
            if (!DirectPurchaseFragment.shown) {
                return null;
            }

            View layout = inflater.inflate(
                    activity.getResources().getIdentifier("direct_purchase", "layout", activity.getPackageName()), container, false);

            int payId = activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName());
            // A submit button registered in Utils replaces the layout's btnPurchase; either way it
            // starts disabled and is re-enabled from the terms checkbox below.
            if (Utils.getSubmitButton() == null) {
                btnPurchase = (Button) layout.findViewById(payId);
            }
            else {
                btnPurchase = Utils.getSubmitButton();
            }
            btnPurchase.setEnabled(false);
            btnPurchase.setClickable(false);

            int checkId = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            // Same substitution for the terms checkbox; the setup below reads isChecked from it,
            // so either Utils or the layout must provide one.
            if (Utils.getAcceptTermsCheckBox() == null) {
                checkTerms = (CheckBox) layout.findViewById(checkId);
            }
            else {
                checkTerms = Utils.getAcceptTermsCheckBox();
            }

            if (checkTerms != null) {
                checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        action.onCheckTermsChanged(b);
                    }
                });
            }

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            action.onCanceled();
                        }
                    });
                }
            }

            int checkLinkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());
            // Same substitution for the terms link, which needs no null check here only because
            // the click listener is attached unconditionally below, so one must exist.
            if (Utils.getAcceptTermsLink() == null) {
                checkTermsLink = (TextView) layout.findViewById(checkLinkId);
            }
            else {
                checkTermsLink = Utils.getAcceptTermsLink();
            }

            checkTermsLink.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    action.onShowTermsAndConditions();
                }
            });

            int monthId = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int yearId = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());
            int numId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());

            // findViewById returns null rather than throwing for a missing id, so nameMon and
            // cvcMon end up null when the layout omits them; the catch blocks only come into play
            // when the view found is not an EditText and the cast fails.
            try {
                nameMon = (EditText) layout.findViewById(activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }
            try {
                cvcMon = (EditText) layout.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }
            // The number field must be exactly MaskedMfsEditText or exactly MaskedMfsIconEditText;
            // subclasses of either fail the class-name test and the screen refuses to build.
            if (!layout.findViewById(numId).getClass().getName().equals(MaskedMfsEditText.class.getName()) && !layout.findViewById(
                    numId).getClass().getName().equals(MaskedMfsIconEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            try {
                month = (MfsSpinner) layout.findViewById(monthId);
                year = (MfsSpinner) layout.findViewById(yearId);
            }
            catch (Exception ex) {
                //do nothing
            }

            // number is set only for the plain masked field and numberIcon takes the view
            // otherwise, so after the check above exactly one of the two holds the number field.
            if (layout.findViewById(numId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                number = (MaskedMfsEditText) layout.findViewById(numId);
            }
            if (number == null) {
                numberIcon = (MaskedMfsIconEditText) layout.findViewById(numId);
            }

            if (number != null) {
                // The card-type callback maps the first character to onGetCardType: a space gives
                // 0, then 4, 5, 3 and 6 give 1 to 4, and any other character gives 5; it also
                // forwards the first six digits and installment cancellation to the action.
                number.setCardTypeCallback(new ICardTypeCallback() {
                    @Override public void cancelInstallment() {
                        action.onCancelInstallment();
                    }

                    @Override public void getFirst6Chars(String first6Number) {
                        action.onGetFirst6Digits(first6Number);
                    }

                    @Override public void getFirstChar(char character) {
                        if (character == ' ') {
                            action.onGetCardType(0);
                        }
                        else if (character == '4') {
                            action.onGetCardType(1);
                        }
                        else if (character == '5') {
                            action.onGetCardType(2);
                        }
                        else if (character == '3') {
                            action.onGetCardType(3);
                        }
                        else if (character == '6') {
                            action.onGetCardType(4);
                        }
                        else {
                            action.onGetCardType(5);
                        }
                    }
                });
            }
            else if (numberIcon != null) {
                // Same mapping for the icon-style field.
                numberIcon.setCardTypeCallback(new ICardTypeCallback() {
                    @Override public void cancelInstallment() {
                        action.onCancelInstallment();
                    }

                    @Override public void getFirst6Chars(String first6Number) {
                        action.onGetFirst6Digits(first6Number);
                    }

                    @Override public void getFirstChar(char character) {
                        if (character == ' ') {
                            action.onGetCardType(0);
                        }
                        else if (character == '4') {
                            action.onGetCardType(1);
                        }
                        else if (character == '5') {
                            action.onGetCardType(2);
                        }
                        else if (character == '3') {
                            action.onGetCardType(3);
                        }
                        else if (character == '6') {
                            action.onGetCardType(4);
                        }
                        else {
                            action.onGetCardType(5);
                        }
                    }
                });
            }
            // From here the button's enabled and clickable state follows the checkbox; a box that
            // is already checked when the view is built enables the button at once.
            btnPurchase.setEnabled(checkTerms.isChecked());
            btnPurchase.setClickable(checkTerms.isChecked());

            checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    btnPurchase.setEnabled(b);
                    btnPurchase.setClickable(b);
                }
            });

            // The cvc view is looked up again as a TextView for the submit path; when the layout
            // has no cvc id it is null and the request carries an empty CVC.
            TextView txtCvc = (TextView) layout.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            // The scan button is optional and hands the plain number field and both spinners to
            // scanCard, which fills them when a scan comes back.
            int scanId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanId != 0) {
                btnScan = (Button) layout.findViewById(scanId);
                if (btnScan != null) {
                    btnScan.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            scanCard(activity, number, month, year, action);
                        }
                    });
                }
            }

            // With an icon field, tapping the icon starts a scan, but only when Utils has a camera
            // icon set.
            if (Utils.getCameraIcon() != null) {
                if (numberIcon != null) {
                    numberIcon.setIconListener(new MaskedMfsIconEditText.IconListener() {
                        @Override public void onIconClick() {
                            scanCard(activity, numberIcon, month, year, action);
                        }
                    });
                }
            }

            btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // An external submit listener from Utils runs first on every tap, before any
                    // check and even when the terms are not accepted.
                    if (Utils.getSubmitButtonListener() != null) {
                        Utils.getSubmitButtonListener().onClick();
                    }

                    MfsResponse mfsResponse = new MfsResponse();

                    if (!checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CHECK_TERMS_REQUIRED", "Please check Terms&Conditions", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    action.onShowProgress();
                    // Raw text comes from whichever number field exists, or an empty string if
                    // neither does, so the empty check below also covers a missing field.
                    final String numberText = (number != null) ? number.getRawText() : (numberIcon != null) ? numberIcon.getRawText() : "";
                    if (numberText.equals("")) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_EMPTY", "Card number is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // Luhn check on the raw digits; a typo such as 79927398710 gives a total of 67
                    // and fails with E_CARD_NUMBER_INVALID before anything is sent.
                    if (!validateCardNo(numberText)) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_INVALID", "Card number is invalid", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // Expiry is first taken from Utils and then overridden by the spinners
                    // whenever they exist, so the Utils values only matter for layouts without
                    // expMonth or expYear.
                    String monthText = "";
                    if (Utils.getExpiryMonth() != "") {
                        monthText = Utils.getExpiryMonth();
                    }
                    String yearText = "";
                    if (Utils.getExpiryYear() != "") {
                        yearText = Utils.getExpiryYear();
                    }

                    if (year != null) {
                        yearText = year.getSelectedItem().toString();
                    }

                    if (month != null) {
                        monthText = month.getSelectedItem().toString();
                    }

                    // A selected item id of 0 counts as no choice, so the spinner's first entry
                    // acts as a placeholder; an ArrayAdapter, which scanCard assumes, uses the
                    // position as item id.
                    if (monthText.equals("") || month != null && month.getSelectedItemId() == 0) {
                        ResponseFiller.fill(mfsResponse, "E_MONTH_EMPTY", "Expire month is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    if (yearText.equals("") || year != null && year.getSelectedItemId() == 0) {
                        ResponseFiller.fill(mfsResponse, "E_YEAR_EMPTY", "Expire year is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // A four-digit year keeps its last two digits and the month is zero-padded:
                    // 2027 and 3 become 27 and 03, while 27 and 11 stay as they are; a month text
                    // that is not a number makes Integer.parseInt throw NumberFormatException.
                    String smallYearText = yearText;
                    if (smallYearText.length() == 4) {
                        smallYearText = smallYearText.substring(2, 4);
                    }

                    String smallMonthText = String.format("%02d", Integer.parseInt(monthText));

                    final String monthYearText = ((ExpiryDateEncoder) null).encode(smallYearText, smallMonthText);

                    String txtCvcText = "";
                    if (txtCvc != null) {
                        txtCvcText = txtCvc.getText().toString();
                        if (!checkTerms.isChecked() && (txtCvcText.length() < 3 || txtCvcText.length() > 4)) {
                            ResponseFiller.fill(mfsResponse, "CVV_IS_EMPTY", "CVV/CVC2 is empty", false);
                            action.onCompleted(mfsResponse);
                            return;
                        }
                    }

                    String cardHolderName = "";
                    if (nameMon != null) {
                        cardHolderName = nameMon.getText().toString();
                    }
                    if (nameMon != null && cardHolderName.equals("") && !checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_HOLDER_NAME_EMPTY", "Cardholder name is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // An empty amount falls back to Utils.getAmount; null is passed on unchanged.
                    String finalAmount = amount;
                    if ("".equals(amount)) {
                        finalAmount = Utils.getAmount();
                    }

                    // Unlike amount, a missing orderNo is written back into the field from
                    // Utils.getOrderNo, so later taps on the same screen reuse that value.
                    if (orderNo == null || orderNo.isEmpty()) {
                        orderNo = Utils.getOrderNo();
                    }

                    // Copies into final locals because the Runnable may only capture effectively
                    // final variables, and some of these were reassigned above.
                    final String cvc2final = txtCvcText;
                    final String finalAmount2 = finalAmount;
                    final String cardHolderNameFinal = cardHolderName;
                    new Thread(new Runnable() {
                        @Override public void run() {
                            // Runs on a worker thread and dispatches through the full table
                            // including 5015; token is read from the field at this moment, so a
                            // setToken call before the tap is honoured.
                            MfsResponse mfsResponse = mfsManager.b(finalAmount2, monthYearText, numberText, cardHolderNameFinal, cvc2final, orderNo,
                                    token);
                            if (mfsResponse.getResponseCode().equals("5001")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 1);
                            }
                            else if (mfsResponse.getResponseCode().equals("5002")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 2);
                            }
                            else if (mfsResponse.getResponseCode().equals("5015")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 3);
                            }
                            else if (mfsResponse.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, mfsManager, mfsResponse, action);
                            }
                            else if (mfsResponse.getResponseCode().equals("5007")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5008")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else {
                                action.onCompleted(mfsResponse);
                            }
                        }
                    }).start();
                }
            });

            return layout;
        }

        /**
         * Reports cancellation on detach only when fragment clearing is disabled and the pop flag
         * is still false.
         */
        @Override public void onDetach() {
            super.onDetach();
            if (Utils.getDisableFragmentClear() && !Utils.getIsFragmentPop()) {
                action.onCanceled();
            }
        }

        @Override public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(true);
            // lastScreen 8 marks this screen; directPurchaseInner itself sends no onFragmentShown,
            // this hook does.
            mfsResponse.setLastScreen(8);

            action.onFragmentShown(mfsResponse);
        }

        /**
         * Lets MfsRunner.setToken swap in a new token after creation; the submit thread reads the
         * field when it runs, so the value current at tap time is used.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Registers a card for msisdn with token: collects number, expiry, optional CVC, cardholder
     * name and card name and sends them through mfsManager.a on a worker thread. An optional
     * mobile field reports a valid number to the listener when it loses focus.
     */
    public static class RegisterFragment extends Fragment {
        public static boolean shown;
        public MfsManager mfsManager;
        public String msisdn;
        public IMfsAction action;
        public FragmentActivity activity;
        public String token;
        public MaskedMfsEditText number;
        public MaskedMfsIconEditText numberIcon;
        public MfsSpinner month;
        public MfsSpinner year;
        public MaskedMfsEditText txtMobile;
        public CheckBox checkTerms;
        public TextView checkTermsLink;
        public Button btnRegister;
        public Button btnCancel;
        public Button btnScan;
        public MaskedMfsEditText cvcMon;
        public MfsEditText nameMon;
        public MfsEditText cardNameMon;

        public RegisterFragment() {
        }

        private RegisterFragment(FragmentActivity activity, MfsManager mfsManager, String msisdn, IMfsAction action, String token) {
            this.mfsManager = mfsManager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.token = token;
        }

        public static RegisterFragment create(FragmentActivity activity, MfsManager mfsManager, String msisdn, IMfsAction action, String token) {
            shown = true;
            return new RegisterFragment(activity, mfsManager, msisdn, action, token);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Utils.setIsFragmentPop(false);
            if (!RegisterFragment.shown) {
                return null;
            }

            View layout = inflater.inflate(
                    activity.getResources().getIdentifier("register_dialog", "layout", activity.getPackageName()), container, false);

            // Unlike DirectPurchaseFragment, the button, checkbox and link always come from this
            // layout, so register_dialog must contain btnRegister, checkTerms and checkTermsLink
            // or setup throws NullPointerException.
            int payId = activity.getResources().getIdentifier("btnRegister", "id", activity.getPackageName());
            btnRegister = (Button) layout.findViewById(payId);
            btnRegister.setEnabled(false);
            btnRegister.setClickable(false);

            int checkId = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            checkTerms = (CheckBox) layout.findViewById(checkId);

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            action.onCanceled();
                        }
                    });
                }
            }

            int checkLinkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());
            checkTermsLink = (TextView) layout.findViewById(checkLinkId);
            checkTermsLink.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    action.onShowTermsAndConditions();
                }
            });

            int monthId = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int yearId = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());
            int numId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());

            // getIdentifier returns 0 for an unknown name rather than throwing, and the check
            // below uses that 0 to skip the mobile field.
            int monId3 = 0;
            try {
                monId3 = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            }
            catch (Exception ex) {
                //do nothing
            }

            txtMobile = null;
            if (monId3 != 0) {
                txtMobile = (MaskedMfsEditText) layout.findViewById(monId3);
                if (txtMobile != null) {
                    txtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        // On leaving the field, a number that matches Patterns.PHONE is reported
                        // with Utils.getCountryCode in front, so code C and raw text 5551234567
                        // give C5551234567; a number that does not match is not reported.
                        @Override public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                if (isValidPhoneNumber(txtMobile.getRawText())) {
                                    action.onMobileNoEntered(Utils.getCountryCode() + txtMobile.getRawText());
                                }
                            }
                        }
                    });
                }
            }

            // These casts require MfsEditText or MaskedMfsEditText views; a missing id gives null,
            // and a view of another class throws ClassCastException, which the catch swallows so
            // the field keeps its previous value.
            try {
                nameMon = (MfsEditText) layout.findViewById(activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }
            try {
                cardNameMon = (MfsEditText) layout.findViewById(activity.getResources().getIdentifier("cardName", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }
            try {
                cvcMon = (MaskedMfsEditText) layout.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }

            if (!layout.findViewById(numId).getClass().getName().equals(MaskedMfsEditText.class.getName()) && !layout.findViewById(
                    numId).getClass().getName().equals(MaskedMfsIconEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            try {
                month = (MfsSpinner) layout.findViewById(monthId);
                year = (MfsSpinner) layout.findViewById(yearId);
            }
            catch (Exception ex) {
                //do nothing
            }

            if (layout.findViewById(numId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                number = (MaskedMfsEditText) layout.findViewById(numId);
            }
            if (number == null) {
                numberIcon = (MaskedMfsIconEditText) layout.findViewById(numId);
            }

            // Same first-character mapping as in DirectPurchaseFragment: space 0, then 4, 5, 3, 6
            // as 1 to 4, anything else 5.
            if (number != null) {
                number.setCardTypeCallback(new ICardTypeCallback() {
                    @Override public void cancelInstallment() {
                        action.onCancelInstallment();
                    }

                    @Override public void getFirst6Chars(String first6Number) {
                        action.onGetFirst6Digits(first6Number);
                    }

                    @Override public void getFirstChar(char character) {
                        if (character == ' ') {
                            action.onGetCardType(0);
                        }
                        else if (character == '4') {
                            action.onGetCardType(1);
                        }
                        else if (character == '5') {
                            action.onGetCardType(2);
                        }
                        else if (character == '3') {
                            action.onGetCardType(3);
                        }
                        else if (character == '6') {
                            action.onGetCardType(4);
                        }
                        else {
                            action.onGetCardType(5);
                        }
                    }
                });
            }
            else if (numberIcon != null) {
                numberIcon.setCardTypeCallback(new ICardTypeCallback() {
                    @Override public void cancelInstallment() {
                        action.onCancelInstallment();
                    }

                    @Override public void getFirst6Chars(String first6Number) {
                        action.onGetFirst6Digits(first6Number);
                    }

                    @Override public void getFirstChar(char character) {
                        if (character == ' ') {
                            action.onGetCardType(0);
                        }
                        else if (character == '4') {
                            action.onGetCardType(1);
                        }
                        else if (character == '5') {
                            action.onGetCardType(2);
                        }
                        else if (character == '3') {
                            action.onGetCardType(3);
                        }
                        else if (character == '6') {
                            action.onGetCardType(4);
                        }
                        else {
                            action.onGetCardType(5);
                        }
                    }
                });
            }
            // The register button follows the checkbox from here on.
            btnRegister.setEnabled(checkTerms.isChecked());
            btnRegister.setClickable(checkTerms.isChecked());

            checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    btnRegister.setEnabled(b);
                    btnRegister.setClickable(b);
                }
            });

            TextView txtCvc = (TextView) layout.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanId != 0) {
                btnScan = (Button) layout.findViewById(scanId);
                if (btnScan != null) {
                    btnScan.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            scanCard(activity, number, month, year, action);
                        }
                    });
                }
            }

            // As in DirectPurchaseFragment, the icon starts a scan only when Utils has a camera
            // icon and the layout uses the icon field.
            if (Utils.getCameraIcon() != null) {
                if (numberIcon != null) {
                    numberIcon.setIconListener(new MaskedMfsIconEditText.IconListener() {
                        @Override public void onIconClick() {
                            scanCard(activity, numberIcon, month, year, action);
                        }
                    });
                }
            }

            // Checks run in this order on a tap: terms, then progress, card number present, Luhn,
            // names, month, year, CVC; the first failure returns a filled response to onCompleted
            // and no request is started.
            btnRegister.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    MfsResponse mfsResponse = new MfsResponse();
                    if (!checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CHECK_TERMS_REQUIRED", "Please check Terms&Conditions", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    action.onShowProgress();
                    final String numberText = (number != null) ? number.getRawText() : (numberIcon != null) ? numberIcon.getRawText() : "";
                    if (numberText.equals("")) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_EMPTY", "Card number is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    if (!validateCardNo(numberText)) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_INVALID", "Card number is invalid", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    String cardHolderName = "";
                    if (nameMon != null) {
                        cardHolderName = nameMon.getText().toString();
                    }
                    String cardName = "";
                    if (cardNameMon != null) {
                        cardName = cardNameMon.getText().toString();
                    }
                    // Because the terms box was required above, the else branch applies whenever
                    // the card name is empty, including layouts with no cardName field, where
                    // cardName stays empty.
                    if (nameMon != null && cardHolderName.equals("") && !checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_HOLDER_NAME_EMPTY", "Cardholder name is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }
                    else if (cardName.equals("") && checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NAME_EMPTY", "Card name is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    String monthText = "";
                    if (Utils.getExpiryMonth() != "") {
                        monthText = Utils.getExpiryMonth();
                    }
                    String yearText = "";
                    if (Utils.getExpiryYear() != "") {
                        yearText = Utils.getExpiryYear();
                    }

                    if (year != null) {
                        yearText = year.getSelectedItem().toString();
                    }

                    if (month != null) {
                        monthText = month.getSelectedItem().toString();
                    }

                    if (monthText.equals("") || month != null && month.getSelectedItemId() == 0) {
                        ResponseFiller.fill(mfsResponse, "E_MONTH_EMPTY", "Expire month is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    if (yearText.equals("") || year != null && year.getSelectedItemId() == 0) {
                        ResponseFiller.fill(mfsResponse, "E_YEAR_EMPTY", "Expire year is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // Same expiry shaping as in DirectPurchaseFragment: 2027 and 3 become 27 and
                    // 03.
                    String smallYearText = yearText;
                    if (smallYearText.length() == 4) {
                        smallYearText = smallYearText.substring(2, 4);
                    }

                    String smallMonthText = String.format("%02d", Integer.parseInt(monthText));

                    final String monthYearText = ((ExpiryDateEncoder) null).encode(smallYearText, smallMonthText);

                    String txtCvcText = "";
                    if (txtCvc != null) {
                        // Here the CVC text is trimmed before the length test and before it is
                        // sent, unlike in DirectPurchaseFragment and PurchaseAndRegisterFragment.
                        txtCvcText = txtCvc.getText().toString().trim();
                        if (!checkTerms.isChecked() && (txtCvcText.length() < 3 || txtCvcText.length() > 4)) {
                            ResponseFiller.fill(mfsResponse, "CVV_IS_EMPTY", "CVV/CVC2 is empty", false);
                            action.onCompleted(mfsResponse);
                            return;
                        }
                    }

                    final String cvc2final = txtCvcText;
                    final String cardNameFinal = cardName;
                    final String cardHolderNameFinal = cardHolderName;
                    new Thread(new Runnable() {
                        @Override public void run() {
                            // mfsManager.a receives token, msisdn, holder name, an empty string,
                            // number, encoded expiry, CVC and card name, in that order; the reply
                            // goes through the table including 5015.
                            MfsResponse mfsResponse = mfsManager.a(token, msisdn, cardHolderNameFinal, "", numberText, monthYearText, cvc2final,
                                    cardNameFinal);
                            if (mfsResponse.getResponseCode().equals("5001")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 1);
                            }
                            else if (mfsResponse.getResponseCode().equals("5002")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 2);
                            }
                            else if (mfsResponse.getResponseCode().equals("5015")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 3);
                            }
                            else if (mfsResponse.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, mfsManager, mfsResponse, action);
                            }
                            else if (mfsResponse.getResponseCode().equals("5007")) {
                                showPinDialog(activity, mfsManager, "", numberText, action, monthYearText, mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5008")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else {
                                action.onCompleted(mfsResponse);
                            }
                        }
                    }).start();
                }
            });

            return layout;
        }

        @Override public void onDetach() {
            super.onDetach();
            if (Utils.getDisableFragmentClear() && !Utils.getIsFragmentPop()) {
                action.onCanceled();
            }
        }

        /**
         * lastScreen 1 marks this screen; registerInner sends nothing itself, this hook does.
         */
        @Override public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            MfsResponse mfsResponse = new MfsResponse();
            mfsResponse.setResult(true);
            mfsResponse.setLastScreen(1);

            action.onFragmentShown(mfsResponse);
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Pays and registers the card in one request, adding Utils.getMacroMerchantId, orderNo and
     * orderDescription. Its layout must hold a plain MaskedMfsEditText number field and two
     * MfsSpinner expiry fields, since there is no icon variant and no Utils substitution here, and
     * it has no onViewCreated or onDetach hooks.
     */
    public static class PurchaseAndRegisterFragment extends Fragment {
        public static boolean shown;
        public MfsManager mfsManager;
        public IMfsAction action;
        public FragmentActivity activity;
        public String token;
        public MaskedMfsEditText number;
        public MfsSpinner month;

        public MfsSpinner year;
        public EditText nameMon;
        public EditText cardNameMon;
        public EditText cvcMon;
        public MaskedMfsEditText txtMobile;
        public CheckBox checkTerms;
        public TextView checkTermsLink;
        public Button btnPurchase;
        public Button btnCancel;
        public Button btnScan;
        public String amount;
        public String orderNo;
        public String orderDescription;

        public PurchaseAndRegisterFragment() {
        }

        private PurchaseAndRegisterFragment(FragmentActivity activity, MfsManager mfsManager, String amount, IMfsAction action, String orderNo,
                String token, String orderDescription) {
            this.mfsManager = mfsManager;
            this.action = action;
            this.activity = activity;
            this.token = token;
            this.amount = amount;
            this.orderNo = orderNo;
            this.orderDescription = orderDescription;
        }

        public static PurchaseAndRegisterFragment create(FragmentActivity activity, MfsManager mfsManager, IMfsAction action, String amount,
                String orderNo, String token, String orderDescription) {
            shown = true;
            return new PurchaseAndRegisterFragment(activity, mfsManager, amount, action, orderNo, token, orderDescription);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (!PurchaseAndRegisterFragment.shown) {
                return null;
            }

            View layout = inflater.inflate(activity.getResources()
                            .getIdentifier("purchase_and_register", "layout", activity.getPackageName()), container, false);

            int payId = activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName());
            btnPurchase = (Button) layout.findViewById(payId);

            // A non-empty button label from Utils replaces the layout's text; a null or empty name
            // keeps it.
            if (Utils.getSubmitButtonName() != null && !Utils.getSubmitButtonName().equalsIgnoreCase("")) {
                btnPurchase.setText(Utils.getSubmitButtonName());
            }

            // Only clickability is cleared here; enabled and clickable are both set from the
            // checkbox a few lines below.
            btnPurchase.setClickable(false);
            int checkId = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            checkTerms = (CheckBox) layout.findViewById(checkId);

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            action.onCanceled();
                        }
                    });
                }
            }

            checkTermsLink = (TextView) layout.findViewById(activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName()));
            checkTermsLink.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    action.onShowTermsAndConditions();
                }
            });

            int monthId = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int yearId = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());

            // Both expiry spinners are required in this layout and must be exactly MfsSpinner; a
            // missing one makes getClass throw NullPointerException.
            if (!layout.findViewById(monthId).getClass().getName().equals(MfsSpinner.class.getName()) || !layout.findViewById(
                    yearId).getClass().getName().equals(MfsSpinner.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            int numId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());

            int monId3 = 0;
            try {
                monId3 = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            }
            catch (Exception ex) {
                //do nothing
            }

            txtMobile = null;
            if (monId3 != 0) {
                txtMobile = (MaskedMfsEditText) layout.findViewById(monId3);
                if (txtMobile != null) {
                    txtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                if (isValidPhoneNumber(txtMobile.getRawText())) {
                                    action.onMobileNoEntered(Utils.getCountryCode() + txtMobile.getRawText());
                                }
                            }
                        }
                    });
                }
            }

            try {
                nameMon = (EditText) layout.findViewById(activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }
            try {
                cardNameMon = (EditText) layout.findViewById(activity.getResources().getIdentifier("cardName", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }
            try {
                cvcMon = (EditText) layout.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));
            }
            catch (Exception ex) {
                //do nothing
            }

            // The number field must be exactly MaskedMfsEditText; the icon variant the other card
            // screens accept is refused here.
            if (!layout.findViewById(numId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            month = (MfsSpinner) layout.findViewById(monthId);
            year = (MfsSpinner) layout.findViewById(yearId);

            number = (MaskedMfsEditText) layout.findViewById(numId);

            // Same first-character mapping as the other card screens.
            number.setCardTypeCallback(new ICardTypeCallback() {
                @Override public void cancelInstallment() {
                    action.onCancelInstallment();
                }

                @Override public void getFirst6Chars(String first6Number) {
                    action.onGetFirst6Digits(first6Number);
                }

                @Override public void getFirstChar(char character) {
                    if (character == ' ') {
                        action.onGetCardType(0);
                    }
                    else if (character == '4') {
                        action.onGetCardType(1);
                    }
                    else if (character == '5') {
                        action.onGetCardType(2);
                    }
                    else if (character == '3') {
                        action.onGetCardType(3);
                    }
                    else if (character == '6') {
                        action.onGetCardType(4);
                    }
                    else {
                        action.onGetCardType(5);
                    }
                }
            });

            // The purchase button follows the checkbox from here on.
            btnPurchase.setEnabled(checkTerms.isChecked());
            btnPurchase.setClickable(checkTerms.isChecked());

            checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    btnPurchase.setEnabled(b);
                    btnPurchase.setClickable(b);
                }
            });

            TextView txtCvc = (TextView) layout.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanId != 0) {
                btnScan = (Button) layout.findViewById(scanId);
                if (btnScan != null) {
                    btnScan.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            scanCard(activity, number, month, year, action);
                        }
                    });
                }
            }

            // Same check order as RegisterFragment; the last step sends everything through
            // mfsManager.a on a worker thread.
            btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    MfsResponse mfsResponse = new MfsResponse();

                    if (!checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CHECK_TERMS_REQUIRED", "Please check Terms&Conditions", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    action.onShowProgress();
                    String numberText = number.getRawText();
                    if (numberText.equals("")) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_EMPTY", "Card number is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    if (!validateCardNo(numberText)) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_INVALID", "Card number is invalid", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    String cardHolderName = "";
                    if (nameMon != null) {
                        cardHolderName = nameMon.getText().toString();
                    }
                    String cardName = "";
                    if (cardNameMon != null) {
                        cardName = cardNameMon.getText().toString();
                    }
                    if (nameMon != null && cardHolderName.equals("") && !checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_HOLDER_NAME_EMPTY", "Cardholder name is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }
                    else if (cardName.equals("") && checkTerms.isChecked()) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NAME_EMPTY", "Card name is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // The spinners are required in this layout, so expiry is read from them
                    // directly with no Utils fallback.
                    String yearText = year.getSelectedItem().toString();
                    String monthText = month.getSelectedItem().toString();

                    if (monthText.equals("") || month.getSelectedItemId() == 0) {
                        ResponseFiller.fill(mfsResponse, "E_MONTH_EMPTY", "Expire month is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    if (yearText.equals("") || year.getSelectedItemId() == 0) {
                        ResponseFiller.fill(mfsResponse, "E_YEAR_EMPTY", "Expire year is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    String smallYearText = yearText;
                    if (smallYearText.length() == 4) {
                        smallYearText = smallYearText.substring(2, 4);
                    }

                    // Same expiry shaping: 2027 and 3 become 27 and 03.
                    String smallMonthText = String.format("%02d", Integer.parseInt(monthText));

                    String monthYearText = ((ExpiryDateEncoder) null).encode(smallYearText, smallMonthText);

                    String txtCvcText = "";
                    if (txtCvc != null) {
                        txtCvcText = txtCvc.getText().toString();
                        if (!checkTerms.isChecked() && (txtCvcText.length() < 3 || txtCvcText.length() > 4)) {
                            ResponseFiller.fill(mfsResponse, "CVV_IS_EMPTY", "CVV/CVC2 is empty", false);
                            action.onCompleted(mfsResponse);
                            return;
                        }
                    }

                    // An empty amount falls back to Utils.getAmount; orderNo and orderDescription
                    // are sent as given, with no fallback.
                    String finalAmount = amount;
                    if ("".equals(amount)) {
                        finalAmount = Utils.getAmount();
                    }

                    // Final copies for capture by the Runnable, since several of these locals were
                    // reassigned above.
                    final String finalAmount2 = finalAmount;
                    final String cardNameFinal = cardName;
                    final String mon = monthYearText;
                    final String co = numberText;
                    final String txtCv = txtCvcText;
                    final String cardHolderNameFinal = cardHolderName;
                    new Thread(new Runnable() {
                        @Override public void run() {
                            // The request carries token, amount, the merchant id from Utils, order
                            // number, order description, CVC, number, encoded expiry, card name
                            // and holder name, in that order; replies use the table with 5015.
                            MfsResponse mfsResponse = mfsManager.a(token, finalAmount2, Utils.getMacroMerchantId(), orderNo, orderDescription,
                                    txtCv, co, mon, cardNameFinal, cardHolderNameFinal);
                            if (mfsResponse.getResponseCode().equals("5001")) {
                                showPinDialog(activity, mfsManager, "", co, action, mon, mfsResponse.getToken(), 1);
                            }
                            else if (mfsResponse.getResponseCode().equals("5002")) {
                                showPinDialog(activity, mfsManager, "", co, action, mon, mfsResponse.getToken(), 2);
                            }
                            else if (mfsResponse.getResponseCode().equals("5015")) {
                                showPinDialog(activity, mfsManager, "", co, action, mon, mfsResponse.getToken(), 3);
                            }
                            else if (mfsResponse.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, mfsManager, mfsResponse, action);
                            }
                            else if (mfsResponse.getResponseCode().equals("5007")) {
                                showPinDialog(activity, mfsManager, "", co, action, mon, mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5008")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else {
                                action.onCompleted(mfsResponse);
                            }
                        }
                    }).start();
                }
            });

            return layout;
        }

        /**
         * Lets MfsRunner.setToken replace the token before submit; the worker thread reads the
         * field when it runs.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Shows the 3D page: inflates pin_enter_3d and hands the reply, the action, the manager and
     * the activity to MfsWebView.loadUrl, which carries on from there; this class has a public
     * constructor that create wraps.
     */
    public static class PinFragment3D extends Fragment {

        private MfsManager mfsManager;
        private final MfsResponse mfsResponse;
        private final IMfsAction action;
        private FragmentActivity activity;
        private MfsWebView web;
        private static boolean active;

        public PinFragment3D(FragmentActivity activity, MfsManager mfsManager, MfsResponse mfsResponse, IMfsAction action) {
            this.activity = activity;
            this.mfsManager = mfsManager;
            this.mfsResponse = mfsResponse;
            this.action = action;
        }

        public static PinFragment3D create(FragmentActivity activity, MfsManager mfsManager, MfsResponse mfsResponse, IMfsAction action) {
            active = true;
            return new PinFragment3D(activity, mfsManager, mfsResponse, action);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Resets the pop flag, so onDetach counts a later detach as a cancellation when
            // fragment clearing is disabled.
            Utils.setIsFragmentPop(false);
            View layout =
                    inflater.inflate(activity.getResources().getIdentifier("pin_enter_3d", "layout", activity.getPackageName()), container, false);
            // The layout must contain a webView id holding an MfsWebView; loading starts before
            // the view is returned from onCreateView.
            web = (MfsWebView) layout.findViewById(activity.getResources().getIdentifier("webView", "id", activity.getPackageName()));
            web.loadUrl(mfsResponse, action, mfsManager, activity);

            return layout;
        }

        @Override public void onDetach() {
            super.onDetach();
            if (Utils.getDisableFragmentClear() && !Utils.getIsFragmentPop()) {
                action.onCanceled();
            }
        }

        @Override public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The listener receives the original reply here, not a new response with lastScreen
            // set as the other screens send.
            action.onFragmentShown(mfsResponse);
        }
    }

    /**
     * Asks for a mobile number, when the layout has one, and the last 4 or 6 card digits, then
     * sends them with reference and extra through mfsManager.a; forgotPasswordInner sends
     * lastScreen 5 for it.
     */
    public static class ForgotPasswordFragment extends Fragment {
        public static boolean shown;
        public MfsManager mfsManager;
        public String msisdn;
        public IMfsAction action;
        public FragmentActivity activity;
        public String extra;
        public String reference;
        public MaskedMfsEditText cardNumber;
        public MaskedMfsEditText mobileNo;
        public Button btnSubmit;
        public Button btnCancel;

        private ForgotPasswordFragment(FragmentActivity activity, MfsManager mfsManager, String msisdn, String reference, String extra,
                IMfsAction action) {
            this.mfsManager = mfsManager;
            this.msisdn = msisdn;
            this.action = action;
            this.activity = activity;
            this.extra = extra;
            this.reference = reference;
        }

        public static ForgotPasswordFragment create(FragmentActivity activity, MfsManager mfsManager, String msisdnToken, String reference,
                String extra, IMfsAction action) {
            shown = true;
            return new ForgotPasswordFragment(activity, mfsManager, msisdnToken, reference, extra, action);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (!ForgotPasswordFragment.shown) {
                return null;
            }

            View layout = inflater.inflate(
                    activity.getResources().getIdentifier("forgot_password", "layout", activity.getPackageName()), container, false);

            btnSubmit = (Button) layout.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName()));

            int cardNumberId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            int mobileNoId = 0;
            try {
                mobileNoId = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            }
            catch (Exception ex) {
                //do nothing
            }

            // The number field must be exactly MaskedMfsEditText; the mobile field is optional and
            // only looked up when its id exists.
            if (!layout.findViewById(cardNumberId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            mobileNo = null;
            if (mobileNoId != 0) {
                mobileNo = (MaskedMfsEditText) layout.findViewById(mobileNoId);
            }

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            action.onCanceled();
                        }
                    });
                }
            }

            MfsResponse mfsResponse = new MfsResponse();

            cardNumber = (MaskedMfsEditText) layout.findViewById(cardNumberId);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    MfsResponse mfsResponse = new MfsResponse();
                    action.onShowProgress();

                    // With a mobile field, msisdn is overwritten with the country code plus the
                    // raw text before the pattern check, so the field keeps the typed value even
                    // when the check then fails.
                    if (mobileNo != null) {
                        String mobileNoText = Utils.getCountryCode() + mobileNo.getRawText();
                        if (!mobileNoText.equals("")) {
                            msisdn = mobileNoText;
                        }
                        if (!isValidPhoneNumber(mobileNo.getRawText())) {
                            ResponseFiller.fill(mfsResponse, "E_MOBILE_NO_INVALID", "Mobile no is invalid", false);
                            action.onCompleted(mfsResponse);
                            return;
                        }
                    }

                    // Equal to the bare country code means nothing was typed after it; without a
                    // mobile field this tests the msisdn given to create.
                    if (msisdn.equals(Utils.getCountryCode())) {
                        ResponseFiller.fill(mfsResponse, "E_MOBILE_NO_EMPTY", "Mobile no is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    final String cardNumberText = cardNumber.getRawText();
                    if (cardNumberText.equals("")) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_EMPTY", "Card number is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }
                    else if (cardNumberText.length() != 4 && cardNumberText.length() != 6) {
                        ResponseFiller.fill(mfsResponse, "E_CARD_NUMBER_INVALID", "Enter last 4 or 6 digits of card number", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    new Thread(new Runnable() {
                        @Override public void run() {
                            // The request runs on a worker thread with the current msisdn field
                            // and dispatches through the full table.
                            MfsResponse mfsResponse = mfsManager.a(msisdn, cardNumberText, reference, extra);
                            if (mfsResponse.getResponseCode().equals("5001")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
                            }
                            else if (mfsResponse.getResponseCode().equals("5002")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
                            }
                            else if (mfsResponse.getResponseCode().equals("5007")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5008")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5015")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
                            }
                            else if (mfsResponse.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, mfsManager, mfsResponse, action);
                            }
                            else {
                                action.onCompleted(mfsResponse);
                            }
                        }
                    }).start();
                }
            });

            return layout;
        }
    }

    /**
     * Reads the old and new numbers, each prefixed with Utils.getCountryCode, and sends them with
     * the fixed type MSISDN and the token through mfsManager.a; changeMsisdnInner reports
     * lastScreen 7.
     */
    public static class ChangeMsisdnFragment extends Fragment {
        public static boolean shown;
        public MfsManager mfsManager;
        public IMfsAction action;
        public FragmentActivity activity;
        public String token;
        public String extra;
        public String oldMsisdn;
        public String newMsisdn;
        public MaskedMfsEditText oldMsisdnText;
        public MaskedMfsEditText newMsisdnText;
        public Button btnSubmit;
        public Button btnCancel;

        private ChangeMsisdnFragment(FragmentActivity activity, MfsManager mfsManager, String token, IMfsAction action) {
            this.mfsManager = mfsManager;
            this.action = action;
            this.activity = activity;
            this.token = token;
            extra = extra;
        }

        public static ChangeMsisdnFragment create(FragmentActivity activity, MfsManager mfsManager, IMfsAction action, String token) {
            shown = true;
            return new ChangeMsisdnFragment(activity, mfsManager, token, action);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (!ChangeMsisdnFragment.shown) {
                return null;
            }

            View layout = inflater.inflate(
                    activity.getResources().getIdentifier("change_msisdn", "layout", activity.getPackageName()), container, false);

            btnSubmit = (Button) layout.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName()));

            int oldMobileId = 0;
            try {
                oldMobileId = activity.getResources().getIdentifier("mobileNoOld", "id", activity.getPackageName());
            }
            catch (Exception ex) {
                //do nothing
            }
            int newMobileId = 0;
            try {
                newMobileId = activity.getResources().getIdentifier("mobileNoNew", "id", activity.getPackageName());
            }
            catch (Exception ex) {
                //do nothing
            }

            // Both number fields must be exactly MaskedMfsEditText, and the class check runs
            // before the id test below, so the layout must contain both ids.
            if (!layout.findViewById(oldMobileId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            oldMsisdnText = null;
            if (oldMobileId != 0) {
                oldMsisdnText = (MaskedMfsEditText) layout.findViewById(oldMobileId);
            }

            if (!layout.findViewById(newMobileId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            newMsisdnText = null;
            if (newMobileId != 0) {
                newMsisdnText = (MaskedMfsEditText) layout.findViewById(newMobileId);
            }

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                btnCancel = (Button) layout.findViewById(cancelId);
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            action.onCanceled();
                        }
                    });
                }
            }

            MfsResponse mfsResponse = new MfsResponse();

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    MfsResponse mfsResponse = new MfsResponse();
                    action.onShowProgress();

                    // The old number is taken from its field when present; its pattern check uses
                    // the raw text without the country code.
                    if (oldMsisdnText != null) {
                        String mobileNoText = Utils.getCountryCode() + oldMsisdnText.getRawText();
                        if (!mobileNoText.equals("")) {
                            oldMsisdn = mobileNoText;
                        }
                        if (!isValidPhoneNumber(oldMsisdnText.getRawText())) {
                            ResponseFiller.fill(mfsResponse, "E_MOBILE_NO_INVALID", "Mobile no is invalid", false);
                            action.onCompleted(mfsResponse);
                            return;
                        }
                    }

                    if (oldMsisdn.equals(Utils.getCountryCode())) {
                        ResponseFiller.fill(mfsResponse, "E_MOBILE_NO_EMPTY", "Mobile no is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    // The new number goes through the same steps: prefix, pattern check on the raw
                    // text, then the bare-country-code test.
                    if (newMsisdnText != null) {
                        String mobileNoText = Utils.getCountryCode() + newMsisdnText.getRawText();
                        if (!mobileNoText.equals("")) {
                            newMsisdn = mobileNoText;
                        }
                        if (!isValidPhoneNumber(newMsisdnText.getRawText())) {
                            ResponseFiller.fill(mfsResponse, "E_MOBILE_NO_INVALID", "Mobile no is invalid", false);
                            action.onCompleted(mfsResponse);
                            return;
                        }
                    }

                    if (newMsisdn.equals(Utils.getCountryCode())) {
                        ResponseFiller.fill(mfsResponse, "E_MOBILE_NO_EMPTY", "Mobile no is empty", false);
                        action.onCompleted(mfsResponse);
                        return;
                    }

                    new Thread(new Runnable() {
                        @Override public void run() {
                            // Same argument layout as updateUser: msisdn, new value, value type,
                            // old value, token; here the old number fills both the msisdn and the
                            // old-value slots.
                            MfsResponse mfsResponse = mfsManager.a(oldMsisdn, newMsisdn, "MSISDN", oldMsisdn, token);

                            if (mfsResponse.getResponseCode().equals("5001")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
                            }
                            else if (mfsResponse.getResponseCode().equals("5002")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
                            }
                            else if (mfsResponse.getResponseCode().equals("5007")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5015")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
                            }
                            else if (mfsResponse.getResponseCode().equals("5008")) {
                                showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                            }
                            else if (mfsResponse.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, mfsManager, mfsResponse, action);
                            }
                            else {
                                action.onCompleted(mfsResponse);
                            }
                        }
                    }).start();
                }
            });

            return layout;
        }
    }

    /**
     * Builds the one MfsManager for this runner with a fixed base address, an MfsContextProvider
     * over the given context and a fixed country-code string; setUrl can hand the manager a
     * different address later.
     */
    public MfsRunner(Context context) {
        mfsManager = new MfsManager("https://api.payment-gateway.example:8084/v2", new MfsContextProvider(context), "+01");
    }

    /**
     * With async true the fragment transaction is started from a new thread kept in newThread; the
     * extra argument becomes the fragment's token.
     */
    public void ChangeMsisdn(final FragmentActivity activity, final String extra, final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    changeMsisdnInner(activity, extra, action);
                }
            });
            newThread.start();
        }
        else {
            changeMsisdnInner(activity, extra, action);
        }
    }

    /**
     * Reports lastScreen 7 right after the transaction call, from here rather than from a fragment
     * hook, as forgotPasswordInner and purchaseAndRegisterInner also do.
     */
    private void changeMsisdnInner(final FragmentActivity activity, String extra, final IMfsAction action) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentChangeMsisdn = ChangeMsisdnFragment.create(activity, mfsManager, action, extra);
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentChangeMsisdn, null);
        fragmentTransaction.e("changeMsisdn");
        fragmentTransaction.g();

        MfsResponse mfsResponse = new MfsResponse();
        mfsResponse.setResult(true);
        mfsResponse.setLastScreen(7);
        action.onFragmentShown(mfsResponse);
    }

    /**
     * The reference is read from editText on the caller's thread before any thread starts; a null
     * editText leaves it null.
     */
    public void ForgotPassword(final FragmentActivity activity, final String extra, final String msisdn, MfsEditText editText,
            final IMfsAction action, boolean async) {
        String reference = null;

        if (editText != null) {
            if (!MfsEditText.class.getName().equals(MfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
            }

            reference = editText.getText().toString();
        }

        final String referenceFinal = reference;

        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    forgotPasswordInner(activity, action, extra, msisdn, referenceFinal);
                }
            });
            newThread.start();
        }
        else {
            forgotPasswordInner(activity, action, extra, msisdn, referenceFinal);
        }
    }

    /**
     * Shows ForgotPasswordFragment and sends lastScreen 5; the msisdn given here is the number
     * used when the layout has no mobile field.
     */
    private void forgotPasswordInner(final FragmentActivity activity, final IMfsAction action, String extra, String msisdn,
            String reference) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        forgotPasswordFragment = ForgotPasswordFragment.create(activity, mfsManager, msisdn, reference, extra, action);
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), forgotPasswordFragment, null);
        fragmentTransaction.e("forgotPassword");
        fragmentTransaction.g();

        MfsResponse mfsResponse = new MfsResponse();
        mfsResponse.setResult(true);
        mfsResponse.setLastScreen(5);
        action.onFragmentShown(mfsResponse);
    }

    /**
     * Screenless form of the complete-registration step: the card name is given directly, checked
     * on a worker thread for at least 2 characters, and sent through mfsManager.b, whose reply
     * goes through the full code table.
     */
    public void CompleteRegistration(final FragmentActivity activity, final String msisdn, final String reference, final String cardId,
            final String cardName, final IMfsAction action) {
        action.onShowProgress();
        new Thread(new Runnable() {
            @Override public void run() {
                if (cardName.length() < 2) {
                    MfsResponse failedResponse =
                            ResponseFactory.create("E_CARD_NAME_EMPTY", "Card name should be at least 2 chars length", false);
                    failedResponse.setMsisdn(msisdn);
                    action.onCompleted(failedResponse);
                    return;
                }
                MfsResponse mfsResponse = mfsManager.b(msisdn, reference, cardId, cardName);
                mfsResponse.setMsisdn(msisdn);

                if (mfsResponse.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
                }
                else if (mfsResponse.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
                }
                else if (mfsResponse.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
                }
                else if (mfsResponse.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, mfsResponse, action);
                }
                else {
                    // On a final reply c0 runs only for a true result while clearing is not
                    // disabled, then onCompleted receives the reply.
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.O();
                    t_2 host = fragmentManager.r;
                    if (host != null) {
                        host.b.getClassLoader();
                    }
                    new ArrayList<>();
                    if (mfsResponse.getResult() && !Utils.getDisableFragmentClear()) {
                        fragmentManager.c0(null, 1);
                    }

                    action.onCompleted(mfsResponse);
                }
            }
        }).start();
    }

    /**
     * Register's transaction; lastScreen 1 is sent later from RegisterFragment.onViewCreated, not
     * here.
     */
    private void registerInner(final FragmentActivity activity, String token, final IMfsAction action, String msisdn) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentRegister = RegisterFragment.create(activity, mfsManager, msisdn, action, token);
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentRegister, null);
        fragmentTransaction.e("register");
        fragmentTransaction.g();
    }

    /**
     * The token given here is the one the register request carries unless setToken replaces it
     * before the user submits.
     */
    public void Register(final FragmentActivity activity, final String token, final String msisdn, final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    registerInner(activity, token, action, msisdn);
                }
            });
            newThread.start();
        }
        else {
            registerInner(activity, token, action, msisdn);
        }
    }

    /**
     * Direct-purchase transaction; lastScreen 8 comes later from the fragment's onViewCreated.
     */
    private void directPurchaseInner(final FragmentActivity activity, String token, final IMfsAction action, String orderNo,
            String amount) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentDirectPurchase = DirectPurchaseFragment.create(activity, mfsManager, action, amount, orderNo, token);
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentDirectPurchase, null);
        fragmentTransaction.e("directPurchase");
        fragmentTransaction.g();
    }

    public void directPurchase(final FragmentActivity activity, final String token, final String amount, final String orderNo,
            final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    directPurchaseInner(activity, token, action, orderNo, amount);
                }
            });
            newThread.start();
        }
        else {
            directPurchaseInner(activity, token, action, orderNo, amount);
        }
    }

    /**
     * The inner method takes orderNo and amount in the opposite order to this one, with
     * orderDescription last; the calls below reorder them.
     */
    public void purchaseAndRegister(final FragmentActivity activity, final String token, final String orderDescription, final String amount,
            final String orderNo, final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    purchaseAndRegisterInner(activity, token, action, orderNo, amount, orderDescription);
                }
            });
            newThread.start();
        }
        else {
            purchaseAndRegisterInner(activity, token, action, orderNo, amount, orderDescription);
        }
    }

    /**
     * Shows the purchase-and-register screen and sends lastScreen 9 from here, because that
     * fragment has no onViewCreated hook.
     */
    private void purchaseAndRegisterInner(final FragmentActivity activity, String token, final IMfsAction action, String orderNo,
            String amount, String orderDescription) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentPurchaseAndRegister =
                PurchaseAndRegisterFragment.create(activity, mfsManager, action, amount, orderNo, token, orderDescription);
        fragmentTransaction.m(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPurchaseAndRegister, null);
        fragmentTransaction.e("purchaseAndRegister");
        fragmentTransaction.g();

        MfsResponse mfsResponse = new MfsResponse();
        mfsResponse.setResult(true);
        mfsResponse.setLastScreen(9);
        action.onFragmentShown(mfsResponse);
    }

    /**
     * Pays with a stored card token without any screen; this overload sends an empty extra.
     */
    public void Purchase(final FragmentActivity activity, String msisdnToken, final IMfsAction action, final String orderNo,
            String amount, final String cardToken, MfsEditText cvcField) {
        purchaseWithParameters(activity, msisdnToken, action, orderNo, amount, cardToken, "", cvcField);
    }

    public void Purchase(final FragmentActivity activity, String msisdnToken, final IMfsAction action, final String orderNo,
            String amount, final String cardToken, String extra, MfsEditText cvcField) {
        purchaseWithParameters(activity, msisdnToken, action, orderNo, amount, cardToken, extra, cvcField);
    }

    /**
     * Always runs on a new thread: checks an optional CVC field, fills an empty amount from Utils,
     * calls mfsManager.b and dispatches through the full table. The RuntimeException for a field
     * of the wrong class is thrown on that worker thread, so it does not reach the caller of
     * Purchase.
     */
    private void purchaseWithParameters(final FragmentActivity activity, final String msisdnToken, final IMfsAction action, final String orderNo,
            final String amount, final String cardToken, final String extra, final MfsEditText cvcField) {
        new Thread(new Runnable() {
            @Override public void run() {
                action.onShowProgress();
                // cvc2 stays null when no field is given, so the request then carries a null CVC
                // rather than an empty one.
                String cvc2 = null;
                if (cvcField != null) {
                    if (!cvcField.getClass().getName().equals(MfsEditText.class.getName())) {
                        throw new RuntimeException("EditText yerine MfsEditText kullan\u0131lmam\u0131\u015f");
                    }

                    cvc2 = cvcField.getText().toString();
                    // The CVC must be 3 or 4 characters, untrimmed: 123 and 1234 pass, while 12,
                    // or 123 followed by a space, fail with CVV_IS_INVALID.
                    if (cvc2.length() != 3 && cvc2.length() != 4) {
                        MfsResponse mfsResponse = new MfsResponse();
                        mfsResponse.setResult(false);
                        mfsResponse.setResponseCode("CVV_IS_INVALID");
                        mfsResponse.setResponseDescription("CVV/CVC2 is invalid");
                        action.onCompleted(mfsResponse);
                        return;
                    }
                }

                String finalAmount = amount;
                if ("".equals(amount)) {
                    finalAmount = Utils.getAmount();
                }

                MfsResponse mfsResponse =
                        mfsManager.b(msisdnToken, cardToken, finalAmount, orderNo, extra, cvc2);
                if (mfsResponse.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
                }
                else if (mfsResponse.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
                }
                else if (mfsResponse.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
                }
                else if (mfsResponse.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, mfsResponse, action);
                }
                else {
                    action.onCompleted(mfsResponse);
                }
            }
        }).start();
    }

    /**
     * Hands the card list from mfsManager.a to cb.onCardsFetched. Inside the Runnable this refers
     * to the anonymous Runnable, while in the synchronous branch it is the MfsRunner, so the first
     * argument differs between the two branches.
     */
    public void GetCards(final String encryptedMSISDN, final String mobileToken, final IMfsGetCardsResponse cb,
            boolean async) {
        if (async) {
            new Thread(new Runnable() {
                @Override public void run() {
                    cb.onCardsFetched(this, mfsManager.a(encryptedMSISDN, mobileToken));
                }
            }).start();
        }
        else {
            cb.onCardsFetched(this, mfsManager.a(encryptedMSISDN, mobileToken));
        }
    }

    /**
     * Links a stored card through mfsManager.c; this path's table has no 5015 entry.
     */
    public void LinkCardToMasterPass(final FragmentActivity activity, final String msisdnToken, final String cardToken, final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    linkCardToMasterPassInner(activity, msisdnToken, cardToken, action);
                }
            });
            newThread.start();
        }
        else {
            linkCardToMasterPassInner(activity, msisdnToken, cardToken, action);
        }
    }

    /**
     * Deprecated overload whose inner call is the same as the one above, with the same msisdn and
     * card tokens.
     */
    @Deprecated
    public void LinkCardToMasterPass(final FragmentActivity activity, final String msisdnToken, String mobileToken, final String cardToken,
            final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    linkCardToMasterPassInner(activity, msisdnToken, cardToken, action);
                }
            });
            newThread.start();
        }
        else {
            linkCardToMasterPassInner(activity, msisdnToken, cardToken, action);
        }
    }

    private void linkCardToMasterPassInner(final FragmentActivity activity, String msisdnToken, String cardToken, final IMfsAction action) {
        // c takes the card token first and the msisdn token second, the reverse of the public
        // methods' order.
        MfsResponse mfsResponse = mfsManager.c(cardToken, msisdnToken);

        if (mfsResponse.getResponseCode().equals("5001")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
        }
        else if (mfsResponse.getResponseCode().equals("5002")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
        }
        else if (mfsResponse.getResponseCode().equals("5007")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5008")) {
            showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
        }
        else if (mfsResponse.getResponseCode().equals("5010")) {
            showPinDialog3D(activity, mfsManager, mfsResponse, action);
        }
        else {
            action.onCompleted(mfsResponse);
        }
    }

    /**
     * Sends the QR text and backend URL to mfsManager.e and passes whatever comes back to the QR
     * callback, with no response-code handling.
     */
    public void ParseQrCode(final String qrCode, final String qrBackendUrl, final IMfsActionQR qrCallback, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    parseQrCodeInner(qrCode, qrBackendUrl, qrCallback);
                }
            });
            newThread.start();
        }
        else {
            parseQrCodeInner(qrCode, qrBackendUrl, qrCallback);
        }
    }

    private void parseQrCodeInner(final String qrCode, String qrBackendUrl, final IMfsActionQR qrCallback) {
        qrCallback.onCompleted(mfsManager.e(qrBackendUrl, qrCode));
    }

    /**
     * Pushes a new token into each of the three card-entry screens that currently has a static
     * reference; the casts are needed because the direct-purchase and purchase-and-register fields
     * are typed as Fragment.
     */
    public void setToken(String token) {
        if (MfsRunner.fragmentRegister != null) {
            fragmentRegister.setToken(token);
        }
        if (MfsRunner.fragmentDirectPurchase != null) {
            ((DirectPurchaseFragment) fragmentDirectPurchase).setToken(token);
        }
        if (MfsRunner.fragmentPurchaseAndRegister != null) {
            ((PurchaseAndRegisterFragment) fragmentPurchaseAndRegister).setToken(token);
        }
    }

    /**
     * Removes one trailing slash before passing the address on: x/ becomes x, and x// becomes x/.
     */
    public void setUrl(String url) {
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        mfsManager.a(url);

    }

    /**
     * Both branches end in the private updateUser, which starts its own thread, so with async true
     * two threads are started, and even with false the request does not run on the caller's
     * thread.
     */
    public void updateUser(final FragmentActivity activity, final String token, final String oldValue, final String msisdn, final String newValue,
            final String valueType, final IMfsAction action, boolean async) {
        if (async) {
            newThread = new Thread(new Runnable() {
                @Override public void run() {
                    updateUser(activity, token, oldValue, msisdn, newValue, valueType, action);
                }
            });
            newThread.start();
        }
        else {
            updateUser(activity, token, oldValue, msisdn, newValue, valueType, action);
        }

    }

    /**
     * Sends msisdn, new value, value type, old value and token through mfsManager.a on a new
     * thread and dispatches through the full table.
     */
    private void updateUser(final FragmentActivity activity, final String token, final String oldValue, final String msisdn,
            final String newValue, final String valueType, final IMfsAction action) {
        new Thread(new Runnable() {
            @Override public void run() {
                MfsResponse mfsResponse = mfsManager.a(msisdn, newValue, valueType, oldValue, token);

                if (mfsResponse.getResponseCode().equals("5001")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 1);
                }
                else if (mfsResponse.getResponseCode().equals("5002")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 2);
                }
                else if (mfsResponse.getResponseCode().equals("5007")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5015")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 3);
                }
                else if (mfsResponse.getResponseCode().equals("5008")) {
                    showPinDialog(activity, mfsManager, "", "", action, "", mfsResponse.getToken(), 4);
                }
                else if (mfsResponse.getResponseCode().equals("5010")) {
                    showPinDialog3D(activity, mfsManager, mfsResponse, action);
                }
                else {
                    action.onCompleted(mfsResponse);
                }
            }
        }).start();
    }
}
