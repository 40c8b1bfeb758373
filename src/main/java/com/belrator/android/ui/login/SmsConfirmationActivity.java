/*
 * Runs the SMS step of signup and of phone-number confirmation, driven by EventBus events from its
 * fragments and from network callbacks. Started with a signup event, it shows SmsPinCodeFragment
 * straight away; otherwise it shows SmsConfirmationFragment, whose PhoneEnteredEvent stores
 * phoneNumber and requests pre-registration. A confirmed PreRegisterResponse shows or resets the
 * pin screen. A PinEnteredEvent then sends a signup, register-with-order, validate or confirm
 * request, depending on whether phoneNumber has been set. Each request carries getUuid() in its
 * CallBackWrapper, and the sticky response handlers update LcwApplication state before finishing
 * or showing SignupSuccessFragment.
 */
package com.belrator.android.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.BaseSignupEventClickedEvent;
import com.belrator.android.events.CustomerClearedEvent;
import com.belrator.android.events.PhoneEnteredEvent;
import com.belrator.android.events.PinEnteredEvent;
import com.belrator.android.events.PreRegisterCheckEvent;
import com.belrator.android.events.RegisterButtonClickedEvent;
import com.belrator.android.events.SignupClickedEvent;
import com.belrator.android.events.SignupWithOrderClickedEvent;
import com.belrator.android.events.UserNameEvent;
import com.belrator.android.models.Customer;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.LcwFirebaseInstanceIDService;
import com.belrator.android.network.request.ConfirmPhoneNumberRequest;
import com.belrator.android.network.request.PreRegisterRequest;
import com.belrator.android.network.request.RegisterNotRegisteredRequest;
import com.belrator.android.network.request.SignupRequest;
import com.belrator.android.network.response.ConfirmPhoneNumberResponse;
import com.belrator.android.network.response.DiscountAvailabilityResponse;
import com.belrator.android.network.response.PreRegisterResponse;
import com.belrator.android.network.response.SignupResponse;
import com.belrator.android.ui.home.HomeActivity;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentFlags;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

public class SmsConfirmationActivity extends BaseActivity {

  /**
   * Set only from the intent extra; a non-null value marks the signup flow, which decides the
   * first fragment, the pre-register email and the discount check.
   */
  private BaseSignupEventClickedEvent signupEvent;
  /**
   * Unboxed in finish(); onCreate always assigns it, defaulting to false.
   */
  private Boolean isOpenHomeEvent;
  /**
   * Null until a PhoneEnteredEvent arrives; while it is null, a pin entry is treated as a signup,
   * and once it is set, as a phone confirmation.
   */
  private String phoneNumber;
  private Boolean applyMasterPassUpdate = false;

  /**
   * For the signup flow: the parcelled event makes onCreate open the pin screen directly.
   */
  public static Intent createSignupEventIntent(Context context,
      BaseSignupEventClickedEvent signupEvent, boolean openHome) {
    Bundle args = new Bundle();
    Intent intent = new Intent(context, SmsConfirmationActivity.class);

    args.putParcelable("key.signup.clicked.event", signupEvent);
    args.putBoolean("key.is.open.home.event", openHome);
    intent.putExtras(args);
    return intent;
  }

  public static Intent createHomeIntent(Context context, boolean openHome) {
    Bundle args = new Bundle();
    Intent intent = new Intent(context, SmsConfirmationActivity.class);

    args.putBoolean("key.is.open.home.event", openHome);
    intent.putExtras(args);
    return intent;
  }

  /**
   * The number only pre-fills SmsConfirmationFragment; it does not set the phoneNumber field,
   * which stays null until a PhoneEnteredEvent.
   */
  public static Intent createPhoneIntent(Context context, boolean openHome, String phoneNumber,
      Boolean applyMasterPassUpdate) {
    Bundle args = new Bundle();
    Intent intent = new Intent(context, SmsConfirmationActivity.class);

    args.putBoolean("key.is.open.home.event", openHome);
    args.putString("key.phone.number", phoneNumber);
    args.putBoolean("applyMasterPassUpdateUserProcess", applyMasterPassUpdate);
    intent.putExtras(args);
    return intent;
  }

  @Override protected void setupToolbar(Toolbar toolbar) {
    toolbarLogo.setVisibility(View.GONE);
    toolbar.setNavigationIcon(R.drawable.icon_geri);
    toolbarTitle.setText(getString(R.string.title_toolbar_sms_confirmation));
    hasBackNavigation = true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setActivityType(5);
    super.onCreate(savedInstanceState);

    signupEvent = getIntent().getParcelableExtra("key.signup.clicked.event");
    isOpenHomeEvent = getIntent().getBooleanExtra("key.is.open.home.event", false);
    applyMasterPassUpdate = getIntent().getBooleanExtra("applyMasterPassUpdateUserProcess", false);
    // phoneNumber is still null at this point, so in the signup flow the pin fragment receives
    // null for it.
    if (signupEvent != null) {
      FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(),
          SmsPinCodeFragment.newInstance(applyMasterPassUpdate, phoneNumber),
          false);
    } else {
      String initialPhoneNumber = getIntent().getStringExtra("key.phone.number");
      FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(),
          SmsConfirmationFragment.newInstance(initialPhoneNumber), false);
    }
  }

  @Override public void finish() {
    // openHome calls super.finish() itself, so opening home never re-enters this override.
    if (isOpenHomeEvent) {
      openHome();
    } else {
      super.finish();
    }
  }

  public void openHome() {
    Intent intent = HomeActivity.newIntent(SmsConfirmationActivity.this);
    // FLAG_ACTIVITY_CLEAR_TOP makes Android drop the activities above an existing HomeActivity in
    // the task rather than stacking a new one on top.
    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    super.finish();
  }

  @Subscribe public void onEvent(PinEnteredEvent event) {
    String pinCode = event.getPinCode();

    // Proceeds only for a non-empty pin of exactly five characters: "12345" sends a request, while
    // "1234" or "" shows the warning dialog.
    if (!TextUtils.isEmpty(pinCode) && (TextUtils.isEmpty(pinCode) || pinCode.length() == 5)) {
      showProgress(false, null, null);

      // With no entered phone this is the signup flow, so the request type comes from the concrete
      // signupEvent subclass.
      if (phoneNumber == null) {
        if (signupEvent instanceof SignupClickedEvent) {
          getApiService().signup(new SignupRequest(signupEvent.getEmail(), signupEvent.getPassword(),
              signupEvent.getPhoneNumber(), pinCode, signupEvent.getEmailCampaign(),
              signupEvent.getSmsCampaign())).enqueue(new CallBackWrapper<>(getUuid()));
        } else if (signupEvent instanceof SignupWithOrderClickedEvent) {
          RegisterButtonClickedEvent buttonClickedEvent =
              ((SignupWithOrderClickedEvent) signupEvent).getRegisterButtonEvent();
          getApiService().registerNotRegisteredCustomer(
              new RegisterNotRegisteredRequest(signupEvent.getPhoneNumber(), signupEvent.getEmail(),
                  signupEvent.getPassword(), signupEvent.getEmailCampaign(),
                  signupEvent.getSmsCampaign(), buttonClickedEvent.getOrderId(),
                  buttonClickedEvent.getOrderToken(), buttonClickedEvent.getOrderToken(), pinCode))
              .enqueue(new CallBackWrapper<>(getUuid()));
        }
      } else {
        // Needs a current customer. If that customer's phone is already validated, the pin goes to
        // validatePhoneNumber, otherwise to confirmPhoneNumber; both are answered by
        // ConfirmPhoneNumberResponse.
        if (LcwApplication.getCustomer().isHasValidatedPhoneNumber()) {
          getApiService().validatePhoneNumber(new ConfirmPhoneNumberRequest(pinCode, phoneNumber))
              .enqueue(new CallBackWrapper<>(getUuid()));
        } else {
          getApiService().confirmPhoneNumber(new ConfirmPhoneNumberRequest(pinCode, phoneNumber))
              .enqueue(new CallBackWrapper<>(getUuid()));
        }
      }
    } else {
      AlertDialog.Builder alertWarning =
          DialogUtils.createAlertBuilder(SmsConfirmationActivity.this, true,
              R.string.warn_pin_is_not_correct);
      alertWarning.a(R.string.alert_positive_text, null);
      alertWarning.c();
    }
  }

  /**
   * A sticky subscription also receives the most recent event of this type that was posted before
   * the activity registered.
   */
  @Subscribe(sticky = true) public void onEvent(ConfirmPhoneNumberResponse response) {
    getEventBus().f(response);
    hideProgress();

    if (response.isConfirmed()) {
      // Runs before the validated flag is set below, because checkDiscountAvailability only sends
      // its request while the customer still counts as unvalidated or the flow is a signup.
      checkDiscountAvailability();

      LcwApplication.getCustomer().setHasValidatedPhoneNumber(true);
      Intent intent = new Intent();
      intent.putExtra("key.phone.number", phoneNumber);
      setResult(Activity.RESULT_OK, intent);
      // With the open-home flag this goes to openHome rather than returning to the caller.
      finish();
    } else {
      Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Subscribe(sticky = true) public void onEvent(DiscountAvailabilityResponse response) {
    getEventBus().f(response);
    LcwApplication.setDiscountAvailability(response);
  }

  @Subscribe public void onEvent(PhoneEnteredEvent event) {
    showProgress(false, null, null);

    Customer user = LcwApplication.getCustomer();
    // Setting the field switches later pin entries to the phone-confirmation branch; getCustomer()
    // must be non-null here.
    phoneNumber = event.getPhoneNumber();

    requestPreRegister(user.getEmail(), phoneNumber);
  }

  @Subscribe(sticky = true) public void onEvent(PreRegisterCheckEvent event) {
    getEventBus().f(event);

    String email;
    String phoneNumber;
    // The local phoneNumber shadows the field. The signup event supplies both values when present;
    // otherwise they come from the current customer's email and the entered number.
    if (signupEvent != null) {
      email = signupEvent.getEmail();
      phoneNumber = signupEvent.getPhoneNumber();
    } else {
      email = LcwApplication.getCustomer().getEmail();
      phoneNumber = this.phoneNumber;
    }
    requestPreRegister(email, phoneNumber);
  }

  private void requestPreRegister(String email, String firstPhone) {
    showProgress(false, null, null);

    getApiService().preRegister(new PreRegisterRequest(email, firstPhone))
        .enqueue(new CallBackWrapper<>(getUuid()));
  }

  @Subscribe(sticky = true) public void onEvent(PreRegisterResponse response) {
    getEventBus().b(PreRegisterResponse.class);

    // A confirmed pre-register either pushes a new pin screen or, when one already exists,
    // re-enables its input and restarts its countdown.
    if (response.isConfirmed()) {
      if (!hasFragment(SmsPinCodeFragment.class.getSimpleName())) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(),
            SmsPinCodeFragment.newInstance(applyMasterPassUpdate, phoneNumber),
            true);
      } else {
        // Only the fragment found in the container is reset, so a pin fragment that exists outside
        // the container is left alone.
        Fragment currentFragment = getSupportFragmentManager().a(getFragmentContainerId());

        if (currentFragment instanceof SmsPinCodeFragment) {
          SmsPinCodeFragment fragment = (SmsPinCodeFragment) currentFragment;
          fragment.enablePinInput();
          fragment.startCountdown();
        }
      }
    } else {
      Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    hideProgress();
  }

  @Subscribe(sticky = true) public void onEvent(SignupResponse response) {
    // Ignores a response that was already handled, and any response whose uuid does not match this
    // activity's, since every request sent here is wrapped with getUuid().
    if (hasFragment(SignupSuccessFragment.class.getSimpleName())) return;
    if (response.getUuid() != getUuid()) return;

    scheduleCleanup();
    AnalyticsUtils.logSignup(this);

    getEventBus().f(response);
    Customer customer = response.getCustomer();

    getEventBus().b(CustomerClearedEvent.class);
    // Session state is replaced as a set: customer, auth token, and a country code that is the
    // customer type, or an empty string when there is no customer.
    LcwApplication.setTimestamp(response.getCustomer().getCustomerId());
    LcwApplication.setDeviceId("");
    LcwApplication.setCustomer(customer);
    LcwApplication.setAuthToken(response.getSessionToken());
    if (response.getCustomer() != null) {
      LcwApplication.setCountryCode(response.getCustomer().getCustomerType());
    } else {
      LcwApplication.setCountryCode("");
    }
    AppSettings.saveCustomer(this, customer);

    postEvent(new UserNameEvent(customer.getFirstName(), customer.getLastName()));
    LcwFirebaseInstanceIDService.sendRegistrationToServer(true);

    FragmentManager fragmentManager = getSupportFragmentManager();
    // The flag is true only while the loop runs over the back stack entries, and it is reset right
    // after.
    FragmentFlags.isPoppingBackStack = true;
    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
      fragmentManager.c();
    }
    FragmentFlags.isPoppingBackStack = false;
    hideProgress();

    // Shown without a back stack entry, with the email of the customer from the response.
    FragmentUtils.replaceWithoutBackStack(getSupportFragmentManager(), getFragmentContainerId(),
        SignupSuccessFragment.newInstance(customer.getEmail()));
    checkDiscountAvailability();
  }

  private void checkDiscountAvailability() {
    if (!LcwApplication.isReady()) return;
    // Sends the check for an existing customer without a validated phone, or for any signup flow
    // regardless of the customer. The answer arrives as DiscountAvailabilityResponse and is stored
    // in LcwApplication.
    if ((LcwApplication.getCustomer() != null && !LcwApplication.getCustomer()
        .isHasValidatedPhoneNumber()) || signupEvent != null) {
      getApiService().discountAvailabilityCheck().enqueue(new CallBackWrapper<>(getUuid()));
    }
  }

  @Subscribe public void onEvent(SignupWithOrderClickedEvent event) {
    // Only opens progress; the order-linked registration itself is sent once the pin is entered.
    showProgress(false, null, null);
  }

  private void scheduleCleanup() {
    // Hands the static cleanupSession method, which clears AddressUtils, to a_2.a.
    b.a.a.a.a.c.a_2.a(SmsConfirmationActivity::cleanupSession);
  }

  private static void cleanupSession() {
    AddressUtils.clear();
  }
}
