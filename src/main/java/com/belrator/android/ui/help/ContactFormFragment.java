/*
 * Shows a contact form whose subject list comes from a cached database response, then validates
 * the input and sends it as a contact message. setupViews starts the load. onSubjectsLoaded parses
 * the JSON, shows or hides the personal-data fields by login state and fills the spinner, whose
 * listener keeps selectedSubjectId. On send, validateForm stores the trimmed field text,
 * buildFullMessage extends the message with device details, and the request is enqueued. The
 * result arrives as a sticky ContactMessageResponse event, which shows a success dialog whose
 * dismissal clears the form.
 */
package com.belrator.android.ui.help;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entities.CachedResponse;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.ContactSubject;
import com.belrator.android.models.Customer;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.ContactMessageRequest;
import com.belrator.android.network.response.ContactMessageResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.LoginUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.mask.PhoneMaskWatcher;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ContactFormFragment extends BaseFragment {

    @BindView(R.id.contact_form_subjects_spinner)
    LcwFloatingTitleSpinner subjectsSpinner;

    @BindView(R.id.contact_form_order_no_edit_text)
    LcwFloatingTitleEditText orderNoEditText;

    @BindView(R.id.contact_form_name_edit_text)
    LcwFloatingTitleEditText nameEditText;

    @BindView(R.id.contact_form_last_name_edit_text)
    LcwFloatingTitleEditText lastNameEditText;

    @BindView(R.id.contact_form_email_edit_text)
    LcwFloatingTitleEditText emailEditText;

    @BindView(R.id.contact_form_phone_edit_text)
    LcwFloatingTitleEditText phoneEditText;

    @BindView(R.id.contact_form_message_edit_text)
    LcwFloatingTitleEditText messageEditText;

    @BindView(R.id.contact_form_message_chars_count_text_view)
    LcwTextView messageCounterTextView;

    /**
     * -1 means no subject is chosen. validateForm refuses to send while it holds this value, and
     * clearMessageFields restores it.
     */
    private int selectedSubjectId = -1;
    /**
     * validateForm fills these fields, name through message, from the trimmed field text, and the
     * request reads them. buildFullMessage then overwrites message.
     */
    private String name;
    private String lastName;
    private String email;
    private String phone;
    private String orderNo;
    private String message;

    /**
     * This is created in onSubjectsLoaded only when the user is not logged in. resetContactFields,
     * which onSuccessDismissed calls only for users who are not logged in, uses it.
     */
    private PhoneMaskWatcher phoneFormatter;
    /**
     * This is the parsed subject list, and spinner positions index directly into it.
     */
    private ArrayList<ContactSubject> subjects;

    public static ContactFormFragment newInstance() {
        Bundle args = new Bundle();

        ContactFormFragment fragment = new ContactFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        // The toolbar config is keyed by the hosting activity's hash code.
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.title_toolbar_contact_form));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_form;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View contentView) {

        // Loads the cached contact subjects off the main thread and renders them on the main thread
        b.b.b.b_2 getSubjects = b.b.b_2.a(this::fetchSubjects)
                .b(b.b.g.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a(this::onError)
                .b(this::onSubjectsLoaded);
        getDisposables().a(getSubjects);
    }

    /**
     * Reads the stored subjects response from the app database; onSubjectsLoaded parses its JSON.
     */
    private CachedResponse fetchSubjects() throws Exception {
        return getDatabase().contactSubjectsDao().load();
    }

    /**
     * On a failed load this only logs a status string with the class name. populateSubjects is
     * never reached, so selectedSubjectId stays -1 and validateForm keeps rejecting the form.
     */
    private void onError(Throwable t) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status), ContactFormFragment.class.getSimpleName());
    }

    private void onSubjectsLoaded(CachedResponse cachedResponse) throws Exception {
        // Gson needs the anonymous TypeToken subclass to keep the List<ContactSubject> element
        // type at runtime.
        subjects = new Gson().fromJson(cachedResponse.getJson(), new TypeToken<List<ContactSubject>>() {
        }.getType());

        // Logged-in users send no name, email or phone. Those fields are hidden and the phone mask
        // watcher is never created.
        if (LoginUtils.isUserLoggedIn()) {
            nameEditText.setVisibility(View.GONE);
            lastNameEditText.setVisibility(View.GONE);
            emailEditText.setVisibility(View.GONE);
            phoneEditText.setVisibility(View.GONE);
        } else {
            nameEditText.setVisibility(View.VISIBLE);
            lastNameEditText.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
            phoneEditText.setVisibility(View.VISIBLE);

            // The watcher gets the mask pattern and the phone field. setRawInputType then asks for
            // a numeric keyboard without replacing the field's key listener.
            phoneFormatter = new PhoneMaskWatcher("0(###) ### ####", phoneEditText, "", true);
            phoneEditText.addTextWatcher(phoneFormatter);
            phoneEditText.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }

        populateSubjects(subjects);

        // After each edit the label shows 2048 minus the current length, so 100 typed characters
        // shows 1948.
        messageEditText.addTextWatcher(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                messageCounterTextView.setText(getString(R.string.txt_chars_left, 2048 - s.length()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received from onStart to onStop. Because onEvent is sticky, a response posted
        // while the fragment was stopped is delivered when it registers again.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @OnClick(R.id.contact_form_send_button)
    public void onClick(View view) {
        if (view.getId() == R.id.contact_form_send_button) {
            // validateForm must run first because buildFullMessage reads the message it stores.
            // Since validateForm re-reads the field on every send, repeated sends do not stack the
            // appended details.
            if (validateForm()) {
                buildFullMessage();
                // When the user is logged in, only order number, message and subject are passed.
                // Otherwise email, phone, name and last name are added.
                if (LoginUtils.isUserLoggedIn())
                    LcwApplication.getService()
                            .sendContactMessage(ContactMessageRequest.newNotLoggedInCustomerInstance(orderNo, message, selectedSubjectId))
                            .enqueue(new CallBackWrapper<>(getRequestTag()));
                else
                    LcwApplication.getService()
                            .sendContactMessage(ContactMessageRequest.newLoggedInCustomerInstance(orderNo, message, selectedSubjectId, email, phone, name, lastName))
                            .enqueue(new CallBackWrapper<>(getRequestTag()));
                // onEvent hides the loading state when the response event arrives.
                showLoading(false, null, null);
            }
        }
    }

    /**
     * Appends labelled details to message. First comes the customer id when a registered customer
     * is known, or else the device id if present. Then come app version, device model and OS
     * release, each skipped when empty.
     */
    private void buildFullMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append(message);

        Customer user = LcwApplication.getCustomer();

        if (user != null && LoginUtils.isCustomerRegistered())
            builder.append(getString(R.string.txt_customer_number_for_registered_user)).append(user.getCustomerId());
        else if (LcwApplication.getDeviceId() != null)
            builder.append(getString(R.string.txt_customer_number_for_unregistered_user)).append(LcwApplication.getDeviceId());

        String appVersion = "2.8.7.7";
        if (!TextUtils.isEmpty(appVersion))
            builder.append(getString(R.string.txt_app_version)).append(appVersion);

        String deviceVendor = KeyboardUtils.getDeviceModel();
        if (!TextUtils.isEmpty(deviceVendor))
            builder.append(getString(R.string.txt_device_model)).append(deviceVendor);

        String osVersion = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(osVersion))
            builder.append(getString(R.string.txt_os_version)).append(osVersion);

        message = builder.toString();
    }

    /**
     * Checks the fields in a fixed order and shows a warning only for the first failure, then
     * returns false. Logged-in users need a subject, an order number that is valid if given, and a
     * message. Others also need letters-only names within the 127 limit, an email valid in format
     * and within 6 to 127, and a valid phone.
     */
    private boolean validateForm() {
        name = nameEditText.getTextTrimmed();
        lastName = lastNameEditText.getTextTrimmed();
        email = emailEditText.getTextTrimmed();
        phone = phoneEditText.getTextTrimmed();
        orderNo = orderNoEditText.getTextTrimmed();
        message = messageEditText.getTextTrimmed();

        if (LoginUtils.isUserLoggedIn()) {
            if (selectedSubjectId == -1)
                DialogUtils.showWarning(getString(R.string.warn_choose_subject));
            else if (!TextUtils.isEmpty(orderNo) && !PhoneValidator.isValidOrderNo(orderNo))
                DialogUtils.showFieldWarning(orderNoEditText, getString(R.string.warn_order_no_length, 13));
            else if (TextUtils.isEmpty(message))
                DialogUtils.showFieldWarning(messageEditText, getString(R.string.warn_message_empty));
            else
                return true;
        } else if (selectedSubjectId == -1)
            DialogUtils.showWarning(getString(R.string.warn_choose_subject));
        else if (!TextUtils.isEmpty(orderNo) && !PhoneValidator.isValidOrderNo(orderNo))
            DialogUtils.showFieldWarning(orderNoEditText, getString(R.string.warn_order_no_length, 13));

        else if (TextUtils.isEmpty(name))
            DialogUtils.showFieldWarning(nameEditText, getString(R.string.warn_name_empty));

        else if (!PhoneValidator.isOnlyLetters(name))
            DialogUtils.showFieldWarning(nameEditText, getString(R.string.warn_only_letters));

        else if (PhoneValidator.exceedsLength(name, 127))
            DialogUtils.showFieldWarning(nameEditText, getString(R.string.warn_name_length));

        else if (TextUtils.isEmpty(lastName))
            DialogUtils.showFieldWarning(lastNameEditText, getString(R.string.warn_lastname_empty));

        else if (!PhoneValidator.isOnlyLetters(lastName))
            DialogUtils.showFieldWarning(lastNameEditText, getString(R.string.warn_only_letters));

        else if (PhoneValidator.exceedsLength(lastName, 127))
            DialogUtils.showFieldWarning(lastNameEditText, getString(R.string.warn_lastname_length, 127));

        else if (TextUtils.isEmpty(email))
            DialogUtils.showFieldWarning(emailEditText, getString(R.string.warn_email_empty));

        else if (!PhoneValidator.isValidEmail(email))
            DialogUtils.showFieldWarning(emailEditText, getString(R.string.warn_email_format));

        else if (PhoneValidator.isLengthOutOfRange(email, 6, 127))
            DialogUtils.showFieldWarning(emailEditText, getString(R.string.warn_email_length, 6, 127));

        else if (TextUtils.isEmpty(phone))
            DialogUtils.showFieldWarning(phoneEditText, getString(R.string.warn_phone_empty));

        else if (!PhoneValidator.isValidPhone(phone, false))
            DialogUtils.showFieldWarning(phoneEditText, getString(R.string.warn_phone_format));

        else if (TextUtils.isEmpty(message))
            DialogUtils.showFieldWarning(messageEditText, getString(R.string.warn_message_empty));
        else
            return true;

        return false;
    }

    /**
     * Spinner rows are built in list order, so a selected position maps to the subject at the same
     * index. Position -1 is ignored, and onNothingSelected keeps the previous id.
     */
    private void populateSubjects(final List<ContactSubject> subjects) {
        List<String> spinnerContent = new ArrayList<>();
        for (ContactSubject subject : subjects)
            spinnerContent.add(subject.getSubject());

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.text_spinner, spinnerContent);
        spinnerAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        subjectsSpinner.setAdapter(spinnerAdapter);

        subjectsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1)
                    selectedSubjectId = subjects.get(position).getContactSubjectID();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Clears the fields every user sees and returns the subject to the unselected state, so the
     * next send must pick a subject again.
     */
    private void clearMessageFields() {
        orderNoEditText.setText("");
        messageEditText.setText("");
        subjectsSpinner.setSelection(-1);
        selectedSubjectId = -1;
    }

    /**
     * Clears the personal-data fields, which only users who are not logged in see.
     * phoneFormatter.reset() needs the watcher created in onSubjectsLoaded.
     */
    private void resetContactFields() {
        nameEditText.setText("");
        lastNameEditText.setText("");
        emailEditText.setText("");
        phoneFormatter.reset();
    }

    /**
     * Handles a send result: it hides the loading state and shows a message dialog whose dismissal
     * clears the form through onSuccessDismissed.
     */
    @Subscribe(sticky = true)
    public void onEvent(ContactMessageResponse response) {
        getEventBus().f(response);
        hideLoading();

        AlertDialog.Builder b = DialogUtils.createMessageDialog(getActivity(), true, R.string.msg_success_contact_message_sent);
        b.a(getString(R.string.alert_title_message_sent));
        b.a(getString(R.string.alert_positive_text), null);
        b.setOnDismissListener(dialog -> onSuccessDismissed(dialog));
        b.c();
    }

    /**
     * Users who are not logged in also have their personal fields reset. Logged-in users have only
     * the message fields cleared.
     */
    private void onSuccessDismissed(DialogInterface dialog) {
        if (LoginUtils.isUserLoggedIn())
            clearMessageFields();
        else {
            clearMessageFields();
            resetContactFields();
        }
    }

    @Override
    public String getScreenName(BaseFragment.ScreenInfo screenInfo) {
        return "iletisim-formu";
    }

}
