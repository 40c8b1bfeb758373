/*
 * Shows the store the user picked for delivery, pre-fills a name and phone from stored customer
 * data, and on continue saves the store as a customer address before opening payment. The store
 * comes in through the fragment arguments, and the view setup fills the form from the session's
 * customer addresses and then the customer record. The continue handler checks the input, then
 * either reuses the address from an earlier save or sends an insert request tagged with this
 * fragment's uuid. The sticky event handler takes the matching response, keeps the returned
 * address and opens the payment screen with it.
 */
package com.belrator.android.ui.stores;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Address;
import com.belrator.android.models.Customer;
import com.belrator.android.models.Store;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest;
import com.belrator.android.network.response.InsertCustomerAddressResponse;
import com.belrator.android.ui.payment.PaymentActivity;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.mask.PhoneMaskWatcher;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DeliveryStoreDetailFragment extends BaseFragment {

    @BindView(R.id.item_store_name_text_view)
    LcwTextView nameDeliveryStoreTextView;

    @BindView(R.id.item_store_desc_text_view)
    LcwTextView storeDescTextView;

    @BindView(R.id.item_store_detail_name_lastname_edit_text)
    LcwFloatingTitleEditText nameAndLastnameEditText;

    @BindView(R.id.item_store_detail_phone_edit_text)
    LcwFloatingTitleEditText phoneEditText;

    @BindView(R.id.item_store_detail_check_box)
    CheckBox billingCheckBox;

    @BindView(R.id.item_store_detail_texts_root)
    View rootDetailViews;

    @BindView(R.id.delivery_store_detail_continue_button)
    LcwButton continueButton;

    private Store store;
    /**
     * Holds the address returned by the last successful insert, so a later continue with the same
     * name and phone skips a second request.
     */
    private Address savedAddress;
    private Boolean isNewPhoneFormat = false;
    /**
     * Passed unchanged as the last argument of each payment intent.
     */
    private short paymentType = 2;

    /**
     * Puts the store under the key that onCreate reads back, so the fragment must be built through
     * this factory.
     */
    public static DeliveryStoreDetailFragment newInstance(final Store store) {
        final Bundle args = new Bundle();
        args.putParcelable("EXTRA_STORE", store);
        final DeliveryStoreDetailFragment deliveryStoreDetailFragment = new DeliveryStoreDetailFragment();
        deliveryStoreDetailFragment.setArguments(args);
        return deliveryStoreDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; a fragment built without them fails here.
        this.store = getArguments().getParcelable("EXTRA_STORE");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means insert responses are handled
        // only while the fragment is started; a sticky response posted while stopped is delivered
        // on the next registration.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected void onViewCreated(LayoutInflater inflater, View view) {
        // The setting is read once per view creation and decides both the input mask and which
        // phone validation rule applies.
        isNewPhoneFormat = AppSettings.isNewPhoneFormatEnabled(getContext());
        nameDeliveryStoreTextView.setText(store.getStoreName());
        storeDescTextView.setText(store.getAddress());

        String phoneNumber = "";

        List<Address> oldAddressList = LcwApplication.getCustomerAddresses();

        if (oldAddressList != null) {
            // Name and phone can come from different addresses: each selectable address with both
            // names overwrites the name field, and the first selectable one with a phone ends the
            // loop. For example, with A (selectable, names, no phone) then B (selectable, no
            // names, phone), the name is A's and the phone is B's.
            for (Address address : oldAddressList) {
                if (address.isShouldSelectable()) {
                    if (!TextUtils.isEmpty(address.getFirstName()) && !TextUtils.isEmpty(address.getLastName())) {
                        nameAndLastnameEditText.setText(address.getFirstName() + " " + address.getLastName());
                    }

                    if (!TextUtils.isEmpty(address.getPhoneNumber())) {
                        phoneNumber = address.getPhoneNumber();
                        break;
                    }
                }
            }
        }

        Customer customer = LcwApplication.getCustomer();

        // The customer's own phone is only a fallback when no selectable address had one.
        if (!TextUtils.isEmpty(customer.getPhoneNumber()) && TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = customer.getPhoneNumber();
        }

        // The customer's name is used only if no address already filled the field.
        if (!TextUtils.isEmpty(customer.getFirstName()) && !TextUtils.isEmpty(customer.getLastName()) && TextUtils.isEmpty(nameAndLastnameEditText.getTextAsString())) {
            nameAndLastnameEditText.setText(customer.getFirstName() + " " + customer.getLastName());
        }

        if (!isNewPhoneFormat) {
            // The mask watcher goes on before the text is set, so the pre-filled number passes
            // through it.
            phoneEditText.addTextWatcher(new PhoneMaskWatcher("0(###) ### ####", phoneEditText, phoneNumber, true));
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            // The stored number is split so the prefix and the remaining digits go into their
            // separate parts of the field.
            phoneEditText.setPrefix(PhoneFormatter.getPrefix(phoneNumber));
            phoneEditText.setText(PhoneFormatter.getNumberPart(phoneNumber));
        }

        continueButton.setOnClickListener(view1 -> onContinueClicked(view1));
    }

    private void onContinueClicked(View view1) {
        // Name parts are taken before validation but are only used once every check below has
        // passed.
        String fullName = nameAndLastnameEditText.getText().toString();
        String name = NameUtils.getFirstName(fullName);
        String surname = NameUtils.getLastName(fullName);
        String number = phoneEditText.getTextAsPhoneNumber();

        // Checks run in order name, empty phone, phone format; the first failure shows its error
        // and stops the click.
        if (!NameUtils.validateFullName(nameAndLastnameEditText)) {
            return;
        }

        if (TextUtils.isEmpty(number)) {
            DialogUtils.showFieldError(phoneEditText, getString(R.string.warn_phone_empty), isNewPhoneFormat);
            return;
        }

        if (!PhoneValidator.isValid(phoneEditText.getTextTrimmed(), isNewPhoneFormat)) {
            int alertRes = isNewPhoneFormat ? R.string.warn_phone_new_format : R.string.warn_phone_format;
            DialogUtils.showFieldError(phoneEditText, getString(alertRes), isNewPhoneFormat);
            return;
        }

        // Reuse the address saved earlier if name and phone are unchanged
        if (savedAddress != null && PhoneFormatter.normalize(savedAddress.getPhoneNumber()).equals(number) && savedAddress.getFirstName().equals(name) && savedAddress.getLastName().equals(surname)) {
            startActivity(PaymentActivity.createIntentWithStoreSelection(
                    getContext(),
                    savedAddress,
                    savedAddress,
                    billingCheckBox.isChecked(),
                    true,
                    paymentType));
        } else {
            // The request combines the store's address, name, city, county and code with the
            // entered name and phone.
            InsertDeliveryStoreAddressRequest request = new InsertDeliveryStoreAddressRequest();
            request.setAddress(store.getAddress());
            request.setAddressDefinition(store.getStoreName());
            request.setCityId(store.getStoreCityId());
            request.setCountyId(store.getStoreCountyId());
            request.setExternalReferanceCode(store.getStoreCode());
            request.setFullName(fullName);
            request.setFirstname(name);
            request.setLastName(surname);
            request.setPhoneNumber(number);

            // The uuid goes with the call so the response posted on the event bus can be matched
            // in onEvent.
            LcwApplication.getApiService().insertDeliveryStoreCustomerAddress(request).enqueue(new CallBackWrapper<>(getUuid()));

            // Dismissing the loading dialog only hides it; the request still runs and its response
            // is still handled.
            showLoading(true, null, dialogInterface -> onDialogDismissed(dialogInterface));
        }
    }

    private void onDialogDismissed(DialogInterface d) {
        hideLoading();
    }

    /**
     * Being sticky, a response already posted is delivered again when the fragment registers in
     * onStart.
     */
    @Subscribe(sticky = true)
    public void onEvent(InsertCustomerAddressResponse response) {
        // Only handle the response to this fragment's own request
        if (response.getUuid() == getUuid()) {
            getEventBus().f(response);
            hideLoading();
            // Kept so that pressing continue again with the same name and phone reuses this
            // address instead of inserting another.
            savedAddress = response.getAddress();
            startActivity(PaymentActivity.createIntentWithStoreSelection(
                    getContext(),
                    savedAddress,
                    savedAddress,
                    billingCheckBox.isChecked(),
                    true,
                    paymentType));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery_store_detail;
    }

    /**
     * Null means this screen supplies no toolbar config and no title of its own.
     */
    @Override
    protected ToolbarConfig getScreenEvent() {
        return null;
    }

    @Override
    public String getScreenTitle(BaseFragment.ScreenInfo screenInfo) {
        return null;
    }

}
