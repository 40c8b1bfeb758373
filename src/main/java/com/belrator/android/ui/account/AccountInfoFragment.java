/*
 * Shows and edits the customer's profile from a cached database entry, filling name, e-mail,
 * phone, birth date, city and gender fields and two campaign switches. The toolbar approve item
 * validates the form and sends an update request; replies arrive as event-bus events whose
 * handlers hide the progress indicator and show a result dialog. The phone field is read-only:
 * tapping it starts a check under request id 9 that leads to SmsConfirmationActivity under request
 * code 12. Spinner choices and picked dates are kept in fields that the save request reads later,
 * and a separate dialog validates and sends a password change.
 */
package com.belrator.android.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.cache.CustomerCacheEntry;
import com.belrator.android.events.ProfileDialogDismissEvent;
import com.belrator.android.events.DatePickedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.MessageEvent;
import com.belrator.android.events.UserNameEvent;
import com.belrator.android.events.sms.SmsResultEvent;
import com.belrator.android.events.sms.SmsVerificationEvent;
import com.belrator.android.models.City;
import com.belrator.android.models.Customer;
import com.belrator.android.models.KeyValue;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.AccountCustomerCampaignsRequest;
import com.belrator.android.network.request.ChangePasswordRequest;
import com.belrator.android.network.request.UpdateUserProfileRequest;
import com.belrator.android.network.response.AccountCustomerCampaignsResponse;
import com.belrator.android.network.response.ChangePasswordResponse;
import com.belrator.android.network.response.CustomerDetailsResponse;
import com.belrator.android.network.response.UpdateUserProfileResponse;
import com.belrator.android.ui.login.SmsConfirmationActivity;
import com.belrator.android.utils.navigation.AppNavigator;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.views.LcwEditText;
import com.belrator.android.views.LcwFloatingTitleDateSelectSpinner;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AccountInfoFragment extends BaseFragment {
    @BindView(R.id.parentView)
    LinearLayout parentView;

    /**
     * Held as a field because the button handlers, the editor action handler and the
     * ChangePasswordResponse handler all act on the same dialog after showChangePasswordDialog
     * returns.
     */
    private AlertDialog changePasswordDialog;

    /**
     * Holds only the unbinder from the last campaign row bound in setupCampaigns; onDestroyView
     * releases it.
     */
    private Unbinder unbinder;

    @BindView(R.id.account_info_name_lastname_edit_text)
    LcwFloatingTitleEditText nameAndLastnameEditText;

    @BindView(R.id.account_info_email_edit_text)
    LcwFloatingTitleEditText emailEditText;

    @BindView(R.id.account_info_tel_edit_text)
    LcwFloatingTitleEditText telEditText;

    @BindView(R.id.account_info_birthdate_spinner_date)
    LcwFloatingTitleDateSelectSpinner birthDateSpinner;

    @BindView(R.id.account_info_city_spinner)
    LcwFloatingTitleSpinner citySpinner;

    @BindView(R.id.account_info_gender_spinner)
    LcwFloatingTitleSpinner genderSpinner;

    @BindView(R.id.account_campaigns_linear_layout)
    LinearLayout campaignsLinearLayout;

    /**
     * Text sent as the birth date in the update request: the cached value with spaces removed, or
     * the "d / m / y" text built by onBirthDateSet after the user picks a date.
     */
    private String birthDate;
    private String genderId;

    /**
     * Filled only by the DatePickedEvent handler and read by validateProfileForm for the age
     * check; the month is zero-based, as DatePicker reports it.
     */
    private int birthDay;
    private int birthMonth;
    private int birthYear;

    /**
     * Parsed from the cache; validateProfileForm reads its phone-verified flag, so the form can
     * only pass once this is set.
     */
    private CustomerDetailsResponse customerDetails;

    List<KeyValue> genderChoices;
    List<City> cities;
    /**
     * Never changed in this class, so the city listener's comparison with it is true for every
     * real position.
     */
    private int selectedCityPosition = -1;
    /**
     * -1 means no city is known; otherwise it is a City id, set from the cache and replaced by
     * spinner selections, and sent in the update request.
     */
    private int cityId = -1;

    /**
     * Key of the chosen gender ("1" or "2" from initGenderChoices), set only by the gender spinner
     * listener and sent in the update request.
     */
    private String selectedGender;

    /**
     * Read once in onViewCreated; it chooses both how the phone is displayed and which rule
     * PhoneValidator.isValidPhone applies.
     */
    private boolean useNewPhoneFormat = false;

    /**
     * Selects the matching logic in bindSpinner; GENDERS is its only case.
     */
    private enum SpinnerType {
        GENDERS
    }

    public static AccountInfoFragment newInstance() {
        Bundle args = new Bundle();
        AccountInfoFragment fragment = new AccountInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected com.belrator.android.events.ToolbarConfig createToolbarConfig() {
        // The activity's hashCode identifies the toolbar owner; the menu's approve item is handled
        // in onOptionsItemSelected.
        return com.belrator.android.events.ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_filter, getString(R.string.title_toolbar_membership_info));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_info;
    }

    @Override
    protected void onViewCreated(final LayoutInflater inflater, final View root) {
        setHasOptionsMenu(true);

        // Must be read before the cache is applied, since applyCustomerCache formats the phone
        // according to this flag.
        useNewPhoneFormat = AppSettings.isNewPhoneFormatEnabled(getContext());

        // loadCustomerCache, handleLoadError and applyCustomerCache are passed, in that order,
        // through this b.b.b_2 chain; applyCustomerCache is the only step that touches views.
        final b.b.b_2<CustomerCacheEntry> postAndLoadCached = b.b.b_2.a(() -> {
            return loadCustomerCache();
        });

        final b.b.b_2<CustomerCacheEntry> loadCachedWithHandler = postAndLoadCached.a(e -> {
            handleLoadError(e);
        });

        final b.b.b_2<CustomerCacheEntry> loadCached = loadCachedWithHandler.b(b.b.g.a_2.b());
        final b.b.b_2<CustomerCacheEntry> loadCachedOnUiThread = loadCached.a(b.b.a.b.a_2.a());
        final b.b.b.b_2 disposable = loadCachedOnUiThread.b(entry -> {
            applyCustomerCache(entry);
        });

        // The resulting b.b.b.b_2 is handed to getDisposables(), which keeps it alongside the
        // fragment's other work.
        getDisposables().a(disposable);
    }

    private CustomerCacheEntry loadCustomerCache() throws Exception {
        return getDatabase().customerCacheDao().getEntry();
    }

    private void handleLoadError(Throwable e) throws Exception {
        // Logs a fixed message and the fragment name; the throwable itself is not recorded.
        LogUtils.logError(getString(R.string.fabric_response_status), "AccountInfoFragment");
    }

    private void applyCustomerCache(CustomerCacheEntry entry) throws Exception {
        final Gson gson = new Gson();

        // Both the customer and the city list are stored as JSON strings in one cache entry and
        // decoded with Gson into the field types.
        customerDetails = gson.fromJson(entry.getCustomerJson(), (new TypeToken<CustomerDetailsResponse>() {
        }).getType());

        cities = gson.fromJson(entry.getCitiesJson(), (new TypeToken<List<City>>() {
        }).getType());

        if (customerDetails != null) {
            // Builds exactly two switches, SMS with key "2" and e-mail with key "1". Each starts
            // checked when the customer's interested choices contain its key; for example, choices
            // holding only "1" give SMS off and e-mail on.
            final List<KeyValue> interestedCampaignChoices = customerDetails.getCustomer().getInterestedCampaignChoices();

            final List<KeyValue> campaignList = new ArrayList<>();

            final KeyValue smsKeyValue = new KeyValue();
            smsKeyValue.setKey("2");
            smsKeyValue.setValue(getString(R.string.txt_allow_sms));

            final KeyValue emailKeyValue = new KeyValue();
            emailKeyValue.setKey("1");
            emailKeyValue.setValue(getString(R.string.txt_allow_email));

            for (KeyValue interestedCampaignChoice : interestedCampaignChoices) {
                if (interestedCampaignChoice.getKey().equals("2")) {
                    smsKeyValue.setSelected(true);
                }

                if (interestedCampaignChoice.getKey().equals("1")) {
                    emailKeyValue.setSelected(true);
                }
            }

            // SMS is added first, so it gets switch id 0 and e-mail gets id 1 in setupCampaigns.
            campaignList.add(smsKeyValue);
            campaignList.add(emailKeyValue);

            setupCampaigns(campaignList);
        }

        final Customer customer = customerDetails != null ? customerDetails.getCustomer() : null;

        if (customer != null) {
            final String name = customer.getFirstName();
            final String lastName = customer.getLastName();
            final String tel = customer.getPhoneNumber();
            final String email = customer.getEmail();

            // Name and surname share one field: the first name is written, then " " and the last
            // name are appended. First name "A" and last name "B" give "A B", which NameUtils
            // splits apart again on save.
            if (!TextUtils.isEmpty(name)) {
                nameAndLastnameEditText.setText(name);
            }

            if (!TextUtils.isEmpty(lastName)) {
                nameAndLastnameEditText.setText(nameAndLastnameEditText.getTextAsString() + " " + lastName);
            }

            if (!TextUtils.isEmpty(email)) {
                emailEditText.setText(customer.getEmail());
            }

            final LcwEditText phoneEditText = telEditText.getEditText();

            // The phone field is read-only; tapping it starts the phone verification flow instead
            phoneEditText.setFocusable(false);
            // The gray filter on a mutated background marks the field as not editable without
            // changing the drawable shared with other views.
            phoneEditText.setFocusableInTouchMode(false);
            phoneEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.c_808080), PorterDuff.Mode.SRC_ATOP);

            c_2.a(phoneEditText, (View.OnClickListener) v -> onPhoneFieldClick(v));

            // With the new format the formatted phone is set as a spannable; otherwise
            // PhoneFormatter.format gives plain text.
            if (!TextUtils.isEmpty(tel)) {
                if (useNewPhoneFormat) {
                    telEditText.setTextWithType(PhoneFormatter.formatSpannable(getContext(), tel), TextView.BufferType.SPANNABLE);
                } else {
                    telEditText.setText(PhoneFormatter.format(tel));
                }
            } else {
                // Without a phone, the old format also writes placeholder text into the field; the
                // new format leaves the field empty with only the hint.
                if (!useNewPhoneFormat) {
                    telEditText.setHint(getString(R.string.msg_enter_phone));
                    telEditText.setText(getString(R.string.txt_empty_phone));
                } else {
                    telEditText.setHint(getString(R.string.msg_enter_phone));
                }
            }

            birthDate = customer.getDateOfBirth();

            // Spaces are removed so the cached value fits the "dd/MM/yyyy" pattern; with no birth
            // date the spinner only gets the pattern.
            if (!TextUtils.isEmpty(birthDate)) {
                birthDate = customer.getDateOfBirth().replace(" ", "");
                birthDateSpinner.setDateWithPattern(birthDate, "dd/MM/yyyy");
            } else {
                birthDateSpinner.setPatternAndRefresh("dd/MM/yyyy");
            }

            birthDateSpinner.setListener((dateText, year, month, dayOfMonth) -> onBirthDateSet(dateText, year, month, dayOfMonth));

            cityId = customer.getCityId();

            // The city spinner is skipped when the cache holds no cities; cityId is still kept for
            // the save request.
            if (!ListUtils.isEmpty(cities)) {
                setupCitySpinner(cities);
            }

            genderId = customer.getGenderId();

            // Gender choices are rebuilt on each cache application before binding, so the spinner
            // always gets the two fixed entries.
            initGenderChoices();

            bindSpinner(genderSpinner, genderChoices, AccountInfoFragment.SpinnerType.GENDERS);
        }
    }

    private void onPhoneFieldClick(View v) {
        // Shows progress until the SmsVerificationEvent with request id 9 arrives and its handler
        // hides it.
        showProgress(false, null, null);
        AppNavigator.start(getActivity(), Integer.valueOf(9));
    }

    private void onBirthDateSet(String dateText, int year, int month, int dayOfMonth) {
        // Month comes zero-based, so +1 is added: day 5, month 2 and a year y give "5 / 3 / y".
        birthDate = dayOfMonth + " / " + (month + 1) + " / " + year;
    }

    @Subscribe
    public void onEvent(SmsVerificationEvent event) {
        // Request id 9 is the id passed to AppNavigator.start in onPhoneFieldClick; events for
        // other ids are ignored here.
        if (event.getRequestId() == 9) {
            String phone = null;

            // Only text with at least one digit is passed as the current phone, so an empty field
            // or placeholder text without digits passes null.
            if (telEditText.getTextAsString().matches(".*\\d+.*")) {
                phone = telEditText.getTextAsString();
            }

            hideProgress();

            // The last argument is true only when all three flags hold; any false flag opens the
            // same screen with false. Request code 12 ties the result to onActivityResult.
            if (event.isEnabled() && event.isAvailable() && event.isAllowed()) {
                startActivityForResult(SmsConfirmationActivity.newIntent(getContext(), false, phone, Boolean.valueOf(true)), 12);
            } else {
                startActivityForResult(SmsConfirmationActivity.newIntent(getContext(), false, phone, Boolean.valueOf(false)), 12);
            }
        }
    }

    @Subscribe
    public void onEvent(SmsResultEvent event) {
        final int result = event.getStatus();

        if (event.getRequestId() == 9) {
            // Status 3 for request 9 also opens SmsConfirmationActivity, with the flag false.
            if (result == 3) {
                String phone = null;

                if (telEditText.getTextAsString().matches(".*\\d+.*")) {
                    phone = telEditText.getTextAsString();
                }

                if (event.getStatus() == 3) {
                    hideProgress();
                    startActivityForResult(SmsConfirmationActivity.newIntent(getContext(), false, phone, Boolean.valueOf(false)), 12);
                }
            }
        }

        // Runs for every SmsResultEvent, whatever its request id or status.
        setAwaitingResult(Boolean.valueOf(false));
    }

    private void initGenderChoices() {
        // Keys "1" and "2" are what the save request sends; the labels "Erkek" and "Kadın" are
        // what bindSpinner compares with the customer's gender id.
        genderChoices = new ArrayList<>();

        final KeyValue maleKeyValue = new KeyValue();
        maleKeyValue.setKey("1");
        maleKeyValue.setValue("Erkek");

        final KeyValue femaleKeyValue = new KeyValue();
        femaleKeyValue.setKey("2");
        femaleKeyValue.setValue("Kadın");

        genderChoices.add(maleKeyValue);
        genderChoices.add(femaleKeyValue);
    }

    private void setPhoneText(String phone) {
        // With a returned phone the field shows it and the hint changes; with an empty one only
        // the hint is set and the old text stays.
        if (!TextUtils.isEmpty(phone)) {
            telEditText.setText(phone);
            telEditText.setHint(getString(R.string.txt_address_phone));
        } else {
            telEditText.setHint(getString(R.string.msg_enter_phone));
        }
    }

    private void setupCitySpinner(List<City> cities) {
        // Names and selection flags are built as parallel lists, so index i of the adapter matches
        // cities.get(i).
        final int size = cities.size();

        final List<String> cityStringArrayList = new ArrayList<>(size);
        final List<Boolean> selectedCityList = new ArrayList<>(size);

        for (City city : cities) {
            cityStringArrayList.add(city.getName());

            // With cityId -1 every flag is false and no selection is made, leaving the spinner at
            // its default position.
            if (cityId > -1) {
                int selectedCityId = cityId;
                if (selectedCityId == city.getCityId()) {
                    selectedCityList.add(Boolean.valueOf(true));
                } else {
                    selectedCityList.add(Boolean.valueOf(false));
                }
            } else {
                selectedCityList.add(Boolean.valueOf(false));
            }
        }

        final ArrayAdapter<String> cityAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.text_spinner, cityStringArrayList);

        cityAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        citySpinner.setAdapter(cityAdapter);

        // Selects the first city whose id equals cityId; if cityId matches the city at index 2,
        // position 2 is selected.
        for (int i = 0; i < size; i++) {
            if (selectedCityList.get(i)) {
                citySpinner.setSelection(i);
                break;
            }
        }

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any real position replaces cityId with that city's id, which the update request
                // then sends.
                if (selectedCityPosition != position && position != -1) {
                    cityId = cities.get(position).getCityId();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 12 is the one used when starting SmsConfirmationActivity; the new phone
        // comes in the "key.phone.number" extra.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                setPhoneText(data.getStringExtra("key.phone.number"));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the approve item triggers a save, and only after validateProfileForm passes;
            // the reply is handled by onEvent(UpdateUserProfileResponse), which hides the progress
            // shown below.
            case R.id.menu_filter_approve:
                if (validateProfileForm()) {
                    // The first and last names are split from the single name field; birthDate,
                    // selectedGender and cityId are whatever the fields hold at this moment.
                    final UpdateUserProfileRequest userProfileRequestModel = new UpdateUserProfileRequest(
                            NameUtils.extractFirstName(nameAndLastnameEditText.getTextTrimmed()),
                            NameUtils.extractLastName(nameAndLastnameEditText.getTextTrimmed()),
                            emailEditText.getTextTrimmed(),
                            birthDate,
                            selectedGender,
                            cityId);
                    LcwApplication.getService()
                            .updateCustomer(userProfileRequestModel)
                            .enqueue(new CallBackWrapper<>(getRequestOwner()));
                    showProgress(false, null, null);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterEventBus in onStop.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    private boolean validateProfileForm() {
        final String email = emailEditText.getTextTrimmed();
        final String phone = telEditText.getTextTrimmed();

        // Uses the date from the last DatePickedEvent, not the birthDate text.
        final int age = calculateAge(birthYear, birthMonth, birthDay);

        // Ages 17 and below are rejected with an alert. The other checks run in order, and the
        // first failing one shows its message and leads to false.
        if (age <= 17) {
            final AlertDialog.Builder alertBuilder = DialogUtils.createAlert(getContext(), true, R.string.warn_birthdate_validate);

            alertBuilder.a(R.string.alert_positive_text, (dialog, id) -> onPositiveClick(dialog, id))
                    .c();

            // The e-mail must be non-empty, well formed and within 6 to 127 characters. The phone
            // must be non-empty and valid for the current format, checked on the untrimmed field
            // text. The only path to true is a customer whose phone number is already validated;
            // otherwise the verify-phone snackbar is shown.
            return false;
        } else if (!NameUtils.validateNameField(nameAndLastnameEditText)) return false;
        else if (TextUtils.isEmpty(email)) DialogUtils.showFieldError(emailEditText, getString(R.string.warn_email_empty));
        else if (!PhoneValidator.isValidEmail(email)) DialogUtils.showFieldError(emailEditText, getString(R.string.warn_email_format));
        else if (PhoneValidator.isLengthOutOfRange(email, 6, 127)) DialogUtils.showFieldError(emailEditText, getString(R.string.warn_email_length, 6, 127));
        else if (TextUtils.isEmpty(phone)) DialogUtils.showSnackbar(parentView, R.string.warn_phone_empty, R.color.d0021a);
        else if (!PhoneValidator.isValidPhone(telEditText.getText().toString(), useNewPhoneFormat)) DialogUtils.showSnackbar(parentView, useNewPhoneFormat ? R.string.warn_phone_new_format : R.string.warn_phone_format, R.color.d0021a);
        else if (customerDetails.getCustomer().isHasValidatedPhoneNumber()) return true;
        else DialogUtils.showSnackbar(parentView, R.string.warn_verify_phone, R.color.d0021a);

        return false;
    }

    private static void onPositiveClick(DialogInterface dialog, int id) {

    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateUserProfileResponse response) {
        getEventBus().f(response);

        final Customer customer = response.getCustomer();

        // The saved customer comes from the response, not from the form fields.
        AppSettings.saveCustomer(getActivity(), customer);

        // Posted as a sticky event so subscribers that register later still receive the new first
        // and last name.
        postStickyEvent(new UserNameEvent(customer.getFirstName(), customer.getLastName()));

        hideProgress();
        showProfileUpdatedDialog();
    }

    @Subscribe(sticky = true)
    public void onEvent(DatePickedEvent event) {
        final DatePicker datePicker = event.getDatePicker();
        // DatePicker's getMonth is zero-based, which is the form Calendar.set expects in
        // calculateAge.
        birthDay = datePicker.getDayOfMonth();
        birthMonth = datePicker.getMonth();
        birthYear = datePicker.getYear();
    }

    private void showProfileUpdatedDialog() {
        final AlertDialog.Builder alertBuilder = DialogUtils.createTextAlert(getActivity(), true, getString(R.string.msg_success_profile_update));

        alertBuilder.a(getString(R.string.alert_positive_text), null);

        // Dismissing the success dialog hides the keyboard and posts ProfileDialogDismissEvent.
        alertBuilder.setOnDismissListener(dialog -> onProfileDialogDismissed(dialog));

        alertBuilder.c();
    }

    private void onProfileDialogDismissed(DialogInterface dialog) {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        dialog.dismiss();
        postEvent(new ProfileDialogDismissEvent());
    }

    /**
     * Calendar.set takes a zero-based month. Age is the year difference, reduced by one when the
     * birthday has not yet come this year. For example, with today five days before the birthday
     * in the same month, 18 becomes 17; with today one month before the birthday month, m is -1
     * and 18 also becomes 17.
     */
    public static int calculateAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        dob.set(year, month, day);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        int m = today.get(Calendar.MONTH) - dob.get(Calendar.MONTH);
        // The day comparison only matters when both dates fall in the same month; otherwise the
        // month difference decides.
        if (today.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH) < 0 && today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)) {
            age--;
        } else if (m < 0) {
            age--;
        }
        return age;
    }

    /**
     * Keys of the checked campaign switches; every switch change sends the whole list to the
     * server.
     */
    private List<String> selectedCampaignKeys;
    private ArrayList<String> campaignTitles;

    private void setupCampaigns(List<KeyValue> campaigns) {
        if (!ListUtils.isEmpty(campaigns)) {
            final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Both lists are recreated on each call, so the selection starts from the cached
            // state.
            selectedCampaignKeys = new ArrayList<>();
            campaignTitles = new ArrayList<>();

            for (int i = 0; i < campaigns.size(); i++) {
                final View campaignView = inflater.inflate(R.layout.item_campaign, campaignsLinearLayout, false);

                final SwitchViews switchViews = new SwitchViews();

                // Each row gets its own SwitchViews holder; the unbinder field is overwritten on
                // each pass.
                unbinder = ButterKnife.bind(switchViews, campaignView);

                final LcwTextView lcwTextView = switchViews.lcwTextView;
                final SwitchCompat switchCompat = switchViews.switchCompat;

                // The switch id is its index in campaigns, and the tag holds the campaign key that
                // onCheckedChanged reads back.
                switchCompat.setId(i);

                final KeyValue kv = campaigns.get(i);
                campaignTitles.add(kv.getValue());

                // The key is recorded before setChecked so the list matches the initial switch
                // states.
                if (campaigns.get(i).isSelected()) {
                    selectedCampaignKeys.add(kv.getKey());
                }

                switchCompat.setTag(kv.getKey());
                lcwTextView.setText(kv.getValue());
                switchCompat.setChecked(kv.isSelected());

                campaignsLinearLayout.addView(campaignView);

                // Tapping anywhere on the row leads through toggleCampaignSwitch to a click on
                // that row's switch.
                c_2.a(campaignView, (View.OnClickListener) v -> {
                    toggleCampaignSwitch(switchCompat, v);
                });
            }
        }
    }

    /**
     * Inner, not static, so its handlers can update selectedCampaignKeys and call the fragment's
     * service and progress methods.
     */
    class SwitchViews {

        @BindView(R.id.item_campaign_title_text_view) LcwTextView lcwTextView;
        @BindView(R.id.item_campaign_switch) SwitchCompat switchCompat;

        @OnClick(R.id.item_campaign_title_text_view)
        public void onClick(View view) {
            // The title has no state of its own; a click toggles the switch, which then fires
            // onCheckedChanged.
            switchCompat.performClick();
        }

        @OnCheckedChanged(R.id.item_campaign_switch)
        void onCheckedChanged(CompoundButton button, boolean checked) {
            final SwitchCompat switchCompat = (SwitchCompat) button;

            // The tag is the campaign key set in setupCampaigns, "2" for SMS or "1" for e-mail.
            final String key = String.valueOf(switchCompat.getTag());

            // The checked state decides add or remove; List.remove with a String removes its first
            // equal entry.
            if (switchCompat.isChecked()) {
                selectedCampaignKeys.add(key);
            } else {
                if (!ListUtils.isEmpty(selectedCampaignKeys))
                    selectedCampaignKeys.remove(key);
            }

            // Sends the full current list, not just the changed key;
            // AccountCustomerCampaignsResponse hides the progress.
            LcwApplication.getService()
                    .updateCustomerInterestedCampaigns(new AccountCustomerCampaignsRequest(selectedCampaignKeys))
                    .enqueue(new CallBackWrapper<>(getRequestOwner()));

            // The lambda given to showProgress calls resetCampaignSwitch with this switch's key.
            showProgress(false, dialog -> resetCampaignSwitch(key, dialog), null);
        }

        /**
         * Flips this row's switch back. setChecked fires onCheckedChanged again, which updates
         * selectedCampaignKeys and sends a new request; the checked-to-unchecked branch also
         * removes the key directly.
         */
        private void resetCampaignSwitch(String key, DialogInterface dialog) {
            if (switchCompat.isChecked()) {
                switchCompat.setChecked(false);
                selectedCampaignKeys.remove(key);
            } else {
                switchCompat.setChecked(true);
            }
        }
    }

    private static void toggleCampaignSwitch(SwitchCompat switchCompat, View rootView) {
        // rootView is not used; the click is what changes the switch.
        switchCompat.performClick();
    }

    @Subscribe(sticky = true)
    public void onEvent(AccountCustomerCampaignsResponse response) {
        getEventBus().f(response);
        // Closes the progress shown by onCheckedChanged after a campaign update.
        hideProgress();
    }

    @OnClick(R.id.account_change_password_button)
    public void onClick(View view) {
        if (view.getId() == R.id.account_change_password_button) {
            showChangePasswordDialog();
            // The dialog is shown first; the analytics event is then recorded under a fixed name.
            AnalyticsTracker.trackEvent(getContext(), "sifre-degistir");
        }
    }

    /**
     * Holder for the two password fields, filled by the generated ViewBinding when bound to the
     * inflated dialog layout.
     */
    class ChangePasswordDialogViews {
        @BindView(R.id.change_password_old_edit_text) LcwFloatingTitleEditText oldPasswordEditText;
        @BindView(R.id.change_password_new_edit_text) LcwFloatingTitleEditText newPasswordEditText;
    }

    private void showChangePasswordDialog() {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());

        alertBuilder.a(getString(R.string.txt_change_password));

        alertBuilder.a(false);

        alertBuilder.b(getString(R.string.alert_negative_text), null);

        alertBuilder.a(getString(R.string.alert_change_text), null);

        final FrameLayout frameLayout = new FrameLayout(getContext());
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout and returns the root, so alertLayout
        // is the FrameLayout itself.
        final View alertLayout = inflater.inflate(R.layout.view_dialog_change_password, frameLayout);

        alertBuilder.b(alertLayout);

        final ChangePasswordDialogViews changePasswordDialogViews = new AccountInfoFragment.ChangePasswordDialogViews();

        // Binding searches the whole inflated layout, so both password fields must exist in
        // view_dialog_change_password.
        ButterKnife.bind(changePasswordDialogViews, alertLayout);

        // The dialog is stored in the field before its show listener runs, because
        // bindChangePasswordDialog reads the buttons from changePasswordDialog.
        changePasswordDialog = alertBuilder.b();
        changePasswordDialog.setCancelable(true);

        // Wiring is deferred until the dialog is shown, because AlertDialog creates its buttons
        // only then.
        changePasswordDialog.setOnShowListener(dialog -> bindChangePasswordDialog(changePasswordDialogViews, dialog));

        // Asks for the soft keyboard to be visible when the dialog opens.
        changePasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        changePasswordDialog.show();
    }

    private void bindChangePasswordDialog(AccountInfoFragment.ChangePasswordDialogViews changePasswordDialogViews, DialogInterface dialog) {
        // Both buttons were created with null listeners; their actual handlers are passed to c_2.a
        // below.
        final Button negativeButton = changePasswordDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        final Button positiveButton = changePasswordDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        final LcwFloatingTitleEditText oldPasswordEditText = changePasswordDialogViews.oldPasswordEditText;
        final LcwFloatingTitleEditText newPasswordEditText = changePasswordDialogViews.newPasswordEditText;

        newPasswordEditText.getEditText().setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(oldPasswordEditText, newPasswordEditText, v, actionId, event));

        // The positive button validates both fields and submits only when they pass.
        c_2.a(positiveButton, (View.OnClickListener) view -> {
            onPasswordSubmitClick(oldPasswordEditText, newPasswordEditText, view);
        });

        c_2.a(negativeButton, (View.OnClickListener) view -> {
            onPasswordCancelClick(view);
        });

        // Done or Enter on the new-password field validates, submits and closes the dialog.
        newPasswordEditText.getEditText().setOnEditorActionListener((v, actionId, event) -> onPasswordEditorDone(oldPasswordEditText, newPasswordEditText, v, actionId, event));
    }

    private boolean onPasswordEditorAction(LcwFloatingTitleEditText oldPasswordEditText, LcwFloatingTitleEditText newPasswordEditText, TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        else if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            if (validatePasswords(oldPasswordEditText, newPasswordEditText))
                submitPasswordChange(oldPasswordEditText, newPasswordEditText);
        return false;
    }

    private void onPasswordSubmitClick(LcwFloatingTitleEditText oldPasswordEditText, LcwFloatingTitleEditText newPasswordEditText, View view) {
        if (validatePasswords(oldPasswordEditText, newPasswordEditText)) {
            submitPasswordChange(oldPasswordEditText, newPasswordEditText);
        }
    }

    /**
     * Closes the form and asks for the soft keyboard to be hidden.
     */
    private void onPasswordCancelClick(View view) {
        changePasswordDialog.dismiss();
        changePasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private boolean onPasswordEditorDone(LcwFloatingTitleEditText oldPasswordEditText, LcwFloatingTitleEditText newPasswordEditText, TextView v, int actionId, KeyEvent event) {
        // Key events other than ACTION_DOWN are ignored, so one Enter press runs a single submit.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Only after validation passes is the request sent and the form dismissed. A failed
            // change re-shows the form in the ChangePasswordResponse handler.
            if (validatePasswords(oldPasswordEditText, newPasswordEditText)) {
                submitPasswordChange(oldPasswordEditText, newPasswordEditText);
                changePasswordDialog.dismiss();
            }
        }
        // Returning false lets the default editor action handling continue.
        return false;
    }

    /**
     * Checks the old password, then the new one, each for emptiness and for a length of 6 to 20
     * characters. The first failure shows its error on that field and returns false. For example,
     * an empty old password stops at the first check, and a 25-character new password fails the
     * last one.
     */
    private boolean validatePasswords(LcwFloatingTitleEditText oldPasswordEditText, LcwFloatingTitleEditText newPasswordEditText) {
        if (TextUtils.isEmpty(oldPasswordEditText.getTextTrimmed())) {
            DialogUtils.showFieldError(oldPasswordEditText, getString(R.string.warn_pass_empty));
        } else if (PhoneValidator.isLengthOutOfRange(oldPasswordEditText.getTextTrimmed(), 6, 20)) {
            DialogUtils.showFieldError(oldPasswordEditText, getString(R.string.warn_pass_length, 6, 20));
        } else if (TextUtils.isEmpty(newPasswordEditText.getTextTrimmed())) {
            DialogUtils.showFieldError(newPasswordEditText, getString(R.string.warn_pass_empty));
        } else if (PhoneValidator.isLengthOutOfRange(newPasswordEditText.getTextTrimmed(), 6, 20)) {
            DialogUtils.showFieldError(newPasswordEditText, getString(R.string.warn_pass_length, 6, 20));
        } else {
            return true;
        }

        return false;
    }

    private void submitPasswordChange(LcwFloatingTitleEditText oldPasswordEditText, LcwFloatingTitleEditText newPasswordEditText) {
        // Both passwords are sent trimmed, matching what validatePasswords checked.
        final ChangePasswordRequest request = new ChangePasswordRequest(oldPasswordEditText.getTextTrimmed(), newPasswordEditText.getTextTrimmed());

        LcwApplication.getService()
                .changePassword(request)
                .enqueue(new CallBackWrapper<>(getRequestOwner()));

        // The progress stays until onEvent(ChangePasswordResponse) or onEvent(MessageEvent) hides
        // it.
        showProgress(false, null, null);
    }

    @Subscribe(sticky = true)
    public void onEvent(ChangePasswordResponse response) {
        getEventBus().f(response);

        hideProgress();

        // Hides the keyboard whether the change succeeded or not.
        changePasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        AlertDialog.Builder alertBuilder = null;

        // On success the form is closed if still open. On failure it is shown again, for example
        // after the Done key path dismissed it, so the user can retry.
        if (response.isResult()) {
            final String msgSuccess = getString(R.string.msg_password_change_success);
            alertBuilder = DialogUtils.createTextAlert(getContext(), true, msgSuccess);

            if (changePasswordDialog.isShowing()) changePasswordDialog.dismiss();
        } else {
            final String msgFailure = getString(R.string.msg_password_change_fail);
            alertBuilder = DialogUtils.createTextAlert(getContext(), true, msgFailure);

            if (!changePasswordDialog.isShowing()) changePasswordDialog.show();
        }

        // The same single-button alert reports success or failure.
        alertBuilder.a(getString(R.string.alert_positive_text), null);

        alertBuilder.c();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Handles any MessageEvent, so it also ends progress started by profile, campaign or
        // password requests.
        hideProgress();

        final AlertDialog.Builder alertBuilder = DialogUtils.createTextAlert(getContext(), true, event.getMessage());

        alertBuilder.a(getString(R.string.alert_positive_text), null);

        alertBuilder.c();
    }

    /**
     * Builds three parallel lists in itemList order: labels for the adapter, a selected flag, and
     * keys. A spinner position therefore maps directly to its key.
     */
    private void bindSpinner(LcwFloatingTitleSpinner spinner, List<KeyValue> itemList, SpinnerType spinnerType) {
        final int size = itemList.size();

        final List<String> cityStringArrayList = new ArrayList<>(size);
        final List<Boolean> selectedCityList = new ArrayList<>(size);
        final List<String> cityKeyList = new ArrayList<>(size);

        for (KeyValue keyValue : itemList) {
            cityStringArrayList.add(keyValue.getValue());

            switch (spinnerType) {
                case GENDERS:
                    if (genderId != null && !genderId.isEmpty()) {
                        // The customer's gender id is an English label, the choices are Turkish
                        String value = "";
                        if (keyValue.getValue().equals("Kadın")) {
                            value = "Woman";
                        } else if (keyValue.getValue().equals("Erkek")) {
                            value = "Man";
                        }

                        // A genderId of "Man" selects the "Erkek" entry and "Woman" the "Kadın"
                        // entry. Any other value, or an empty id, selects nothing.
                        if (genderId.equals(value)) {
                            selectedCityList.add(Boolean.valueOf(true));
                        } else {
                            selectedCityList.add(Boolean.valueOf(false));
                        }
                    } else {
                        selectedCityList.add(Boolean.valueOf(false));
                    }
                    break;
            }

            cityKeyList.add(keyValue.getKey());
        }

        final ArrayAdapter<String> cityAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.text_spinner, cityStringArrayList);

        cityAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        spinner.setAdapter(cityAdapter);

        // Only the first flagged entry is selected.
        for (int i = 0; i < size; i++) {
            if (selectedCityList.get(i)) {
                spinner.setSelection(i);
                break;
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen position's key, "1" or "2", goes into selectedGender for the update
                // request.
                if (position != -1) {
                    switch (spinnerType) {
                        case GENDERS: {
                            selectedGender = cityKeyList.get(position);
                        }
                        break;
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public String getScreenName(BaseFragment.ScreenInfo screenInfo) {
        return "uyelik-bilgileri";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases only the bindings of the last campaign row stored by setupCampaigns; it is null
        // if no campaigns were set up.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
